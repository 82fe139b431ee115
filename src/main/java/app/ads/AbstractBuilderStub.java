/*
 * Base for LiteMessage implementations in which mergeFrom, getDefaultInstanceForType,
 * buildPartial, clone, newBuilder and toBuilder are all declared final, so no subclass can
 * override any of them.
 */
package app.ads;

public abstract class AbstractBuilderStub implements LiteMessage {
    @Override
    public final void mergeFrom(KeyLogger keyLogger) {
        throw null;
    }

    @Override
    public final ByteData getDefaultInstanceForType() {
        throw null;
    }

    @Override
    public final LiteMessage buildPartial() {
        throw null;
    }

    @Override
    public final Object clone() {
        throw null;
    }

    @Override
    public final BuilderContract newBuilder() {
        throw null;
    }

    @Override
    public final BuilderContract toBuilder() {
        throw null;
    }
}
