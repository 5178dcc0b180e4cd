/*
 * Builds a top-down picture of a vehicle from per-part PNG layers and publishes it to the UI.
 * fetchBirdView skips calls whose model code and door/window status match the last request while a
 * composite exists. Otherwise, on the IO dispatcher, it gets the resource URL from the garage
 * repository, derives a directory name from it, and either finds that directory under the cache or
 * starts a background download and emits BirdDownLoadStart. Once the directory exists,
 * downLoadBirdSuccess draws the status layers into one shared bitmap, loads the body image
 * separately and sends two UI actions. Composition and the birdViewBitmap getter synchronize on
 * the instance.
 */
package com.dordarex.whisperschina.home.garage.vehicle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseViewModel
import com.dordarex.whisperschina.core.base.UiAction
import com.dordarex.whisperschina.core.utilities.ScreenUtils
import com.dordarex.whisperschina.network.service.DownloadService
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.service.WorkManagerController
import com.dordarex.whisperschina.service.wvcs.model.DoorsStatus
import com.dordarex.whisperschina.service.wvcs.model.WindowsStatus

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType

import timber.log.Timber

class VehicleBirdViewModel(
    private val downloadService: DownloadService,
    private val garageRepository: IGarageRepository,
) : BaseViewModel() {

    /**
     * Actions sent through sendUiAction. BirdDownLoadStart carries the same directory name that
     * downLoadBirdSuccess takes as birdDirName.
     */
    sealed class BirdViewUiAction : UiAction {
        data class BirdDownLoadStart(val birdDirName: String) : BirdViewUiAction()
        /**
         * animation is false for this instance's first notification and true for every later one.
         */
        data class BirdViewUpdated(val animation: Boolean) : BirdViewUiAction()
        object BirdViewBodyUpdated : BirdViewUiAction()
    }

    /**
     * Subdirectory of context.cacheDir that holds one directory per resource package.
     */
    private val picturesRootDirName = "vehicle_pictures"
    /**
     * Appended to every layer name, both in loadBitmapFromFile and in the body-file existence
     * check.
     */
    private val imageSuffix = ".png"

    /**
     * URL and model code from the last query. Both are compared against the next modelCode before
     * the repository is queried again.
     */
    private var birdViewResourceUrl: String? = null
    private var birdViewResourceModelCode: String? = null
    /**
     * Key of the last fetchBirdView request, used to drop repeated calls for an unchanged state.
     */
    private var lastDoorWindowState: VehicleDoorWindowState? = null

    /**
     * Composite of the status layers. It is reset to null at the start of each composition and
     * recreated by mergeBitmap at the size of the first layer merged.
     */
    private var _birdViewBitmap: Bitmap? = null
    /**
     * Body image, kept apart from the composite. It is never reset, so a failed body load leaves
     * the previous body in place.
     */
    private var _birdViewBodyBitmap: Bitmap? = null
    /**
     * Shares the lock with combineVehicleStatusBitmap, so a reader never sees the null set while a
     * composition is still running.
     */
    val birdViewBitmap @Synchronized get() = _birdViewBitmap
    val birdViewBodyBitmap get() = _birdViewBodyBitmap
    /**
     * Draws into _birdViewBitmap; mergeBitmap creates both together.
     */
    private var birdViewCanvas: Canvas? = null
    /**
     * Stays false until the first notifyImageState coroutine has sent its actions.
     */
    private var showBirdViewTransition = false

    /**
     * 通过车型获取车库图片Url
     *
     * @param modelCode 车型代码
     */
    private suspend fun getBirdViewResourceDownloadUrl(modelCode: String?): String? {
        // Only a non-null URL is cached, so a failed query is retried on the next call. A cached
        // URL is returned only for the modelCode it was queried for.
        if (birdViewResourceUrl != null && birdViewResourceModelCode == modelCode) {
            return birdViewResourceUrl
        } else {
            // A null modelCode is queried as an empty string; fetchBirdView never passes null
            // here.
            val resource = garageRepository.query3DViewsConfig(modelCode.orEmpty())
            // Null if any level of the response is missing, which leaves nothing cached.
            birdViewResourceUrl = resource.data?.data?.url
            birdViewResourceModelCode = modelCode
            Timber.d(
                "query3DViewsConfig $modelCode success: ${resource.isSuccess} $birdViewResourceUrl"
            )
            return birdViewResourceUrl
        }
    }

    /**
     * 获取车库根目录
     *
     * @param context 上下文
     */
    private fun getBirdViewRootDir(context: Context): File {
        val rootDir = File(context.cacheDir, picturesRootDirName)
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        return rootDir
    }

    /**
     * 下载的文件是否为zip
     *
     * @param contentType 下载文件的contentType
     */
    private fun isZip(contentType: MediaType?): Boolean {
        val zipMime = arrayOf(
            "application/x-zip-compressed",
            "application/zip",
            "application/zip-compressed"
        )
        // The whole media-type string is compared, so only these exact values count as zip.
        return zipMime.contains(contentType?.toString())
    }

    /**
     * 加载并合并车身图与车窗车门开关状态图
     *
     * @param context           上下文
     * @param resourceDirPath   车库图片文件夹的绝对路径
     * @param isLeftSteering    是否左驾
     * @param doors             当前的车门开关状态
     * @param windows           当前的车窗开关状态
     */
    @Synchronized
    private fun combineVehicleStatusBitmap(
        context: Context,
        resourceDirPath: String,
        isLeftSteering: Boolean,
        doors: DoorsStatus,
        windows: WindowsStatus
    ) {
        // Cleared so that the first layer merged below creates a fresh bitmap instead of drawing
        // over the previous composite.
        _birdViewBitmap = null
        birdViewCanvas = null

        // 车门状态
        val frontLeftDoor = if (isLeftSteering) doors.isDriverFrontOpen
        else doors.isPassengerFrontOpen

        // Sides are picture sides. With left-hand drive the driver's doors are on the left;
        // otherwise the passenger's are, so for right-hand drive frontLeftDoor reads
        // isPassengerFrontOpen.
        val frontRightDoor = if (isLeftSteering) doors.isPassengerFrontOpen
        else doors.isDriverFrontOpen

        val backLeftDoor = if (isLeftSteering) doors.isDriverRearOpen
        else doors.isPassengerRearOpen

        val backRightDoor = if (isLeftSteering) doors.isPassengerRearOpen
        else doors.isDriverRearOpen

        // 车窗状态
        val frontLeftWindow = if (isLeftSteering) windows.isDriverFrontOpen
        else windows.isPassengerFrontOpen

        // Windows use the same driver/passenger-to-side mapping as the doors above.
        val frontRightWindow = if (isLeftSteering) windows.isPassengerFrontOpen
        else windows.isDriverFrontOpen

        val backLeftWindow = if (isLeftSteering) windows.isDriverRearOpen
        else windows.isPassengerRearOpen

        val backRightWindow = if (isLeftSteering) windows.isPassengerRearOpen
        else windows.isDriverRearOpen

        // 阴影
        var shadowFileName: String? = null
        // Only left-side doors get a shadow, and it is merged first so it lies under every later
        // layer. Example: both left doors open gives f_r_opendoor_shadow; only the rear-left door
        // open gives r_opendoor_shadow.
        if (frontLeftDoor == true && backLeftDoor == true) {
            shadowFileName = "f_r_opendoor_shadow"
        } else if (frontLeftDoor == true) {
            shadowFileName = "f_opendoor_shadow"
        } else if (backLeftDoor == true) {
            shadowFileName = "r_opendoor_shadow"
        }
        shadowFileName?.let {
            loadAndMergeStatusBitmap(context, resourceDirPath, it)
        }

        // 车身图
        val hasSunroof = doors.isSunroofOpen != null
        // The sunroof body is chosen whenever sunroof status is known, true or false. It falls
        // back to "body" when body_sunroof.png is missing from the directory.
        val bodyFileName = if (hasSunroof) "body_sunroof" else "body"
        val exist = File(resourceDirPath, bodyFileName + imageSuffix).exists()
        val put = if (exist) {
            bodyFileName
        } else {
            "body"
        }
        // The body is kept as its own bitmap and is not drawn into the composite.
        loadAndMergeBodyBitmap(context, resourceDirPath, put)

        // 左前
        if (frontLeftDoor == true) {
            // Each corner draws exactly one of four layers, and a null status counts as closed.
            // Example: door open with window closed draws f_l_door_open. Layers are drawn at the
            // top-left in call order, so later ones cover earlier ones.
            if (frontLeftWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_l_door_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_l_door_open")
            }
        } else {
            if (frontLeftWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_l_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_l_door_closed")
            }
        }

        // 左后
        if (backLeftDoor == true) {
            if (backLeftWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_l_door_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_l_door_open")
            }
        } else {
            if (backLeftWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_l_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_l_door_closed")
            }
        }

        // 右前
        if (frontRightDoor == true) {
            if (frontRightWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_r_door_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_r_door_open")
            }
        } else {
            if (frontRightWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_r_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "f_r_door_closed")
            }
        }

        // 右后
        if (backRightDoor == true) {
            if (backRightWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_r_door_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_r_door_open")
            }
        } else {
            if (backRightWindow == true) {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_r_window_open")
            } else {
                loadAndMergeStatusBitmap(context, resourceDirPath, "r_r_door_closed")
            }
        }

        // 天窗
        if (doors.isSunroofOpen == true) {
            loadAndMergeStatusBitmap(context, resourceDirPath, "roof_open")
        } else if (doors.isSunroofOpen == false) {
            loadAndMergeStatusBitmap(context, resourceDirPath, "roof_closed")
        }

        // 尾门
        if (doors.isTrunkOpen == true) {
            loadAndMergeStatusBitmap(context, resourceDirPath, "trunk_open")
        } else {
            loadAndMergeStatusBitmap(context, resourceDirPath, "trunk_closed")
        }

        // 引擎盖
        if (doors.isHoodOpen == true) {
            loadAndMergeStatusBitmap(context, resourceDirPath, "hood_open")
        }

        // 解锁
        if (doors.isDoorUnlocked == true) {
            loadAndMergeStatusBitmap(context, resourceDirPath, "unlock")
        }
    }

    /**
     * 加载并合并车门车窗开关状态素材
     *
     * @param context           上下文
     * @param resourceDirPath   车库图片文件夹的绝对路径
     * @param resourceFileName  素材文件名
     */
    private fun loadAndMergeStatusBitmap(
        context: Context,
        resourceDirPath: String,
        resourceFileName: String
    ): Boolean {
        // A missing or undecodable file returns null and the layer is skipped. Callers here ignore
        // the Boolean result.
        val bitmap = loadBitmapFromFile(context, resourceDirPath, resourceFileName)
        bitmap?.let {
            mergeBitmap(bitmap)
            return true
        }
        return false
    }

    /**
     * 加载车身图
     */
    private fun loadAndMergeBodyBitmap(context: Context, resourceDirPath: String, bodyFileName: String) {
        val bitmap = loadBitmapFromFile(context, resourceDirPath, bodyFileName)
        bitmap?.let {
            // Replaced only on a successful decode.
            _birdViewBodyBitmap = bitmap
        }
    }

    /**
     * 加载素材
     *
     * @param mContext           上下文
     * @param fileName  文件名
     */
    private fun loadBitmapFromFile(
        mContext: Context,
        resourceDirPath: String,
        fileName: String
    ): Bitmap? {
        val screenHeight = ScreenUtils.getScreenH(mContext)
        val filePath = "${resourceDirPath}/${fileName}${imageSuffix}"

        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        try {
            // This first pass fills only outWidth and outHeight. For a file that can't be decoded
            // the height is -1, which leaves the sample size at 1.
            BitmapFactory.decodeFile(filePath, options)

            // 计算inSampleSize值
            val inSampleSize = run {
                var pow = 1
                var originalHeight = options.outHeight

                // Halves until the height is at most 1.5 screens, giving a power of two. Example:
                // screen 2400 gives a limit of 3600; a height of 8000 goes to 4000 and then 2000,
                // so inSampleSize is 4.
                while (originalHeight > screenHeight * 1.5f) {
                    pow *= 2
                    originalHeight /= 2
                }

                pow
            }

            // 使用计算出的inSampleSize值再次解析图片
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            Timber.d("inSampleSize for $fileName: $inSampleSize")

            // 加载并压缩的bitmap
            val loadedBitmap = BitmapFactory.decodeFile(filePath, options)
            // Both branches return loadedBitmap; a null decode is only logged differently.
            loadedBitmap?.let {
                Timber.d("load bitmap success: $fileName $loadedBitmap")
                return loadedBitmap
            } ?: run {
                Timber.e("load bitmap fail: $fileName")
                return loadedBitmap
            }
        } catch (e: Exception) {
            // Any decoding exception is logged and the method returns null, so the layer is
            // skipped.
            Timber.e("load bitmap: $fileName error:  $e")
        }
        return null
    }

    /**
     * 合并bitmap
     *
     * @param newBitmap 后加载的bitmap
     */
    private fun mergeBitmap(newBitmap: Bitmap) {
        // The first merged layer fixes the composite's size and config. Later layers are drawn
        // unscaled at (0, 0), so layers of another size are not aligned to it.
        if (_birdViewBitmap == null) {
            val width = newBitmap.width
            val height = newBitmap.height
            // Bitmap.config can be null, hence the ARGB_8888 fallback.
            val bitmapConfig = newBitmap.config ?: Bitmap.Config.ARGB_8888
            val mergedBitmap = Bitmap.createBitmap(width, height, bitmapConfig)
            birdViewCanvas = Canvas(mergedBitmap)
            _birdViewBitmap = mergedBitmap
            Timber.d("merged bitmap created $mergedBitmap")
        }
        birdViewCanvas?.let {
            Timber.d("merging bitmap: $newBitmap")
            it.drawBitmap(newBitmap, 0f, 0f, Paint())
        }
    }

    /**
     * 通知图片更新
     */
    private fun notifyImageState() {
        // The actions are sent from viewModelScope. The body update comes first, then the
        // composite update with the current transition flag.
        viewModelScope.launch {
            sendUiAction(BirdViewUiAction.BirdViewBodyUpdated)
            sendUiAction(BirdViewUiAction.BirdViewUpdated(showBirdViewTransition))
            // Set after the first send, so only the first BirdViewUpdated has animation false.
            showBirdViewTransition = true
        }
    }

    /**
     * 解析车库图片文件夹名称
     *
     * @param downloadUrl 包含图片资源的Url
     */
    private fun parseBirdViewResourceDirName(downloadUrl: String): String? {
        // Takes the last path segment minus its last extension. Example: ".../cars/model_x.zip"
        // gives "model_x", and "a.b.zip" gives "a.b". A segment without a dot is returned
        // unchanged; a URL with no path segment gives null.
        val lastPathSegment = Uri.parse(downloadUrl).lastPathSegment
        return lastPathSegment?.let {
            val lastSeparatorIndex = it.lastIndexOf(".")
            if (lastSeparatorIndex != -1) {
                it.substring(0, lastSeparatorIndex)
            } else {
                it
            }
        }
    }

    /**
     * 删除文件
     *
     * @param file 待删除文件
     */
    private fun removeTempFile(file: File): Boolean {
        return file.delete()
    }

    /**
     * 加载图片资源，已存在时返回其文件夹路径，否则启动后台下载并返回null
     *
     * @param downloadUrl 图片资源Url
     */
    private suspend fun resolveBirdViewResources(
        context: Context,
        downloadUrl: String,
        birdViewResourcesDirName: String
    ): String? {
        // 检查Url
        try {
            val downloadUrlHost = Uri.parse(downloadUrl).host
            // A URL with a missing or different host fails here. error() throws
            // IllegalStateException, which the catch below turns into a null result, as it does
            // for a parse failure.
            if (downloadUrlHost != RegionVersionConfig.host) {
                error("Invalid url: $downloadUrl")
            }
        } catch (e: Exception) {
            Timber.e("verify download url error: $e")
            return null
        }

        val rootDir = getBirdViewRootDir(context)
        val birdViewDir = File(rootDir, birdViewResourcesDirName)
        // The directory existing is taken as the resources being ready; its contents are not
        // checked.
        if (birdViewDir.exists()) {
            Timber.d("bird view resources exist in ${birdViewDir.absolutePath}, download url: $downloadUrl")
            return birdViewDir.absolutePath
        } else {
            // 下载文件
            WorkManagerController.startVehicleBirdView(downloadUrl,birdViewResourcesDirName,birdViewResourcesDirName)
            sendUiAction(BirdViewUiAction.BirdDownLoadStart(birdViewResourcesDirName))
            return null
        }
    }

    /**
     * Runs on the caller's thread and decodes every layer there. Null status returns silently, and
     * a missing directory does nothing, without notifying the UI.
     */
    fun downLoadBirdSuccess(context: Context,
                            birdDirName :String,
                            isLeftSteering: Boolean,
                            doors: DoorsStatus?,
                            windows: WindowsStatus?){
        if (doors == null || windows == null) return
        val rootDir = getBirdViewRootDir(context)
        val birdViewDir = File(rootDir, birdDirName)
        if (birdViewDir.exists()) {
            val birdDirPath = birdViewDir.absolutePath
            combineVehicleStatusBitmap(context, birdDirPath, isLeftSteering, doors, windows)
            notifyImageState()
        }
    }

    /**
     * Public entry point. Cheap dedupe and state tracking run synchronously; the network and file
     * work runs in a coroutine on the IO dispatcher.
     */
    fun fetchBirdView(
        context: Context,
        modelCode: String?,
        isLeftSteering: Boolean,
        doors: DoorsStatus?,
        windows: WindowsStatus?
    ) {
        val currentState = VehicleDoorWindowState(modelCode, doors, windows)
        // Relies on the data-class equality of VehicleDoorWindowState, i.e. on the equals of
        // DoorsStatus and WindowsStatus. A call is still processed while no composite exists yet,
        // such as during a download.
        if (lastDoorWindowState == currentState && _birdViewBitmap != null) {
            return
        }
        // Recorded before the null checks below, so a call with null inputs also becomes the last
        // state.
        lastDoorWindowState = currentState

        viewModelScope.launch {

            if (modelCode == null || doors == null || windows == null) return@launch

            withContext(Dispatchers.IO) {
                // 获取鸟瞰图资源下载链接
                val birdViewDownloadUrl = getBirdViewResourceDownloadUrl(modelCode)
                if (birdViewDownloadUrl == null) {
                    Timber.w("bird view($modelCode) download url not found")
                    return@withContext
                }

                val birdViewResourcesDirName =
                    parseBirdViewResourceDirName(birdViewDownloadUrl)
                if (birdViewResourcesDirName == null) {
                    Timber.w("parse bird view resources directory name error")
                    return@withContext
                }

                // 加载图片素材
                val resourceDirPath = resolveBirdViewResources(
                    context,
                    birdViewDownloadUrl,
                    birdViewResourcesDirName
                )
                // Null covers both a rejected host and a just-started download.
                if (resourceDirPath == null) return@withContext

                // 合并车窗车门开关状态图
                downLoadBirdSuccess(
                    context,
                    birdViewResourcesDirName,
                    isLeftSteering,
                    doors,
                    windows
                )
            }
        }
    }


    /**
     * Dedupe key for fetchBirdView. Steering side is not part of it, so a call that changes only
     * isLeftSteering is skipped once a composite exists.
     */
    data class VehicleDoorWindowState(
        val modelCode: String?,
        val doors: DoorsStatus?,
        val windows: WindowsStatus?
    )
}
