/*
 * Tracks the scroll state of a sectioned page and decides from it whether a section tab should
 * show. The fragment passes in the scroll direction, the top-of-list state and the visible section
 * index. These update shared state flows, and showSectionTab is worked out again from them.
 * Calling sectionStartToScroll when a scroll begins records the starting section, which
 * updateSectionVisibleIndex later compares against.
 */
package com.dordarex.whisperschina.feature.homepage.viewModel.bespoke

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.feature.homepage.fragment.bespoke.ScrollDirection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class BaseSectionViewModel<T> : BaseViewModel() {

    val sections = MutableLiveData<List<T>>()
    val loadStatus = MutableLiveData<Any?>()

    private var _sectionVisibleIndex = MutableStateFlow(0)
    val sectionVisibleIndex = _sectionVisibleIndex.asStateFlow()

    private var _startScrollSectionIndex = MutableStateFlow(-1)

    private var _isScrollToTop = MutableStateFlow(true)
    val hideBlurHeader = _isScrollToTop.asStateFlow()

    private var _scrollDirection = MutableStateFlow(ScrollDirection.NONE)

    private var _showSectionTab = MutableStateFlow(false)
    val showSectionTab = _showSectionTab.asStateFlow()

    fun scrollDown(scrollDirection: ScrollDirection) {
        _scrollDirection.value = scrollDirection
        // The tab shows only while scrolling UP, away from the top and past section 0. For
        // example, UP at index 2 with isScrollToTop false gives true, and any DOWN gives false.
        _showSectionTab.value =
            !_isScrollToTop.value && _scrollDirection.value == ScrollDirection.UP && _sectionVisibleIndex.value != 0
    }

    fun scrollToSection(index: Int) {
        viewModelScope.launch {
            sendUiAction(BaseSectionAction.ScrollToSection(index))
        }
    }

    fun scrollToTop(isTop: Boolean) {
        if (isTop == _isScrollToTop.value) return
        _isScrollToTop.value = isTop
    }

    fun sectionStartToScroll() {
        _startScrollSectionIndex.value = _sectionVisibleIndex.value
    }


    open fun updateSectionVisibleIndex(index: Int) {
        _sectionVisibleIndex.value = index
        //精准控制在section1 时 展示section tab
        if (_sectionVisibleIndex.value == 1 && _startScrollSectionIndex.value==0) {
            _showSectionTab.value = true
        }
        if (_sectionVisibleIndex.value == 0) {
            _showSectionTab.value = false
        }
    }

    fun updateSections(sections: List<T>) {
        this.sections.value = sections
    }

    sealed class BaseSectionAction : UiAction {
        data class ScrollToSection(val index: Int) : BaseSectionAction()
        data class LoadDataSuccess(val pullDown: Boolean) : BaseSectionAction()
    }
}
