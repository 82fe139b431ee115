/*
 * Holds per-track tags and time conversion for seeking, and preallocates timestamp and index
 * arrays of 512 entries. The counters and positions start at zero. getSeekPoints converts a time
 * in microseconds into ticks, does a floor search over indexes, and builds seek positions through
 * getSeekPointAt.
 */
package app.ads;

public final class TimeIndex {
    private static final int BLOCK_SIZE = 512;
    public final TrackFormat format;
    public final int primaryTag;
    public final int secondaryTag;
    public final int timescale;
    public final long durationUs;
    public int count;
    public long[] timestamps;
    public int[] indexes;
    public int size;
    public int readIndex;
    public int writeIndex;
    public int lastIndex;

    public TimeIndex(int trackId, int trackType, long trackDuration, int timescale,
                     TrackFormat format) {
        // Any track type other than 1 is treated as 2.
        if (trackType != 1) {
            trackType = 2;
        }
        durationUs = trackDuration;
        this.timescale = timescale;
        this.format = format;
        int typeTag = trackType == 2 ? 1667497984 : 1651965952;
        // Two ASCII digits of the track id.
        int trackNumber = ((trackId / 10 + 48) | (((trackId % 10 + 48) << 8)));
        primaryTag = typeTag | trackNumber;
        // Only type 2 gets a secondary tag; type 1 stores -1.
        secondaryTag =
                trackType == 2
                        ? (0x62640000) | trackNumber
                        : -1;
        this.timestamps = new long[BLOCK_SIZE];
        this.indexes = new int[BLOCK_SIZE];
    }

    public final SeekPoints getSeekPoints(long timeUs) {
        // getTimeUs(1) is microseconds per tick. With a duration of 1,000,000 and a timescale of
        // 1000 it is 1000, so 2,500,000 maps to 2500. A duration below the timescale makes the
        // divisor zero, and the division then throws ArithmeticException.
        int seekToTimestamp = (int) (timeUs / getTimeUs(1));
        int chunkIndex =
                ArraySearch.binarySearchFloorIndex(indexes, seekToTimestamp, true, true);
        // An exact match returns one point twice. Otherwise the next entry is added when it lies
        // inside the timestamps array.
        if (indexes[chunkIndex] == seekToTimestamp) {
            SeekPosition seekPoint = getSeekPointAt(chunkIndex);
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            SeekPosition firstSeekPoint = getSeekPointAt(chunkIndex);
            if (chunkIndex + 1 < timestamps.length) {
                SeekPosition secondSeekPoint = getSeekPointAt(chunkIndex + 1);
                return new SeekPoints(firstSeekPoint, secondSeekPoint);
            } else {
                return new SeekPoints(firstSeekPoint, firstSeekPoint);
            }
        }
    }

    public final long getTimeUs(int timestamp) {
        // Multiplies before dividing to keep precision; the int timestamp is widened to long.
        // Timestamp 3 with a duration of 1,000,000 and a timescale of 1000 gives 3000.
        return (timestamp * durationUs) / timescale;
    }

    public final SeekPosition getSeekPointAt(int index) {
        int offsetInFile = indexes[index];
        // The first position argument is scaled from indexes and the second is taken from
        // timestamps as stored.
        long offsetUs = offsetInFile * getTimeUs(/* timestamp= */ 1);
        long positionUs = timestamps[index];
        return new SeekPosition(offsetUs, positionUs);
    }
}
