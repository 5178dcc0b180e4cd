/*
 * Shows a bottom panel with an address title and detail, filled by setAddress from a
 * WallBoxAddressInfoBean. When the address is null or empty, a refresh button appears, and tapping
 * it runs the refreshAddress callback that the owner assigns. getAddressFormat joins the stored
 * title and address.
 */
package com.dordarex.whisperschina.home.garage.wallbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.LayoutGeo2AddressBottomPopBinding
import com.dordarex.whisperschina.model.wallbox.WallBoxAddressInfoBean
import org.koin.core.component.KoinComponent
import unnamed.StringResourceIds7

open class Geo2AddressBottomPopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : ConstraintLayout(context, attrs), KoinComponent {

    private val binding = LayoutGeo2AddressBottomPopBinding.inflate(
        LayoutInflater.from(context), this, true
    ).also { binding ->
        binding.clickToRefreshBtn.setOnClickListener {
            onRefreshClicked(it)
        }
    }

    var refreshAddress: (() -> Unit)? = null

    var title: String? = null

    var address: String? = null

    fun getAddressFormat(): String {
        // Address comes before title, and a missing part becomes empty; e.g. address "A" with a
        // null title gives "A".
        return "${address ?: ""}${title ?: ""}"
    }

    fun setAddress(addressInfo: WallBoxAddressInfoBean) {
        title = addressInfo.addressTitle
        address = addressInfo.address

        binding.addressTitle.text = title ?: context.getString(StringResourceIds7.target_location)
        binding.addressDetail.text = address ?: context.getString(StringResourceIds7.empty_address)
        // A non-null but empty address is shown as empty detail text and still brings up the
        // refresh button.
        if (address.isNullOrEmpty()) {
            binding.clickToRefreshBtn.showUi()
        } else {
            binding.clickToRefreshBtn.hideUi()
        }
    }

    private fun onRefreshClicked(view: View) {
        refreshAddress?.invoke()
    }
}
