/*
 * Abstract type over Parcelable.Creator; concrete subclasses must implement createFromParcel and
 * newArray.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableCreator implements Parcelable.Creator
{
}
