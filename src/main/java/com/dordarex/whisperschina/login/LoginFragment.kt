/*
 * Login screen that pins the big login button block 212dp above the screen bottom and lifts it
 * when the soft keyboard opens. onViewCreated registers the fragment as a global layout listener.
 * Each layout pass measures the visible window frame to infer the keyboard height, then animates
 * the block.
 */
package com.dordarex.whisperschina.login

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.core.utilities.fitStatusBar
import com.dordarex.whisperschina.databinding.LoginFragmentBinding
import kotlinx.coroutines.isActive

class LoginFragment : LoginBaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {

    private var viewTreeObserver: ViewTreeObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginToolbar.fitStatusBar(requireContext())
        viewTreeObserver = binding.root.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(this)
        setUI()
    }

    private fun setUI() {
        binding.apply {
            // Top margin in pixels: screen height minus 212dp. For example, a 2000px screen at
            // density 3 gives 2000 - 636 = 1364.
            val screenH = ScreenUtils.getScreenH(requireContext()) - ScreenUtils.dp2px(requireContext(),212f)
            ConstraintSet().apply {
                clone(root)
                // Clearing first leaves the parent-top link with this margin as the only top
                // constraint.
                clear(buttonBigLoginLayout.id, ConstraintSet.TOP)
                connect(buttonBigLoginLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, screenH)
            }.applyTo(root)
        }
    }

    override fun keyboardVisiable() {
    }

    override fun keyboardDismiss() {
    }

    override fun onGlobalLayout() {
        // Layout passes can still arrive after the binding is released or isActive turns false, so
        // they are ignored.
        if (bindingIsNull || !isActive)
            return
        val r = Rect()
        binding.root.getWindowVisibleDisplayFrame(r)
        val screenH = ScreenUtils.getScreenH(requireContext())
        // The gap below the visible frame is taken as the keyboard height.
        val keypadH = screenH - r.bottom
        // Only a gap above 15% of the screen counts as a keyboard, e.g. more than 300px on a
        // 2000px screen. Smaller insets leave the block in place.
        if (keypadH > screenH * 0.15) {
            // Lifts the block by the keyboard height less 124dp. For example, an 800px keypad at
            // density 3 gives -800 + 372 = -428px.
            binding.buttonBigLoginLayout.animate().translationY(-keypadH.toFloat() + ScreenUtils.dpTopx(requireContext(),124f)).setDuration(300)
        } else {
            binding.buttonBigLoginLayout.animate().translationY(0f).setDuration(300)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Removing the listener stops layout callbacks from reaching a fragment that no longer has
        // a view. It is taken off the window's observer, which holds it once the view is attached;
        // the detached view, or an observer cached before attaching, no longer reaches it.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        viewTreeObserver = null
        super.onDestroyView()
    }

}
