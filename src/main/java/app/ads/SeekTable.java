/*
 * Maps a time to seek points through parallel arrays of values and times, bracketing the query
 * with the nearest entries.
 */
package app.ads;

import media.Checks;

public final class SeekTable implements SeekMapping {

  public final long[] timesUs;
  public final long[] values;
  public final boolean isSeekable;
  public final long durationUs;

  public SeekTable(long[] timesUs, long[] values, long durationUs) {
    // Both arrays must be the same length, because each index pairs one value with one time.
    Checks.checkArgument(timesUs.length == values.length);
    int sampleCount = values.length;
    // An empty table is not seekable and always returns the start position.
    isSeekable = sampleCount > 0;
    // When the first value is above zero, the arrays are copied one slot later with index 0 left
    // at zero. For example values {100, 200} and times {10, 20} become {0, 100, 200} and {0, 10,
    // 20}.
    if (isSeekable && values[0] > 0) {
      // Reserve a leading zero entry in both arrays.
      this.timesUs = new long[sampleCount + 1];
      this.values = new long[sampleCount + 1];
      System.arraycopy(timesUs, 0, this.timesUs, 1, sampleCount);
      System.arraycopy(values, 0, this.values, 1, sampleCount);
    } else {
      this.timesUs = timesUs;
      this.values = values;
    }
    this.durationUs = durationUs;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final boolean isSeekable() {
    return isSeekable;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    if (!isSeekable) {
      SeekPosition startSeekPoint = SeekPosition.START;
      return new SeekPoints(startSeekPoint, startSeekPoint);
    }
    // Floor search over values. With values {0, 100, 200}, a query of 150 lands on index 1.
    int targetSampleIndex = ArraySearch.binarySearchFloor(values, timeUs, true);
    SeekPosition firstSeekPoint = new SeekPosition(values[targetSampleIndex], timesUs[targetSampleIndex]);
    // An exact hit or the last entry gives one point twice. Otherwise the query of 150 yields
    // (100, 10) and (200, 20).
    if (values[targetSampleIndex] == timeUs || targetSampleIndex == values.length - 1) {
      return new SeekPoints(firstSeekPoint, firstSeekPoint);
    } else {
      SeekPosition secondSeekPoint =
          new SeekPosition(values[targetSampleIndex + 1], timesUs[targetSampleIndex + 1]);
      return new SeekPoints(firstSeekPoint, secondSeekPoint);
    }
  }
}
