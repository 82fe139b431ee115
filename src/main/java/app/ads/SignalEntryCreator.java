package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import v4.ParcelReader;

/**
 * Rebuilds a SignalEntry from a parcel, reading field 2 as text and field 3 as an int, and
 * skipping any other field.
 */
public final class SignalEntryCreator implements Parcelable.Creator
	{
	@Override
	public final Object createFromParcel(Parcel parcel)
		{
		// The returned end offset bounds the loop; fields absent from the parcel keep null text
		// and value 0.
		int end = ParcelReader.validateHeader(parcel);
		int value = 0;
		String text = null;

		while (parcel.dataPosition() < end)
			{
			int header = parcel.readInt();
			switch ((char) header)
				{
				case 2:
					text = ParcelReader.readString(parcel, header);
					break;
				case 3:
					value = ParcelReader.readInt(parcel, header);
					break;
				default:
					ParcelReader.skipField(parcel, header);
					break;
				}
			}

		ParcelReader.ensureAtEnd(parcel, end);
		return new SignalEntry(text, value);
		}

	@Override
	public final Object[] newArray(int size)
		{
		return new SignalEntry[size];
		}
	}
