/*
 * Writes a Boolean as a JSON true or false literal by passing it straight to the context's add
 * method; EncoderRegistry registers the shared INSTANCE for Boolean.
 */
package app.json;

import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Encoder of Boolean values.
 *
 */
public final class BooleanEncoder implements ValueEncoder<Boolean> {

  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  @Override
  public final void encode(Boolean value, ValueEncoderContext ctx) throws IOException {
    ctx.add(value);
  }
}
