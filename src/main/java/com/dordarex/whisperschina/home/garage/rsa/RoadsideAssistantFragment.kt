/*
 * Shows the roadside-assistance screen for a vehicle: a description with a tappable link, a call
 * button for the hotline, a header image and the list of vehicles. The arguments read in onCreate
 * (the VIN and the entrance label) feed both the analytics view name and the Koin parameters of
 * the lazily created view model. onViewCreated wires the toolbar, the list, the click listener and
 * the link, then subscribes to the view model's LiveData and UI actions before asking it to fetch
 * data. Each LiveData update goes to one handler, which toggles the loading, error or content
 * views, loads the image or refreshes the adapter.
 */
package com.dordarex.whisperschina.home.garage.rsa

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.RSAView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.core.base.ext.actionToPhoneNumber
import com.dordarex.whisperschina.core.base.ext.hideErrorView
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.setLoading
import com.dordarex.whisperschina.core.base.ext.setLoadingFinished
import com.dordarex.whisperschina.core.base.ext.showErrorView
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentRoadsideAssistantBinding
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.service.wvcs.model.RoadsideAssistanceVehicleBean
import com.dordarex.whisperschina.widget.WhispersClickableSpan
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import unnamed.ColorRes
import androidx.core.content.res.ResourcesCompat
import unnamed.StringResourceIds7

class RoadsideAssistantFragment : BaseSecondFragment<FragmentRoadsideAssistantBinding>(FragmentRoadsideAssistantBinding::inflate) {

    private var vin: String? = null
    private var fromGarageDetail = false
    /**
     * The delegate is lazy, so buildKoinParameters runs on first access, in setObservers from
     * onViewCreated. By then onCreate has already copied vin from the arguments.
     */
    private val viewModel: RoadsideAssistantViewModel by viewModel { buildKoinParameters() }
    /**
     * Falls back to "vehicle detail" both here and when the arguments lack an "entrance" key;
     * countlyView reports this value.
     */
    private var entrance: String = "vehicle detail"
    private val rsaAdapter = RSARecyclerViewAdapter()

    companion object {
        const val VIN = "vin"
        const val FROM_GARAGE_DETAIL = "fromGarageDetail"
    }

    override fun countlyView(): CountlyView = RSAView.Landing(entrance = entrance)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, vin stays null and is passed to the view model as null.
        arguments?.let {
            vin = it.getString(VIN)
            fromGarageDetail = it.getBoolean(FROM_GARAGE_DETAIL, false)
            entrance = it.getString("entrance", "vehicle detail")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.rsaToolbar)
        initViewRecycler()
        setListener()

        // The link text is set before the observers start, so the description is in place whatever
        // the fetch returns.
        addLinkInDesc()

        setObservers()
        subscribeUiAction()
        // false marks the first load; the error view's retry passes true instead.
        viewModel.fetchInfo(false)
    }

    private fun addLinkInDesc() {
        val actionStr = getString(StringResourceIds7.rsa_desc)
        val linkStr = getString(StringResourceIds7.rsa_desc_link)

        // The span covers the first occurrence of the link text inside the description. For "Call
        // us, see terms" with link "terms", start is 13 and end is 18, so only "terms" becomes
        // clickable.
        val start = actionStr.indexOf(linkStr)
        val end = start + linkStr.length
        val spannableString = SpannableString(getString(StringResourceIds7.rsa_desc))

        spannableString.setSpan(
            WhispersClickableSpan(
                ResourcesCompat.getColor(resources, ColorRes.primary, null),
            ) { onRSALinkClick() },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.rsaDesc.text = spannableString
        // Without LinkMovementMethod the TextView does not send taps to the clickable span.
        binding.rsaDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initViewRecycler() {
        // Turning off nested scrolling lets an enclosing scrolling container move the list along
        // with the rest of the page.
        binding.carList.isNestedScrollingEnabled = false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.carList.layoutManager = layoutManager
        binding.carList.adapter = rsaAdapter
    }

    private fun onRSALinkClick() {
        // Opens the view model's pageUrl in whatever app handles ACTION_VIEW for that URI.
        super.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.pageUrl)))
    }

    private fun buildKoinParameters(): ParametersHolder {
        // The VIN comes first and the current region second; the view model's constructor receives
        // them in this order.
        return parametersOf(vin, RegionManager.get().region)
    }

    private fun setListener() {
        binding.buttonRsaCall.setOnClickListener { onCallClick(it) }
    }

    private fun setObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.viewState.observe(viewLifecycleOwner) { applyViewLoadStatus(it) }
        viewModel.imageUrl.observe(viewLifecycleOwner) { showBackImage(it) }
        viewModel.vehicleList.observe(viewLifecycleOwner) { updateVehicleList(it) }
    }

    private fun subscribeUiAction() {
        observeUiAction(viewModel) { handleUiAction(it) }
    }

    // region Callbacks
    private fun onCallClick(view: View) {
        // The analytics event is recorded before the dialer opens with the view model's hotline
        // number.
        GarageEvent.CallRSA().record()
        actionToPhoneNumber(viewModel.hotline)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            activity?.setLoading()
        } else {
            activity?.setLoadingFinished()
        }
    }

    /**
     * A null status and any value other than SUCCESS or ERROR hide the container, for example
     * while loading.
     */
    private fun applyViewLoadStatus(status: ViewLoadStatus?) {
        val container = binding.mainContainer
        when (status) {
            ViewLoadStatus.SUCCESS -> {
                container.showUi()
                hideErrorView(container)
            }

            // The retry callback refetches with true, unlike the initial fetch in onViewCreated.
            ViewLoadStatus.ERROR -> showErrorView(container) { viewModel.fetchInfo(true) }
            else -> container.hideUi()
        }
    }

    private fun handleUiAction(uiAction: UiAction) {
        // Only error-toast actions are handled here; every other UiAction is ignored.
        when (uiAction) {
            is GlobalUiAction.ShowErrorToast -> {
                showToast(requireContext(), uiAction.message)
            }

            else -> {}
        }
    }

    private fun showBackImage(picUrl: String?) {
        // The placeholder drawable shows until the image loads, and fitCenter keeps the whole
        // image visible inside backImage.
        Glide.with(requireContext())
            .load(picUrl)
            .fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMax)
            .into(binding.backImage)
    }

    private fun updateVehicleList(vehicles: List<RoadsideAssistanceVehicleBean>) {
        rsaAdapter.setValues(vehicles)

        // The list section and its title are hidden together when there are no vehicles, so no
        // empty header is left on screen.
        binding.carListLayout.visibility = if (vehicles.isEmpty()) View.GONE else View.VISIBLE
        binding.rsaGarageTitle.visibility = if (vehicles.isEmpty()) View.GONE else View.VISIBLE
    }
    // endregion

}
