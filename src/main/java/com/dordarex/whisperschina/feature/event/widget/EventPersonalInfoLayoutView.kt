/*
 * Fills the personal-information rows (name, gender, phone, dealer, accompany) from a
 * RegistrationDetailBean and relays taps on the phone row's eye icon to onPhoneEyeClickListener.
 * updateUIFromData sets every row. updateAccompanyIndex and updateDealerIndex later re-set just
 * one list row with a chosen index and return that row, for example so a caller can build its
 * selection dialog.
 */
package com.dordarex.whisperschina.feature.event.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.feature.event.databinding.EventLayoutPersonInfoContainerBinding
import com.dordarex.whisperschina.service.wcontentcs.model.RegistrationDetailBean
import unnamed.StringResourceIds

class EventPersonalInfoLayoutView(
    context: Context,
    attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet) {


    /**
     * Read at tap time rather than at setup, so it may be assigned or replaced after construction.
     */
    var onPhoneEyeClickListener: (() -> Unit)? = null

    /**
     * Declared above the init block, and Kotlin runs property initializers and init blocks in
     * declaration order, so the binding exists when init wires the phone row.
     */
    private val binding: EventLayoutPersonInfoContainerBinding = EventLayoutPersonInfoContainerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.eventLayoutPhone.onEyeClickListener = {
            onPhoneEyeClickListener?.invoke()
        }
    }

    /**
     * The row treats a null index as 0 and hides itself if the list is null or empty.
     */
    fun updateAccompanyIndex(list: List<String>?, index: Int?): EventInfoSectionItemView {
        return binding.eventLayoutAccompany.setData(
            context.getString(StringResourceIds.event_personal_info_accompany),
            list,
            index
        )
    }

    fun updateDealerIndex(list: List<String>?, index: Int?): EventInfoSectionItemView {
        return binding.eventLayoutDealer.setData(
            context.getString(StringResourceIds.event_personal_info_dealer),
            list,
            index
        )
    }

    fun updateUIFromData(data: RegistrationDetailBean) {
        // Uses the single-string setData, so a null displayName hides the row while an empty one
        // shows a blank value.
        binding.eventLayoutName.setData(
            context.getString(StringResourceIds.event_personal_info_name),
            data.displayName
        )

        // The else branch never calls showUi directly; the row becomes visible because setData
        // receives a non-null string from getString.
        if (data.gender == null) {
            binding.eventLayoutGender.hideUi()
        } else {
            // Any non-null gender for which isMale() is false is shown as female.
            if (data.isMale()) {
                binding.eventLayoutGender.setData(
                    context.getString(StringResourceIds.event_personal_info_gender),
                    context.getString(StringResourceIds.event_personal_info_gender_male)
                )
            } else {
                binding.eventLayoutGender.setData(
                    context.getString(StringResourceIds.event_personal_info_gender),
                    context.getString(StringResourceIds.event_personal_info_gender_female)
                )
            }
        }

        // The phone row receives decryptPhoneNo as its value.
        binding.eventLayoutPhone.setData(data.decryptPhoneNo)

        // No index is passed, so the default 0 shows the first entry. A choice made earlier
        // through updateDealerIndex is reset when this method runs again.
        binding.eventLayoutDealer.setData(
            context.getString(StringResourceIds.event_personal_info_dealer),
            data.dealerDisplayList
        )

        binding.eventLayoutAccompany.setData(
            context.getString(StringResourceIds.event_personal_info_accompany),
            data.activityAccompany
        )
    }

}
