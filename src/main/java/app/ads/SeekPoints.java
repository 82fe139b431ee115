/*
 * Value type pairing two seek points, with equality, hashing and a compact text form.
 */
package app.ads;

public final class SeekPoints
{
  public final SeekPoint first;
  public final SeekPoint second;
  
  public SeekPoints(SeekPoint first, SeekPoint second)
  {
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Requires the exact class, so a subclass instance never compares equal. Both points must be
    // non-null for the comparisons below.
    if ((other != null) && (SeekPoints.class == other.getClass()))
    {
      SeekPoints points = (SeekPoints) other;
      if (first.equals(points.first) && second.equals(points.second)) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Combines the two hashes as first * 31 + second, so swapping the points usually changes the
    // hash.
    return first.hashCode() * 31 + second.hashCode();
  }
  
  @Override
  public final String toString()
  {
    SeekPoint localFirst = first;
    SeekPoint localSecond = second;
    String rest;
    // Equal points print as "[p]" and distinct points as "[p, q]".
    if (localFirst.equals(localSecond)) {
      rest = "";
    } else {
      rest = ", ".concat(second.toString());
    }
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    builder.append(localFirst.toString());
    builder.append(rest);
    builder.append("]");
    return builder.toString();
  }
}
