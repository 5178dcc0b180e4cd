/*
 * Shows a marketing campaign entry as a Lottie animation with a close button. show stores the
 * campaign, makes the view visible, plays the first animation URL and records a view event.
 * Tapping the animation hands the stored campaign to a view model held by the activity and records
 * a click event. Closing or detaching stops the animation and hides the view, but only the close
 * button also tells the view model the entry was dismissed.
 */
package com.dordarex.whisperschina.feature.homepage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import com.airbnb.lottie.LottieDrawable
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.feature.homepage.bean.CampaignBean
import com.dordarex.whisperschina.feature.homepage.databinding.LayoutMarketingCampaignEntranceBinding
import com.dordarex.whisperschina.feature.homepage.viewModel.CampaignEntryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class MarketingCampaignEntranceView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    private val binding:LayoutMarketingCampaignEntranceBinding = LayoutMarketingCampaignEntranceBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    // Shared with the hosting activity
    private val marketCampaignViewModel by lazy {
        // findFragment throws if this view is not inside a fragment. The lazy block first runs on
        // a tap or close, not at construction.
        val activity: ComponentActivity = findFragment<Fragment>().requireActivity()
        resolveViewModel(
            CampaignEntryViewModel::class,
            activity.viewModelStore,
            extras = activity.defaultViewModelCreationExtras,
            qualifier = null,
            scope = activity.getKoinScope(),
            parameters = null
        )
    }

    private var campaign:CampaignBean? = null

    init {
        isClickable = true
        binding.lottieAnimation.setOnClickListener {
            // A tap before show has been called finds no campaign and does nothing.
            campaign?.let {
                marketCampaignViewModel.marketCampaignTapped(it)
                CountLyCommonEventBuilder("campaign","campaign","homepage","campaign:campaign popup","campaign detail started")
                    .addSegments("type", it.type?:"")
                    .addSegments("campaignId", it.campaignId?.toString()?:"")
                    .addSegments("campaignStatus", it.campaignStatus.toString())
                    .build().record()
            }

        }
        binding.imageClose.setOnClickListener {
            dismiss()
            marketCampaignViewModel.dismissCampaignEntrance(true)
        }
    }

    private fun startAnimation(){
        // Only the first entry is used. If the list is null or empty, the view still becomes
        // visible, but no animation is loaded.
        campaign?.gifUrlList?.getOrNull(0)?.let {
            // repeat must be exactly true to loop forever. false or null gives repeatCount 0, so
            // the animation plays once.
            binding.lottieAnimation.repeatCount = if(it.repeat == true) LottieDrawable.INFINITE else 0
            binding.lottieAnimation.setAnimationFromUrl(it.url)
            binding.lottieAnimation.playAnimation()
        }
    }
    private fun stopAnimation(){
        binding.lottieAnimation.removeAllAnimatorListeners()
        binding.lottieAnimation.cancelAnimation()
        binding.lottieAnimation.clearAnimation()
    }
    fun dismiss(){
        stopAnimation()
        visibility = View.GONE
    }

    override fun onDetachedFromWindow() {
        // Detaching hides the view and stops the animation without notifying the view model, so it
        // is not treated as a user dismissal.
        dismiss()
        super.onDetachedFromWindow()
    }
    fun show(campaign:CampaignBean){
        this.campaign = campaign
        visibility = View.VISIBLE
        startAnimation()
        CountCommonView("campaign","campaign:campaign popup","homepage")
            .addSegments("type", campaign.type?:"" )
            .addSegments("campaignId", campaign.campaignId?.toString()?:"")
            .record()
    }
}
