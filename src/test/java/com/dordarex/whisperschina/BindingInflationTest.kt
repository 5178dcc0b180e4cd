/*
 * Checks that the generated view bindings work under Robolectric. inflate creates the layout and
 * binds its views. bind on a view without the layout fails and names the view it could not find.
 * An included layout gets its own nested binding, and a merge layout inflates into the parent it
 * is given.
 */
package com.dordarex.whisperschina

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dordarex.whisperschina.databinding.ExoPlayerViewBinding
import com.dordarex.whisperschina.databinding.LayoutCdpRnrPassedBinding
import com.dordarex.whisperschina.feature.notification.databinding.ItemNotificationListBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.LayoutIds

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflationTest {
    /**
     * The app theme is set before any inflation, so theme attributes used by the layouts resolve.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>().apply {
        setTheme(R.style.Theme_Whisperschina)
    }

    @Test
    fun bindingInflatesItsLayoutAndBindsItsViews() {
        val binding = ItemNotificationListBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = "title"
        assertSame(binding.root, binding.tvTitle.parent)
        assertEquals("title", binding.tvTitle.text.toString())
    }

    @Test
    fun bindFailsWithTheMissingViewsName() {
        val bare = FrameLayout(context)
        val error = assertThrows(NullPointerException::class.java) { ItemNotificationListBinding.bind(bare) }
        assertEquals(true, error.message!!.startsWith("Missing required view with ID: "))
        // Also checks that the LayoutIds constant for this layout has the same value as R, so both
        // name the same resource.
        assertEquals(LayoutIds.item_notification_list, R.layout.item_notification_list)
    }

    @Test
    fun includedLayoutIsBoundThroughItsOwnBinding() {
        val binding = LayoutCdpRnrPassedBinding.inflate(LayoutInflater.from(context))!!
        assertSame(binding.root, binding.eCallContactLayout.root.parent)
        assertSame(binding.eCallContactLayout.root, binding.eCallContactLayout.eCallContactList.parent)
    }

    @Test
    fun mergeLayoutInflatesIntoItsParent() {
        val parent = FrameLayout(context)
        val binding = ExoPlayerViewBinding.inflate(LayoutInflater.from(context), parent)
        // A merge layout has no root of its own, so the binding's root is the parent passed in and
        // its views become direct children of that parent.
        assertSame(parent, binding.root)
        assertSame(parent, binding.exoContentFrame.parent)
    }
}
