/*
 * Writes a String as a JSON string value by passing it straight to the context's add method;
 * EncoderRegistry registers the shared INSTANCE for String.
 */
package app.json;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Encoder of String values.
 *
 */
public final class StringEncoder implements ValueEncoder<String> {

  public static final StringEncoder INSTANCE = new StringEncoder();

  @Override
  public final void encode(String value, ValueEncoderContext ctx) throws IOException {
    ctx.add(value);
  }
}
