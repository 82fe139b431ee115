/*
 * Message holding a settings submessage, a count and a limit, built on KeyHandle's generic message
 * support. A single default instance is created and registered when the class loads, and
 * newBuilder, parseFrom, getInstance and the dynamicMethod hooks all start from it. dynamicMethod
 * answers the generic layer's requests by ordinal. The static setters write fields in place, and
 * only setSettings records presence in bitField_.
 */
package app.ads;

public final class ExtendedConfigMessage extends KeyHandle implements MessageView {
    private static final ExtendedConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField_;
    private int count_;
    private int limit_;
    private ExtendedSettings settings_;

    static {
        ExtendedConfigMessage instance = new ExtendedConfigMessage();
        DEFAULT_INSTANCE = instance;
        KeyHandle.registerDefaultInstance(ExtendedConfigMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object obj) {
        // Dispatch is by ordinal, so the order of the MessageMethod constants must match these
        // cases; any ordinal past 6 throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ExtendedConfigMessage();
            case 4:
                return new ExtendedConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field creates one
                // DefaultMessageParser even when several threads ask at once. The second null
                // check inside the lock stops a thread that waited from replacing a parser already
                // built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ExtendedConfigMessage.class) {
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

    public static ExtendedConfigBuilder newBuilder() {
        return (ExtendedConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ExtendedConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExtendedConfigMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ExtendedConfigMessage parseFrom(ByteData data, ExtensionLookup registry) {
        ExtendedConfigMessage instance = DEFAULT_INSTANCE;
        return (ExtendedConfigMessage) KeyHandle.parseFrom(instance, data, registry);
    }

    public static void setSettings(ExtendedConfigMessage message, ExtendedSettings settings) {
        message.settings_ = settings;
        // Bit 1 marks the settings as present; setCount leaves bitField_ untouched.
        message.bitField_ |= 1;
    }

    public static void setCount(ExtendedConfigMessage message, int count) {
        message.count_ = count;
    }

    public final int getCount() {
        return this.count_;
    }

    public final int getLimit() {
        return this.limit_;
    }

    public final ExtendedSettings getSettings() {
        ExtendedSettings settings = this.settings_;
        // An unset field reads as ExtendedSettings' default instance rather than as null.
        return settings == null ? ExtendedSettings.getDefaultInstance() : settings;
    }
}
