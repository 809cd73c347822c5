/*
 * Parcelable creator for Banner. newArray returns a Banner array of null entries, so callers get
 * the concrete element type.
 */
package checkout;

import android.os.Parcel;
import android.os.Parcelable;

// Creates Banner instances from a Parcel
public final class ParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new Banner(parcel);
   }

   @Override
   public final Object[] newArray(int amount) {
      return new Banner[amount];
   }


}
