/*
 * Static conversion helpers with no shared state: a seconds-to-Date conversion and a hex string
 * parser.
 */
package app.ads;

import java.util.Date;

public final class DateAndHexUtils
{
  // Converts seconds counted from 1904-01-01 into a Date
  public static Date toDate(long seconds)
  {
    // Adding the offset shifts the count onto the Unix epoch, and the result is then scaled from
    // seconds to milliseconds.
    return new Date((seconds + -2082844800L) * 1000L);
  }
  
  public static byte[] hexToBytes(String hex)
  {
    if (hex.length() % 2 != 0) {
      throw new IllegalArgumentException("Expected a string of even length");
    }
    int size = hex.length() / 2;
    byte[] bytes = new byte[size];
    for (int i = 0; i < size; i++)
    {
      // Byte i comes from characters 2i and 2i+1 in either case: "0aF3" gives 0x0A and 0xF3,
      // stored as -13. Character.digit returns -1 for a non-hex character, which raises the
      // exception below.
      int position = i + i;
      int high = Character.digit(hex.charAt(position), 16);
      int low = Character.digit(hex.charAt(position + 1), 16);
      if ((high == -1) || (low == -1)) {
        throw new IllegalArgumentException("input is not hexadecimal");
      }
      bytes[i] = (byte) (high * 16 + low);
    }
    return bytes;
  }
}
