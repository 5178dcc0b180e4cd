/*
 * Holds the dealer section's state for a vehicle page and writes its Parcelable form by hand so it
 * can be saved and restored. writeToParcel and createFromParcel must mirror each other field for
 * field in the same order. Booleans travel as 1 or 0 ints, and each nullable resource id or nested
 * state is preceded by a 1 or 0 presence int. Adding or reordering a field therefore means
 * changing both methods at the same position, or every later read is shifted.
 */
package com.dordarex.whisperschina.home.garage.dealer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams

data class VDPDealerViewUiState(
    val isOS: Boolean = true,
    val locationParams: SendToCarLocationParams? = null,
    @StringRes
    val findDealerButtonResId: Int? = null,
    @StringRes
    val findDealerDescriptionResId: Int? = null,
    @StringRes
    val findDealerDescriptionHighLightResId: Int? = null,
    val dealerItemUiState: VDPDealerItemUiState? = null,
    val dealerInfoKey: String? = null,
    val dealerLoadFinish : Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    /**
     * A null id writes only 0, while an id of 42 writes 1 then 42, so the reader can tell which
     * case it is.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isOS) 1 else 0)
        writeParcelable(locationParams, flags)

        if (findDealerButtonResId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(findDealerButtonResId)
        }
        if (findDealerDescriptionResId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(findDealerDescriptionResId)
        }
        if (findDealerDescriptionHighLightResId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(findDealerDescriptionHighLightResId)
        }
        if (dealerItemUiState == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The nested state writes its fields inline instead of through writeParcelable, so the
            // reader has to call its creator directly.
            dealerItemUiState.writeToParcel(parcel, flags)
        }
        // writeString stores null itself, so this field needs no presence int.
        writeString(dealerInfoKey)

        writeInt(if (dealerLoadFinish) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VDPDealerViewUiState> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val isOS = readInt() != 0
            val locationParams =
                readParcelable<SendToCarLocationParams>(VDPDealerViewUiState::class.java.classLoader)

            // The first readInt consumes the presence int, and the second is read only when that
            // int is nonzero.
            val findDealerButtonResId = if (readInt() == 0) null else readInt()
            val findDealerDescriptionResId = if (readInt() == 0) null else readInt()
            val findDealerDescriptionHighLightResId = if (readInt() == 0) null else readInt()
            // Uses the parcelize creator to read the nested state's inline fields, matching how it
            // was written.
            val dealerItemUiState = if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<VDPDealerItemUiState>().createFromParcel(parcel)

            val dealerInfoKey = readString()

            val dealerLoadFinish = readInt() != 0

            VDPDealerViewUiState(
                isOS,
                locationParams,
                findDealerButtonResId,
                findDealerDescriptionResId,
                findDealerDescriptionHighLightResId,
                dealerItemUiState,
                dealerInfoKey,
                dealerLoadFinish
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<VDPDealerViewUiState>(size)
    }
}
