package com.dordarex.whisperschina

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.compositionContext
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Every layout of src/main/res/layout inflates and, laid out at phone size, shows its views apart from each other.
 * The app's own views take their services from the app (Koin), which the stand-in's settings start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h852dp-xhdpi")
class LayoutArrangementTest : StandInTest() {
    @Test
    fun eachLayoutInflatesAndNoTwoVisibleLeafViewsShareTheirBounds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_Whisperschina) }.setup().get()
        val parent = FrameLayout(activity)
        val recomposer = Recomposer(AndroidUiDispatcher.Main)
        val inflater = LayoutInflater.from(activity.application).cloneInContext(activity).apply {
            // a <fragment> needs its own host; here it is only the room that the layout gives it
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                    if (name == "fragment") View(context, attrs) else null

                override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = onCreateView(null, name, context, attrs)
            }
        }
        val files = File("src/main/res/layout").listFiles()!!.sortedBy { it.name }
        val problems = files.mapNotNull { file ->
            val id = activity.resources.getIdentifier(file.name.removeSuffix(".xml"), "layout", activity.packageName)
            try {
                // a <merge> layout inflates only into its parent
                val merge = file.readText().contains("<merge")
                val root = if (merge) FrameLayout(activity).also { inflater.inflate(id, it, true) } else inflater.inflate(id, parent, false)
                // compose views measure without a window when a recomposer is at hand
                root.compositionContext = recomposer
                sharedBounds(root)?.let { "${file.name}: $it" }
            } catch (e: Exception) {
                "${file.name}: " + generateSequence<Throwable>(e) { it.cause }.last().let { c -> "$c at ${c.stackTrace.firstOrNull()}" }
            }
        }
        assertEquals(true, files.size > 500)
        assertEquals(problems.joinToString("\n"), 0, problems.size)
    }

    /** Lays the root out at phone width (and height where it fills) and names two leaf views with the same bounds. */
    private fun sharedBounds(root: View): String? {
        val metrics = root.resources.displayMetrics
        val fills = root.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT
        root.measure(
            MeasureSpec.makeMeasureSpec(metrics.widthPixels, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(if (fills) metrics.heightPixels else 0, if (fills) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED),
        )
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
        val seen = HashMap<Rect, View>()
        // what a view shows is its bounds within those of its parents, which clip it
        fun walk(view: View, x: Int, y: Int, clip: Rect): String? {
            if (view.visibility != View.VISIBLE) return null
            val shown = Rect(x + view.left, y + view.top, x + view.right, y + view.bottom)
            if (!shown.intersect(clip) || shown.isEmpty) return null
            if (view is ViewGroup && view.childCount > 0) {
                for (i in 0 until view.childCount) {
                    walk(view.getChildAt(i), x + view.left - view.scrollX, y + view.top - view.scrollY, shown)?.let { return it }
                }
            } else if (view.javaClass != View::class.java || view.background != null) {
                // (a plain View without a background shows nothing)
                val other = seen.put(shown, view)
                if (other != null) return "${name(other)} and ${name(view)} at $shown"
            }
            return null
        }
        return walk(root, -root.left, -root.top, Rect(0, 0, root.width, root.height))
    }

    private fun name(view: View) =
        view.javaClass.simpleName + (runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrNull() ?: "")
}
