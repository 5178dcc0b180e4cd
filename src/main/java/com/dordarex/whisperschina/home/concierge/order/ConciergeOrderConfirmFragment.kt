/*
 * Shows the confirmation screen for a concierge request, built from a content bean read from the
 * fragment arguments under "ARTICLE". On view creation it wires listeners, subscribes to
 * view-model UI actions, loads the product image and fetches the rights. If rights come back, it
 * fills in the service details and may insert a hotel or restaurant input widget; if there are
 * neither rights nor an error, it switches to a recommendation list. The send button merges the
 * note, copies the widget's special data into the view model and submits the order. The resulting
 * UI action re-enables the button and, on success, passes the collected view-model state to the
 * result screen.
 */
package com.dordarex.whisperschina.home.concierge.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.common.countly.ConciergeView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.databinding.FragmentConciergeOrderConfirmBinding
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.dialogs.BottomWithAnimDialog
import com.dordarex.whisperschina.dialogs.ThemeStyle
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.extensions.wordLengthSpan
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.home.concierge.order.hotel.OrderHotelWidget
import com.dordarex.whisperschina.home.concierge.order.restaurant.OrderRestaurantWidget
import com.dordarex.whisperschina.home.concierge.order.restaurant.SpecialOrderWidgetInterface
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.model.bean.ContentH5DetailBean
import com.dordarex.whisperschina.network.request.result.ConciergeContentList
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.widget.RRExpandTextView
import com.dordarex.whisperschina.widget.timepicker.ConciergeRequestTimeRadios
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.LayoutIds
import unnamed.StringResources
import unnamed.ViewIds

class ConciergeOrderConfirmFragment :
    BaseSecondFragment<FragmentConciergeOrderConfirmBinding>(FragmentConciergeOrderConfirmBinding::inflate) {

    private val viewModel: ConciergeOrderConfirmViewModel by viewModel()
    /**
     * Whether the clause text is expanded; it starts collapsed, matching the three-line clamp
     * applied by the pre-draw listener, and is flipped only by the toggle in setRightInfoExpand.
     */
    private var bookInformationExpand: Boolean = false
    /**
     * Set by addHotelView or addRestaurantView; it stays null when the right is neither kind, so
     * spData becomes null on send and fetchRequirements updates nothing.
     */
    private var specialWidget: SpecialOrderWidgetInterface? = null

    /**
     * Created on first access, which happens in setListener when the confirm button is wired, so
     * it needs an attached context; the layout is inflated with no parent.
     */
    private val phoneDialog by lazy {
        BottomWithAnimDialog(
            View.inflate(
                context,
                LayoutIds.dialog_concierge_contact_phone,
                null
            ), ThemeStyle.DARK, true, true
        )
    }
    /**
     * Attached to the list only on the first call to showRecommendContents, which also sets its
     * click handler.
     */
    private val contentRecommendAdapter: ConciergeOrderConfirmRecommendAdapter by lazy {
        ConciergeOrderConfirmRecommendAdapter(true)
    }


    /**
     * The content id is interpolated into a string, so a missing bean or id yields the text "null"
     * rather than an empty value; send also reuses this view's name for confirmAddOrder.
     */
    override fun countlyView(): CountlyView {
        return ConciergeView.RequestConfirming(
            "${viewModel.catContentBean?.contentId}",
            viewModel.catContentBean?.productId, ""
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so setContentImage and countlyView already see the bean; with
        // no arguments the bean stays null.
        arguments?.apply {
            viewModel.catContentBean =
                this.getParcelable("ARTICLE")
        }
    }

    override fun onDestroyView() {
        // Removes the one-shot layout listener in case the view is destroyed before its first
        // pre-draw ran, so it cannot touch a stale binding.
        binding.bookLayout.bookInformation.viewTreeObserver.removeOnPreDrawListener(viewTreeListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            addToolbarWithPressHandler(this)
        }
        // Listeners, including the recommends observer, are registered before fetchRights, so
        // recommendations requested on the no-rights path are not missed.
        setListener()
        subscribeUiAction()
        setContentImage()
        fetchRights()
    }


    fun setListener() {
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Time choices are written straight into the view model, where confirmAddOrder uses them
        // and isAnyTime is later passed to the result screen.
        binding.contactTimePicker.timeListener = object : ConciergeRequestTimeRadios.ConciergeTimePickerListener {
            override fun onTimeChanged(startMinute: Int, endMinute: Int) {
                viewModel.startMinute = startMinute
                viewModel.endMinute = endMinute
            }

            override fun onChangeTimeType(isAnyTime: Boolean) {
                viewModel.isAnyTime = isAnyTime
            }

            override fun timeBeginEditing() {
                CountlyManager.getInstance().recordEvent("Concierge-ConcReqConfirm-ContactTime-Tap")
            }

        }

        binding.buttonSend.setOnClickListener {
            // The note is merged before submitting so that both the request and the success bundle
            // carry the combined note.
            viewModel.mergeNote()
            viewModel.spData = specialWidget?.specialData
            activity?.setLoading()
            // Disabled until subscribeUiAction receives any UI action and re-enables it, which
            // stops repeated taps from sending duplicate orders while the request runs.
            binding.buttonSend.isEnabled = false
            // When the activity or its tab name is missing, an empty string is sent as the tab
            // name.
            viewModel.confirmAddOrder(countlyView().viewName, activity?.tabName() ?: "")

        }
        binding.remarkInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The message is stored on every edit, including when the field becomes empty.
                viewModel.message = s.toString()
                // The counter appears only from 80 characters on; for example, 85 characters shows
                // a span built from 85 against 100. Below 80 it is INVISIBLE rather than GONE, so
                // its space stays reserved.
                if ((s ?: "").length >= 80) {
                    binding.sendMessageContentNumber.text =
                        (s?.length ?: 0).wordLengthSpan(100, requireContext())
                    binding.sendMessageContentNumber.visibility = View.VISIBLE
                } else {
                    binding.sendMessageContentNumber.visibility = View.INVISIBLE
                }

            }

        })
        binding.remarkInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                CountlyManager.getInstance()
                    .recordEvent("Concierge-ConcReqConfirm-Notes-Enter")
            }
        }

        binding.contactTimeHit.setOnClickListener {
            // The phone text is rebuilt on each tap, so the dialog shows the phone number stored
            // at that moment.
            phoneDialog.getContentView().findViewById<TextView>(ViewIds.contact_phone_hit)
                .text = String.format(
                getString(StringResources.concierge_leave_message_content_phone),
                UserInfoStore.get().getLastPhoneNo()
            )
            phoneDialog.show(childFragmentManager, "phoneDialog")

            val catContentBean: ContentH5DetailBean? = viewModel.catContentBean
            val rights: ConciergeOrderRightBean? = viewModel.rightBean
            // contentTypeId is interpolated and becomes "null" when missing, while tagId joins the
            // tag ids with commas (tags 3 and 7 give "3,7") and is null when there is no bean or
            // tag list.
            ConciergeEvent.ConciergeExpand(
                "concierge  contact information reviewed",
                contentId = catContentBean?.contentId?.toString(),
                contentTypeId = "${catContentBean?.contentTypeId}",
                tagId = catContentBean?.tagList?.joinToString(",") { tags ->
                    "${tags.tagId}"
                },
                productId = catContentBean?.productId,
                rightType = rights?.rightType
            ).record()
        }

        // Wired once here; this first access also forces the lazy dialog to be built during
        // onViewCreated.
        phoneDialog.getContentView().findViewById<Button>(ViewIds.contact_phone_hit_confirm)
            .setOnClickListener {
                phoneDialog.close()
            }

        // Bound to the view lifecycle so updates stop with the view; a null list is shown as an
        // empty one.
        viewModel.recommends.observe(viewLifecycleOwner) {
            showRecommendContents(it ?: emptyList())
        }



        binding.serviceDetail.setListener(object : RRExpandTextView.RRExpandTextViewListener {
            override fun expandChanged(isExpand: Boolean) {
                // Every toggle records Expand or Fold, but the detailed expand event is recorded
                // only when opening.
                val map = mapOf("ProdCont" to if (isExpand) "Expand" else "Fold")
                if(isExpand){
                    val catContentBean = viewModel.catContentBean
                    val rightBean = viewModel.rightBean
                    ConciergeEvent.ConciergeExpand(
                        "concierge description expanded",
                        contentId = catContentBean?.contentId?.toString(),
                        contentTypeId = "${catContentBean?.contentTypeId}",
                        tagId = catContentBean?.tagList?.joinToString(","){tag ->
                            "${tag.tagId}"
                        },
                        productId = catContentBean?.productId,
                        rightType = rightBean?.rightType
                    ).record()
                }
                CountlyManager.getInstance()
                    .recordEvent("Concierge-ConcReqConfirm-ProdCont-Tap", map)
            }
        })


    }

    fun subscribeUiAction() {
        observeUiAction(viewModel) { uiAction ->
            activity?.setLoadingFinished()
            binding.buttonSend.isEnabled = true
            when (uiAction) {
                is ConciergeOrderConfirmViewModel.ConciergeOrderUIAction.confirmAddOrderSuccess -> {
                    // The result screen receives the bean under the same "ARTICLE" key, plus the
                    // result, the order id and the view-model state gathered on this screen.
                    findNavController().navigateSafe(ViewIds.action_conciergeOrder_to_conciergeResult, bundleOf(
                        "ARTICLE" to viewModel.catContentBean,
                        "result" to uiAction.result,
                        "orderId" to uiAction.orderId,
                        "rightBean" to viewModel.rightBean,
                        "note" to viewModel.note,
                        "spData" to viewModel.spData,
                        "message" to viewModel.message,
                        "isAnyTime" to viewModel.isAnyTime
                    ))
                }
                is ConciergeOrderConfirmViewModel.ConciergeOrderUIAction.showNoNetworkToast -> {
                    showToast(context, uiAction.string)
                }
            }
        }
    }

    private fun addHotelView() {
        // Send stays disabled until the widget reports through necessaryInputFinish that its
        // required fields are filled.
        binding.buttonSend.isEnabled = false
        val rootView = binding.orderDetailLayout
        val hotelView =
            OrderHotelWidget(rootView.context).apply {
                fragment = this@ConciergeOrderConfirmFragment
            }
        // A generated id is required because ConstraintSet refers to views only by id.
        hotelView.id = View.generateViewId()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the widget spans the width and sizes its
        // height to its content.
        rootView.addView(hotelView, ViewGroup.LayoutParams(-1, -2))

        // Put the widget below the service content and move the service block below the widget.
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints so that only the ones changed below differ; the
        // service block's top is cleared first so it can be re-anchored to the widget.
        constraintSet.clone(rootView)
        constraintSet.clear(
            binding.serviceConstraintLayout.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            hotelView.id, ConstraintSet.START,
            rootView.id, ConstraintSet.START
        )
        constraintSet.connect(
            hotelView.id, ConstraintSet.END,
            rootView.id, ConstraintSet.END
        )
        constraintSet.connect(
            hotelView.id, ConstraintSet.TOP,
            binding.serviceContentLayout.id, ConstraintSet.BOTTOM, 0
        )
        constraintSet.connect(
            binding.serviceConstraintLayout.id,
            ConstraintSet.TOP,
            hotelView.id,
            ConstraintSet.BOTTOM,
            0
        )
        // Nothing moves until the set is applied; the result chains the service content, then the
        // widget, then the service block from top to bottom.
        constraintSet.applyTo(rootView)

        // Kept so that send can read its specialData and fetchRequirements can pass it the product
        // config.
        specialWidget = hotelView
        // The widget's completion callback fully controls the send button state from here on.
        hotelView.necessaryInputFinish = { isInputFinish ->
            binding.buttonSend.isEnabled = isInputFinish
        }


    }

    private fun addRestaurantView() {
        // Mirrors addHotelView with the restaurant widget: send starts disabled, the widget is
        // inserted between the service content and the service block, and it becomes the special
        // widget.
        binding.buttonSend.isEnabled = false
        val rootView = binding.orderDetailLayout
        val restaurantView =
            OrderRestaurantWidget(rootView.context).apply {
                fragment = this@ConciergeOrderConfirmFragment
            }
        restaurantView.id = View.generateViewId()
        rootView.addView(restaurantView, ViewGroup.LayoutParams(-1, -2))

        // Put the widget below the service content and move the service block below the widget.
        val constraintSet = ConstraintSet()
        constraintSet.clone(rootView)
        constraintSet.clear(
            binding.serviceConstraintLayout.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            restaurantView.id, ConstraintSet.START,
            rootView.id, ConstraintSet.START
        )
        constraintSet.connect(
            restaurantView.id, ConstraintSet.END,
            rootView.id, ConstraintSet.END
        )
        constraintSet.connect(
            restaurantView.id, ConstraintSet.TOP,
            binding.serviceContentLayout.id, ConstraintSet.BOTTOM, 0
        )
        constraintSet.connect(
            binding.serviceConstraintLayout.id,
            ConstraintSet.TOP,
            restaurantView.id,
            ConstraintSet.BOTTOM,
            0
        )
        // Applies the re-anchoring so the restaurant widget sits below the service content and the
        // service block moves under it.
        constraintSet.applyTo(rootView)
        specialWidget = restaurantView
        restaurantView.necessaryInputFinish = { isInputFinish ->
            binding.buttonSend.isEnabled = isInputFinish
        }

    }

    private fun fetchRequirements(rightType: String) {
        // The error is ignored: a null config is passed on as an empty list, and nothing happens
        // when no widget was added.
        viewModel.queryProductConfig(rightType) { config, error ->
            specialWidget?.setInitRequirements(config ?: arrayListOf())
        }
    }

    /**
     * There are three outcomes. An error shows an error view whose retry calls this method again;
     * rights show the scroll view and fill it in; neither hides the scroll view and requests
     * recommendations, which arrive through the recommends observer.
     */
    private fun fetchRights() {
        activity?.setLoading()
        viewModel.fetchRights { rights, error ->
            activity?.setLoadingFinished()
            error?.let {
                showErrorView(binding.containLayout) {
                    fetchRights()
                }
                // Returns from the callback lambda only, skipping the success and recommendation
                // handling.
                return@fetchRights
            }
            hideErrorView(binding.containLayout)
            rights?.let {
                binding.scrollview.visibility = View.VISIBLE
                binding.recommendContentContainer.visibility = View.GONE
                setRightInfo(it)
                return@fetchRights
            }
            viewModel.fetchRecommends()
            binding.scrollview.visibility = View.GONE
        }

    }

    private fun navigateToContentDetailPage(content: ConciergeContentList) {

        val nav = ViewIds.nav_concierge_detail
        // The source label and the concierge recommendation flag are bundled with the content's
        // ids for the detail destination.
        val params = ContentCountLy.toContentDetailParams(
            "conciergeRequestConfirming",
            content.contentId,
            content.contentTypeId,
            recommendTypeConcierge = true
        )
        findNavController().navigateSafe(nav, params)
    }

    private fun setContentImage() {
        // The image URL comes from the bean set in onCreate, and the placeholder covers the time
        // before the image loads.
        Glide.with(binding.productLayout.productIcon.context)
            .load(viewModel.catContentBean?.backgroundImage).fitCenter()
            .placeholderDrawable(PlaceholderType.TypeCenterMax)
            .into(binding.productLayout.productIcon)
    }

    private fun setRightInfo(right: ConciergeOrderRightBean) {
        // Each row is hidden when its value is null or empty, although the matching text is still
        // assigned below.
        binding.serviceLayout.serviceCityLayout.isVisible =
            !right.city.isNullOrEmpty()
        binding.serviceLayout.serviceAddressLayout.isVisible =
            !right.address.isNullOrEmpty()
        binding.serviceLayout.servicePriceLayout.isVisible =
            !right.price.isNullOrEmpty()

        binding.serviceContentLayout.isVisible =
            !right.content.isNullOrEmpty()

        binding.serviceLayout.serviceCity.text = right.city
        binding.serviceLayout.serviceAddress.text = right.address
        binding.bookLayout.bookInformation.text = right.clause
        binding.productLayout.productTitle.text = right.rightName
        binding.productLayout.productType.text = right.rightTypeCn
        binding.serviceLayout.servicePrice.text = right.price
        // Missing content becomes an empty string; the view is given 3 and 50dp converted to
        // pixels for the device.
        binding.serviceDetail.setText(
            right.content ?: "",
            3,
            ScreenUtils.dp2px(context, 50f)
        )
        // Registered after the clause text is set, so the pre-draw check measures the new text.
        setRightInfoExpand()
        // The restaurant check comes first, so a right matching both kinds gets only the
        // restaurant widget.
        when {
            right.isRestaurants() -> {
                addRestaurantView()
            }
            right.isHotel() -> {
                addHotelView()
            }
        }
        // Requirements are fetched only for special orders, after a widget may have been added to
        // receive them; a null right type is sent as an empty string.
        if (right.specialOrder) fetchRequirements(right.rightType ?: "")

    }

    // Once laid out, clamp the clause to three lines and show the toggle only when it overflows.
    private val viewTreeListener = object : ViewTreeObserver.OnPreDrawListener {
        // For example, a five-line clause shows the toggle and is clamped to three lines, while a
        // three-line clause hides the toggle and keeps its full height.
        override fun onPreDraw(): Boolean {
            if (binding.bookLayout.bookInformation.lineCount > 3) {
                binding.bookLayout.bookExtend.visibility = View.VISIBLE
                binding.bookLayout.bookInformation.maxLines = 3
            } else {
                binding.bookLayout.bookExtend.visibility = View.GONE
            }
            // Runs once per registration; returning false cancels this frame, so the next draw
            // uses the new line limit and toggle visibility.
            binding.bookLayout.bookInformation.viewTreeObserver.removeOnPreDrawListener(this)
            return false
        }

    }

    private fun setRightInfoExpand() {
        binding.bookLayout.bookInformation.viewTreeObserver.addOnPreDrawListener(viewTreeListener)

        binding.bookLayout.bookExtend.setOnClickListener {
            // Collapsed shows the extend label and three lines; expanded removes the limit and
            // records the clause event, which fires only on expanding.
            bookInformationExpand = !bookInformationExpand
            binding.bookLayout.bookExtend.text =
                if (!bookInformationExpand) getString(StringResources.concierge_order_service_extend)
                else getString(StringResources.concierge_order_service_pickup)
            if (!bookInformationExpand) binding.bookLayout.bookInformation.maxLines = 3
            else {
                // Integer.MAX_VALUE lifts the line limit so the whole clause is shown.
                binding.bookLayout.bookInformation.maxLines = Integer.MAX_VALUE

                val catContentBean: ContentH5DetailBean? = viewModel.catContentBean
                val rightBean: ConciergeOrderRightBean? = viewModel.rightBean
                ConciergeEvent.ConciergeExpand(
                    "concierge clause expanded",
                    contentId = catContentBean?.contentId?.toString(),
                    contentTypeId = "${catContentBean?.contentTypeId}",
                    tagId = catContentBean?.tagList?.joinToString(",") { tag ->
                        "${tag.tagId}"
                    },
                    productId = catContentBean?.productId,
                    rightType = rightBean?.rightType
                ).record()

            }

        }
    }


    private fun showRecommendContents(recomments: List<ConciergeContentList>) {

        // The recommendation container is shown on every emission, matching the path where
        // fetchRights hid the scroll view.
        binding.recommendContentContainer.visibility = View.VISIBLE
        // A null adapter marks the first call: the layout manager, adapter, click handler and
        // empty-state texts are set only then, and later emissions only submit the new list.
        if (binding.recommendContents.adapter == null) {
            binding.recommendContents.layoutManager = LinearLayoutManager(context)
            binding.recommendContents.adapter = contentRecommendAdapter
            contentRecommendAdapter.onItemClickListener = { content, position ->
                navigateToContentDetailPage(content)
            }
            binding.layoutIncludeRecommend.title.text =
                getString(StringResources.concierge_order_right_empty_title)
            binding.layoutIncludeRecommend.subTitle.text =
                getString(StringResources.content_detail_content_error_subtitle)
        }
        // The list from the observer replaces whatever the adapter showed before.
        contentRecommendAdapter.submitList(recomments)

    }
}
