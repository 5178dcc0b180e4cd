/*
 * Hosts a Compose screen whose pick action first requests image storage permission, then opens the
 * module's picture selector. The selector is limited to what remains of a two-image cap, and each
 * chosen image goes to the subclass as a path string. Subclasses report the current selection and
 * receive each new path. Paths prefer an existing local file, then a MediaStore lookup of a
 * content URI, then the raw candidate.
 */
package com.dordarex.whisperschina.feature.ownerselectedsurvey.common

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.luck.picture.lib.entity.LocalMedia
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.BaseSecondComposeFragment
import com.dordarex.whisperschina.feature.ownerselectedsurvey.OwnerSelectedSurveyModuleInterface
import java.io.File
import org.koin.android.ext.android.inject
import com.luck.picture.lib.interfaces.OnResultCallbackListener

abstract class BaseOwnerSurveyImagePickerFragment : BaseSecondComposeFragment() {
    private val baseModuleImpl: BaseModuleInterface by inject()
    private val ownerSelectedSurveyModuleImpl: OwnerSelectedSurveyModuleInterface by inject()

    /**
     * Its size is read each time the selector opens and subtracted from MAX_IMAGE_COUNT.
     */
    abstract fun selectedImagePaths(): List<String>

    abstract fun onImageSelected(imagePath: String)

    @Composable
    abstract fun ScreenContent(onPickImage: () -> Unit)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ScreenContent(
                onPickImage = ::requestImagePermissionThenSelect
            )
        }
    }

    /**
     * Only onGranted is handled, so a denied permission just leaves the selector closed.
     */
    private fun requestImagePermissionThenSelect() {
        baseModuleImpl.launchPermissions(
            this,
            baseModuleImpl.getImageStoragePermission(),
            object : PermissionCallback {
                override fun onGranted() {
                    openPictureSelector()
                }
            }
        )
    }

    private fun openPictureSelector() {
        // For example, one image already selected gives 2 - 1 = 1 pick left. coerceAtLeast keeps
        // an over-full list from giving a negative count, and zero skips the selector.
        val remainingCount = (MAX_IMAGE_COUNT - selectedImagePaths().size).coerceAtLeast(0)
        if (remainingCount == 0) return

        ownerSelectedSurveyModuleImpl.showSelfNominationPictureSelector(
            context = requireContext(),
            fragment = this,
            maxSelectNum = remainingCount,
            resultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    (result ?: emptyList()).forEach { localMedia ->
                        val picturePath = resolveImagePath(localMedia)
                        // Blank means neither realPath nor path held usable text, so that item is
                        // dropped.
                        if (picturePath.isNotBlank()) {
                            onImageSelected(picturePath)
                        }
                    }
                }

                // Cancelling leaves the selection unchanged.
                override fun onCancel() = Unit
            }
        )
    }

    // Prefers an existing local file, then a resolved content URI, then any remaining candidate.
    private fun resolveImagePath(localMedia: LocalMedia): String {
        // realPath is checked before path. Trimming, dropping blanks and distinct keep the same
        // string from being tried twice.
        val candidates = listOf(
            localMedia.realPath ?: "",
            localMedia.path ?: ""
        ).map {
            it.trim()
        }.filter {
            it.isNotBlank()
        }.distinct()

        candidates.firstOrNull {
            !it.startsWith(CONTENT_SCHEME_PREFIX) && File(it).isFile
        }?.let {
            return it
        }

        candidates.firstOrNull {
            it.startsWith(CONTENT_SCHEME_PREFIX)
        }?.let {
            // If the lookup fails, the content string itself is returned.
            return resolveContentUriToFilePath(it) ?: it
        }

        // Reached when only non-content paths exist and none is an existing file. Returns empty if
        // there are no candidates.
        return candidates.firstOrNull().orEmpty()
    }

    private fun resolveContentUriToFilePath(contentPath: String): String? {
        // runCatching turns any query failure, such as a bad URI or denied access, into null.
        return runCatching {
            val contentUri = Uri.parse(contentPath)
            requireContext().contentResolver.query(contentUri, null, null, null, null)
                ?.use { cursor ->
                    if (!cursor.moveToFirst()) return@use null
                    val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (columnIndex < 0) return@use null
                    cursor.getString(columnIndex)?.takeIf { it.isNotBlank() }
                }
        }.getOrNull()
    }

    protected companion object {
        /**
         * Shared with subclasses, so their own limits match the selector cap.
         */
        const val MAX_IMAGE_COUNT = 2
        private const val CONTENT_SCHEME_PREFIX = "content://"
    }
}
