/*
 * Shows a benefit's QR code in a bottom sheet, encoding the dialog state's code string into a
 * bitmap on the device and running a per-second countdown that calls onRefresh with Auto when it
 * reaches zero. The main composable works out the countdown, the highlighted hint strings, a
 * timestamp and the bitmap, then hands them to three private composables for the timestamp, the
 * code panel and the hint. While isRefreshFailed is set, the countdown is halted, the timestamp is
 * hidden, and the code is blurred and darkened. In that state the hint becomes a tap target that
 * calls onRefresh with Manual.
 */
package com.dordarex.whisperschina.feature.freebenefit.benefit_detail

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dordarex.whisperschina.uikit.compose.bottomsheet.RRBottomSheet
import com.dordarex.whisperschina.uikit.compose.theme.WhispersPreview
import com.dordarex.whisperschina.uikit.compose.theme.WhispersTheme
import com.dordarex.whisperschina.uikit.compose.theme.rr_primary
import dev.chrisbanes.haze.HazeState
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import com.google.zxing.BarcodeFormat
import unnamed.DrawableIds
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.QRCodeWriter
import unnamed.StringResIds

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BenefitQRCodeBottomSheet(
    state: HazeState,
    dialogState: BenefitQrCodeDialogState,
    onRefresh: (BenefitQrCodeRefreshTrigger) -> Unit,
    onDismiss: () -> Unit,
) {
    // The count restarts when qrCode, duration or refreshVersion changes. A change to
    // isRefreshFailed alone only pauses or resumes it from the value it holds.
    val remainingSeconds = rememberRemainingSeconds(
        dialogState.qrCode,
        dialogState.duration,
        dialogState.isRefreshFailed,
        dialogState.refreshVersion,
    ) { onRefresh(BenefitQrCodeRefreshTrigger.Auto) }
    // The same string goes into the formatted hint and is used as the text to highlight, so the
    // search in rememberHighlightedHint finds it; for example, 42 becomes "42s".
    val countdownLabel = remember(remainingSeconds) { "${remainingSeconds}s" }
    val updateHint = stringResource(StringResIds.free_benefit_detail_qr_dialog_update_hint, countdownLabel)
    // This is not remembered, so it is read again on each recomposition. Because the countdown
    // recomposes the sheet every second, the shown time keeps moving.
    val createdAt = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd  HH:mm:ss"))
    val updateHintText = rememberHighlightedHint(fullText = updateHint, highlightedText = countdownLabel)
    val refreshFailedHint = rememberHighlightedHint(fullText = stringResource(StringResIds.free_benefit_detail_qr_dialog_refresh_failed_hint), highlightedText = stringResource(StringResIds.free_benefit_detail_qr_dialog_refresh_action))
    // The bitmap is rebuilt only when the code string changes. This avoids a 512×512
    // pixel-by-pixel encode on every countdown tick.
    val qrCodeBitmap = remember(dialogState.qrCode) {
        createQrCodeBitmap(dialogState.qrCode)
    }

    RRBottomSheet(
        state = state,
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = dialogState.qrCodeTitle,
                modifier = Modifier.fillMaxWidth(),
                color = WhispersTheme.colors.whiteAlpha60,
                textAlign = TextAlign.Center,
                style = WhispersTheme.typography.title2Regular,
            )

            QrCodeCreatedAtText(
                createdAt = createdAt,
                isRefreshFailed = dialogState.isRefreshFailed,
            )
            QrCodePanel(
                qrCodeBitmap = qrCodeBitmap,
                isRefreshFailed = dialogState.isRefreshFailed,
            )
            RefreshHintText(
                isRefreshFailed = dialogState.isRefreshFailed,
                refreshFailedHint = refreshFailedHint,
                updateHint = updateHintText,
                onClick = { onRefresh(BenefitQrCodeRefreshTrigger.Manual) },
            )

            // Takes the leftover vertical space, so the provider text sits at the bottom when the
            // sheet gives the column height to fill.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(StringResIds.free_benefit_detail_qr_dialog_provider),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 14.dp),
                color = WhispersTheme.colors.darkGrey,
                textAlign = TextAlign.Center,
                style = WhispersTheme.typography.body2Regular,
            )
        }
    }
}

@Composable
private fun QrCodeCreatedAtText(
    createdAt: String,
    isRefreshFailed: Boolean,
) {
    // Alpha 0 hides the timestamp but keeps its space in the layout, so the panel below does not
    // jump when a refresh fails.
    Text(
        text = createdAt,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 110.dp),
        color = if (isRefreshFailed) WhispersTheme.colors.lightGrey.copy(alpha = 0f) else WhispersTheme.colors.lightGrey,
        textAlign = TextAlign.Center,
        style = WhispersTheme.typography.title2Regular,
    )
}

@Composable
private fun QrCodePanel(
    qrCodeBitmap: Bitmap?,
    isRefreshFailed: Boolean,
) {
    // The outer box holds the blurred content and, on failure, a sibling overlay. The overlay sits
    // outside the blur, so it is drawn sharp over the whole 160dp square.
    Box(
        modifier = Modifier
            .padding(top = 24.dp)
            .size(160.dp)
            .background(WhispersTheme.colors.white),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (isRefreshFailed) {
                        Modifier.blur(8.dp)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The bitmap is null when the code is blank or encoding failed. In that case only the
            // logo shows on the white square.
            if (qrCodeBitmap != null) {
                Image(
                    bitmap = qrCodeBitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                )
            }

            // The logo is drawn over the middle of the code. The Q error-correction level chosen
            // in createQrCodeBitmap leaves spare capacity for covered modules.
            Image(
                painter = painterResource(DrawableIds.ic_dragon_pass),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
            )
        }

        // Dark overlay above the blurred code while refreshing has failed
        if (isRefreshFailed) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(WhispersTheme.colors.black70),
            )
        }
    }
}

@Composable
private fun RefreshHintText(
    isRefreshFailed: Boolean,
    refreshFailedHint: AnnotatedString,
    updateHint: AnnotatedString,
    onClick: () -> Unit,
) {
    // Taps are enabled only in the failed state. During the countdown the hint is plain text.
    Text(
        text = if (isRefreshFailed) refreshFailedHint else updateHint,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .clickable(enabled = isRefreshFailed, onClick = onClick),
        color = WhispersTheme.colors.lightGrey,
        textAlign = TextAlign.Center,
        style = WhispersTheme.typography.body1Regular,
    )
}

@Composable
private fun rememberHighlightedHint(
    fullText: String,
    highlightedText: String,
): AnnotatedString = remember(fullText, highlightedText) {
    buildAnnotatedString {
        append(fullText)
        // Only the first occurrence is styled. If the text is not found, as with a translation
        // that words it differently, the hint is returned unstyled. For a text such as "Updates in
        // 42s", the span covers indices 11 to 14.
        val startIndex = fullText.indexOf(highlightedText)
        if (startIndex >= 0) {
            addStyle(
                style = SpanStyle(color = rr_primary),
                start = startIndex,
                end = startIndex + highlightedText.length,
            )
        }
    }
}

// Counts down once per second from the duration (60 when not set) and triggers the auto refresh at zero.
@Composable
private fun rememberRemainingSeconds(
    qrCode: String,
    duration: Int,
    isRefreshFailed: Boolean,
    refreshVersion: Int,
    onAutoRefresh: () -> Unit,
): Int {
    // A non-positive duration falls back to 60 seconds. For example, 0 gives 60 and 30 stays 30.
    val initialValue = if (duration <= 0) 60 else duration

    // The keys match those of the effect except isRefreshFailed. A failure therefore does not
    // reset the count.
    var remainingSeconds by remember(qrCode, initialValue, refreshVersion) {
        mutableIntStateOf(initialValue)
    }

    // isRefreshFailed is a key, so flipping it cancels a running loop. A failed state then returns
    // at once, without counting or refreshing.
    LaunchedEffect(qrCode, initialValue, isRefreshFailed, refreshVersion) {
        if (isRefreshFailed) return@LaunchedEffect

        // Each pass waits a second and then decrements, so 3 reaches 0 after three seconds. If the
        // count is already 0 when the effect starts, the refresh fires at once.
        while (remainingSeconds > 0) {
            delay(1000)
            remainingSeconds -= 1
        }
        // This is reached only if the loop finished without cancellation. A key change during a
        // delay cancels the coroutine before this call.
        onAutoRefresh()
    }

    return remainingSeconds
}

/**
 * Encodes content as a square QR bitmap of size pixels per side. It returns null for blank content
 * or when encoding throws.
 */
private fun createQrCodeBitmap(content: String, size: Int = 512): Bitmap? {
    if (content.isBlank()) return null

    // runCatching turns any exception from the encoder or bitmap creation into a null result.
    return runCatching {
        // A margin of 0 drops the quiet zone from the matrix. The panel's white background and 8dp
        // padding supply the light border instead.
        val bitMatrix = QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE,
            size,
            size,
            mapOf(
                EncodeHintType.MARGIN to 0,
                EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.Q,
            ),
        )

        // The matrix is requested at size×size, so the x and y loops below cover it cell for cell.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        for (x in 0 until size) {
            for (y in 0 until size) {
                // Set cells become black and clear cells white, one setPixel call per pixel.
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE,
                )
            }
        }
        bitmap
    }.getOrNull()
}

@Composable
@WhispersPreview
private fun BenefitQRCodeBottomSheetPreview() {
    val hazeState = HazeState()
    // Renders the normal countdown state with a non-blank code string, so a real bitmap is drawn.
    BenefitQRCodeBottomSheet(
        state = hazeState,
        dialogState = BenefitQrCodeDialogState("1234567890", "coupon-id"),
        onRefresh = {},
        onDismiss = {},
    )
}

@Composable
@WhispersPreview
private fun BenefitQRCodeBottomSheetFailedPreview() {
    val hazeState = HazeState()
    // Renders the failed state: hidden timestamp, blurred and darkened code, and the tappable
    // refresh hint.
    BenefitQRCodeBottomSheet(
        state = hazeState,
        dialogState = BenefitQrCodeDialogState("1234567890", "coupon-id", isRefreshFailed = true),
        onRefresh = {},
        onDismiss = {},
    )
}
