/*
 * Shows a searchable dealer list split into three tabs, and opens a dealer's detail screen when a
 * row is tapped. onViewCreated wires the toolbar, list, tabs and search box, then subscribes to
 * dealerViewModel.dealers and its UI actions, and asks for dealers each time the view resumes.
 * Typing in the search box or switching tabs writes the search word or tab index into the view
 * model and calls splitData. Each new dealers value reaches onDealersChanged, which fills the
 * adapter and the header count. Request start, end and error actions drive the loading overlay and
 * an error view with a retry.
 */
package com.dordarex.whisperschina.home.garage.dealer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.enableDarkToolbar
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.google.android.material.tabs.TabLayout
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.common.countly.LoginEvent
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.baseview.CustomSpeedLinearLayoutManager
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideKeyboard
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentDealerBinding
import com.dordarex.whisperschina.databinding.TabItemTagBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.datatracking.DealerCountLy
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.route_annotation.Route
import com.dordarex.whisperschina.service.wvcs.model.Dealer
import com.dordarex.whisperschina.service.wvcs.model.getPreferredCompanyName
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(viewPage = "dealer/generalList")
class DealerFragment : BaseSecondFragment<FragmentDealerBinding>(FragmentDealerBinding::inflate){
    private val dealerViewModel by viewModel<DealerViewModel>()
    private var adapter: DealerListRecyclerViewAdapter? = null
    private var firstComeIn = true
    /**
     * Index of the chosen tab: 0 is all, 1 is showroom and 2 is ownership, in the order
     * setTabLayout adds them. It lives on the fragment, so it outlives a recreated view and is
     * used to reselect the same tab.
     */
    private var selectedTabPosition = 0
    /**
     * The defaults here are replaced in onCreate when arguments are present. They feed the
     * tracking segments in countlyView.
     */
    private var tabName = "garage"
    private var entrance = "garage:addPopup"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getString with a default returns the default when the key is missing or maps
            // to null.
            tabName = it.getString("tabName", "garage")
            entrance = it.getString("entrance", "garage:addPopup")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDarkToolbar(binding.dealerToolbar)
        setToolbar()
        initView()
        initData()
        subscribeUiAction()
        // repeatOnLifecycle runs the block each time the view reaches RESUMED and cancels it below
        // that state. Returning from the detail screen therefore loads the dealers again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dealerViewModel.getDealersRequest()
            }
        }
    }

    private fun setToolbar() {
        binding.dealerToolbar.setNavigationOnClickListener {
            requireContext().hideKeyboard(binding.dealerToolbar)
            findNavController().navigateUp()
        }
    }

    private fun initView() {
        binding.tvTitle.setText(R.string.garage_dealer_title)
        adapter = DealerListRecyclerViewAdapter()

        // The last navigation argument is false only while the showroom tab (index 1) is selected.
        // A dealer with no preferred company name is tracked with an empty string.
        adapter?.onItemClick = { _, item ->
            dealerViewModel.dealerSelected.postValue(item)
            DealerNavigationRoute().navigateToGeneralDealerDetail(this, item, countlyView().viewName, tabName, selectedTabPosition != 1)
            DealerCountLy.enterDealerDetailEvent(countlyView().viewName, item.getPreferredCompanyName()?:"", "both")
        }
        binding.rlDealerList.adapter = adapter

        binding.rlDealerList.layoutManager = CustomSpeedLinearLayoutManager(requireContext())

        // 设置tab栏
        setTabLayout()

        // The end icon stays hidden until the field gains focus; onSearchFocusChanged toggles it.
        binding.dealersSearchTextInputLayout.isEndIconVisible = false


        // 点击键盘按钮收回键盘
        binding.dealersSearchEditText.setOnEditorActionListener { _, _, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                requireContext().hideKeyboard(binding.dealersSearchEditText)
                binding.dealersSearchEditText.clearFocus()
            }
            false
        }

        // 设置搜索框监听事件
        binding.dealersSearchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This runs after every edit, including each keystroke and clearing the field. The
            // list is re-split and both tracking events are recorded every time.
            override fun afterTextChanged(s: Editable?) {
                dealerViewModel.searchWord = s.toString()
                dealerViewModel.splitData()

                LoginEvent.LoginSupportEvent("login:login support", "search dealer started").record()

                DealerCountLy.showTheSearchResultEvent()
            }
        })

        // 设置搜索框删除按钮是否显示
        binding.dealersSearchEditText.setOnFocusChangeListener { _, hasFocus ->
            onSearchFocusChanged(hasFocus)
        }
    }

    /**
     * A new view object is built on each call from the current tabName and entrance.
     */
    override fun countlyView(): CountlyView =
        CountCommonView("dealership", "dealership:dealerSearch", tabName).addSegments("entrance", entrance).addSegments("dealerListType", "generalList")


    private fun setTabLayout() {
        // Prevents duplicate tabs if this runs again for the same binding.
        if (binding.tabLayout.tabCount != 0) return
        val all = TabItemTagBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        all.text.setText(R.string.dealer_all)
        // The second argument selects the tab that matches selectedTabPosition. For example, with
        // a stored value of 1 only the showroom tab is created selected.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(all.root), selectedTabPosition == 0)

        val showroom = TabItemTagBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        showroom.text.setText(R.string.dealer_showroom)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(showroom.root), selectedTabPosition == 1)

        val other = TabItemTagBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        other.text.setText(R.string.dealer_owner_ship)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(other.root), selectedTabPosition == 2)

        // The listener is attached after the tabs are added, so the initial selection does not
        // call onTabSelected or splitData.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabPosition = binding.tabLayout.selectedTabPosition
                // The view model's index is set before splitData is called. The list is then
                // scrolled back to the top, because the new split may be shorter.
                dealerViewModel.curSpiltIndex = binding.tabLayout.selectedTabPosition
                context?.hideKeyboard(binding.tabLayout)
                binding.dealersSearchEditText.clearFocus()
                dealerViewModel.splitData()
                binding.rlDealerList.scrollToPosition(0)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * 初始化数据（主要是订阅数据）
     */
    private fun initData() {
       dealerViewModel.dealers.observe(viewLifecycleOwner) { dealers ->
           onDealersChanged(dealers)
       }
    }

    private fun subscribeUiAction() {
        observeUiAction(dealerViewModel) { action ->
            handleUiAction(action)
        }
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {
        binding.dealersSearchTextInputLayout.isEndIconVisible = hasFocus
    }

    /**
     * Null hides the list and leaves the no-results layout unchanged. An empty list with search
     * text shows the no-results layout. An empty list without search text still shows the empty
     * list, with a header count of 0.
     */
    private fun onDealersChanged(dealers: List<Dealer>?) {
        if (dealers == null) {
            binding.rlDealerList.visibility = View.GONE
        } else {
            hideErrorView(binding.rlDealerList)
            if (dealers.isEmpty() && dealerViewModel.searchWord.isNotEmpty()) {
                binding.dealersSearchNoResultsFoundLayout.visibility = View.VISIBLE
                binding.rlDealerList.hideUi()
            } else {
                binding.dealersSearchNoResultsFoundLayout.visibility = View.GONE
                binding.rlDealerList.showUi()
                binding.layoutHeader.rlHeader.showUi()
            }
            // The current tab index is passed along with the data, so the adapter can treat the
            // same dealers differently per tab.
            adapter?.setDataList(dealers, binding.tabLayout.selectedTabPosition)
            firstComeIn = false

            // The header counts the adapter's items after setDataList, not the size of dealers. A
            // count of 1 uses the singular string; 0 or 3 use the plural string.
            val customerNumber = adapter?.itemCount?: 0
            binding.layoutHeader.textContent.text =
                getString(
                    if(customerNumber != 1) R.string.dealer_result_count else R.string.dealer_result_count_one,
                    customerNumber
                )

        }
    }

    private fun handleUiAction(action: UiAction) {
        when (action) {
            is DealerViewModel.DealerAction.RequestStart -> {
                // The overlay appears only when nothing is displayed yet. A refresh on resume over
                // a non-empty list therefore runs without it.
                if (dealerViewModel.dealers.value.isNullOrEmpty()) {
                    activity?.setLoading()
                }
            }

            is DealerViewModel.DealerAction.RequestEnd -> {
                // Loading is finished on every end action, even when RequestStart showed no
                // overlay.
                activity?.setLoadingFinished()
            }

            is DealerViewModel.DealerAction.RequestError -> {
                // The error view replaces the list only when no dealers value has ever arrived. An
                // empty or earlier list stays visible after a failed refresh. Retry issues the
                // same request again.
                if (dealerViewModel.dealers.value == null) {
                    binding.rlDealerList.hideUi()
                    binding.layoutHeader.rlHeader.hideUi()
                    showErrorView(binding.rlDealerList) {
                        dealerViewModel.getDealersRequest()
                    }
                }
            }

            else -> {}
        }
    }
}
