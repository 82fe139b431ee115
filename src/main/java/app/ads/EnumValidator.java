/*
 * Accepts an integer only when FieldCode maps it to a constant, so values with no mapping are
 * rejected.
 */
package app.ads;

public final class EnumValidator implements ValueVerifier {
   public static final EnumValidator INSTANCE = new EnumValidator();

   @Override
   public final boolean isValidValue(int value) {
      return FieldCode.fromValue(value) != null;
   }
}
