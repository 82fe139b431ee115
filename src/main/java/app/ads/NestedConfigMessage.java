/*
 * Message holding a nested settings submessage and a version number, built on KeyHandle's generic
 * message support. Its one default instance is created and registered when the class loads and
 * backs newBuilder, getInstance and the dynamicMethod hooks. The static setters write fields in
 * place. setNested also sets presence bit 1, while setVersion does not.
 */
package app.ads;

public final class NestedConfigMessage extends KeyHandle implements MessageView {
    private static final NestedConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField_;
    private NestedSettings nested_;
    private int version_;

    static {
        NestedConfigMessage instance = new NestedConfigMessage();
        DEFAULT_INSTANCE = instance;
        KeyHandle.registerDefaultInstance(NestedConfigMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object obj) {
        // Cases 3 to 6 return a fresh instance, a new builder, the default instance and the shared
        // parser; other ordinals past 6 throw UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new NestedConfigMessage();
            case 4:
                return new NestedConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // The check is repeated under the class lock so that concurrent first calls
                // publish a single parser through the volatile field.
                if (parser == null) {
                    synchronized (NestedConfigMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static NestedConfigBuilder newBuilder() {
        return (NestedConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static NestedConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NestedConfigMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setNested(NestedConfigMessage message, NestedSettings nested) {
        message.nested_ = nested;
        message.bitField_ |= 1;
    }

    public static void setVersion(NestedConfigMessage message, int version) {
        message.version_ = version;
    }

    public final NestedSettings getNested() {
        NestedSettings nested = this.nested_;
        // Reads of an unset nested field return NestedSettings' default instance, never this
        // field's null.
        return nested == null ? NestedSettings.getDefaultInstance() : nested;
    }

    public final int getVersion() {
        return this.version_;
    }
}
