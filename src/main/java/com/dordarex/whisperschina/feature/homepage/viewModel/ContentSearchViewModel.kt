/*
 * Drives a content search screen: it holds the search text, a capped keyword history kept in local
 * storage, the category tabs with the selected index, and a prefetched first page for that tab. A
 * search first records the words in history. If the result layout is not yet shown, it then loads
 * categories, reusing the last non-empty list when there is one. It resolves the entrance tab,
 * prefetches page one, then publishes the list and emits SelectCategory. If the layout is already
 * shown, it only emits Search and SelectCategory actions. clearText hides the layout and empties
 * categories, so the next search runs the full load again.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel

import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.GlobalUiAction
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.ViewLoadStatus
import com.dordarex.whisperschina.feature.homepage.countly.ContentCountLy
import com.dordarex.whisperschina.feature.homepage.fragment.SearchActionType
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.model.Resource
import com.dordarex.whisperschina.network.request.result.IWhispersResultBean
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.model.ContentSearchCategories
import com.dordarex.whisperschina.service.wcontentcs.model.ContentSearchCategory
import com.dordarex.whisperschina.service.wcontentcs.model.ContentSearchPlaceHolder
import com.dordarex.whisperschina.service.wcontentcs.model.SearchContentBean
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.serializer

class ContentSearchViewModel(
  private val localStorage: ILocalStorage,
  private val contentService: IWContentCSRemoteDataSource
) : BaseViewModel() {
  /**
   * Actions sent through sendUiAction for the screen to react to.
   */
  sealed class ContentSearchUiAction : UiAction {
    data class SelectCategory(val index: Int) : ContentSearchUiAction()

    data class Search(
      val searchWords: String,
      val searchTriggerInResultView: Boolean,
      val searchActionType: SearchActionType
    ) : ContentSearchUiAction()

    data object ClearSearchListState : ContentSearchUiAction()
  }

  companion object {
    /**
     * Upper bound on stored history entries; updateHistory keeps only the newest ones.
     */
    const val MAX_SEARCH_HISTORY = 40
    private const val SEARCH_HISTORY = "content_search_history"
    private const val PLACEHOLDER_KEY = "content_search_placeholder"
  }

  private val _searchWords = MutableStateFlow("")
  val searchWords = _searchWords.asStateFlow()

  private val _searchHistory = MutableStateFlow<List<String>>(listOf())
  val searchHistory = _searchHistory.asStateFlow()

  private val _categories = MutableStateFlow<List<ContentSearchCategory>>(listOf())
  val categories = _categories.asStateFlow()

  private val _categoryLoadState = MutableStateFlow(ViewLoadStatus.IDLE)
  val categoryLoadState = _categoryLoadState.asStateFlow()

  private val _categoryLoading = MutableStateFlow(false)
  val categoryLoading = _categoryLoading.asStateFlow()

  /**
   * Index into _categories.value. It can be out of range while the list is empty, so readers use
   * getOrNull.
   */
  private var _currentCategoryIndex = 0
  private var _entranceCategory: String? = null

  /**
   * 点击入口搜索按钮时，记录入口备份自己的类别，无论是否有 entrance category, 等获取到 categories 后，
   * 用于重置当前 category index 和备份 entrance category index
   *
   * 因此，_entranceCategoryIndex 总是非负整数
   */
  private var _entranceCategoryIndex: Int = 0
  /**
   * Last successfully loaded category list. When non-empty, queryCategoryAndFirstPage wraps it as
   * a cached Resource instead of calling the service, and nothing here resets it.
   */
  private var _previousCategories: List<ContentSearchCategory>? = null
  /**
   * Prefetched page one for the tab at _currentCategoryIndex. findCurrentCategoryFistPageData
   * hands it out only while that tab is still selected.
   */
  private var _currentCategoryFirstPageResource: Resource<SearchContentBean>? = null

  private var _placeholder: String = ""

  private val _showSearchResultLayout = MutableStateFlow(false)
  val showSearchResultLayout: StateFlow<Boolean> = _showSearchResultLayout

  var tabName: String = ""

  val currentCategoryIndex
    get() = _currentCategoryIndex

  val placeholder
    get() = _placeholder

  /**
   * The list is passed in because queryCategoryAndFirstPage calls this before emitting to
   * _categories, so the default would still hold the old list. An out-of-range index queries with
   * a null category.
   */
  private suspend fun fetchFirstPageData(categoriesList: List<ContentSearchCategory> = _categories.value) {
    _categoryLoading.emit(true)
    val currentCategory: ContentSearchCategory? = categoriesList.getOrNull(_currentCategoryIndex)

    _currentCategoryFirstPageResource =
      contentService.querySearchContents(searchWords.value, ContentSearchSubListViewModel.PAGE_SIZE, 1, currentCategory?.category)
    _categoryLoading.emit(false)
  }

  private fun initEntranceCategoryIndex(categoriesList: List<ContentSearchCategory>) {
    val entranceCategory = _entranceCategory
    // For example, an entrance category at position 2 gives index 2, while no match gives -1,
    // which falls back to the first tab.
    val index = categoriesList.indexOfFirst { it.category == entranceCategory }

    val i = if (index >= 0) index else 0
    _entranceCategoryIndex = i
    _currentCategoryIndex = i
  }

  fun clearCurrentCategoryFirstPageData() {
    _currentCategoryFirstPageResource = null
  }

  fun clearHistory() {
    viewModelScope.launch {
      _searchHistory.emit(listOf())
      localStorage.remove(SEARCH_HISTORY)
    }
  }

  fun clearText() {
    // The action is sent from a coroutine while the fields below are reset at once, so collectors
    // may see the cleared state before the action arrives.
    viewModelScope.launch {
      sendUiAction(ContentSearchUiAction.ClearSearchListState)
    }

    _searchWords.value = ""
    _currentCategoryIndex = _entranceCategoryIndex
    _showSearchResultLayout.value = false
    // With the layout flag false and no categories, currentCategory() returns null until the next
    // search reloads the tabs.
    _categories.value = emptyList()
  }

  fun currentCategory(): ContentSearchCategory? {
    return _categories.value.getOrNull(_currentCategoryIndex)
  }

  /**
   * Gives the prefetched page only when the requested name matches the selected tab; a null or
   * empty name, or a mismatch, returns null.
   */
  fun findCurrentCategoryFistPageData(category: String?): Resource<SearchContentBean>? {
    if (category.isNullOrEmpty()) return null
    val currentCategory = _categories.value.getOrNull(_currentCategoryIndex)

    if (currentCategory?.category == category)
      return _currentCategoryFirstPageResource

    return null
  }

  fun queryCategoryAndFirstPage(searchActionType: SearchActionType = SearchActionType.SEARCH_BUTTON) {
    viewModelScope.launch {
      _categoryLoading.emit(true)
      // On the first search _previousCategories is null, so the service is queried. After a
      // non-empty load, later searches skip the network call.
      val result: Resource<ContentSearchCategories> = if (_previousCategories.isNullOrEmpty()) {
        contentService.queryContentCategory()
      } else {
        Resource.cache(ContentSearchCategories(_previousCategories!!))
      }

      if (!result.isSuccess()) {
        _categoryLoadState.emit(ViewLoadStatus.ERROR)
        // The error toast appears only for a retry; other triggers just set the ERROR state.
        if (searchActionType == SearchActionType.RETRY) {
          sendUiAction(GlobalUiAction.ShowErrorToast(result.errorMsg))
        }
      } else {
        val categoriesList = (result.data?.data)?.categories ?: emptyList()
        // The index must be resolved first, because fetchFirstPageData reads _currentCategoryIndex
        // to choose the category.
        initEntranceCategoryIndex(categoriesList)

        // The prefetch completes before the list is emitted, so observers reacting to new
        // categories can already find the cached first page.
        fetchFirstPageData(categoriesList)

        _categories.emit(categoriesList)
        _previousCategories = categoriesList
        // A successful response with no categories is still reported as ERROR.
        _categoryLoadState.emit(
          if (categoriesList.isEmpty()) ViewLoadStatus.ERROR
          else ViewLoadStatus.SUCCESS
        )

        sendUiAction(ContentSearchUiAction.SelectCategory(_currentCategoryIndex))
      }

      _categoryLoading.emit(false)

      // Analytics run only for the search button. Success needs both the category query and the
      // prefetch to succeed, and errorID prefers the category error code.
      if (searchActionType == SearchActionType.SEARCH_BUTTON) {
        ContentCountLy.searchSubmitEvent(
          tabName = tabName,
          isSearchResultView = false,
          searchCategory = _entranceCategory ?: "",
          keywords = searchWords.value,
          success = result.isSuccess()
              && _currentCategoryFirstPageResource?.isSuccess() == true,
          errorID = result.errorCode() ?: _currentCategoryFirstPageResource?.errorCode()
        )
      }
    }
  }

  /**
   * Only writes the fetched placeholder to local storage. _placeholder changes when
   * readPlaceholderFromLocal runs later, and a failed query keeps the stored value.
   */
  fun queryPlaceholder() {
    viewModelScope.launch {
      val placeholder = contentService.querySearchPlaceHolder()
      if (placeholder.isSuccess()) {
        placeholder.data?.data?.placeholder?.let {
          localStorage.setParam(PLACEHOLDER_KEY, it)
        }
      }
    }
  }

  fun readPlaceholderFromLocal() {
    val str = localStorage.getParam(PLACEHOLDER_KEY, "")
    // A stored value that is not a String is treated as empty.
    _placeholder = if (str is String) str else ""
  }

  fun readSearchHistoryFromLocal() {
    viewModelScope.launch {
      val searchListFromLocal =
        localStorage.getDataList(SEARCH_HISTORY, String.serializer())

      val newKeysList =
        if (searchListFromLocal != null) searchListFromLocal
        else listOf()

      _searchHistory.emit(newKeysList)
    }
  }

  fun search(words: String, searchActionType: SearchActionType = SearchActionType.SEARCH_BUTTON) {
    viewModelScope.launch {
      _searchWords.emit(words)
      // The earlier visibility picks the path. When hidden, categories and page one are loaded;
      // when shown, the words are forwarded to the result lists already on screen.
      val result = _showSearchResultLayout.value
      _showSearchResultLayout.emit(true)

      // History is updated before any query, so the words are kept even if the search fails.
      updateHistory(words)

      if (!result) {
        queryCategoryAndFirstPage(searchActionType)
      } else {
        sendUiAction(
          ContentSearchUiAction.Search(
            words,
            result,
            searchActionType
          )
        )
        sendUiAction(ContentSearchUiAction.SelectCategory(_currentCategoryIndex))
      }
    }
  }

  /**
   * Out-of-range indexes are ignored and the current selection stays.
   */
  fun selectCategory(index: Int) {
    if (index >= 0 && index < _categories.value.size) {
      _currentCategoryIndex = index
    }
  }

  /**
   * Read by initEntranceCategoryIndex and the analytics event, so it has to be set before
   * queryCategoryAndFirstPage runs.
   */
  fun setEntranceCategory(category: String?) {
    _entranceCategory = category
  }

  /**
   * Moves the words to the front, dropping an earlier copy, and keeps the first MAX_SEARCH_HISTORY
   * entries. For example, [a, b, c] plus b gives [b, a, c], and the result is written to local
   * storage.
   */
  fun updateHistory(words: String) {
    val arr = _searchHistory.value.toMutableList()

    if (arr.contains(words)) {
      arr.remove(words)
    }

    arr.add(0, words)

    val newList = arr.take(MAX_SEARCH_HISTORY)
    _searchHistory.update { newList }

    localStorage.setDataList(SEARCH_HISTORY, newList, String.serializer())
  }
}
