/*
 * Dialog that lists the firmware version history of one wall box page by page. The caller passes
 * the serial number through setSerialNumber before showing it. onViewCreated then builds the
 * adapter with a load-more footer, hands the serial to the view model, streams its paging data
 * into the adapter and listens for UiActions. An empty first page shows the empty-state layout. A
 * failed first page shows a retry error view, while failures on later pages go through showError.
 * Tapping the close icon or the outer container dismisses the dialog.
 */
package com.dordarex.whisperschina.home.garage.wallbox.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.dordarex.whisperschina.core.base.BaseDialogFragment
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.base.adapter.LoadMoreAdapter
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.DialogWallBoxVersionListBinding
import com.dordarex.whisperschina.datatracking.CountCommonView
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.model.wallbox.showError

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class WallBoxUpdateRecordDialog:BaseDialogFragment(){
    private val wallBoxVersionInfoViewModel: WallBoxVersionInfoViewModel by viewModel()
    private lateinit var binding: DialogWallBoxVersionListBinding
    /**
     * Read only in loadData, so it must be set before the view is created; null is sent to the
     * view model as an empty string.
     */
    private var serialNumber:String? = null
    lateinit var wallBoxUpdateListAdapter: WallBoxUpdateListAdapter

    fun setSerialNumber(serialNumber: String?) {
        this.serialNumber = serialNumber
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       // Removes the dimmed backdrop so the dialog's own container covers the screen behind it.
       dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
       binding = DialogWallBoxVersionListBinding.inflate(
           layoutInflater
       )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because the collector in loadData calls submitData on the
        // lateinit adapter and would throw if the adapter were not yet assigned.
        initView()
        loadData()
        subscribeUiAction()
    }

    private fun initView(){
        wallBoxUpdateListAdapter = WallBoxUpdateListAdapter()
        binding.rvVersionList.layoutManager = LinearLayoutManager(binding.rvVersionList.context)
        // The footer's load-more action calls retry, which re-runs the failed page load without
        // reloading pages that already succeeded.
        val footerAdapter = LoadMoreAdapter(loadMore = {
            wallBoxUpdateListAdapter.retry()
        })
        footerAdapter.setLoadText(loadCompeteText = null)
        binding.rvVersionList.adapter = wallBoxUpdateListAdapter.withLoadStateFooter(footerAdapter)

        binding.imageClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.dialogContainer.setOnClickListener {
            onDialogContainerClick(it)
        }
        binding.contentDialog.setOnClickListener {
            onContentClick(it)
        }
    }
    private fun loadData(){
        // The serial is assigned before the history flow is collected.
        wallBoxVersionInfoViewModel.serializedName = serialNumber.orEmpty()
        lifecycleScope.launch {
            // collectLatest cancels the submission of an older PagingData as soon as a newer one
            // is emitted.
            wallBoxVersionInfoViewModel.wallBoxVersionHistoryData.collectLatest {
                wallBoxUpdateListAdapter.submitData(it)
            }
        }
    }

    private fun subscribeUiAction(){
        observeUiAction(wallBoxVersionInfoViewModel) { handleUiAction(it) }
    }

    private fun handleUiAction(action: UiAction){
        Timber.d("subscribeUiActions $action")
        when(action){
            is WallBoxVersionInfoViewModel.WallBoxVersionAction.VersionHistorySuccess -> {
                hideErrorView(binding.rvVersionList)
                // The empty state appears only when page 1 returns zero items; for example, count
                // 0 on page 3 just ends the list and keeps the title visible.
                if (action.count==0 && action.page==1){
                    binding.llNoVersionList.showUi()
                    binding.tvTitle.hideUi()
                }else{
                    binding.llNoVersionList.hideUi()
                    binding.tvTitle.showUi()
                }
            }
            is WallBoxVersionInfoViewModel.WallBoxVersionAction.VersionHistoryError ->{
                // A first-page failure has no rows to keep, so the list is replaced by an error
                // view whose retry refreshes from the start; later failures leave loaded rows in
                // place.
                if (action.page==1){
                    binding.tvTitle.hideUi()
                    showErrorView(binding.rvVersionList){
                        wallBoxUpdateListAdapter.refresh()
                    }
                }else{
                    action.exception?.showError(requireContext(),childFragmentManager)
                }

            }
        }
    }

    private fun onCloseClick(view: View){
        dismiss()
    }

    private fun onDialogContainerClick(view: View){
        dismiss()
    }

    // Consumes clicks on the content so they don't reach the dismissing container
    private fun onContentClick(view: View){

    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skips a second show while the fragment is already added, which would otherwise try to
        // add the same fragment twice.
        if (!isAdded){
            super.show(manager, tag)
        }
    }
    /**
     * Identifies this dialog to the tracking layer with fixed group, view and tab names.
     */
    override fun countlyView(): CountlyView {
        return CountCommonView(
            featureGroup = "RR wall box",
            viewName = "RR wall box:wall box firmware upgrade confirm popup",
            tabName = "garage"
        )
    }
}
