/*
 * Last-resort encoder that JsonValueWriter calls for any value no other rule matched; it always
 * fails with an EncodingException naming the value's canonical class.
 */
package app.json;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {
  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public final void encode(Object object, ObjectEncoderContext ctx) {
    throw new EncodingException("Couldn't find encoder for type "
        + object.getClass().getCanonicalName());
  }
}
