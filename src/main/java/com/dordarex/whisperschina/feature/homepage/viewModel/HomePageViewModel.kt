package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.CampaignUpdateType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State shared by the home page and its tabs: the selected tab, the scroll offset of each tab
 * (which decides the big-title navigation and the back-to-top button), the unread-message dot and
 * the campaign update tip.
 */
class HomePageViewModel(
    private val moduleInterface: HomePageModuleInterface,
    private val remoteDataSource: IWContentCSRemoteDataSource
) : BaseViewModel() {

    sealed class HomepageAction : UiAction {
        data object BackToTop : HomepageAction()
    }

    private val tabOffsets = mutableMapOf<HomepageTab, Int>()

    private val _currentHomePageTab = MutableStateFlow(HomepageTab.INSPIRATION)
    val currentHomePageTab: StateFlow<HomepageTab> = _currentHomePageTab

    private val _showBigTitleNavigation = MutableStateFlow(true)
    val showBigTitleNavigation: StateFlow<Boolean> = _showBigTitleNavigation

    private val _showBackToTopAnimation = MutableStateFlow(false)
    val showBackToTopAnimation: StateFlow<Boolean> = _showBackToTopAnimation

    private val _showCampaignUpdateTip = MutableStateFlow(false)
    val showCampaignUpdateTip: StateFlow<Boolean> = _showCampaignUpdateTip

    /**
     * The update type of the last tip, kept for the campaign tab, which reads and clears it.
     */
    var campaignUpdateType: CampaignUpdateType? = null

    val hasMsgUnread = MutableLiveData(false)

    /**
     * Height of the screen in pixels; a tab scrolled further than this shows back-to-top.
     */
    var screenHeight: Int = 0

    init {
        queryCampaignUpdateTip()
    }

    fun updateCurrentHomePageTab(tab: HomepageTab) {
        _currentHomePageTab.value = tab
        if (tab == HomepageTab.ACTIVITY) {
            _showCampaignUpdateTip.value = false
        }
        updateNavigationState()
    }

    fun updateOffset(scrollY: Int, tab: HomepageTab) {
        tabOffsets[tab] = scrollY
        if (tab == _currentHomePageTab.value) {
            updateNavigationState()
        }
    }

    private fun updateNavigationState() {
        val offset = tabOffsets[_currentHomePageTab.value] ?: 0
        _showBigTitleNavigation.value = offset == 0
        _showBackToTopAnimation.value = screenHeight > 0 && offset > screenHeight
    }

    fun queryUnread() {
        viewModelScope.launch {
            hasMsgUnread.postValue(moduleInterface.hasUnReadMessage())
        }
    }

    private fun queryCampaignUpdateTip() {
        viewModelScope.launch {
            val result = remoteDataSource.queryHomepageUpdateTip()
            val tip = result.data?.data
            if (result.isSuccess && tip?.campaignUpdateTip == true) {
                campaignUpdateType = tip.updateTipType
                _showCampaignUpdateTip.value = _currentHomePageTab.value != HomepageTab.ACTIVITY
            }
        }
    }

    fun backToTopEvent() {
        viewModelScope.launch {
            sendUiAction(HomepageAction.BackToTop)
        }
    }
}
