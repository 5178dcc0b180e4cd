/*
 * Renders the fragment's whole UI with Compose. onCreateView returns a ComposeView whose content
 * is a scaffold: a navigation bar titled from toolBarTitle on top, and MainContent as the body.
 * Subclasses override toolBarTitle and MainContent to fill in the screen. The back button pops the
 * navigation back stack, and onResume hides the activity's bottom view.
 */
package com.dordarex.whisperschina.compose.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.showBottomView
import com.dordarex.whisperschina.core.base.BaseFragment
import com.dordarex.whisperschina.uikit.compose.scaffold.RRScaffold
import com.dordarex.whisperschina.uikit.compose.toolbar.RRNavigationBar

open class ComposeBaseFragment : BaseFragment() {

    /**
     * Read each time the top bar is composed, so overriding this sets the bar's title; the default
     * is an empty string.
     */
    open val toolBarTitle = ""

    @Composable
    fun ComposeContent() {
        RRScaffold(
            topBar = {
                RRNavigationBar(
                    title = toolBarTitle,
                    onBack = {
                        findNavController().popBackStack()
                    }
                )
            },
            content = {
                MainContent()
            },
        )
    }

    // Empty by default; subclasses override to provide the screen body.
    @Composable
    open fun MainContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh ComposeView is built on each onCreateView; requireContext is safe here because
        // the fragment is attached by then.
        val view = ComposeView(requireContext()).apply {
            setContent {
                ComposeContent()
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom view is hidden again when returning from another
        // screen; the let skips this when no activity is attached.
        activity?.let {
            it.showBottomView(
                show = false,
            )
        }
    }



}
