/*
 * Renders one charging station's detail card: name, connector availability, distance with address,
 * and a stack of service rows. bindModel is the entry point; it fills the header views and then
 * hands the station's service items to setServices, which rebuilds the row container from scratch.
 * A row whose item has sub-items gets a chevron and a Compose section (price table or opening
 * hours) that viewMoreTapped shows or hides, recording an analytics event on each switch. A phone
 * row with a non-empty value is tinted and dials the number after recording a tracking event.
 */
package com.dordarex.whisperschina.home.garage.chargingstation.detail

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setTextColorRes
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.ItemChargeStationDetailServiceBinding
import com.dordarex.whisperschina.databinding.ViewChargeStationDetailItemBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.extensions.view.actionToPhoneNumber
import com.dordarex.whisperschina.home.garage.chargingstation.ChargeStationEvent
import com.dordarex.whisperschina.model.bean.ChargingStationBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailBean
import com.dordarex.whisperschina.model.bean.ChargingStationDetailServiceItem
import com.dordarex.whisperschina.uikit.compose.theme.Body1_Regular
import com.dordarex.whisperschina.uikit.compose.theme.Body2_Regular
import com.dordarex.whisperschina.uikit.compose.theme.rr_grey
import com.dordarex.whisperschina.uikit.compose.theme.rr_white
import androidx.appcompat.widget.LinearLayoutCompat
import unnamed.ColorRes
import unnamed.DrawableResources3
import unnamed.StringResourceIds7

class ChargeStationDetailItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
): RelativeLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * RelativeLayout and the binding stays valid for every later bind.
     */
    private var binding: ViewChargeStationDetailItemBinding = ViewChargeStationDetailItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var fromStore = false

    private fun setServices(services: List<ChargingStationDetailServiceItem>) {
        // Clearing first makes repeated bindModel calls replace the rows instead of appending a
        // second copy.
        binding.llStationServiceContainer.removeAllViews()

        for (service in services) {
            val itemBinding = ItemChargeStationDetailServiceBinding.inflate(LayoutInflater.from(context))

            // A view inflated without a parent drops the layout params from its XML, so width and
            // height are set here before the row is added to the container.
            itemBinding.root.layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            )

            itemBinding.tvServiceItemKey.text = service.name

            itemBinding.tvServiceItemValue.text = service.valueDisplay

            // Null or empty sub-items mean no chevron and no composed section. The section's
            // content is composed once here and from then on is only shown or hidden; its starting
            // visibility comes from the row layout.
            if (!service.items.isNullOrEmpty()) {
                itemBinding.imgExpand.showUi()
                itemBinding.imgExpand.setImageResource(DrawableResources3.ic_chevron)
                itemBinding.viewMore.setContent {
                    ChargeStationDetailPriceView(service)
                }
            } else {
                itemBinding.imgExpand.hideUi()
            }

            // Only a "phone" row with a non-empty value is tinted and clickable. Every other row
            // gets white text and no dial action.
            if (service.type == "phone" && !service.value.isNullOrEmpty()) {
                itemBinding.tvServiceItemValue.setTextColorRes(ColorRes.primary)
                itemBinding.tvServiceItemValue.setOnClickListener {
                    CountLyCommonEventBuilder(
                        "public charging station search",
                        "charging",
                        "garage",
                        "charging:charging station detail view",
                        "call charging station requested",
                    )
                        .build()
                        .record()
                    // The dial action runs through the Fragment that hosts this view, found by
                    // walking up from the view.
                    findFragment<Fragment>().actionToPhoneNumber(service.value)
                }
            } else {
                itemBinding.tvServiceItemValue.setTextColorRes(ColorRes.white)
            }

            // Expandable rows toggle the detail section instead of any earlier click action
            if (itemBinding.imgExpand.isVisible) {
                itemBinding.imgExpand.setOnClickListener { viewMoreTapped(service, itemBinding) }
                itemBinding.tvServiceItemValue.setOnClickListener { viewMoreTapped(service, itemBinding) }
            }

            binding.llStationServiceContainer.addView(itemBinding.root)

        }
    }

    /**
     * Flips the row's section. A visible section is hidden, the chevron goes back down and false
     * is recorded; a hidden one is shown, the chevron points up and true is recorded. A null
     * service name is recorded as an empty string.
     */
    private fun viewMoreTapped(service: ChargingStationDetailServiceItem, itemBinding: ItemChargeStationDetailServiceBinding) {
        if (itemBinding.viewMore.isVisible) {
            itemBinding.viewMore.isVisible = false
            itemBinding.imgExpand.setImageResource(DrawableResources3.ic_chevron)
            ChargeStationEvent.DetailSectionSwitchedEvent(service.name ?: "", false).record()
        } else {
            itemBinding.viewMore.isVisible = true
            itemBinding.imgExpand.setImageResource(DrawableResources3.ic_chevron_up)
            ChargeStationEvent.DetailSectionSwitchedEvent(service.name ?: "", true).record()
        }
    }


    /**
     * The distance comes from station, and everything else comes from stationDetail. When
     * stationDetail.charge is null, all six connector counts reach setAvailable as null.
     */
    fun bindModel(station: ChargingStationBean, stationDetail: ChargingStationDetailBean) {
        binding.tvStationDetailName.text = stationDetail.name

        binding.chargingStationType.setAvailable(
            hpcTotal = stationDetail.charge?.totalHpcConnector,
            hpcAvailable = stationDetail.charge?.idleHpcConnector,
            dcTotal = stationDetail.charge?.totalDcConnector,
            dcAvailable = stationDetail.charge?.idleDcConnector,
            acTotal = stationDetail.charge?.totalAcConnector,
            acAvailable = stationDetail.charge?.idleAcConnector
        )

        // Fills the distance string resource with station.distance, using the application context
        // rather than this view's context.
        val distance = String.format(BaseApplication.get().getString(StringResourceIds7.charging_station_detail_distance), station.distance)
        // Joins the two parts with a katakana middle dot (U+30FB): distance text "D" and address
        // "A" give "D・A".
        binding.tvStationDetailLocation.text = String.format("%s\u30fb%s", distance, stationDetail.formattedAddress)

        // A null item list becomes empty, so the container is cleared and left with no rows.
        setServices(stationDetail.items ?: listOf())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        fromStore = true
    }
}

/**
 * Picks the section content by row type. "pricePolicies" gives three end-aligned columns 20dp
 * apart, holding each sub-item's period, unit price and service fee; a null field becomes "" so
 * the entries stay in line across columns. "openHours" gives one end-aligned text with one entry
 * per line. Any other type draws nothing.
 */
@Composable
private fun ChargeStationDetailPriceView(serviceItem: ChargingStationDetailServiceItem) {
    if (serviceItem.type == "pricePolicies") {
        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            ChargeStationDetailPriceColumn(
                title = LocalContext.current.getString(StringResourceIds7.charging_station_detail_rate_periods),
                listOf = serviceItem.items?.map { it.period ?: "" } ?: listOf()
            )
            ChargeStationDetailPriceColumn(
                title = LocalContext.current.getString(StringResourceIds7.charging_station_detail_unit_price),
                listOf = serviceItem.items?.map { it.unitPrice ?: "" } ?: listOf()
            )
            ChargeStationDetailPriceColumn(
                title = LocalContext.current.getString(StringResourceIds7.charging_station_detail_service_fee),
                listOf = serviceItem.items?.map { it.servicePrice ?: "" } ?: listOf()
            )
        }
    } else if (serviceItem.type == "openHours") {
        Text(
            text = serviceItem.items?.map { it.openHours }?.joinToString("\n") ?: "",
            color = rr_white,
            textAlign = TextAlign.End,
            style = Body1_Regular,
        )
    }
}

/**
 * Draws one price column: a grey title, then one white line per value, spaced 4dp apart and
 * aligned to the end. For example, three sub-items give a title followed by three value lines.
 */
@Composable
private fun ChargeStationDetailPriceColumn(
    title: String,
    listOf: List<String>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = title,
            color = rr_grey,
            textAlign = TextAlign.End,
            style = Body2_Regular,
        )
        listOf.forEach { value ->
            Text(
                text = value,
                color = rr_white,
                style = Body1_Regular,
            )
        }
    }
}
