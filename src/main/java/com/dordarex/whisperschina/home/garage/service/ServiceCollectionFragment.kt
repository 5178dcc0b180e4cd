/*
 * Sets up a screen of five service cards (wall box, charging station, rescue, guide, ownership)
 * and wires each card to a navigation target. It also keeps the scroll position of the service
 * scroll view when the view or the instance state is recreated. onViewCreated sets up the cards
 * and then restores any saved offset, while onDestroyView and onSaveInstanceState record the
 * offset. Only the wall box card loads data: it starts a coroutine that asks WallBoxViewModel to
 * fetch again each time the lifecycle reaches RESUMED.
 */
package com.dordarex.whisperschina.home.garage.service

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.databinding.FragmentServiceCollectionBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.navigationroute.navigateByPath

import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlinx.coroutines.launch

import unnamed.DrawableResources3
import unnamed.StringResourceIds7
import unnamed.ViewIds

class ServiceCollectionFragment :
    BaseHomeFragment<FragmentServiceCollectionBinding>(FragmentServiceCollectionBinding::inflate) {

    /**
     * Tracking descriptor for this screen; the guide card passes its viewName as the "entrance"
     * argument, so editing these strings also changes that navigation argument.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            "garage",
            "garage:service",
            "garage"
        )
    }

    private val wallBoxViewModel by viewModel<WallBoxViewModel>()
    /**
     * Updated in onDestroyView and onSaveInstanceState and restored in onViewCreated, so the list position survives
     * view recreation.
     */
    private var scrollPositionY = 0

    /**
     * Must run from onViewCreated or later, because fetchWallBox uses viewLifecycleOwner, which is
     * only available while a view exists.
     */
    private fun initWallBoxServiceCard() {
        binding.wallBoxServiceCard.apply {
            this.setTitle(getString(StringResourceIds7.service_collection_wall_box))
            setImage(DrawableResources3.background_service_card_wallbox)
            setOnClickListener {
                // The wall box destination gets its origin under the key "from", while the
                // charging station card uses "viewName"; each key must match what its destination
                // reads.
                findNavController().navigateSafe(
                    ViewIds.nav_wallBox,
                    bundleOf("from" to "garage:service")
                )
            }
        }
        fetchWallBox()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current position while the view exists, otherwise the one captured by the
        // last onDestroyView.
        if (view != null) {
            scrollPositionY = binding.serviceScroll.scrollY
        }
        outState.putInt(KEY_SCROLL_POSITION, scrollPositionY)
    }

    private fun fetchWallBox() {
        // Because the block restarts on every return to RESUMED, coming back from the wall box
        // screen triggers a fresh fetchWallBox call; the outer coroutine is cancelled once the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats against the fragment's own lifecycle, launched in the view's scope
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                wallBoxViewModel.fetchWallBox()
            }
        }
    }

    private fun initChargingStationServiceCard() {
        binding.chargingStationServiceCard.apply {
            // The four cards set up with setTitleOnly also clear the subtitle prefix to an empty
            // string; the wall box card does neither.
            setTitleOnly()
            setTitle(getString(StringResourceIds7.service_collection_charging_station))
            setSubtitlePreText("")
            setImage(DrawableResources3.background_service_card_charge_station)
            setOnClickListener {
                findNavController().navigateSafe(
                    ViewIds.nav_charge_station,
                    bundleOf("viewName" to "garage:service")
                )
            }
        }
    }

    private fun initRSAServiceCard() {
        binding.rescueServiceCard.apply {
            setTitleOnly()
            setTitle(getString(StringResourceIds7.service_collection_rescue))
            setSubtitlePreText("")
            setImage(DrawableResources3.background_service_card_rescue)
            setOnClickListener {
                // Rescue navigates by an action id and passes no arguments.
                findNavController().navigateSafe(ViewIds.action_serviceCollectionFragment_to_roadsideAssistantFragment)
            }
        }
    }

    private fun initGuideServiceCard() {
        binding.guideServiceCard.apply {
            setTitleOnly()
            setTitle(getString(StringResourceIds7.profile_guide))
            setSubtitlePreText("")
            setImage(DrawableResources3.background_service_card_guide)
            setOnClickListener {
                // Navigation by route path rather than by destination id.
                findNavController().navigateByPath(
                    "userguide/list",
                    bundleOf("entrance" to countlyView().viewName)
                )
            }
        }
    }

    private fun initOwnershipServiceCard() {
        binding.ownershipServiceCard.apply {
            setTitleOnly()
            setTitle(getString(StringResourceIds7.service_collection_ownership))
            setSubtitlePreText("")
            setImage(DrawableResources3.background_service_card_ownership)
            setOnClickListener {
                // The argument bundle comes from ContentCountLy with the source tag
                // "garageService"; the added contentName entry chooses which content the detail
                // route shows.
                val intent = ContentCountLy.toContentDetailParams("garageService", null, 0L)
                intent.putString("contentName", "AFTER_SALES_SERVICE")
                findNavController().navigateByPath("content/content_name_detail", intent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWallBoxServiceCard()
        initChargingStationServiceCard()
        initRSAServiceCard()
        initGuideServiceCard()
        initOwnershipServiceCard()
        // Restores only when a state bundle exists; getInt falls back to 0 if the key is missing.
        // The post defers the scroll until after layout. For example, a saved value of 840 scrolls
        // to y = 840 once the content has been measured, whereas scrolling earlier could be
        // clamped.
        savedInstanceState?.let {
            val saveInstance = it.getInt(KEY_SCROLL_POSITION)
            binding.serviceScroll.post {
                binding.serviceScroll.scrollTo(0, saveInstance)
            }
        }
    }

    override fun onDestroyView() {
        // Read before super.onDestroyView so the offset is taken while the view is still being
        // torn down.
        scrollPositionY = binding.serviceScroll.scrollY
        super.onDestroyView()
    }

    /**
     * Opts out of the base class's default background.
     */
    override fun useDefaultBackground(): Boolean {
        return false
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and the restore in onViewCreated.
         */
        const val KEY_SCROLL_POSITION = "scroll_position"
    }
}
