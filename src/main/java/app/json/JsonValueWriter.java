/*
 * Streams Java values to JSON through an Android JsonWriter, and serves as the context that both
 * object and value encoders write into. encodeValue picks the JSON shape through a fixed order of
 * checks and recurses into arrays, collections and map values. Registered encoders call back into
 * the add methods, which can recurse again through encodeField. Writes can consult checkActive,
 * which throws once active is false. ignoreNullValues affects only named fields, never elements of
 * arrays or collections.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * A utility class that performs the actual JSON serialization.
 *
 */
public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {

  public final JsonWriter writer;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  /**
   * Receives any object that matched no earlier rule in encodeValue; it is called inside a JSON
   * object that has already been begun.
   */
  public final ObjectEncoder<Object> fallbackEncoder;
  public final boolean ignoreNullValues;

  public JsonValueWriter(Writer out, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder,
      boolean ignoreNullValues) {
    this.writer = new JsonWriter(out);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  public boolean active = true;

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
    // Object-valued fields go through encodeField so that null handling and nested encoding apply.
    return encodeField(field.name, value);
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
    // Primitive fields can never be null, so the name and number are written directly with no
    // ignoreNullValues check.
    checkActive();
    writer.name(field.name);
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
    checkActive();
    writer.name(field.name);
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(String value) throws IOException {
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public final ValueEncoderContext add(boolean value) throws IOException {
    checkActive();
    writer.value(value);
    return this;
  }

  /**
   * With ignoreNullValues set, a null field is left out entirely, name included; otherwise it is
   * written as name: null. Non-null values are encoded the same way in both branches.
   */
  public final JsonValueWriter encodeField(String name, Object value) throws IOException {
    if (ignoreNullValues) {
      if (value == null) {
        return this;
      }
      checkActive();
      writer.name(name);
      return encodeValue(value);
    }
    checkActive();
    writer.name(name);
    if (value == null) {
      writer.nullValue();
      return this;
    }
    return encodeValue(value);
  }

  @SuppressWarnings("unchecked")
  public final JsonValueWriter encodeValue(Object obj) throws IOException {
    if (obj == null) {
      writer.nullValue();
      return this;
    }
    // Numbers are checked before the registries, so an encoder registered for Integer or any other
    // Number type is never consulted.
    if (obj instanceof Number) {
      writer.value((Number) obj);
      return this;
    }
    if (obj.getClass().isArray()) {
      if (obj instanceof byte[]) {
        checkActive();
        // A byte array becomes one Base64 string rather than a JSON array, and NO_WRAP keeps it on
        // one line; for example, bytes {1,2,3} give AQID.
        writer.value(Base64.encodeToString((byte[]) obj, Base64.NO_WRAP));
        return this;
      }
      writer.beginArray();
      if (obj instanceof int[]) {
        for (int x : (int[]) obj) {
          writer.value(x);
        }
      } else if (obj instanceof long[]) {
        for (long x : (long[]) obj) {
          checkActive();
          writer.value(x);
        }
      } else if (obj instanceof double[]) {
        for (double x : (double[]) obj) {
          writer.value(x);
        }
      } else if (obj instanceof boolean[]) {
        for (boolean x : (boolean[]) obj) {
          writer.value(x);
        }
      } else if (obj instanceof float[]) {
        for (float x : (float[]) obj) {
          writer.value(x);
        }
      } else if (obj instanceof short[]) {
        for (short x : (short[]) obj) {
          writer.value(x);
        }
      } else if (obj instanceof char[]) {
        // JSON has no character type, so each char becomes a one-character string.
        for (char x : (char[]) obj) {
          writer.value(String.valueOf(x));
        }
      } else if (obj instanceof Number[]) {
        // Boxed elements recurse, so a null entry is written as JSON null.
        for (Number x : (Number[]) obj) {
          encodeValue(x);
        }
      } else {
        for (Object x : (Object[]) obj) {
          encodeValue(x);
        }
      }

      writer.endArray();
      return this;
    }
    if (obj instanceof Collection) {
      writer.beginArray();
      for (Object x : (Collection<?>) obj) {
        encodeValue(x);
      }
      writer.endArray();
      return this;
    }
    if (obj instanceof Map) {
      writer.beginObject();
      for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) obj).entrySet()) {
        Object key = entry.getKey();
        try {
          // Keys are cast, not converted: a map with the Integer key 1 fails with
          // EncodingException. Null values follow the field rules of encodeField.
          encodeField((String) key, entry.getValue());
        } catch (ClassCastException ex) {
          throw new EncodingException(
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass()),
              ex);
        }
      }
      writer.endObject();
      return this;
    }
    // Both lookups use the exact runtime class, so a subclass of a registered type matches neither
    // table and falls through to the enum check and then the fallback.
    ObjectEncoder<Object> objectEncoder = (ObjectEncoder<Object>) objectEncoders.get(obj.getClass());
    if (objectEncoder != null) {
      writer.beginObject();
      objectEncoder.encode(obj, this);
      writer.endObject();
      return this;
    }
    ValueEncoder<Object> valueEncoder = (ValueEncoder<Object>) valueEncoders.get(obj.getClass());
    if (valueEncoder != null) {
      valueEncoder.encode(obj, this);
      return this;
    }
    // Enums are written as their constant name; this check comes after both registries, so a
    // registered encoder for an enum type takes precedence.
    if (obj instanceof Enum<?>) {
      checkActive();
      writer.value(((Enum<?>) obj).name());
      return this;
    }
    // The fallback's output is wrapped in an object, the same as an object encoder's.
    writer.beginObject();
    fallbackEncoder.encode(obj, this);
    writer.endObject();
    return this;
  }

  public final void checkActive() {
    if (!active) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
