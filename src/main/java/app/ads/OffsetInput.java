/*
 * Serves two unrelated roles, picked by the constructor. Built over a StreamInput, it forwards
 * reads, peeks and skips to that source and reports every position and length shifted back by the
 * offset, so callers see the stream as starting at the offset. Built over a StoreFlag, apply
 * writes the offset as a serialized TimestampRecord into a SQLite database unless the flag is
 * already set. Calling a method of the other role casts the source to the wrong type and throws
 * ClassCastException.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

import app.common.Utils;

public final class OffsetInput implements StreamInput, ObjectFunction {
    public final Object source;
    public final long offset;

    public OffsetInput(StreamInput source, long offset) {
        this.source = source;
        // Requires the source to be at or past the offset, so getPosition starts at zero or above.
        // For example, a source position of 150 with an offset of 100 reads as 50.
        Utils.checkArgument(source.getPosition() >= offset);
        this.offset = offset;
    }

    public OffsetInput(StoreFlag source, long offset) {
        this.source = source;
        this.offset = offset;
    }

    @Override
    public final long getLength() {
        return ((StreamInput) this.source).getLength() - this.offset;
    }

    @Override
    public final Object apply(Object obj) {
        Flag flag = (StoreFlag) this.source;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // When the flag is set, nothing is written and null is returned, the same result as after
        // a write.
        if (flag.isSet()) {
            return null;
        }
        long offset = this.offset;
        MessageBuilder builder = TimestampRecord.newBuilder();
        builder.copyOnWrite();
        TimestampRecord.setValue((TimestampRecord) builder.instance, offset);
        byte[] bytes = ((TimestampRecord) builder.build()).toByteArray();
        // RecordTable.prepare runs on the same database before the serialized record is inserted
        // along with the offset.
        RecordTable.prepare(database, false, false);
        RecordTable.insert(database, offset, bytes);
        return null;
    }

    @Override
    public final long getPeekPosition() {
        return ((StreamInput) this.source).getPeekPosition() - this.offset;
    }

    @Override
    public final int available() {
        throw null;
    }

    @Override
    public final void peekFully(byte[] buffer, int start, int length) {
        // These three-argument forms cast the source to DefaultStreamInput and pass false as the
        // last argument, so they need that concrete source type.
        StreamInput input = (StreamInput) this.source;
        ((DefaultStreamInput) input).peekFully(buffer, start, length, false);
    }

    @Override
    public final boolean readFully(byte[] buffer, int start, int length, boolean allowEndOfInput) {
        StreamInput input = (StreamInput) this.source;
        return input.readFully(buffer, start, length, allowEndOfInput);
    }

    @Override
    public final int peek(byte[] buffer, int start, int length) {
        throw null;
    }

    @Override
    public final boolean peekFully(byte[] buffer, int start, int length, boolean allowEndOfInput) {
        StreamInput input = (StreamInput) this.source;
        return input.peekFully(buffer, start, length, allowEndOfInput);
    }

    @Override
    public final void resetPeekPosition() {
        StreamInput input = (StreamInput) this.source;
        input.resetPeekPosition();
    }

    @Override
    public final long getPosition() {
        return ((StreamInput) this.source).getPosition() - this.offset;
    }

    @Override
    public final void skipFully(int length) {
        StreamInput input = (StreamInput) this.source;
        ((DefaultStreamInput) input).skipBytes(length);
    }

    @Override
    public final int read(byte[] buffer, int start, int length) {
        StreamInput input = (StreamInput) this.source;
        return input.read(buffer, start, length);
    }

    @Override
    public final void advancePeekPosition(int length) {
        StreamInput input = (StreamInput) this.source;
        ((DefaultStreamInput) input).movePeekPosition(length, false);
    }

    @Override
    public final void readFully(byte[] buffer, int start, int length) {
        StreamInput input = (StreamInput) this.source;
        ((DefaultStreamInput) input).readFully(buffer, start, length, false);
    }
}
