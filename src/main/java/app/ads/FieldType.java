/*
 * Lists field kinds, each with the default value for that kind; ENUM and MESSAGE have null
 * defaults.
 */
package app.ads;

public enum FieldType {
   INT(0),
   LONG(0L),
   FLOAT(0.0F),
   DOUBLE(0.0),
   BOOLEAN(Boolean.FALSE),
   STRING(""),
   BYTE_STRING(ByteBlock.EMPTY),
   ENUM(null),
   MESSAGE(null);

   public final Object defaultValue;

   private FieldType(Object defaultValue) {
      this.defaultValue = defaultValue;
   }
}
