/*
 * Lays a blurred top bar over full-screen content. The content is drawn inside RRScaffold, which
 * is marked as the haze source. A full-width box drawn above it applies the haze effect with the
 * same HazeState, so the bar blurs whatever sits beneath it. That HazeState is remembered once and
 * also passed to the content lambda. An optional toast host sits below the bar, and a preview
 * shows a list padded by the bar's height.
 */
package com.dordarex.whisperschina.uikit.compose.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dordarex.whisperschina.uikit.compose.scaffold.RRBlurTopBarScaffoldContent.navigationBarContent
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.toast.RRToastHost
import com.dordarex.whisperschina.uikit.compose.toast.RRToastState

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState

import kotlin.ranges.coerceIn

/**
 * 带顶部模糊效果的[RRScaffold]
 * 使用 haze 库实现模糊效果
 *
 * @param modifier 修饰符
 * @param topBarContent 顶部栏内容（显示在模糊背景之上）
 * @param blurEnabled 是否启用模糊
 * @param blurAlpha 模糊透明度
 * @param blurStyle 模糊样式
 * @param toastState Toast 状态（可选）
 * @param content 内容，接收 HazeState 用于模糊效果
 */
@Composable
fun RRBlurTopBarScaffold(
    modifier: Modifier = Modifier,
    topBarContent: @Composable () -> Unit = {},
    blurEnabled: Boolean = true,
    blurAlpha: Float = 1f,
    blurStyle: HazeStyle = defaultTopBarBlurStyle(),
    toastState: RRToastState? = null,
    content: @Composable BoxScope.(hazeState: HazeState) -> Unit,
) {
    // 创建 HazeState
    val hazeState = rememberHazeState(blurEnabled = true)
    // Status bar inset height, used here only to push the toast below the status bar and top bar.
    val statusBarTopPadding = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Box children draw in declaration order: scaffold first, the bar over it, then the toast on
    // top. TopStart alignment pins the bar to the top edge.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // 内容区域
        RRScaffold(
            modifier = Modifier
                .fillMaxSize()
                .hazeSource(state = hazeState),
        ) {
            // Content is not padded for the bar, so it must leave room itself, as the preview does
            // with a spacer.
            content(hazeState)
        }

        // 顶部栏（带模糊效果）
        val blurModifier = if (blurEnabled) {
            // Blurs what hazeSource recorded within this box's bounds, using blurStyle.
            Modifier.hazeEffect(
                state = hazeState,
                style = blurStyle
            ) {
                // Clamped so out-of-range input stays valid, e.g. 1.5 becomes 1 and -0.2 becomes
                // 0.
                this.alpha = blurAlpha.coerceIn(0f, 1f)
            }
        } else {
            // With blur off, the bar box has no background, so content shows through it unblurred.
            Modifier
        }

        // 模糊背景容器
        Box(
            modifier = blurModifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The bar box wraps its content, so the height of the blurred area is set by
            // topBarContent.
            topBarContent()
        }

        // Toast 提示
        toastState?.let {
            // Top padding is the status bar plus topBarHeight plus 16dp. For a 24dp status bar and
            // a 56dp bar, the toast starts 96dp down.
            RRToastHost(
                state = it,
                modifier = Modifier.padding(top = statusBarTopPadding + WhispersTheme.spacings.topBarHeight + 16.dp),
            )
        }
    }
}

@WhispersPreview
@Composable
fun RRBlurTopBarScaffoldPreview() {
    val listState = rememberLazyListState()
    // Matches the bar's expected height so the first row starts just below the bar.
    val topBarOffsetDp: Dp =
        WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + WhispersTheme.spacings.topBarHeight
    RRBlurTopBarScaffold(
        topBarContent = { navigationBarContent() }
    ) { _ ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState, // 传入 scroll状态
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // 留出顶部栏高度
            item {
                // Spacer item; spacedBy(20.dp) adds another 20dp before the first row.
                Spacer(Modifier.height(topBarOffsetDp))
            }

            // Twenty rows give enough length to scroll rows under the bar and show the blur.
            items(20) {
                Row(
                    modifier = Modifier
                        .padding(10.dp)
                        .fillMaxWidth()
                        .height(80.dp)
                        .background(Color.LightGray),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Text("Item $it")
                }
            }
        }
    }
}

/**
 * 默认的顶部栏模糊样式
 */
@Composable
private fun defaultTopBarBlurStyle(): HazeStyle {
    // A 30dp blur with one theme tint drawn SrcOver on top of the blurred pixels.
    return HazeStyle(
        blurRadius = 30.dp,
        tints = listOf(
            HazeTint(
                color = WhispersTheme.colors.toolBarBlur,
                blendMode = BlendMode.SrcOver
            )
        )
    )
}
