/*
 * Holds a message with a list of byte blocks, one byte-block value and two integer settings.
 * Generic operations go through dynamicMethod, keyed by the MethodKind ordinal. A default instance
 * is created and registered with KeyHandle at class load, and builders and the layout come from
 * it.
 */
package app.ads;

public final class GeneratedMessage extends KeyHandle implements MessageContract {
   private static final GeneratedMessage DEFAULT_INSTANCE;
   private int bitField0;
   private ItemList items;
   private ByteBlock defaultValue;
   private int type;
   private int syntax;
   private static volatile ParserHandle PARSER;

   public GeneratedMessage() {
      this.items = SharedItemList.EMPTY;
      this.defaultValue = ByteBlock.EMPTY;
      this.type = 1;
      this.syntax = 1;
   }

   @Override
   public final Object dynamicMethod(MethodKind method, Object argument) {
      // Ordinals 0 and 1 return the byte 1 and null, 2 the field layout, 3 to 5 a new instance, a
      // builder and the default, 6 the parser; any other ordinal throws.
      switch(method.ordinal()) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2:
         Object[] objects = new Object[]{"", "", "", "", PrimaryVerifier.INSTANCE, "", SecondaryVerifier.INSTANCE};
         GeneratedMessage instance = DEFAULT_INSTANCE;
         return new MessageLayout(instance, "", objects);
      case 3:
         return new GeneratedMessage();
      case 4:
         return new GeneratedMessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // The volatile read skips locking once the parser exists, and the second read under the
         // lock means only one parser is ever stored.
         ParserHandle parser = PARSER;
         if (parser == null) {
            synchronized(GeneratedMessage.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new InstanceParser();
                  PARSER = parser;
               }
            }
         }

         return parser;
      }

      throw new UnsupportedOperationException();
   }

   public static GeneratedMessageBuilder newBuilder() {
      return (GeneratedMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static GeneratedMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void addItem(GeneratedMessage message, ByteBlock item) {
      ItemList current = message.items;
      // An unmodifiable list is replaced by a mutable copy before the first add instead of being
      // added to.
      if (!current.isModifiable()) {
         message.items = KeyHandle.mutableCopy(current);
      }

      message.items.add(item);
   }

   public static void setValue(GeneratedMessage message, ByteBlock value) {
      // Bit 1 marks that the value was set; setSyntaxFlag marks bit 4 when it stores 4.
      message.bitField0 |= 1;
      message.defaultValue = value;
   }

   public static void setSyntaxFlag(GeneratedMessage message) {
      message.syntax = 4;
      message.bitField0 |= 4;
   }

   static {
      GeneratedMessage instance = new GeneratedMessage();
      DEFAULT_INSTANCE = instance;
      KeyHandle.registerDefault(GeneratedMessage.class, instance);
   }
}
