/*
 * Holds the type-to-encoder tables and the null-handling flag that configure JSON output, already
 * filled with value encoders for String, Boolean and Date. An object encoder writes its output
 * wrapped in a JSON object, while a value encoder writes a single JSON value. A type is never in
 * both tables, because each register method removes the type from the other table. Dates are
 * written as UTC timestamp strings through the shared DATE_ENCODER.
 */
package app.json;

import config.Configurator;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The registry of built-in {@link ValueEncoder} instances.
 *
 */
public final class EncoderRegistry implements Configurator {

  public final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders;

  public UnsupportedTypeEncoder fallbackEncoder;
  public boolean ignoreNullValues;

  public EncoderRegistry() {
    objectEncoders = new HashMap<>();
    valueEncoders = new HashMap<>();
    fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
    ignoreNullValues = false;

    registerValueEncoder(String.class, StringEncoder.INSTANCE);
    registerValueEncoder(Boolean.class, BooleanEncoder.INSTANCE);
    registerValueEncoder(Date.class, DATE_ENCODER);
  }

  @Override
  public final Configurator registerEncoder(Class<?> type, ObjectEncoder<?> objectEncoder) {
    // The latest registration for a type wins: registering an object encoder for Date drops the
    // built-in DATE_ENCODER from valueEncoders.
    objectEncoders.put(type, objectEncoder);
    valueEncoders.remove(type);
    return this;
  }

  public final <T> EncoderRegistry registerValueEncoder(Class<T> type, ValueEncoder<? super T> valueEncoder) {
    valueEncoders.put(type, valueEncoder);
    objectEncoders.remove(type);
    return this;
  }

  public static final DateEncoder DATE_ENCODER = new DateEncoder();

  public static final class DateEncoder implements ValueEncoder<Date> {

    public static final SimpleDateFormat ISO_FORMAT;
    static {
      // The literal 'Z' is correct only because the zone is set to UTC next; for example, epoch
      // millisecond 0 formats as 1970-01-01T00:00:00.000Z.
      ISO_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      ISO_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final void encode(Date value, ValueEncoderContext ctx) throws IOException {
      ctx.add(ISO_FORMAT.format(value));
    }
  }
}
