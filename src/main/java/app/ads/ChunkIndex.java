/*
 * Seek map over a fixed chunk index kept as parallel arrays of size, byte offset, start time and
 * duration, one entry per chunk. The constructor takes the chunk count from sizes and derives the
 * total duration from the last chunk. getSeekPoints finds the chunk at or before a requested time
 * and pairs it with the next chunk when the time falls past its start.
 */
package app.ads;

import java.util.Arrays;

public final class ChunkIndex
  implements SeekMap
{
  public final int length;
  public final long[] offsets;
  public final int[] sizes;
  public final long[] timesUs;
  public final long[] durationsUs;
  public final long totalDurationUs;
  
  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs)
  {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;
    int last = sizes.length;
    length = last;
    if (length > 0)
    {
      last--;
      // The end of the last chunk gives the total: starts {0, 1000} with durations {1000, 500}
      // give 1000 + 500 = 1500. An empty index gives 0.
      totalDurationUs = durationsUs[last] + timesUs[last];
      return;
    }
    totalDurationUs = 0L;
  }
  
  @Override
  public final long getDurationUs()
  {
    return totalDurationUs;
  }
  
  @Override
  public final SeekPoints getSeekPoints(long timeUs)
  {
    long[] times = timesUs;
    int index = MediaUtil.binarySearchFloor(times, timeUs, true);
    long pointTimeUs;
    SeekPoint point = new SeekPoint(pointTimeUs = times[index], offsets[index]);
    // Example with starts {0, 1000, 2000}: if the search returns index 1 for 1500, the pair is
    // (1000, 2000). An exact hit or the last chunk returns the same point twice.
    if (pointTimeUs < timeUs && index != length - 1)
    {
      int next = index + 1;
      SeekPoint nextPoint = new SeekPoint(timesUs[next], offsets[next]);
      return new SeekPoints(point, nextPoint);
    }
    return new SeekPoints(point, point);
  }
  
  @Override
  public final boolean isSeekable()
  {
    return true;
  }
  
  @Override
  public final String toString()
  {
    String sizesText = Arrays.toString(sizes);
    String offsetsText = Arrays.toString(offsets);
    String timesText = Arrays.toString(timesUs);
    String durationsText = Arrays.toString(durationsUs);
    StringBuilder builder = new StringBuilder("ChunkIndex(length=");
    builder.append(length);
    builder.append(", sizes=");
    builder.append(sizesText);
    builder.append(", offsets=");
    builder.append(offsetsText);
    builder.append(", timeUs=");
    builder.append(timesText);
    builder.append(", durationsUs=");
    builder.append(durationsText);
    builder.append(")");
    return builder.toString();
  }
}
