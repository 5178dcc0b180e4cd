/*
 * Adds a wall box service card to the charging status detail screen provided by
 * BaseChargingStatusDetailFragment. After the view is created, the card is shown and given its
 * title and image. Tapping the card navigates to the wall box destination, with a "from" argument
 * naming this screen. A coroutine also asks WallBoxViewModel to fetch wall box data each time the
 * fragment reaches RESUMED.
 */
package com.dordarex.whisperschina.home.garage.bev.charging

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.dordarex.whisperschina.databinding.FragmentChargingStatusDetailBinding
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.home.garage.service.WallBoxViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DrawableResources
import unnamed.StringResources
import unnamed.ViewIds

class ChargingStatusDetailFragment : BaseChargingStatusDetailFragment() {
    private val wallBoxViewModel: WallBoxViewModel by viewModel()

    /**
     * Uses navigateSafe from NavControllerExtension and puts the origin tag in the "from" bundle
     * entry; the clicked view is ignored.
     */
    fun openWallBoxFromCard(v: View) {
        val from = "charging:chargingDetail"
        with(NavControllerExtension) {
            findNavController().navigateSafe(ViewIds.nav_wallBox, bundleOf("from" to from))
        }
    }

    private fun fetchWallBox() {
        // The coroutine runs in the view lifecycle scope, so it ends when the view is destroyed.
        // Inside it, repeatOnLifecycle restarts fetchWallBox on every resume and cancels it on
        // pause.
        viewLifecycleOwner.lifecycleScope.launch {
            // Repeats on the fragment's own lifecycle, not the view's
            this@ChargingStatusDetailFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                wallBoxViewModel.fetchWallBox()
            }
        }
    }

    /**
     * Each access casts binding to FragmentChargingStatusDetailBinding, so the base class must
     * inflate that binding type or a ClassCastException is thrown.
     */
    private fun initWallBoxServiceCard() {
        (binding as FragmentChargingStatusDetailBinding).content.wallboxServiceCard.visibility = View.VISIBLE
        (binding as FragmentChargingStatusDetailBinding).content.wallboxServiceCard.setTitle(
            getString(
                StringResources.service_collection_wall_box
            )
        )
        (binding as FragmentChargingStatusDetailBinding).content.wallboxServiceCard.setImage(
            DrawableResources.background_service_card_wallbox
        )
        (binding as FragmentChargingStatusDetailBinding).content.wallboxServiceCard.setOnClickListener {
            this@ChargingStatusDetailFragment.openWallBoxFromCard(
                it
            )
        }
        fetchWallBox()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWallBoxServiceCard()
    }
}
