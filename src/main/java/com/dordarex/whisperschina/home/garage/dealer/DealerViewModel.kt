/*
 * Loads the full dealer list once through the dealer service, keeps it in staticDealers, and
 * publishes a filtered view to dealers each time splitData runs. The filter combines searchWord,
 * stripped of punctuation by splitWord, with curSpiltIndex, which decides whether aftersales
 * details, showroom details or both are searched alongside the company name. Callers set
 * searchWord and curSpiltIndex and then call splitData. Until a request has succeeded,
 * staticDealers is null and splitData posts null. Request progress, errors and hotline results go
 * out as UI actions.
 */
package com.dordarex.whisperschina.home.garage.dealer

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.common.RegionManager
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.service.wccs.request.HotLineType
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.DealerDetail
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import java.util.Locale

class DealerViewModel(private val dealerService: IDealerService,
                      private val hotLineRepository: IHotLineRepository,) : BaseViewModel() {

    /**
     * Values for curSpiltIndex and for the filterType passed to containDealer and containsKeyWord;
     * any other index is filtered like TYPE_ALL.
     */
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_SHOWROOM = 1
        const val TYPE_OWNER_SHIP = 2
    }

    /**
     * 经销商
     */
    private var staticDealers: List<Dealer>? = null
    /**
     * 经销商
     */
    val dealers = MutableLiveData<List<Dealer>?>()

    /**
     * 选中经销商
     */
    val dealerSelected = MutableLiveData<Any>()

    /**
     * 输入概述
     */
    internal var searchWord = ""

    /**
     * 当前经销商类型
     */
    internal var curSpiltIndex = TYPE_ALL


    sealed class DealerAction : UiAction {
        data class RequestStart(val key : String) : DealerAction()
        object RequestError : DealerAction()
        data class RequestEnd(val msg : String) : DealerAction()
    }

    /**
     * An empty key matches every dealer, so the tab-specific checks in splitData alone decide the
     * result. Otherwise the key is lowercased again with Locale.ROOT, and the preferred company
     * name plus both detail blocks go to containsKeyWord.
     */
    private fun containDealer(
        str: String,
        dealerBean: Dealer,
        filterType: Int,
    ): Boolean {
        if (str.isEmpty()) {
            // 输入为空，不进行过滤
            return true
        }
        val name = dealerBean.getPreferredCompanyName()
        return containsKeyWord(
            name, str.lowercase(Locale.ROOT), filterType,
            dealerBean.aftersalesDetails,
            dealerBean.showroomDetails
        )
    }

    /**
     * A name match returns true for every filterType. For example, with TYPE_SHOWROOM and a key
     * found only in the aftersales details, the aftersales check is skipped and the showroom check
     * fails, so the result is false.
     */
    private fun containsKeyWord(
        dealerPreferredCompanyName: String?, str: String, filterType: Int,
        aftersalesDetails: DealerDetail?, showroomDetails: DealerDetail?,
    ): Boolean {
        if (dealerPreferredCompanyName != null && dealerPreferredCompanyName.lowercase(Locale.ROOT)
                .contains(str)
        ) {
            // Dealer名称中包含关键字
            return true
        }
        if ((filterType == TYPE_ALL || filterType == TYPE_OWNER_SHIP) && aftersalesDetails != null
            && aftersalesDetails.containsKeyWord(str)
        ) {
            // Dealer的Aftersales信息中包含关键字
            return true
        }

        // Dealer的Sowroom信息中包含关键字
        return (filterType == TYPE_ALL || filterType == TYPE_SHOWROOM) && showroomDetails != null
                && showroomDetails.containsKeyWord(str)
    }

    /**
     * On success the cached list is replaced and refiltered with the current search state. On
     * error only RequestError is sent, so any earlier cached list stays in place.
     */
    fun getDealersRequest() {
        viewModelScope.launch {
            val result = getResource {
                dealerService.getAllDealersForGuestV2()
            }
            if (result.isSuccess) {
                // A missing payload leaves staticDealers null, and splitData then posts null.
                staticDealers = result.data?.data
                splitData()
            } else if (result.isError) {
                sendUiAction(DealerAction.RequestError)
            }
        }

    }

    /**
     * Both hooks send their action with an empty message.
     */
    override fun onResourceEnd(tag: String?) {
        viewModelScope.launch {
            sendUiAction(DealerAction.RequestEnd(""))
        }
    }

    override fun onResourceStart(tag: String?) {
        viewModelScope.launch {
            sendUiAction(DealerAction.RequestStart(""))
        }
    }


    /**
     * The current region is passed as a string, and fromClick is forwarded unchanged in the
     * HomeViewModel hotline action.
     */
    fun requestHotLine(type: HotLineType,fromClick: Boolean = false) {
        viewModelScope.launch {
            val hotLine = hotLineRepository.queryHotLine(type,
                RegionManager.get().region.toString()
            )
            sendUiAction(HomeViewModel.HomePageAction.HotLineSuccess(hotLine,fromClick))
        }
    }


    /**
     * postValue lets this run from any thread; observers receive the list asynchronously.
     */
    fun splitData() {
        val dealersTemp = staticDealers
        val str: String = splitWord(searchWord)

        if (str.isEmpty() && curSpiltIndex == TYPE_ALL) {
            // 输入为空，并且过滤类型是全部 直接显示所有Dealer
            dealers.postValue(dealersTemp)
        } else {
            if (dealersTemp != null) {
                val key = str.lowercase(Locale.getDefault())
                val filterDealers: List<Dealer>?
                when (curSpiltIndex) {
                    // The dealer must have aftersales details even when the key is empty. So with
                    // an empty search, the ownership tab lists only dealers that have aftersales
                    // details.
                    TYPE_OWNER_SHIP -> filterDealers = dealersTemp.filter {
                        it.aftersalesDetails != null && containDealer(
                            key,
                            it,
                            TYPE_OWNER_SHIP
                        )
                    }

                    // Same rule for showroom details on the showroom tab.
                    TYPE_SHOWROOM -> filterDealers = dealersTemp.filter {
                        it.showroomDetails != null && containDealer(
                            key,
                            it,
                            TYPE_SHOWROOM
                        )
                    }

                    // TYPE_ALL only reaches here with a non-empty key, because the empty case was
                    // handled above.
                    TYPE_ALL -> filterDealers = dealersTemp.filter { containDealer(key, it, TYPE_ALL) }
                    else -> filterDealers = dealersTemp.filter { containDealer(key, it, TYPE_ALL) }
                }
                dealers.postValue(filterDealers)
            } else {
                dealers.postValue(null)
            }
        }
    }

    /**
     * 如果输入的是“？”或者“！”这样的特殊符号，无法搜索到数据
     * 过滤指定特殊符号
     */
    fun splitWord(str: String): String {
        // Drops ASCII punctuation, its fullwidth forms and the two CJK marks in the last range;
        // letters, digits and inner spaces are kept.
        if (str.isEmpty()) {
            return str
        }
        val builder = StringBuilder()
        for(item in str) {
            if (item in '!'..'/' ||  // 0021 到 002f
                item in '！'..'／' ||
                item in ':'..'@' ||  // 003a到 0040
                item in '：'..'＠' ||
                item in '['..'`' ||  // 005b到 0060
                item in '［'..'｀' ||
                item in '{'..'~' ||  // 007b到 007e
                item in '｛'..'\uff5e' ||
                item in '、'..'。'
            ) {
                continue
            }
            builder.append(item)
        }
        // Trimming happens after removal, so " !a " becomes "a". An input made only of symbols
        // becomes empty and then counts as no search.
        return builder.toString().trim()
    }

}
