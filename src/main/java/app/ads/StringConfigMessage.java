/*
 * Message holding a name string and an options submessage, built on KeyHandle's generic message
 * support. One default instance, created and registered when the class loads, backs newBuilder,
 * parseFrom, getInstance and the dynamicMethod hooks. The static setters write fields in place.
 * setOptions records presence in bitField_, while setName only rejects null.
 */
package app.ads;

import java.util.Objects;

public final class StringConfigMessage extends KeyHandle implements MessageView {
    private static final StringConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField_;
    private ConfigOptions options_;
    private String name_ = "";

    static {
        StringConfigMessage instance = new StringConfigMessage();
        DEFAULT_INSTANCE = instance;
        KeyHandle.registerDefaultInstance(StringConfigMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(MessageMethod method, Object obj) {
        // Ordinals 3 to 6 yield a new instance, a new builder, the default instance and the lazily
        // built shared parser; ordinals past 6 throw UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StringConfigMessage();
            case 4:
                return new StringConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the recheck inside the lock keeps racing threads from building a second parser.
                if (parser == null) {
                    synchronized (StringConfigMessage.class) {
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

    public static StringConfigBuilder newBuilder() {
        return (StringConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static StringConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringConfigMessage getInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringConfigMessage parseFrom(ByteData data, ExtensionLookup registry) {
        StringConfigMessage instance = DEFAULT_INSTANCE;
        // Parsing is delegated to KeyHandle.parseFrom, with the default instance as the prototype
        // for the result type.
        return (StringConfigMessage) KeyHandle.parseFrom(instance, data, registry);
    }

    public static void setName(StringConfigMessage message, String name) {
        // A null name throws NullPointerException before the assignment and leaves the old name in
        // place. Since the field also starts non-null, getName never returns null.
        Objects.requireNonNull(name);
        message.name_ = name;
    }

    public static void setOptions(StringConfigMessage message, ConfigOptions options) {
        message.options_ = options;
        message.bitField_ |= 1;
    }

    public final ConfigOptions getOptions() {
        ConfigOptions options = this.options_;
        return options == null ? ConfigOptions.getDefaultInstance() : options;
    }

    public final String getName() {
        return this.name_;
    }
}
