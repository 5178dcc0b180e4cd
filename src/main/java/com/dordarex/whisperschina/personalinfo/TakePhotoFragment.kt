/*
 * Base fragment that lets the user pick one image and passes its path to a subclass.
 * requestPictureSelectPermission asks for image storage permission and, once it is granted, opens
 * a PictureSelector gallery. The gallery shows a camera entry and leaves out GIFs. It is given an
 * intent for TakePhotoPictureSelectorActivity that carries the crop shape and aspect ratio from
 * the overridable getters. The result returns through onActivityResult under
 * SELECT_PICTURE_FROM_PS, and its IMAGE_PATH extra goes to onPhotoChoose, which does nothing
 * unless overridden.
 */
package com.dordarex.whisperschina.personalinfo

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import com.canhub.cropper.CropImageView
import com.dordarex.whisperschina.common.glide.GlideEngine
import com.dordarex.whisperschina.common.permission.PermissionCallback
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.common.permission.PictureSelectorPermissionInterceptorListener
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.extensions.view.launchPermissions
import com.dordarex.whisperschina.home.chat.MeOnInjectLayoutResourceListener
import com.dordarex.whisperschina.home.chat.util.GalleryStyleUtil
import java.io.File
import java.io.IOException
import timber.log.Timber
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.engine.CropFileEngine
import com.dordarex.whisperschina.common.forResult
import androidx.viewbinding.ViewBinding

abstract class TakePhotoFragment<V : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> V)
    : BaseSecondFragment<V>(inflate) {
    /**
     * 拍照用的图像保存路径
     */
    var photoPathForCamera: String? = null

    /**
     * 剪切的形状
     */
    open fun getCropShape(): CropImageView.CropShape {
        // Default shape is oval; only the enum's name string is sent to the crop activity.
        return CropImageView.CropShape.OVAL
    }

    /**
     * 裁剪的长宽，获取自定制时的额外参数；x,y
     */
    open fun getAspectRatio(): Pair<Int, Int> {
        // Pair of x to y, square by default; the two values are sent as separate int extras.
        return 1 to 1
    }

    /**
     * An IOException from createNewFile propagates to the caller; the annotation declares it as
     * checked for Java callers.
     */
    @Throws(IOException::class)
    open fun getPhotoPath(): String? {
        // getExternalFilesDir returns null when that storage is unavailable, and a null context
        // also yields null here, so callers must handle a null path.
        val storageDir = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        storageDir?.let {
            // The file is named by the current time in milliseconds; two calls within the same
            // millisecond get the same path, and an existing file is reused rather than recreated.
            val image = File(it, "${System.currentTimeMillis()}.jpg")
            if (!image.exists()) {
                image.createNewFile()
            }
            return image.absolutePath
        }
        return null
    }

    open fun onPhotoChoose(imagePath: String?) {

    }

    open fun requestPictureSelectPermission() {
        // Only onGranted is overridden here, so a denial opens nothing.
        launchPermissions(PermissionUtil.getImageStoragePermission(), object : PermissionCallback {
            override fun onGranted() {
                openPhotoGallery()
            }
        })
    }

    open fun openPhotoGallery() {
        val selectorStyle = GalleryStyleUtil.getChatSelectorStyle(requireContext())
        val aspectRatio = getAspectRatio()
        // The extra keys come from the companion constants that the crop activity must also use;
        // the shape travels as its enum name string.
        val imageCropIntent = Intent(activity, TakePhotoPictureSelectorActivity::class.java).apply {
            putExtra(CROP_ASPECT_RATIO_X, aspectRatio.first)
            putExtra(CROP_ASPECT_RATIO_Y, aspectRatio.second)
            putExtra(CROP_SHAPE, getCropShape().name)
        }
        // The library's own cropping is turned off with a null CropFileEngine, where the cast
        // picks that overload. One image is returned directly on tap, and cropping is left to the
        // custom intent passed to forResult with request code SELECT_PICTURE_FROM_PS.
        PictureSelector.create(this)
            // 相册
            .openGallery(SelectMimeType.ofImage())
            // 图片加载引擎
            .setImageEngine(GlideEngine.createGlideEngine())
            // 设置选择器样式
            .setSelectorUIStyle(selectorStyle)
            .setCropEngine(null as CropFileEngine?)
            .setMaxSelectNum(1)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            // 自定义布局资源
            .setInjectLayoutResourceListener(MeOnInjectLayoutResourceListener())
            .isDisplayCamera(true)
            .isGif(false)
            // 额外处理拦截器事件
            .setPermissionsInterceptListener(PictureSelectorPermissionInterceptorListener())
            // 不做额外处理
            .setPermissionDeniedListener { _, _, _, _ -> }
            // 设置自定义文件加载过滤
            .setQueryFilterListener(TiffFilterListener())
            // 自定义裁剪页面
            .forResult(this, imageCropIntent, SELECT_PICTURE_FROM_PS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored; the path extra may be null and is passed on to
        // onPhotoChoose unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_PICTURE_FROM_PS) {
                Timber.i("selector picture from ps $data")
                val imagePath = data?.getStringExtra(IMAGE_PATH)
                onPhotoChoose(imagePath)
            }
        }
    }

    companion object {

        /**
         * Intent extra key; the crop activity must read and write these same strings.
         */
        const val CROP_SHAPE = "crop_shape"

        const val CROP_ASPECT_RATIO_X = "aspect_ratio_x"

        const val CROP_ASPECT_RATIO_Y = "aspect_ratio_y"

        const val IMAGE_PATH = "image_path"

        const val CAMERA = 101

        /**
         * Request code that onActivityResult matches to recognise the gallery result.
         */
        const val SELECT_PICTURE_FROM_PS = 3111
    }
}
