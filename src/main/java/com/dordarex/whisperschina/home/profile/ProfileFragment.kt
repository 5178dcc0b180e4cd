/*
 * Shows the signed-in user's profile screen. It has a header with cover image, avatar, name, city,
 * interests, quote and biography, a horizontal "my like" carousel, an invitation pager, and rows
 * of settings that each navigate to another screen. All data comes from the activity-scoped
 * HomeProfileViewModel: onViewCreated registers observers on its LiveData, and each bind method
 * writes one emission into the view binding. Vertical scrolling of the zoom scroll view posts
 * delayed messages to a main-looper Handler, which shows or hides the activity's bottom bar.
 * onDestroyView undoes the pager and list wiring and drops pending handler messages, and most
 * clicks record an analytics event next to the navigation.
 */
package com.dordarex.whisperschina.home.profile

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.myjetpackapplication.extensions.openMessageLink
import com.example.myjetpackapplication.extensions.showBottomView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.common.countly.GarageEvent
import com.dordarex.whisperschina.common.countly.MyOrderRequestEvent
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileObjectEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.core.base.BaseHomeFragment
import com.dordarex.whisperschina.core.base.IBackToTopFragment
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.getInternalDimensionSize
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentHomeProfileBinding
import com.dordarex.whisperschina.databinding.ViewInterestBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension
import com.dordarex.whisperschina.extensions.displayName
import com.dordarex.whisperschina.extensions.toNavigationBean
import com.dordarex.whisperschina.feature.feedback.FeedbackCountLy
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.profile.collection.MyLikeRecyclerViewAdapter
import com.dordarex.whisperschina.home.HomeActivity
import com.dordarex.whisperschina.home.profile.invitation.InvitationListAdapter
import com.dordarex.whisperschina.navigationroute.navigateByPath
import com.dordarex.whisperschina.service.cwus.bean.Profile
import com.dordarex.whisperschina.service.wcontentcs.model.FavoriteBean
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationItemModel
import com.dordarex.whisperschina.service.wcontentcs.model.InvitationType
import com.dordarex.whisperschina.utils.NetWorkUtils
import com.dordarex.whisperschina.widget.HorizontalOverScrollLayout
import com.dordarex.whisperschina.widget.ListenChangeScrollView
import kotlin.math.abs
import kotlin.math.min
import kotlin.text.lastIndexOf
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.dordarex.whisperschina.R

/**
 * Also implements IBackToTopFragment, so the host can ask it to scroll the profile back to the
 * top.
 */
class ProfileFragment :
    BaseHomeFragment<FragmentHomeProfileBinding>(FragmentHomeProfileBinding::inflate),
    IBackToTopFragment {

    /**
     * Taken from the activity's scope, so values such as the expanded flag and invitationIndex
     * survive this fragment's view being destroyed and recreated.
     */
    private val homeProfileViewModel by activityViewModel<HomeProfileViewModel>()

    /**
     * Kept only so onDestroyView can detach it; it is null before initInvitationViewPager runs and
     * again after the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Assigned only when setProfileStyle receives a style whose showRole is true; a later style
     * without a role leaves the old value here.
     */
    private var profileStyle: ProfileStyle? = null
    /**
     * Message `what` codes for the bottom-bar handler: 0 means show and 1 means hide.
     */
    private var showBottomBar = 0
    private val hideBottomBar = 1
    /**
     * Delay in milliseconds before a queued show or hide actually runs.
     */
    private val delayTime = 100L

    // Invitation
    private val invitationAdapter = InvitationListAdapter()

    /**
     * Routes a carousel click by publishChannel. CONTENT and CONCIERGE open the concierge detail
     * page, ACTIVITY opens the event detail page and records a campaign event, and any other
     * channel does nothing.
     */
    private val myLikeAdapter = MyLikeRecyclerViewAdapter().apply {
        onItemClick = { bean ->
            when (bean.publishChannel) {
                "CONTENT", "CONCIERGE" -> {
                    // recommendTypeConcierge is true only for the "CONCIERGE" channel, because the
                    // branch admits just the two channels.
                    val bundle =
                        ContentCountLy.toContentDetailParams(
                            "like carousel",
                            bean.contentId, bean.contentTypeId,
                            recommendTypeConcierge = bean.publishChannel != "CONTENT"
                        )
                    with(NavControllerExtension) {
                        findNavController().navigateSafe(
                            resId = R.id.nav_concierge_detail,
                            args = bundle
                        )
                    }
                }

                "ACTIVITY" -> {
                    // contentId is passed as it is, even when null, and the analytics segment
                    // below uses its string form.
                    findNavController().navigateByPath("event_detail", bundleOf("contentId" to bean.contentId))
                    CountLyCommonEventBuilder(
                        "exclusive campaign",
                        "campaign",
                        "homepage",
                        "profile:my like carousel",
                        "enter campaign detail page",
                    ).addSegments("contentId", bean.contentId?.toString())
                        .build().record()
                }
            }
        }
    }

    /**
     * Guards against a null binding because the host may call this when no view exists; it scrolls
     * only when the view is below the top.
     */
    override fun backToTop() {
        if (bindingIsNull) return
        // An offset of 0 means the view is already at the top, so no animation is started.
        if (binding.zoomScrollView.computeVerticalScrollOffset() > 0) {
            binding.zoomScrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Stores every selected page in the view model, and invitationListBind later reads that index
     * back to restore the page.
     */
    private val invitationViewPagerChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                homeProfileViewModel.onInvitationPageSelected(position)
            }
        }

    /**
     * Handles the two delayed bottom-bar messages. After applying one, it clears every other
     * queued message and callback, so a stale opposite request cannot follow it.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == showBottomBar -> {
                    activity?.showBottomView(true)
                    removeCallbacksAndMessages(null)
                }

                msg.what == hideBottomBar -> {
                    activity?.showBottomView(false)
                    removeCallbacksAndMessages(null)
                }
            }
        }
    }

    /**
     * Detaching the mediator and nulling both adapters releases their hold on views that are about
     * to be destroyed. Unregistering the callback stops page events after the view is gone.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.layoutInvitation.invitationPager.adapter = null
        binding.layoutInvitation.invitationPager.unregisterOnPageChangeCallback(invitationViewPagerChangeCallback)
        binding.layoutMyLike.likeList.adapter = null
        super.onDestroyView()
        // Dropping queued messages stops a delayed show or hide from reaching the activity after
        // this view has been torn down.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The observers are registered before the likes request, so the result emitted by getLikes has
     * an observer ready to receive it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setData()
        setLikeList()
        setListener()
        addLikesObserver() // 订阅喜好列表
        initInvitationViewPager()

        // Passes whether the device is online at this moment, so the view model can decide how to
        // load likes.
        homeProfileViewModel.getLikes(NetWorkUtils.isConnected(requireContext()))
    }

    private fun addLikesObserver() {
        homeProfileViewModel.likes.observe(
            viewLifecycleOwner
        ) { list -> bindLikeList(list) }
    }


    /**
     * Every emission replaces the adapter data and switches between the empty placeholder (list
     * empty) and the carousel (list non-empty). It also records a carousel view event, including
     * for an empty list.
     */
    private fun bindLikeList(list: List<FavoriteBean>) {
        myLikeAdapter.setDataList(list)
        if (list.isEmpty()) {
            binding.layoutMyLike.likeEmpty.emptyContain.visibility = View.VISIBLE
            binding.layoutMyLike.likeListContain.visibility = View.GONE
        } else {
            binding.layoutMyLike.likeEmpty.emptyContain.visibility = View.GONE
            binding.layoutMyLike.likeListContain.visibility = View.VISIBLE
        }
        ProfileView.getCountyView(ProfileView.Type.MyLikeCarousel).record()
    }

    /**
     * Links the header image to the zoom scroll view and pushes the profile title down by the
     * status-bar height so it is not drawn under the status bar.
     */
    private fun setToolbar() {
        binding.toolbarTitle.setText(R.string.my_profile)
        binding.zoomScrollView.setZoomView(binding.ivZoom)
        (binding.tvProfileTitle.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.topMargin = resources.getInternalDimensionSize("status_bar_height")
            binding.tvProfileTitle.layoutParams = it
        }
    }

    /**
     * Each LiveData has its own bind method. queryInvitationList runs last, and its result reaches
     * the UI only through the invitationList observer set just above.
     */
    private fun setData() {
        homeProfileViewModel.profileData.observe(viewLifecycleOwner) {
            bindProfile(it)
        }
        homeProfileViewModel.cityName.observe(viewLifecycleOwner) {
            showCityName(it)
        }
        homeProfileViewModel.expandDetailed.observe(viewLifecycleOwner) {
            applyExpandedState(it)
        }
        homeProfileViewModel.invitationList.observe(viewLifecycleOwner) {
            bindInvitationList(it)
        }
        homeProfileViewModel.queryInvitationList()
    }


    /**
     * The likes carousel uses a horizontal linear layout.
     */
    private fun setLikeList() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.layoutMyLike.likeList.layoutManager = layoutManager
        binding.layoutMyLike.likeList.adapter = myLikeAdapter
    }

    /**
     * Binds every click row to its handler and connects scroll events to the bottom-bar logic. For
     * onYChanged, a negative y asks to show the bar, a positive y asks to hide it, and 0 changes
     * nothing. A clamp at the top always asks to show it.
     */
    private fun setListener() {
        binding.btnProfileEdit.setOnClickListener(this::onEditProfileClick)
        binding.btnLogout.setOnClickListener(this::onLogoutClick)

        binding.layoutSettings.rlProfileMyLike.setOnClickListener(this::onBookmarkClick)
        binding.layoutSettings.rlProfileOrders.setOnClickListener(this::onOrderListClick)
        binding.layoutSettings.rlProfileHelp.setOnClickListener(this::onSupportClick)

        binding.layoutSettings.rlProfileRsa.setOnClickListener(this::onRoadsideAssistantClick)
        binding.layoutSettings.rlProfileGuide.setOnClickListener(this::onGuideClick)

        binding.layoutSettings.rlProfileSetting.setOnClickListener(this::onSettingsClick)
        binding.btnExpandDetail.setOnClickListener(this::toggleExpandDetail)

        val listener: ListenChangeScrollView.ViewStateChangeListener =
            object : ListenChangeScrollView.ViewStateChangeListener {
                override fun onYChanged(y: Int) {
                    if (y < 0) {
                        sendDelayBottomBar(true)
                    } else if (y > 0) {
                        sendDelayBottomBar(false)
                    }
                }

                override fun clampedY(top: Boolean) {
                    if (top) {
                        sendDelayBottomBar(true)
                    }
                }
            }
        // layoutTitle is passed together with the listener into the custom scroll view's own
        // handling.
        binding.zoomScrollView.setViewChangedLister(listener, binding.layoutTitle)

        binding.layoutMyLike.likeEmpty.buttonGotoHomepage.setOnClickListener(this::onGotoHomepageClick)
        likeListener()

        binding.layoutSettings.rlProfileEvents.setOnClickListener(this::onMyEventsClick)
        binding.layoutSettings.rlProfileFeedback.setOnClickListener(this::onFeedbackClick)
    }


    /**
     * With showRole true, the avatar gets a 4dp border with start and end colours from the style,
     * and the identity label is shown with the style's background and text. Otherwise the border
     * width becomes 0 and the label is hidden.
     */
    private fun setProfileStyle(profileStyle: ProfileStyle) {
        if (profileStyle.showRole) {
            binding.imageProfileAvatar.setBorderWidth(resources.getDimension(R.dimen.dp_4).toInt())
            binding.tvUserIdentity.showUi()
            this.profileStyle = profileStyle
            binding.imageProfileAvatar.setBorderColor(
                ResourcesCompat.getColor(
                    resources,
                    profileStyle.avatarBackColor, null
                )
            )
            binding.imageProfileAvatar.setBorderEndColor(
                ResourcesCompat.getColor(
                    resources,
                    profileStyle.avatarBackEndColor, null
                )
            )
            binding.tvUserIdentity.setBackgroundResource(profileStyle.nickNameBackShape)
            binding.tvUserIdentity.setText(profileStyle.nickNameTextStrRes)
        } else {
            binding.imageProfileAvatar.setBorderWidth(0)
            binding.tvUserIdentity.hideUi()
        }

    }

    // Tabs carry no text or icon
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
    }

    /**
     * A show request cancels any pending hide, and a hide request cancels any pending show. A
     * message is then posted only if one of the same kind is not already queued. For example, y =
     * -5 and then y = -3 within 100 ms produce one show message, not two.
     */
    private fun sendDelayBottomBar(show: Boolean) {
        var what = when {
            show -> showBottomBar
            else -> hideBottomBar.also {
                handler.removeMessages(showBottomBar)
            }
        }
        if (show) {
            handler.removeMessages(hideBottomBar)
        }
        if (!handler.hasMessages(what)) {
            handler.sendEmptyMessageDelayed(what, delayTime)
        }
    }

    // 我的喜欢
    private fun likeListener() {
        //通过左右滑动刷新更多
        context?.let { context ->
            binding.layoutMyLike.likeScrollview.apply {
                // The maximum pull offset is 86dp and the critical offset is 80dp, both converted
                // to pixels for this device.
                setMaxOffset(ScreenUtils.dpTopx(context, 86f))
                setCriticalOffset(ScreenUtils.dpTopx(context, 80f))
            }
        }
        binding.layoutMyLike.likeScrollview.setListener(object :
            HorizontalOverScrollLayout.HorizontalPullListener {
            // Set when a left pull has moved the "more" circle, so that pullEnd animates it back
            // only after such a pull.
            var isLeftDrag = false

            override fun pullRight(offset: Float) {}

            override fun triggerRightRefresh() {}

            // Acts only when there are more than 5 likes. The circle's translation is 252dp minus
            // min(|offset|, 86dp). For example, a 40dp pull puts it at 212dp, and a 120dp pull is
            // capped to 166dp. The adapter's empty item is hidden while pulling.
            override fun pullLeft(offset: Float) {
                if (!showLikeMore()) return
                context?.also { context ->
                    isLeftDrag = true
                    val needOffset = min(
                        abs(offset),
                        ScreenUtils.dpTopx(context, 86f)
                    )
                    binding.layoutMyLike.circleRight.setTranslationX(
                        ScreenUtils.dpTopx(context, 252f).toFloat() - needOffset
                    )
                    binding.layoutMyLike.circleRight.visibility = View.VISIBLE
                    myLikeAdapter.emptyHidden(true)
                }
            }

            // Resets isLeftDrag on every release, so the next drag starts clean, but it animates
            // the circle back only if a left pull happened.
            override fun pullEnd() {
                if (!showLikeMore()) return
                context?.also {
                    if (isLeftDrag) {
                        recoverLikeViewMoreLayout()
                    }
                    isLeftDrag = false
                }
            }

            // Opens the favorites screen in like mode (isLike true) and records a swipe-triggered
            // "my like" event, again only when more than 5 likes exist.
            override fun triggerLeftRefresh() {
                if (!showLikeMore()) return
                with(NavControllerExtension) {
                    findNavController().navigateSafe(
                        resId = R.id.nav_favorite,
                        args = bundleOf("isLike" to true)
                    )
                }
                ProfileEvent(
                    countlyView().viewName,
                    "my like",
                    eventEffect = "my like started",
                    triggerAction = "swipe"
                ).record()
            }
        })
    }

    /**
     * Animates the circle from its current translation back to the 252dp resting position over
     * HorizontalOverScrollLayout.ANIM_TIME. When the animated value equals that end position, the
     * circle becomes invisible and the adapter's empty item is shown again.
     */
    private fun recoverLikeViewMoreLayout() {
        // 向左滑动回来
        binding.layoutMyLike.circleRight.apply {
            val start = translationX
            val end: Float = ScreenUtils.dpTopx(requireContext(), 252f).toFloat()
            val valueAnimator = ValueAnimator.ofFloat(start, end)
            valueAnimator.duration = HorizontalOverScrollLayout.ANIM_TIME
            valueAnimator.interpolator = AccelerateDecelerateInterpolator()
            valueAnimator.addUpdateListener { animation ->
                val value = (animation.animatedValue as? Float) ?: return@addUpdateListener
                translationX = value
                if (value == ScreenUtils.dpTopx(requireContext(), 252f).toFloat()) {
                    visibility = View.INVISIBLE
                    myLikeAdapter.emptyHidden(false)
                }
            }
            valueAnimator.start()
        }
    }

    /**
     * True only for more than 5 likes, and a null likes value counts as an empty list. For
     * example, 6 items give true and 5 give false.
     */
    private fun showLikeMore() = (homeProfileViewModel.likes.value ?: emptyList()).size > 5

    /**
     * A null profile is ignored. Otherwise the role style is applied, and a fresh city name is
     * posted, which reaches showCityName through the cityName observer on a later main-thread
     * pass.
     */
    private fun bindProfile(profileToEdit: Profile?) {
        profileToEdit ?: return
        setProfileStyle(profileStyleBuilder(profileToEdit))
        homeProfileViewModel.cityName.postValue(homeProfileViewModel.findSelectedProvinceAndCity())
        binding.tvProfileTitle.text = "Hi " + profileToEdit.displayName
        binding.tvUserName.text = profileToEdit.displayName
        // 封面图
        profileToEdit.backgroundImage?.let {
            // Loads the cover image only when backgroundImage is non-null. Its content description
            // becomes the last URL path segment.
            Glide.with(requireContext())
                .load(it)
                .fitCenter().placeholderDrawable(PlaceholderType.TypeCenterMax).into(binding.ivZoom)
            binding.ivZoom.contentDescription = getUrlSubName(it)
        }
        // 个人头像
        if (profileToEdit.profileImage != null) {//异常判断
            // The avatar source is chosen in order: profileImage, then defaultProfileImage, then
            // the built-in default drawable. The content description is set from the URL in the
            // first case, cleared in the third, and left unchanged in the second.
            Glide.with(requireContext()).load(profileToEdit.profileImage).fitCenter()
                .error(R.drawable.ic_default_avatar).placeholder(R.drawable.ic_default_avatar)
                .into(binding.imageProfileAvatar)
            binding.imageProfileAvatar.contentDescription =
                getUrlSubName(profileToEdit.profileImage!!)
        } else if (profileToEdit.defaultProfileImage != null) {
            Glide.with(requireContext())
                .load(profileToEdit.defaultProfileImage)
                .fitCenter()
                .placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)
                .into(binding.imageProfileAvatar)
        } else {
            Glide.with(requireContext()).load(R.drawable.ic_default_avatar).fitCenter()
                .into(binding.imageProfileAvatar)
            binding.imageProfileAvatar.contentDescription = ""
        }
        // A non-empty interest list replaces the default prompt with one chip per interest. Old
        // chips are removed first, so rebinding does not duplicate them, and a null interest
        // becomes an empty chip. A null or empty list shows the prompt instead.
        profileToEdit.interests?.takeIf { interests -> interests.isNotEmpty() }?.let { interests ->
            binding.llPersonalSign.tvChatWithMeDefault.hideUi()
            binding.llPersonalSign.myInterests.showUi()
            binding.llPersonalSign.myInterests.removeAllViews()
            profileToEdit.interests!!.forEach { interest ->
                binding.llPersonalSign.myInterests.addView(
                    getInterestView(
                        binding.llPersonalSign.myInterests,
                        interest.orEmpty()
                    )
                )
            }
        } ?: let {
            binding.llPersonalSign.myInterests.hideUi()
            binding.llPersonalSign.tvChatWithMeDefault.showUi()
        }
        binding.llPersonalSign.tvPersonalSign.text = if (profileToEdit.quote.isNullOrEmpty()) {
            getString(R.string.profile_use_favorite_phrase)
        } else {
            profileToEdit.quote
        }

        binding.tvPersonalIntroDetail.text = if (profileToEdit.biography.isNullOrEmpty()) {
            getString(R.string.profile_intro_self_to_other)
        } else {
            profileToEdit.biography
        }
    }

    /**
     * Inflates an interest chip with the parent used only for layout parameters, because it is not
     * attached here; the caller adds it. The chip is 24dp tall, tagged with its text, unselected,
     * and has no remove button.
     */
    private fun getInterestView(parent: ViewGroup, interest: String): View {
        val inflate =
            ViewInterestBinding.inflate(LayoutInflater.from(context), parent, false)
        inflate.text.layoutParams.height = ScreenUtils.dp2px(context, 24f)
        inflate.text.text = interest
        inflate.root.tag = interest
        inflate.text.isSelected = false
        inflate.removeBtn.isVisible = false
        return inflate.root
    }

    /**
     * Returns the text after the last slash, or the whole string when there is none. For example,
     * "img/a.png" becomes "a.png".
     */
    private fun getUrlSubName(url: String): String {
        val i = url.lastIndexOf("/")
        return if (i != -1) {
            url.substring(i + 1)
        } else {
            url
        }
    }

    /**
     * Hides the city label for a null or empty city; otherwise it sets the text and shows the
     * label.
     */
    private fun showCityName(city: String?) {
        if (city.isNullOrEmpty()) {
            binding.tvUserZone.hideUi()
        } else {
            binding.tvUserZone.text = city
            binding.tvUserZone.showUi()
        }
    }

    /**
     * Records an expand or collapse event on every emission, including the emission of the current
     * value that arrives right after the observer is registered. It also toggles the intro title,
     * the intro detail and the personal-sign block together.
     */
    private fun applyExpandedState(expanded: Boolean) {
        if (expanded) {
            ProfileEvent.ProfileEditEvent(
                eventName = "Profile browsing",
                eventEffect = "profile expanded"
            ).record()
            binding.btnExpandDetail.text = getText(R.string.profile_fold_detail)
            binding.tvPersonalIntroDetail.showUi()
            binding.tvPersonalIntroTitle.showUi()
            binding.llPersonalSign.root.showUi()
        } else {
            ProfileEvent.ProfileEditEvent(
                eventName = "Profile browsing",
                eventEffect = "profile collapsed"
            ).record()
            binding.btnExpandDetail.text = getText(R.string.profile_expand_detail)
            binding.tvPersonalIntroDetail.hideUi()
            binding.tvPersonalIntroTitle.hideUi()
            binding.llPersonalSign.root.hideUi()
        }
    }

    private fun toggleExpandDetail(v: View) {
        // Requires expandDetailed to already hold a value, because of the `!!`. The flip is
        // posted, and the UI changes only when the observer receives the new value.
        homeProfileViewModel.expandDetailed.postValue(!homeProfileViewModel.expandDetailed.value!!)
    }

    /**
     * configureTab leaves every tab without text or icon, so the tabs only mirror the pager's page
     * count and position. The callback is registered here and unregistered in onDestroyView.
     */
    private fun initInvitationViewPager() {
        invitationAdapter.onItemClick = { onInvitationItemClick(it) }
        binding.layoutInvitation.invitationPager.adapter = invitationAdapter

        tabLayoutMediator = TabLayoutMediator(
            binding.layoutInvitation.invitationTabs,
            binding.layoutInvitation.invitationPager,
            this::configureTab
        )
        tabLayoutMediator?.attach()
        binding.layoutInvitation.invitationPager.registerOnPageChangeCallback(invitationViewPagerChangeCallback)
    }

    /**
     * An eventpass invitation opens its action as a message link, but only if the action converts
     * to a navigation bean. Every other type opens the invitation letter page with the item and a
     * "profile" entrance.
     */
    private fun onInvitationItemClick(item: InvitationItemModel) {
        if (item.type == InvitationType.eventpass) {
            item.action?.toNavigationBean()?.let {
                activity?.openMessageLink(it)
            }
        } else {
            findNavController().navigateByPath("event_invitation_letter", bundleOf("letter" to item, "entrance" to "profile"))
        }
    }

    /**
     * The whole invitation section is hidden when the list is empty.
     */
    private fun bindInvitationList(list: List<InvitationItemModel>) {
        // The restore index is read from the view model at bind time, so it is the page last
        // selected before this emission.
        invitationListBind(list, homeProfileViewModel.invitationIndex)
        if (list.isEmpty()) {
            binding.layoutInvitation.root.hideUi()
        } else {
            binding.layoutInvitation.root.showUi()
        }
    }

    /**
     * Tabs are hidden for 0 or 1 item and shown for 2 or more. Restoring the page is delayed 300
     * ms after the list is submitted.
     */
    private fun invitationListBind(list: List<InvitationItemModel>, index: Int) {
        invitationAdapter.submitList(list)
        if (list.size < 2) {
            binding.layoutInvitation.invitationTabs.hideUi()
        } else {
            binding.layoutInvitation.invitationTabs.showUi()
        }
        binding.layoutInvitation.invitationPager.postDelayed({
            scrollInvitationPage(index)
        }, 300)
    }

    /**
     * The binding can be gone by the time the delayed call runs, so it returns early in that case.
     * Jumps without animation.
     */
    private fun scrollInvitationPage(index: Int) {
        if (bindingIsNull) return
        binding.layoutInvitation.invitationPager.setCurrentItem(index, false)
    }

    /**
     * Builds a new tracking view on every call. Theme segments are added only when the host is a
     * HomeActivity with an appearance theme, and a null themeId or theme becomes an empty string.
     */
    override fun countlyView(): CountlyView {
        val countCommonView = CountCommonView("profile", "profile:my profile", "profile")
        (activity as? HomeActivity)?.let {
            it.homeActivityThemeProxy?.appearanceTheme?.let { bean ->
                countCommonView.addSegments("themeId", bean.themeId?.toString() ?: "")
                countCommonView.addSegments("theme", bean.theme ?: "")
            }
        }

        return countCommonView
    }


    // ===================================================
    private fun onGotoHomepageClick(v: View) {
        (activity!! as HomeActivity).jumpToHomePage()
    }

    /**
     * Records the roadside-assistance entry before navigating, with a "profile" entrance.
     */
    private fun onRoadsideAssistantClick(v: View) {
        GarageEvent.EnterRSA("profile", "profile:my profile").record()
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                R.id.action_profileFragment_to_roadsideAssistantFragment,
                bundleOf("entrance" to "profile")
            )
        }
    }

    /**
     * Opens the order list with isLike set to false.
     */
    private fun onOrderListClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                R.id.action_profileFragment_to_nav_order_list,
                bundleOf("isLike" to false)
            )
        }
        MyOrderRequestEvent("concierge", countlyView().viewName).record()
    }

    private fun onSupportClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(R.id.action_profileFragment_to_supportFragment)
        }
        ProfileEvent(countlyView().viewName, "support", eventEffect = "support started").record()
    }

    /**
     * Navigates by route string rather than by destination id.
     */
    private fun onMyEventsClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe("profile/myEvents")
        }
        CountLyCommonEventBuilder(
            "exclusive campaign",
            "campaign",
            "profile",
            countlyView().viewName,
            "enter campaign order page"
        ).build().record()
    }

    private fun onFeedbackClick(v: View) {
        findNavController().navigateByPath("/feedback/submit")
        FeedbackCountLy.enterFeedbackSubmit(
            countlyView().tabName, countlyView().viewName, true
        )
    }

    private fun onGuideClick(v: View) {
        findNavController().navigateByPath("userguide/list",
            bundleOf("entrance" to countlyView().viewName) )
    }

    /**
     * Opens the same favorites destination as the like swipe, but with isLike false. Its event
     * uses a fixed view name instead of countlyView.
     */
    private fun onBookmarkClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                R.id.nav_favorite,
                bundleOf("isLike" to false)
            )
        }
        ProfileEvent(
            "content:content detail",
            "my bookmark",
            eventEffect = "my bookmark started"
        ).record()
    }

    private fun onSettingsClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(R.id.action_profileFragment_to_settingsFragment)
        }
        ProfileEvent(countlyView().viewName, "settings", eventEffect = "settings started").record()
    }

    /**
     * Passes the current profile value, which may be null, with fromProfile set to true. The
     * avatar counts as "default" when defaultProfileImage equals profileImage, and that includes
     * the case where both are null.
     */
    private fun onEditProfileClick(v: View) {
        with(NavControllerExtension) {
            findNavController().navigateSafe(
                R.id.action_profileFragment_to_editProfileFragment,
                bundleOf("profile" to homeProfileViewModel.profileData.value, "fromProfile" to true)
            )
        }

        // profile 埋点
        val defaultImg =
            if (homeProfileViewModel.profileData.value?.defaultProfileImage == homeProfileViewModel.profileData.value?.profileImage) {
                "default"
            } else {
                "Customized"
            }
        // Inside apply, eventName and tabName are read from ProfileObjectEvent itself.
        ProfileObjectEvent.apply {
            CountLyCommonEventBuilder(
                eventName,
                eventName,
                tabName,
                "profile:profile editing",
                "avatar preview started"
            ).addSegments("isDefaultAvatar", defaultImg).build().record()
        }
    }

    /**
     * The logout event is recorded before BaseApplication performs the logout.
     */
    private fun onLogoutClick(v: View) {
        ProfileEvent(countlyView().viewName, "log out", eventEffect = "log out started").record()
        BaseApplication.get().logout()
    }
}
