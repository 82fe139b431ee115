/*
 * Holds a format number, a MIME type and a data payload, each with a presence bit in bitField0: 1
 * for format, 2 for MIME type and 4 for data. One default instance is created and registered with
 * KeyHandle at class load. newBuilder creates builders from that instance, and dispatchMethod
 * answers the base class's requests by the ordinal of MethodKind. The static setters change a
 * message in place and set its bit, so after setDefaultFormat and setPngMimeType, bitField0 is 3.
 */
package app.ads;

import java.util.Objects;

public final class ImageFormatMessage extends KeyHandle implements ProtoMessage {
    private static final ImageFormatMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int format;
    private String mimeType = "";
    private CryptoRegistry data;
    private CryptoRegistry pendingData = CryptoRegistry.EMPTY;

    static {
        ImageFormatMessage instance = new ImageFormatMessage();
        DEFAULT_INSTANCE = instance;
        KeyHandle.registerDefaultInstance(ImageFormatMessage.class, instance);
    }

    public ImageFormatMessage() {
        this.data = CryptoRegistry.EMPTY;
    }

    @Override
    public final Object dispatchMethod(MethodKind method, Object arg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = {
                        "", "", FormatVerifier.INSTANCE,
                        "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ImageFormatMessage();
            case 4:
                return new ImageFormatBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile, so double-checked locking on the class lock publishes one
                // DefaultParser. Concurrent first callers all receive that same parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ImageFormatMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ImageFormatBuilder newBuilder() {
        return (ImageFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ImageFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDefaultFormat(ImageFormatMessage message) {
        message.format = 1;
        message.bitField0 |= 1;
    }

    public static void setPngMimeType(ImageFormatMessage message) {
        message.bitField0 |= 2;
        message.mimeType = "image/png";
    }

    /**
     * A null data throws NullPointerException before the bit is set, which leaves the message
     * unchanged.
     */
    public static void setData(ImageFormatMessage message, CryptoRegistry data) {
        Objects.requireNonNull(data);
        message.bitField0 |= 4;
        message.data = data;
    }
}
