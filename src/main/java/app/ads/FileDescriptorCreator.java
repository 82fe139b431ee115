/*
 * Rebuilds a ParcelFileDescriptorHolder from a safe-parcel object: it reads field headers up to
 * the object's end, keeps field 2 as a ParcelFileDescriptor and skips every other field.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import v4.SafeParcelReader;

public final class FileDescriptorCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null when field 2 is absent, and the holder is then built around null.
    ParcelFileDescriptor descriptor = null;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of the header are the field id. Any id other than 2 is skipped by its
      // length, so extra fields do not stop the read.
      if ((char) header != '\002') {
        SafeParcelReader.skipUnknownField(parcel, header);
        continue;
      }
      descriptor = SafeParcelReader.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ParcelFileDescriptorHolder(descriptor);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ParcelFileDescriptorHolder[size];
  }
}
