/*
 * Shows a privacy settings screen with switches for biometric unlock, camera, location and image
 * or storage access, plus entries into the biometric and PIN setting screens. Each switch image is
 * recomputed by checkSwitchStatus on every resume, from the stored biometric flag, the granted
 * runtime permissions and whether the device location service is on. Permission switches never
 * request a permission in the app. They show an explanation popup and, when confirmed, open the
 * app's system settings page, so a change made there appears once the fragment resumes. Turning
 * biometrics off is immediate, while turning it on needs a successful BiometricPrompt, and each
 * change records a tracking event.
 */
package com.dordarex.whisperschina.home.profile.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.example.myjetpackapplication.extensions.goLocationServiceSetting
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.example.myjetpackapplication.extensions.showSettingsPopup
import com.dordarex.whisperschina.R
import com.dordarex.whisperschina.base.BaseBiometricFragment
import com.dordarex.whisperschina.common.countly.ProfileEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.common.countly.remote
import com.dordarex.whisperschina.common.permission.PermissionExplainType
import com.dordarex.whisperschina.common.permission.PermissionUtil
import com.dordarex.whisperschina.core.base.ext.observeUiAction
import com.dordarex.whisperschina.core.base.ext.showToast
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.core.utilities.showUi
import com.dordarex.whisperschina.databinding.FragmentPrivacyBinding
import com.dordarex.whisperschina.datatracking.CountLyCommonEventBuilder
import com.dordarex.whisperschina.datatracking.CountlyView
import com.dordarex.whisperschina.extensions.NavControllerExtension.navigateSafe
import com.dordarex.whisperschina.home.garage.pin.SetPinCodeConfirmDialog
import com.dordarex.whisperschina.policy.PolicyViewModel
import com.dordarex.whisperschina.store.UserPrivacyStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/**
 * Open so that subclasses can override checkSwitchStatus, initListener and initUiAction.
 */
open class PrivacyBaseFragment : BaseBiometricFragment<FragmentPrivacyBinding>(
    FragmentPrivacyBinding::inflate
) {
    /**
     * Used only as the source of UI actions in initUiAction.
     */
    private val policyViewModel: PolicyViewModel by viewModel()

    /**
     * Copy of the stored biometric flag, reloaded by checkSwitchStatus and flipped by
     * authBiometric.
     */
    private var isFingerPrintOpened = false
    /**
     * This field and the next are cached by checkSwitchStatus, and the location click handler
     * reads them to choose which popup to show.
     */
    private var isLocationServiceEnabled = false
    private var isLocationPermissionGranted = false

    /**
     * True on API 33 and above, where the screen shows image wording and checks READ_MEDIA_IMAGES
     * instead of WRITE_EXTERNAL_STORAGE.
     */
    private val galleryPermission get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private fun authBiometric() {
        // Turning the switch off needs no authentication: the flag is persisted as false and the
        // image is updated directly, without going through checkSwitchStatus.
        if (isFingerPrintOpened) {
            isFingerPrintOpened = false
            UserPrivacyStore.finerPrintSetting = isFingerPrintOpened
            setImageEnable(binding.ivFingerSwitcher, isFingerPrintOpened)
            ProfileEvent.PrivacyEvent(
                eventEffect = "notification permission switched",
                isOn = false,
                type = "Touch ID"
            ).record()
            return
        }
        // The prompt is only built when hardware is present, otherwise a toast explains why
        // nothing happens.
        if (!biometricHardwareEnable()) {
            showToast(activity,getString(R.string.no_touch_id_in_os))
            return
        }
        // Callbacks run on the main executor, so they can update views and show toasts directly.
        val biometricAuth = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Only error code 7 gets a toast; every other error and each failed attempt
                    // leaves the setting unchanged.
                    if (errorCode == 7) {
                        showToast(activity,getString(R.string.touch_id_invalid))
                    }
                    super.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // This path is only reached when the flag was false, because the enabled case
                    // returned early, so the flag becomes true. checkSwitchStatus then reads it
                    // back from the store and applies its combined conditions to the switch image.
                    isFingerPrintOpened = !isFingerPrintOpened
                    UserPrivacyStore.finerPrintSetting = isFingerPrintOpened
                    checkSwitchStatus()
                    ProfileEvent.PrivacyEvent(
                        eventEffect = "notification permission switched",
                        isOn = true,
                        type = "Touch ID"
                    ).record()
                }
            })
        cryptographyManagerController.authenticate(biometricAuth)
    }

    private fun gotoSetting() {
        val localIntent = Intent()
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        localIntent.addCategory(Intent.CATEGORY_DEFAULT)
        // Targets this app's own details page, where the user can grant or revoke its permissions.
        localIntent.data = Uri.parse("package:" + activity?.packageName)
        startActivity(localIntent)
    }

    /**
     * Chooses the storage row's title and description by API level, matching the permission that
     * the storage switch checks.
     */
    private fun initView() {
        binding.tvStorageTitle.text = if (galleryPermission) {
            getString(R.string.privacy_images)
        } else {
            getString(R.string.privacy_storage)
        }
        binding.tvStorageDesc.text = if (galleryPermission) {
            getString(R.string.permission_explanation_images)
        } else {
            getString(R.string.permission_explanation_external_storage_for_image)
        }
    }

    open fun checkSwitchStatus() {
        // Returns early when the fragment is detached or its view binding is gone, since the
        // authentication callback can arrive after the view is destroyed.
        if (context == null || bindingIsNull) return
        // check biometric if binding is show
        isFingerPrintOpened = UserPrivacyStore.finerPrintSetting != false
        // For example, with hardware present, an empty algorithm, the flag on and hasBiometric
        // false, the inner conjunction is false, so this value is true. Together with the missing
        // config below, that shows the settings button.
        val biometricTurnOnFailed = !(biometricHardwareEnable() && !hasValidAlgorithm().isNotNullAndNotBlank()
                        && isFingerPrintOpened && hasBiometric() && hasValidCipher("biometric_key"))
        val biometricNotHasConfig = hasValidAlgorithm().isEmpty() && biometricHardwareEnable()
        if (isFingerPrintOpened && biometricTurnOnFailed && biometricNotHasConfig) {
            //异常终止引导它进入设置重新开启
            binding.btnFingerSetting.showUi()
            // INVISIBLE, unlike GONE, keeps the switch's space in the layout, so the button and
            // the switch trade places without shifting the row.
            binding.ivFingerSwitcher.visibility = View.INVISIBLE
        }else {
            //正常状态显示 switch即可
            binding.btnFingerSetting.visibility = View.INVISIBLE
            // The switch only reappears when the OS supports biometrics, which matches the hiding
            // done in onViewCreated.
            if (biometricOSEnable()) binding.ivFingerSwitcher.showUi()
        }
        setImageEnable(binding.ivFingerSwitcher, isFingerPrintOpened && biometricNotHasConfig)

        //camera
        val cameraPermission = PermissionUtil.hasPermissions(requireContext(), arrayOf(Manifest.permission.CAMERA))
        setImageEnable(binding.cameraSwitch, cameraPermission)


        //location
        val locationManager: LocationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Location counts as on only when the coarse permission is granted and the system location
        // service is enabled. For example, a granted permission with the service off shows the
        // switch as off.
        isLocationServiceEnabled = LocationManagerCompat.isLocationEnabled(locationManager)
        isLocationPermissionGranted =
            PermissionUtil.hasPermissions(requireContext(), arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        val locationPermission = isLocationPermissionGranted && isLocationServiceEnabled
        setImageEnable(binding.locationSwitch, locationPermission)

        //storage
        val storagePermission = PermissionUtil.hasPermissions(requireContext(), PermissionUtil.getImageStoragePermission())
        setImageEnable(binding.storageSwitch, storagePermission)
    }

    override fun countlyView(): CountlyView = ProfileView.getCountyView(ProfileView.Type.MyPrivacy)

    open fun initListener() {
        // This handler both enables and disables, depending on the current flag.
        binding.ivFingerSwitcher.setOnClickListener {
            authBiometric()
        }

        binding.btnFingerSetting.setOnClickListener {
            // The event records the flag as it stands before leaving for the biometric setting
            // screen.
            ProfileEvent
                .PrivacyEvent(
                    eventEffect = "biometric permission switched",
                    isOn = isFingerPrintOpened,
                    type = "Touch ID"
                )
                .record()
            findNavController().navigateSafe(R.id.action_privacyFragment_to_biometricSettingFragment)
        }

        binding.btnPinSetting.setOnClickListener {
            // Navigation and the event happen only in the dialog's confirm callback, never on
            // dismissal.
            SetPinCodeConfirmDialog.showSetPinCodeConfirmDialog(
                context = requireContext(),
                parentFragmentManager = parentFragmentManager
            ) {
                findNavController().navigateSafe(
                    resId = R.id.action_privacyFragment_to_pinCodeSettingFragment
                )
                CountLyCommonEventBuilder.remote()
                    .setViewName("profile:my privacy")
                    .setEventEffect("remote pin setup started")
                    .build()
                    .record()
            }
        }

        binding.cameraSwitch.setOnClickListener {
            showSettingsPopup(
                explainType = PermissionExplainType.EXPLANATION_CAMERA,
                callback = {
                    gotoSetting()
                    ProfileEvent
                        .PrivacyEvent(
                            eventEffect = "camera permission switched",
                            isOn = PermissionUtil.hasPermissions(
                                context = requireContext(),
                                permission = arrayOf(Manifest.permission.CAMERA)
                            )
                        )
                        .record()
                }
            )
        }

        binding.locationSwitch.setOnClickListener {
            // Uses the service state cached at the last resume. With the service off, the user is
            // sent to the location service settings and no event is recorded.
            if (!isLocationServiceEnabled) {
                showSettingsPopup(
                    explainType = PermissionExplainType.EXPLANATION_LOCATION_SERVER,
                    callback = {
                        goLocationServiceSetting()
                    }
                )
            } else {
                showSettingsPopup(
                    explainType = PermissionExplainType.EXPLANATION_LOCATION,
                    callback = {
                        gotoSetting()
                        ProfileEvent
                            .PrivacyEvent(
                                eventEffect = "location permission switched",
                                isOn = PermissionUtil.hasPermissions(
                                    context = requireContext(),
                                    permission = arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    )
                                )
                            )
                            .record()
                    }
                )
            }
        }

        // The popup type, the event name and the checked permission all follow galleryPermission,
        // so they stay consistent with the row text set in initView.
        binding.storageSwitch.setOnClickListener {
            showSettingsPopup(
                explainType = if (galleryPermission) {
                    PermissionExplainType.EXPLANATION_EXTERNAL_IMAGES
                } else {
                    PermissionExplainType.EXPLANATION_EXTERNAL_STORAGE
                },
                callback = {
                    gotoSetting()
                    ProfileEvent
                        .PrivacyEvent(
                            eventEffect = if (galleryPermission) {
                                "gallery permission switched"
                            } else {
                                "file permission switched"
                            },
                            isOn = PermissionUtil.hasPermissions(
                                context = requireContext(),
                                permission = arrayOf(
                                    if (galleryPermission) {
                                        Manifest.permission.READ_MEDIA_IMAGES
                                    } else {
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    }
                                )
                            )
                        )
                        .record()
                }
            )
        }
    }

    open fun initUiAction() {
        // Any UI action from the policy view model clears the activity's loading state.
        observeUiAction(policyViewModel) {
            activity?.setLoadingFinished()
        }
    }

    /**
     * Keeps the bottom bar hidden when this screen resumes.
     */
    override fun needShowBottomWhenResume(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Refreshes every switch on each resume, which is how changes made in system settings or
        // the biometric flow show up on this screen.
        checkSwitchStatus()
        addToolbarWithPressHandler(binding.toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        // Hides the whole biometric row on devices without OS biometric support. checkSwitchStatus
        // keeps it hidden by showing the switch only when that support exists.
        if (!biometricOSEnable()) {
            binding.tvFinger.hideUi()
            binding.ivFingerSwitcher.hideUi()
            binding.tvFingerContent.hideUi()
        }
        // Texts are set before listeners are attached. initUiAction is overridable and runs last.
        initView()
        initListener()
        initUiAction()
    }

    /**
     * Also sets the content description, so accessibility services announce the on or off state
     * along with the image.
     */
    fun setImageEnable(image: ImageView, enable: Boolean) {
        if (enable) {
            image.setImageResource(R.drawable.toggle_button_active)
            image.contentDescription = getString(R.string.turnOnStatus)
        } else {
            image.setImageResource(R.drawable.toggle_button_deactive)
            image.contentDescription = getString(R.string.turnOffStatus)
        }
    }

}
