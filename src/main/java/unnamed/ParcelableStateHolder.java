/*
 * Contract for objects that export their state as a Parcelable and restore it.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableStateHolder {
    void restoreState(Parcelable state);

    Parcelable saveState();
}
