/*
 * Hosts ForceUpgradeDialog in its own activity to prompt for an app upgrade. The activity is
 * opened through showIfNeeded, which puts the version info both in VersionInfoStore and in the
 * intent. onCreate reuses or creates the dialog and wires its buttons to analytics events, store
 * or download navigation, read-status bookkeeping and exiting the process. The static
 * forceUpgradeShowing flag spans onCreate to onDestroy and stops a second launch. A restore
 * without a normal app start is redirected to MainActivity instead.
 */
package com.dordarex.whisperschina.version_upgrade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.MainActivity
import com.dordarex.whisperschina.common.countly.MarketingCampaignEvent
import com.dordarex.whisperschina.common.countly.ProfileView
import com.dordarex.whisperschina.common.countly.UpdateView
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseActivity
import com.dordarex.whisperschina.model.bean.VersionInfoBean
import com.dordarex.whisperschina.store.VersionInfoStore
import kotlin.system.exitProcess
import unnamed.LayoutIds
import androidx.core.app.ActivityOptionsCompat

class ForcedUpgradeActivity : BaseActivity() {
    companion object {
        const val FORCE_UPGRADE = "upgradeVersion"
        const val VERSION_INFO = "versionInfo"

        /**
         * Shared across the process. It is set in onCreate and cleared in onDestroy.
         */
        var forceUpgradeShowing = false

        /**
         * A null versionInfo falls back to the stored one. For example, a second call in the same
         * launch with isActivityStart false does nothing, while with true it opens again unless
         * one is already showing. The info is stored and the shown flag is set before the activity
         * starts.
         */
        fun showIfNeeded(
            context: Context,
            versionInfo: VersionInfoBean?,
            isActivityStart: Boolean = false
        ) {
            val info = versionInfo ?: VersionInfoStore.versionInfo
            if (info != null && !forceUpgradeShowing &&
                (!VersionInfoStore.upgradeShownInThisLaunch || isActivityStart)
            ) {
                VersionInfoStore.versionInfo = info
                VersionInfoStore.upgradeShownInThisLaunch = true
                val intent = Intent(context, ForcedUpgradeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    putExtra(FORCE_UPGRADE, info.isForce())
                    putExtra(VERSION_INFO, info)
                    // Starting an activity from a context that is not an activity needs NEW_TASK.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
            }
        }
    }

    private var forceUpgradeDialog: ForceUpgradeDialog? = null
    private var versionInfo: VersionInfoBean? = null
    private var forceUpdate = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        // For a restore when the app did not start normally, passing null to super skips restoring
        // saved fragments. The task is then cleared and MainActivity is started with no animation.
        val isNormalStarted = BaseApplication.get().isNormalStarted
        if (!isNormalStarted && savedInstanceState != null) {
            super.onCreate(null)
            val launchIntent =
                Intent(this@ForcedUpgradeActivity, MainActivity::class.java).apply {
                    flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
            startActivity(launchIntent,
                ActivityOptionsCompat.makeCustomAnimation(this@ForcedUpgradeActivity, 0, 0)
                    .toBundle())
            finish()
            return
        }
        super.onCreate(savedInstanceState)
        forceUpgradeShowing = true
        setContentView(LayoutIds.activity_forced_upgrade)
        forceUpdate = intent.getBooleanExtra(FORCE_UPGRADE, false)
        versionInfo = intent.getParcelableExtra(VERSION_INFO)
        // The final value comes from the parcelled info, so missing info gives false.
        forceUpdate = versionInfo?.isForce() ?: false
        // Each time a recommended version is shown, its read count goes up.
        if (versionInfo?.isRecommended() == true) {
            versionInfo?.targetVersion?.let { VersionInfoStore.addReadVersionCount(it) }
        }
        showForcedUpgradeAlert()

        UpdateView.Popup().record()
        val pageView = ProfileView.getCountyView(ProfileView.Type.AppUpgrade)
        pageView.apply {
            addSegments("upgradeType", if (forceUpdate) "forced upgrade" else "recommended upgrade")
            addSegments("targetVersion", versionInfo?.targetVersion)
            addSegments("currentVersion", "4.4.0")
        }
        pageView.record()
    }

    /**
     * Description, target version and download link come from VersionInfoStore, not from the
     * versionInfo field.
     */
    private fun showForcedUpgradeAlert() {
        val bean = VersionInfoStore.versionInfo
        forceUpgradeDialog?.let {
            if (it.isVisible) {
                forceUpgradeDialog?.dismiss()
            }
        }
        // The dialog that a rotation restores is reused and given the listener, not covered by a new one.
        forceUpgradeDialog =
            supportFragmentManager.findFragmentByTag("forceUpgradeDialog") as? ForceUpgradeDialog ?: ForceUpgradeDialog
                .create(forceUpdate, bean?.description)
                .apply {
                    show(supportFragmentManager, "forceUpgradeDialog")
                    // The dialog cannot be cancelled, so back presses reach the listener's onBack.
                    isCancelable = false
                }
        // The listener is attached on every call, so a restored dialog gets it too.
        forceUpgradeDialog?.setOnBtnClick(object : ForceUpgradeDialog.BtnClick {
            override fun delayUpdateClick(neverShowChecked: Boolean) {
                MarketingCampaignEvent.UpgradeEvent(
                    bean?.targetVersion ?: "",
                    "4.4.0"
                ).also {
                    it.isForceUpgradeType = forceUpdate
                    it.eventEffect = "app upgrade cancelled"
                    it.record()
                }

                // Ticking "never show" records the target version as read in VersionInfoStore.
                if (neverShowChecked) {
                    bean?.targetVersion?.let { VersionInfoStore.readVersionStatus(it) }
                }
                finish()
            }

            override fun upgradeClick(neverShowChecked: Boolean) {
                MarketingCampaignEvent.UpgradeEvent(
                    bean?.targetVersion ?: "",
                    "4.4.0"
                ).also {
                    it.isForceUpgradeType = forceUpdate
                    it.eventEffect = "app upgrade started"
                    it.record()
                }

                // The activity is not finished here, so the prompt stays open after leaving for
                // the store.
                handleNavigation(bean?.appDownloadLink)
                if (neverShowChecked) {
                    bean?.targetVersion?.let { VersionInfoStore.readVersionStatus(it) }
                }
            }

            override fun exitClick() {
                // This closes every activity in the task and then ends the process.
                finishAffinity()
                exitProcess(0)
            }

            override fun checkChange() {
                MarketingCampaignEvent.UpgradeEvent(
                    bean?.targetVersion ?: "",
                    "4.4.0"
                ).also {
                    it.isForceUpgradeType = forceUpdate
                    it.currentVersion = "4.4.0"
                    it.targetVersion = bean?.targetVersion ?: ""
                    it.eventEffect = "app upgrade Do-Not-Disturb"
                    it.record()
                }
            }

            // Back goes to handleBack.
            override fun onBack() {
                handleBack()
            }
        })
    }

    /**
     * The market app is tried first. The download link is used only when no market activity
     * resolves and the link is not null.
     */
    private fun handleNavigation(appDownloadLink: String?) {
        val toMarket = navigateToAppStore()
        if (!toMarket && appDownloadLink != null) {
            navigateToDownloadApp(appDownloadLink)
        }
    }

    private fun handleBack() {
        // In forced mode, back leaves the prompt open.
        if (!forceUpdate) {
            finish()
        }
    }

    private fun navigateToAppStore(): Boolean {
        val intent = Intent(
            Intent.ACTION_VIEW, RegionVersionConfig.marketUri
        ).apply {
            setPackage(RegionVersionConfig.marketPackageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The result is null when nothing can handle the intent, for example when the market
        // package is not installed.
        val enable = intent.resolveActivity(packageManager) != null
        if (enable) {
            startActivity(intent)
        }
        return enable
    }

    private fun navigateToDownloadApp(urlString: String) {
        val uri = Uri.parse(urlString)
        // Only absolute URIs start a view. A relative value such as "app.apk" has no scheme and is
        // ignored.
        if (uri.scheme != null && uri.host != null) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Clearing the flag lets showIfNeeded open the prompt again.
     */
    override fun onDestroy() {
        super.onDestroy()
        forceUpgradeShowing = false
    }
}
