/*
 * Shows the detail screen for one concierge order, loaded by the "orderId" argument. `queryDetail`
 * asks the view model for the order, and the `orderDetailResourceData` observer then either fills
 * the page through `updateUI` or collapses the header and shows a retry error view. `updateUI`
 * toggles each optional row by whether its value is empty, wires the click handlers, and for
 * restaurant or hotel orders that are not accepted inserts an extra widget into the content
 * `ConstraintLayout` by rewiring its constraints. Cancelling opens a separate screen, and the id
 * that screen returns is passed to the previous back stack entry. Send-to-car loading states and
 * `MotionLayout` header transitions are tracked alongside, the latter only for logging and
 * analytics.
 */
package com.dordarex.whisperschina.home.concierge.order

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.jumpToChat
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.showCoinCheckingDialog
import com.example.myjetpackapplication.extensions.tabName
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.ConciergeEvent
import com.dordarex.whisperschina.common.countly.ConciergeView
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.setOnWhispersClickListener
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentConciergeOrderDetailBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyManager
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.sendtocar.SendToCarLocationParams
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.concierge.order.hotel.OrderDetailHotelWidget
import com.dordarex.whisperschina.home.concierge.order.restaurant.OrderDetailRestaurantWidget
import com.dordarex.whisperschina.home.concierge.order.restaurant.SpecialOrderDetailWidgetInterface
import com.dordarex.whisperschina.model.bean.ConciergeOrderRightBean
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean
import com.dordarex.whisperschina.store.ProfileStore
import com.dordarex.whisperschina.widget.RRExpandTextView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.collections.mapOf

/**
 * The fragment is its own `MotionLayout.TransitionListener`. It registers itself on the root
 * `MotionLayout` in `onViewCreated` and removes itself in `onDestroyView`, so callbacks arrive
 * only while a view exists.
 */
class ConciergeOrderDetailFragment :
    BaseSecondFragment<FragmentConciergeOrderDetailBinding>(FragmentConciergeOrderDetailBinding::inflate),
    MotionLayout.TransitionListener {
    /**
     * Scoped to this fragment, so each detail screen gets its own query state. The send-to-car
     * model below is activity scoped instead.
     */
    private val viewModel by viewModel<ConciergeOrderDetailViewModel>()
    private val sendToCarViewModel by activityViewModel<SendToCarViewModel>()
    /**
     * The last bean given to `updateUI`; it stays null until a successful load, so the cancel
     * button's event is skipped and a null "right" is passed before then.
     */
    private var orderDetail: ConciergeOrderRightBean? = null
    /**
     * Read from the arguments in `onViewCreated`. While it is null, `queryDetail` does nothing and
     * no loading indicator is shown.
     */
    private var orderId: String? = null
    /**
     * Holds the restaurant or hotel widget inserted by `updateUI`. It keeps its earlier value when
     * a later load matches neither type.
     */
    private var specialWidget: SpecialOrderDetailWidgetInterface? = null
    /**
     * Kept so a visible note dialog can be dismissed before a new one is shown.
     */
    private var noteDialog: NoteDetailDialogFragment? = null
    /**
     * Builds a hotel widget, gives it a generated id because `ConstraintSet` addresses views only
     * by id, and adds it to `containLayout`. It then splices the widget into the vertical chain
     * and hands it the order data. The widget gets a reference to this fragment, which the
     * restaurant variant does not.
     */
    private fun addHotelView(data: ConciergeOrderRightBean): SpecialOrderDetailWidgetInterface {
        val content = binding.content
        val baseView: ConstraintLayout = content.containLayout
        val orderDetailHotel = OrderDetailHotelWidget(baseView.context, data.isAccepted)
        orderDetailHotel.id = View.generateViewId()
        orderDetailHotel.fragment = this
        baseView.addView(orderDetailHotel, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        val constraintSet = ConstraintSet()
        // Cloning copies the constraints already on every child, so `applyTo` below changes only
        // the links edited here and keeps the rest of the layout.
        constraintSet.clone(baseView)
        constraintSet.connect(orderDetailHotel.id, ConstraintSet.START, baseView.id, ConstraintSet.START)
        constraintSet.connect(orderDetailHotel.id, ConstraintSet.END, baseView.id, ConstraintSet.END)
        // Accepted: the widget hangs below `serviceLayout`, and the divider is detached from its
        // old anchor and re-hung 30dp below the widget. Clearing first drops the old TOP link so
        // the divider keeps a single top anchor.
        if (data.isAccepted) {
            constraintSet.clear(binding.content.divider.id, ConstraintSet.TOP)
            constraintSet.connect(
                orderDetailHotel.id,
                ConstraintSet.TOP,
                binding.content.serviceLayout.id,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                binding.content.divider.id,
                ConstraintSet.TOP,
                orderDetailHotel.id,
                ConstraintSet.BOTTOM,
                ScreenUtils.dp2px(requireContext(), 30f)
            )
        } else {
            // Not accepted: the widget goes directly under the content text, and `serviceLayout`
            // is moved down to sit under the widget. The result is the order content, then the
            // widget, then the service section.
            constraintSet.clear(binding.content.serviceLayout.id, ConstraintSet.TOP)
            constraintSet.connect(
                orderDetailHotel.id,
                ConstraintSet.TOP,
                binding.content.content.id,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                binding.content.serviceLayout.id,
                ConstraintSet.TOP,
                orderDetailHotel.id,
                ConstraintSet.BOTTOM,
                0
            )
        }
        // Constraints are applied before `setOrderData`, so the widget is already placed when it
        // fills itself.
        constraintSet.applyTo(baseView)
        orderDetailHotel.setOrderData(data)
        return orderDetailHotel
    }

    /**
     * Same splicing as `addHotelView`, with the same two branches on `isAccepted`, but it builds a
     * restaurant widget and does not give the widget a fragment reference.
     */
    private fun addRestaurantView(data: ConciergeOrderRightBean): SpecialOrderDetailWidgetInterface {
        val content = binding.content
        val baseView: ConstraintLayout = content.containLayout
        val orderDetailHotel = OrderDetailRestaurantWidget(baseView.context, data.isAccepted)
        orderDetailHotel.id = View.generateViewId()
        baseView.addView(orderDetailHotel, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        val constraintSet = ConstraintSet()
        constraintSet.clone(baseView)
        constraintSet.connect(orderDetailHotel.id, ConstraintSet.START, baseView.id, ConstraintSet.START)
        constraintSet.connect(orderDetailHotel.id, ConstraintSet.END, baseView.id, ConstraintSet.END)

        if (data.isAccepted) {
            constraintSet.clear(binding.content.divider.id, ConstraintSet.TOP)
            constraintSet.connect(
                orderDetailHotel.id,
                ConstraintSet.TOP,
                binding.content.serviceLayout.id,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                binding.content.divider.id,
                ConstraintSet.TOP,
                orderDetailHotel.id,
                ConstraintSet.BOTTOM,
                ScreenUtils.dp2px(requireContext(), 30f)
            )
        } else {
            constraintSet.clear(binding.content.serviceLayout.id, ConstraintSet.TOP)
            constraintSet.connect(
                orderDetailHotel.id,
                ConstraintSet.TOP,
                binding.content.content.id,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                binding.content.serviceLayout.id,
                ConstraintSet.TOP,
                orderDetailHotel.id,
                ConstraintSet.BOTTOM,
                0
            )
        }
        constraintSet.applyTo(baseView)
        orderDetailHotel.setOrderData(data)
        return orderDetailHotel
    }

    private var sendToCarButton: Button? = null
    /**
     * The wanted enabled state of the send-to-car button. It is kept apart from the button so it
     * can be pushed again through `updateSendToCarButton`.
     */
    private var isSendToCarButtonEnabled = true

    /**
     * Called from `onSendToCarAction`: false while a send is loading, and true after an error or a
     * success.
     */
    private fun enableSendToCarButton(enabled: Boolean) {
        isSendToCarButtonEnabled = enabled
        updateSendToCarButton()
    }

    private fun updateSendToCarButton() {
        // The safe call makes this a no-op while no button is held.
        sendToCarButton?.isEnabled = isSendToCarButtonEnabled
    }

    private fun setObservable() {
        // 地址坐标可用时才允许查看地图
        viewModel.location.observe(viewLifecycleOwner) {
            binding.content.btViewMap.isEnabled = it != null
        }
    }
    /**
     * Public so the error view's retry lambda can call it. It shows the activity loading overlay,
     * which the `orderDetailResourceData` observer hides when any result arrives.
     */
    fun queryDetail() {
        orderId?.let {
            activity?.setLoading()
            viewModel.queryOrderDetail(it)
        }

    }
    /**
     * The order matters: the result observer is registered before `queryDetail` runs, so the first
     * response is never missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.root.addTransitionListener(this)
        binding.toolbar.setNavigationOnClickListener {
            // `getBoolean` returns false for a missing key, so `let` always runs. Only a true
            // value, meaning the user arrived from order confirmation, pops `HomeActivity` to its
            // root instead of going up one screen.
            arguments?.getBoolean("fromOrderConfirm")?.let {
                if (it) {
                    (activity as HomeActivity).popToRootFragment()
                    return@setNavigationOnClickListener
                }
            }
            findNavController().navigateUp()
        }
        viewModel.orderDetailResourceData.observe(viewLifecycleOwner) { data ->
            activity?.setLoadingFinished()
            data?.let {
                if (it.isSuccess) {
                    // A safe cast checks only the raw `IWhispersResultBean` type. A mismatch gives
                    // null, `updateUI` is skipped, and the success views below are still shown.
                    val orderDetail = it.data as? IWhispersResultBean<ConciergeOrderRightBean>
                    orderDetail?.data?.let {
                        updateUI(it)
                    }
                    val motionLayout = binding.root
                    // The layout is moved to start only when its start state is neither start nor
                    // end. A page already in a known header state keeps it on a reload.
                    if(motionLayout.startState != R.id.start && motionLayout.startState != R.id.end){
                        motionLayout.transitionToState(R.id.start, R.id.end)
                    }
                    binding.scrollView.showUi()
                    binding.statusLayout.showUi()
                    hideErrorView(binding.scrollView)
                }else if(it.isError){
                    val motionLayout = binding.root
                    // On error the header goes to the end state, which the transition listener
                    // records as "Fold". The scroll content and status are hidden under the error
                    // view, whose retry queries again.
                    motionLayout.transitionToState(R.id.end)
                    binding.scrollView.hideUi()
                    binding.statusLayout.hideUi()
                    showErrorView(binding.scrollView) {
                        queryDetail()
                    }


                }
            }

        }
        orderId = arguments?.getString("orderId")
        queryDetail()
        val content = binding.content
        content.contactUsBtn.setOnWhispersClickListener {
            val profile = ProfileStore.profile
            // A missing profile counts as approved and goes straight to chat. Only a loaded
            // profile whose coin check is not approved gets the checking dialog.
            if (profile != null && !profile.isCoinCheckApproved()) {
                activity?.showCoinCheckingDialog()
            } else {
                activity?.jumpToChat("concierge:concierge request detail")
            }
        }

        content.cancelButton.setOnClickListener {
            // The cancel event needs the loaded bean, but navigation happens even before a load,
            // with a null "right" argument.
            orderDetail?.let {
                ConciergeEvent.RequectCancelStartEvent(
                    activity?.tabName() ?: "",
                    it
                ).record()
            }
            findNavController().navigateSafe(
                R.id.action_conciergeOrderDetailFragment_to_conciergeCancel,
                bundleOf("right" to orderDetail, "orderId" to orderId)
            )
        }
        // The cancel screen writes "cancelOrderId" into this entry's saved state. This observer
        // passes the id on to the previous entry so the screen below sees the cancellation too. It
        // is tied to the view's lifecycle, so each view has only its own observer.
        findNavController().currentBackStackEntry?.let { backStackEntry ->
            val liveData = backStackEntry.savedStateHandle.getLiveData<String>("cancelOrderId")
            liveData.observe(viewLifecycleOwner) { orderId ->
                Timber.i("取消的订单 id:%s", orderId)
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "cancelOrderId",
                    orderId
                )
            }
        }

        // Starts the support check, then routes every UI action from the send-to-car model into
        // `onSendToCarAction` for this view's lifetime.
        sendToCarViewModel.checkSupportSendToCar()
        observeUiAction(sendToCarViewModel) { sendToCarViewModel.onSendToCarAction(it) }
        setObservable()
    }

    /**
     * An extension on `SendToCarViewModel` declared inside the fragment, so it can reach the
     * button state helpers. Loading disables the button, error and success enable it, and any
     * other action is ignored.
     */
    private fun SendToCarViewModel.onSendToCarAction(uiAction: UiAction) {
        when (uiAction) {
            SendToCarViewModel.SendToCarAction.SendToCarError -> {
                enableSendToCarButton(true)
            }

            SendToCarViewModel.SendToCarAction.SendToCarLoading -> {
                enableSendToCarButton(false)
            }

            is SendToCarViewModel.SendToCarAction.SendToCarSuccess -> {
                enableSendToCarButton(true)
            }

            else -> Unit
        }
    }

    /**
     * Caches the bean for the cancel flow, then fills every section from it. It runs again on each
     * successful load, re-binding click listeners and adding another pre-draw pass for the clause
     * text.
     */
    private fun updateUI(orderDetail: ConciergeOrderRightBean) {
        this.orderDetail = orderDetail
        val content = binding.content
        Glide.with(requireContext()).load(orderDetail.imageUrl)
            .fitCenter()
            .placeholder(com.dordarex.whisperschina.core.design.R.drawable.placeholder_whispers_middle)
            .into(content.productImg)
        content.rightName.text = orderDetail.rightName
        content.rightType.text = orderDetail.rightTypeCn
        // The detail button opens the content page by `contentId`. The two null arguments and the
        // `true` flag are passed to `ContentCountLy.toContentDetailParams` as they are.
        content.viewDetailBtn.setOnClickListener {
            val bundle = ContentCountLy.toContentDetailParams(
                "conciergeRequestDetail",
                orderDetail.contentId,
                null,
                null,
                true
            )
            findNavController().navigateSafe(
                R.id.nav_concierge_detail,
                bundle
            )
        }

        // Content, price, city and address follow one rule: a null or empty value hides both the
        // label and the value, and otherwise both are shown and filled. For example, a price of ""
        // hides `pricePrompt` and `price` alike.
        orderDetail.content?.let {
            if (it.isNotEmpty()) {
                showContent(true)
                // The expandable text view starts out limited to three lines; its expand toggle is
                // reported through the listener set in `showContent`.
                content.content.setText(
                    it,
                    maxLine = 3
                )
            } else {
                showContent(false)
            }
        } ?: run {
            showContent(false)
        }
        orderDetail.price?.let {
            if (it.isNotEmpty()) {
                showPrice(true)
                content.price.text = orderDetail.price
            } else {
                showPrice(false)
            }
        } ?: run {
            showPrice(false)
        }
        orderDetail.city?.let {
            if (it.isNotEmpty()) {
                showCity(true)
                content.city.text = orderDetail.city
            } else {
                showCity(false)
            }
        } ?: run {
            showCity(false)
        }
        orderDetail.address?.let {
            if (it.isNotEmpty()) {
                showAddress(true)
                content.addressBtn.text = orderDetail.address
                // The tap event is recorded even when no location is known. Navigation to the
                // vehicle finder, and its two tracking events, happen only once
                // `viewModel.location` holds coordinates; a missing right name is sent as "".
                content.btViewMap.setOnWhispersClickListener {
                    CountlyManager.getInstance()
                        .recordEvent("Concierge-ConcReqDetail-Address-Tap")
                    // 跳转地图导航页面
                    val location = viewModel.location.value
                    if (location != null) {
                        ConciergeEvent.RequestTracking(
                            "concierge address tapped",
                            "concierge:concierge request detail"
                        ).record()
                        val sendToCarLocationParams = SendToCarLocationParams.buildArticleParam(
                            orderDetail.rightName ?: "",
                            orderDetail.address,
                            location.latitude,
                            location.longitude
                        )
                        findNavController().navigateSafe(
                            R.id.vehicleFinderFragment,
                            bundleOf(
                                "sendToCarLocationParams" to sendToCarLocationParams,
                                "entrance" to "Concierge order"
                            )
                        )
                        CountLyCommonEventBuilder(
                            eventName = "Locating",
                            tabName = "map",
                            featureGroup = "garage",
                            viewName = "concierge:concierge request detail",
                            eventEffect = "Enter map:Locating",
                        )
                            .addSegments("Entrance", "Order address")
                            .build()
                            .record()
                    }
                }
            } else {
                showAddress(false)
            }
        } ?: run {
            showAddress(false)
        }
        setOrderVisibility(orderDetail.note)

        content.clause.text = orderDetail.clause ?: ""
        // `lineCount` is only valid after layout, so the check waits for the next pre-draw. A
        // clause of five lines is cut to three with the expand button shown; one of three or fewer
        // hides the button. The listener removes itself so it runs once, and returning false skips
        // that frame so the cut text is drawn on the next one.
        content.clause.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val lineCount: Int = content.clause.lineCount
                if (lineCount > 3) {
                    content.clauseExpandBtn.visibility = View.VISIBLE
                    content.clause.maxLines = 3
                    content.clauseExpandBtn.setText(R.string.concierge_order_service_extend)
                } else {
                    content.clauseExpandBtn.visibility = View.GONE
                }
                content.clause.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
        content.clauseExpandBtn.setOnClickListener { view ->
            content.clauseExpandBtn.isSelected = !content.clauseExpandBtn.isSelected
            val isExpand = content.clauseExpandBtn.isSelected
            if (content.clauseExpandBtn.isSelected) {
                content.clauseExpandBtn.setText(R.string.concierge_order_service_pickup)
                content.clause.maxLines = Int.MAX_VALUE
            } else {
                content.clauseExpandBtn.setText(R.string.concierge_order_service_extend)
                content.clause.maxLines = 3
            }
            CountlyManager.getInstance().recordEvent(
                "Concierge-ConcReqDetail-ProdClause-Tap",
                mapOf("ProdClause" to if (isExpand) "Expand" else "Fold")
            )
        }
        content.orderId.text = getString(R.string.concierge_order_id, orderId ?: "")
        content.orderId.isSelected = true
        content.createTime.text =
            getString(R.string.concierge_create_time, orderDetail.createTime)

        // Text and icons come from the bean's own status fields. The cancel button shows only
        // while `statusHighLight` is true.
        binding.status.text = orderDetail.statusDes
        binding.statusImg.setImageResource(orderDetail.statusIconResId)
        binding.statusSubLine.setText(orderDetail.statusSubLineResId)
        content.cancelButton.visibility =
            if (orderDetail.statusHighLight) View.VISIBLE else View.GONE
        // Booking details appear only for an accepted order with a non-empty comment, though the
        // comment is set either way, with "" for null.
        content.layoutBookDetail.visibility = if (orderDetail.isAccepted && !orderDetail.comment.isNullOrEmpty()) View.VISIBLE else View.GONE
        content.layoutBookDetail.setComment(orderDetail.comment ?: "")

        // 添加动态布局
        if (!orderDetail.isAccepted) {
            if (orderDetail.isRestaurants()) {
                specialWidget = addRestaurantView(orderDetail)
            } else if (orderDetail.isHotel()) {
                specialWidget = addHotelView(orderDetail)
            }
        }

        // Special data goes to whichever widget is held, which may be the one from an earlier
        // load.
        specialWidget?.let {
            it.setSpecialData(orderDetail.spData)
        }

        ConciergeView.RequestDetail(
            orderDetail.contentId?.toString(),
            orderDetail.rightId,
            orderDetail.rightType
        ).record()
    }

    private fun showPrice(isShow: Boolean) {
        val content = binding.content
        if (isShow) {
            content.pricePrompt.visibility = View.VISIBLE
            content.price.visibility = View.VISIBLE
        } else {
            content.pricePrompt.visibility = View.GONE
            content.price.visibility = View.GONE
        }
    }

    private fun showAddress(isShow: Boolean) {
        val content = binding.content
        if (isShow) {
            content.addressPrompt.visibility = View.VISIBLE
            content.addressLayout.visibility = View.VISIBLE
        } else {
            content.addressPrompt.visibility = View.GONE
            content.addressLayout.visibility = View.GONE
        }
    }
    /**
     * Shows the note when it is non-empty. A note of 20 or more characters is clipped to one line
     * with an arrow and opens a dialog on tap; for example 19 characters get up to two lines, no
     * arrow and no tap handler. A null or empty note hides both the label and the button.
     */
    private fun setOrderVisibility(note: String?) {
        val content = binding.content
        if (!note.isNullOrEmpty()) {
            content.noteBtn.visibility = View.VISIBLE
            content.notePrompt.visibility = View.VISIBLE
            content.noteBtn.text = note

            val isTooLong = note.length >= 20
            content.noteBtn.maxLines = if (isTooLong) 1 else 2

            if (isTooLong) {
                // `setCompoundDrawables` draws using the drawable's own bounds, so they are set to
                // its intrinsic size first; with zero bounds the arrow would not appear.
                val drawable =
                    ContextCompat.getDrawable(
                        requireContext(),
                        com.dordarex.whisperschina.core.design.R.drawable.rr_ic_arrow_redirection
                    )
                        ?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
                content.noteBtn.setCompoundDrawables(null, null, drawable, null)
                content.noteBtn.compoundDrawablePadding = 0
            } else {
                content.noteBtn.setCompoundDrawables(null, null, null, null)
            }

            if (isTooLong) {
                content.noteBtn.setOnClickListener { onNoteClick(note) }
            }
        } else {
            content.noteBtn.visibility = View.GONE
            content.notePrompt.visibility = View.GONE
        }

    }

    private fun onNoteClick(note: String) {
        CountlyManager.getInstance()
            .recordEvent("Concierge-ConcReqDetail-Notes-Tap")
        showNoteDialog(note)
    }

    /**
     * Dismisses any previous dialog that is still visible before a new one is created, so at most
     * one note dialog is on screen. The note text travels in the dialog's arguments under "note".
     */
    private fun showNoteDialog(note: String) {
        // 先判断在不在，再去确定要不要执行
        noteDialog?.also {
            if (it.isVisible) {
                it.dismiss()
            }
        }
        noteDialog = NoteDetailDialogFragment()
        noteDialog!!.arguments = bundleOf("note" to note)
        noteDialog!!.show(childFragmentManager,"note")
        ConciergeEvent.RequestTracking(
            "concierge remark viewed",
            "concierge:concierge request detail"
        ).record()
    }

    private fun showCity(isShow: Boolean) {
        val content = binding.content
        if (isShow) {
            content.cityPrompt.visibility = View.VISIBLE
            content.city.visibility = View.VISIBLE
        } else {
            content.cityPrompt.visibility = View.GONE
            content.city.visibility = View.GONE
        }
    }

    /**
     * Showing the content also attaches a listener that reports each expand or fold of the text as
     * an analytics event. Hiding it leaves the listener in place.
     */
    private fun showContent(isShow: Boolean) {
        val content = binding.content
        if (isShow) {
            content.contentPrompt.visibility = View.VISIBLE
            content.content.visibility = View.VISIBLE
            content.content.setListener(object : RRExpandTextView.RRExpandTextViewListener {
                override fun expandChanged(expand: Boolean) {
                    CountlyManager.getInstance()
                        .recordEvent(
                            "Concierge-ConcReqDetail-ProdCont-Tap",
                            mapOf("ProdCont" to if (expand) "Expand" else "Fold")
                        )
                }
            })
        } else {
            content.contentPrompt.visibility = View.GONE
            content.content.visibility = View.GONE
        }
    }

    /**
     * A completed transition counts as "Expand" only when it lands on the start state; any other
     * end state is recorded as "Fold".
     */
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        val show = currentId == R.id.start
        Timber.d("onTransitionCompleted $show")

        CountlyManager.getInstance()
            .recordEvent("Concierge-ConcReqDetail-PageHeader-Swipe",
                mapOf("Display" to if (show) "Expand" else "Fold")
            )
    }

    /**
     * `onTransitionChange`, `onTransitionStarted` and `onTransitionTrigger` only log; their `show`
     * flags feed nothing else.
     */
    override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
        val show = startId == R.id.start
        Timber.d("onTransitionChange $show, $progress")
    }

    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        val show = startId == R.id.start
        Timber.d("onTransitionStarted $show")
        val lp  = binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams
        Timber.d("onTransitionStarted: top : ${lp?.topMargin ?: 0}")

    }

    override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
        val show = triggerId == R.id.start
        Timber.d("onTransitionTrigger $show $progress")
    }

    /**
     * Restores the default enabled state and pushes it to any held button. It then detaches the
     * listener so the old `MotionLayout` stops calling into this fragment after its view is gone.
     */
    override fun onDestroyView() {
        isSendToCarButtonEnabled = true
        updateSendToCarButton()
        binding.root.removeTransitionListener(this)
        super.onDestroyView()
    }
}
