/*
 * Supplies the mainland-region settings through one singleton implementing GenerateRegionConfig:
 * backend host and base URL, region, locale, font, splash logo, greeting text, the SMS code
 * request, push SDK pre-initialisation, app-store links and the month picker items. host, baseUrl
 * and myModule are stored values computed once when the object is first initialised, while most
 * other properties are getters that rebuild their value on every read. myModule is a Koin module
 * in which `single` bindings (clients, services, repositories, stores, module bridges) yield one
 * shared instance created on first request, and `factory` bindings (view models, the search
 * client) yield a new instance per request. clearUserData and logout each clear one cache.
 */
package com.dordarex.whisperschina.config

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.igexin.sdk.PushManager
import com.dordarex.whisperschina.BaseApplication
import com.dordarex.whisperschina.bespoke.BespokeGalleryDetailViewModel
import com.dordarex.whisperschina.common.Region
import com.dordarex.whisperschina.core.utilities.isNotNullAndNotBlank
import com.dordarex.whisperschina.event.EventAlbumDetailViewModel
import com.dordarex.whisperschina.event.EventDetailViewModel
import com.dordarex.whisperschina.extensions.addRegionCode
import com.dordarex.whisperschina.extensions.phoneToCheckAccount
import com.dordarex.whisperschina.extensions.whisperRSA
import com.dordarex.whisperschina.feature.chat.ChatModuleInterface
import com.dordarex.whisperschina.feature.chat.ChatViewModel
import com.dordarex.whisperschina.feature.concierge.ConciergeModuleBridge
import com.dordarex.whisperschina.feature.event.EventModuleInterface
import com.dordarex.whisperschina.feature.event.MyRegisteredActivitiesViewModel
import com.dordarex.whisperschina.feature.event.albumlist.EventAlbumListViewModel
import com.dordarex.whisperschina.feature.event.albumlist.EventAlbumViewModel
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationDetailViewModel
import com.dordarex.whisperschina.feature.event.registration.EventRegistrationViewModel
import com.dordarex.whisperschina.feature.event.registrationlist.RegistrationListViewModel
import com.dordarex.whisperschina.feature.event.registrationlist.RegistrationMainViewModel
import com.dordarex.whisperschina.feature.feedback.FeedbackCategory
import com.dordarex.whisperschina.feature.feedback.FeedbackDetailViewModel
import com.dordarex.whisperschina.feature.feedback.FeedbackHistoryViewModel
import com.dordarex.whisperschina.feature.feedback.FeedbackViewModel
import com.dordarex.whisperschina.feature.freebenefit.FreeBenefitModuleBridge
import com.dordarex.whisperschina.feature.gift.CDGiftModuleInterface
import com.dordarex.whisperschina.feature.gift.delivery.GiftDeliveryInformationViewModel
import com.dordarex.whisperschina.feature.gift.detail.GiftStatusDetailViewModel
import com.dordarex.whisperschina.feature.gift.intro.GiftIntroViewModel
import com.dordarex.whisperschina.feature.gift.transition.GiftTransitionViewModel
import com.dordarex.whisperschina.feature.homepage.HomePageModuleInterface
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageCampaignViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.InspirationViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeBrochureViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeGalleryViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.bespoke.BespokeViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.delivery.LuckyDrawDeliveryViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.detail.UserDrawDetailViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.execute.LuckyDrawMainViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.history.LuckyDrawHistoryViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.myluckydraw.MyLuckyDrawViewModel
import com.dordarex.whisperschina.feature.luckydraw.main.util.LuckyDrawModuleInterface
import com.dordarex.whisperschina.feature.notification.INotificationModuleInterface
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationCenterViewModel
import com.dordarex.whisperschina.feature.notification.viewmodel.NotificationViewModel
import com.dordarex.whisperschina.feature.ownerselectedsurvey.OwnerSelectedSurveyModuleInterface
import com.dordarex.whisperschina.feature.perferreddealer.IPreferredDealerModule
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.LOSDealerDetailViewModel
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.LOSDealersViewModel
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerChangeViewModel
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerDeleteViewModel
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.PreferredDealerSetViewModel
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.SFDealerDetailViewModel
import com.dordarex.whisperschina.feature.perferreddealer.viewmodel.SFDealersViewModel
import com.dordarex.whisperschina.feature.recall.RecallContactDealerViewModel
import com.dordarex.whisperschina.feature.recall.RecallDetailViewModel
import com.dordarex.whisperschina.feature.recall.RecallListViewModel
import com.dordarex.whisperschina.feature.userguide.UserGuideViewModel
import com.dordarex.whisperschina.home.garage.GarageViewModel
import com.dordarex.whisperschina.home.garage.cdp.CDPEntranceViewModel
import com.dordarex.whisperschina.home.garage.cdp.CDPViewModel
import com.dordarex.whisperschina.home.garage.cover.VehicleCoverViewModel
import com.dordarex.whisperschina.home.garage.cover.VehicleUploadImageViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerDetailViewModel
import com.dordarex.whisperschina.home.garage.dealer.PreferredDealerModuleImpl
import com.dordarex.whisperschina.home.garage.dealer.PreferredDealerViewModel
import com.dordarex.whisperschina.home.garage.dealer.VDPDealerViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.InvitationStatusData
import com.dordarex.whisperschina.home.garage.picture.PictureSelectorViewModel
import com.dordarex.whisperschina.home.garage.pin.PinCodeSMSVerificationViewModel
import com.dordarex.whisperschina.home.garage.service.WallBoxViewModel
import com.dordarex.whisperschina.home.garage.status.VehicleHealthStatusViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleViewModel
import com.dordarex.whisperschina.home.profile.HomeProfileViewModel
import com.dordarex.whisperschina.home.profile.settings.AppSettingsViewModel
import com.dordarex.whisperschina.home.profile.settings.PICFDetailViewModel
import com.dordarex.whisperschina.home.profile.settings.PersonalInfoCollectionFrequencyViewModel
import com.dordarex.whisperschina.home.profile.settings.PrivacyViewModel
import com.dordarex.whisperschina.localstorage.SharedPreferenceUtil
import com.dordarex.whisperschina.module.AppEventModuleInterface
import com.dordarex.whisperschina.module.CDGiftModuleImpl
import com.dordarex.whisperschina.module.ChatModuleImplements
import com.dordarex.whisperschina.module.ConciergeHomeFtuBridgeImplements
import com.dordarex.whisperschina.module.FreeBenefitModuleImplements
import com.dordarex.whisperschina.module.HomePageModuleImplements
import com.dordarex.whisperschina.module.LuckyDrawModuleImplements
import com.dordarex.whisperschina.module.NotificationModuleImpl
import com.dordarex.whisperschina.module.OwnerSelectedSurveyModuleImplements
import com.dordarex.whisperschina.network.basic.GenerateRegionConfig
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.request.result.WhispersResultBean
import com.dordarex.whisperschina.personalinfo.PersonalInfoViewModel
import com.dordarex.whisperschina.repository.event.EventRepository
import com.dordarex.whisperschina.repository.event.IEventRepository
import com.dordarex.whisperschina.repository.preferreddealer.ILOSDealerStore
import com.dordarex.whisperschina.repository.preferreddealer.IPreferredDealerRepository
import com.dordarex.whisperschina.repository.preferreddealer.LOSDealerStore
import com.dordarex.whisperschina.repository.preferreddealer.PreferredDealerRepository
import com.dordarex.whisperschina.repository.recall.IRecallRepository
import com.dordarex.whisperschina.repository.recall.RecallRepository
import com.dordarex.whisperschina.service.commonapi.CommonService
import com.dordarex.whisperschina.service.commonapi.ICommonService
import com.dordarex.whisperschina.service.commonapi.UploadPictureClient
import com.dordarex.whisperschina.service.preferreddealer.service.IPreferredDealerService
import com.dordarex.whisperschina.service.preferreddealer.service.PreferredDealerClient
import com.dordarex.whisperschina.service.preferreddealer.service.PreferredDealerService
import com.dordarex.whisperschina.service.recall.IRecallRemoteDataSource
import com.dordarex.whisperschina.service.recall.IRecallStore
import com.dordarex.whisperschina.service.recall.RecallClient
import com.dordarex.whisperschina.service.recall.RecallRemoteDataSource
import com.dordarex.whisperschina.service.recall.RecallStore
import com.dordarex.whisperschina.service.recall.recallStore
import com.dordarex.whisperschina.widget.picker.RRDatePicker
import com.tencent.lbssearch.TencentSearch

import java.util.Locale

import org.koin.core.module.Module
import org.koin.dsl.module

import unnamed.DrawableResources3
import retrofit2.Retrofit
import unnamed.StringResourceIds7
import unnamed.ViewIds

/**
 * Being an object, its property initialisers run once, on first access, in declaration order.
 */
object RegionVersionConfig : GenerateRegionConfig {
    /**
     * The backend's host. The system property whispers.baseUrl (such as "http://127.0.0.1:8080")
     * points the app at another backend; without it the host is api.example.
     */
    override val host: String = System.getProperty("whispers.baseUrl")?.let { java.net.URI(it).host } ?: "api.example"
    override val baseUrl: String = System.getProperty("whispers.baseUrl")?.trimEnd('/') ?: "https://${host}"
    /**
     * These three are getters, so each read returns the constant afresh rather than a stored
     * field.
     */
    override val region: Region get() = Region.MAINLAND
    override val locate: Locale get() = Locale.CHINA
    override val defaultFontName: String get() = "cnFont"
    /**
     * Decodes the drawable on every call, so each caller receives its own new Bitmap.
     */
    override fun getSplashWhispersLogo(context: Context): Bitmap =
        BitmapFactory.decodeResource(context.resources, DrawableResources3.splash_whispers_logo)

    override fun getGreetings(gender: Int?, lastName: String?, context: Context): String {
        // Only gender 0 picks gender_man; null and every other value, such as 1 or 2, pick
        // gender_women.
        val title = if (gender == null || gender != 0) {
            context.getString(StringResourceIds7.gender_women)
        } else {
            context.getString(StringResourceIds7.gender_man)
        }
        // Surname comes first with the title appended and no separator. A null lastName is not
        // rejected: it is treated as empty, so only the title is shown.
        return (lastName ?: "") + title
    }

    override suspend fun sendSmsVerifyCodeRequest(
        phoneNo: String,
        client: LoginClient
    ): WhispersResultBean<Any?> {
        // The number passes through three extension calls in order, each taking the previous one's
        // output: addRegionCode, then phoneToCheckAccount, then whisperRSA. Reordering them
        // changes what is sent. The bean from the client is returned as is.
        return client.sendSmsVerifyCode(phoneNo.addRegionCode().phoneToCheckAccount().whisperRSA())
    }

    override fun initSdk() {
    }

    override fun preInitSdk(context: Context) {
        // The stored "saveLastPolicyVersion" value, defaulting to "" when absent, gates the push
        // SDK: with a missing or blank value preInit is skipped, so pre-initialisation waits until
        // a policy version has been saved.
        if (SharedPreferenceUtil.getParam(
                context,
                "saveLastPolicyVersion",
                ""
            ).toString().isNotNullAndNotBlank()
        ) {
            // 初始化个推
            PushManager.getInstance().preInit(context)
        }
    }

    /**
     * cleanHomepageCache is called on the InspirationViewModel class, not on an instance, so the
     * cache it clears is shared outside any one view model built by the factory below. Nothing
     * else is cleared here.
     */
    override fun clearUserData() {
        InspirationViewModel.cleanHomepageCache()
    }

    /**
     * Always true for this region.
     */
    override fun hasTargetToggle(): Boolean = true
    override val mandatoryNextActionId: Int
        get() = ViewIds.action_mandatoryInfoFragment_to_birthdateInfoFragment
    /**
     * Both store values are rebuilt on each read; marketUri is parsed from the fixed string every
     * time.
     */
    override val marketPackageName: String get() = "com.huawei.appmarket"
    override val marketUri: Uri get() = Uri.parse("market://details?id=com.dordarex.whispers.cn")
    /**
     * Rebuilt on every read, giving 12 items. Each label is the month number followed by the
     * localised onboarding_month string, then the month and month - 1 are passed. For March: label
     * "3" plus that string, then 3 and 2. Reading this needs BaseApplication.get() to return a
     * live application.
     */
    override val monthsDateList: List<RRDatePicker.DatePickerItem>
        get() = (1..12).map { month ->
            RRDatePicker.DatePickerItem("$month${BaseApplication.get().getString(StringResourceIds7.onboarding_month)}", month, month - 1)
        }
    /**
     * Always null in this region.
     */
    override val invitationAcceptStatusData: InvitationStatusData? get() = null
    /**
     * Koin resolves each get() by the type required at that position when the instance is actually
     * built, not when the module is declared, so binding order inside the block does not matter.
     * Calls of the form it.elementAt(index, Type) read injection parameters by position: callers
     * must pass them in that order and with those types, or building the instance fails.
     */
    override val myModule: Module = module {
            ////////// PreferredDealer //////////
            single<ILOSDealerStore> { LOSDealerStore() }
            // Retrofit is not defined in this module, so it has to be resolvable from
            // another module loaded with this one. Otherwise the first request for this client
            // fails.
            single<PreferredDealerClient> {
                // Because the binding is single, Retrofit creates this proxy once and every later
                // request reuses it.
                get<Retrofit>().create(PreferredDealerClient::class.java)
            }
            // The single dependency comes from whichever binding matches the constructor's
            // parameter type, resolved on first request.
            single<IPreferredDealerService> { PreferredDealerService(get()) }
            single<IPreferredDealerRepository> {
                // Two dependencies, both resolved by type and held for the life of the shared
                // repository.
                PreferredDealerRepository(
                    get(),
                    get()
                )
            }
            // One shared instance, with no dependencies.
            single<IPreferredDealerModule> { PreferredDealerModuleImpl() }
            ////////// Event //////////
            single<EventModuleInterface> { AppEventModuleInterface() }
            ////////// Picture //////////
            single<UploadPictureClient> {
                // Same pattern as the dealer client: built from the Retrofit binding once and then
                // reused.
                get<Retrofit>().create(
                    UploadPictureClient::class.java
                )
            }
            // Shared service built on first request.
            single<ICommonService> { CommonService(get()) }
            factory { AppSettingsViewModel(get()) }
            // Position 0 and 1 are both Strings, so swapping them at the call site passes type
            // checks but hands the view model the wrong values.
            factory { PreferredDealerSetViewModel(it.elementAt(0, String::class), it.elementAt(1, String::class), get(), get()) }
            factory {
                // Same two-String parameter layout as the set view model, with one injected
                // dependency.
                PreferredDealerDeleteViewModel(
                    it.elementAt(0, String::class),
                    it.elementAt(1, String::class),
                    get()
                )
            }
            factory {
                // Two String parameters followed by two injected dependencies.
                PreferredDealerChangeViewModel(
                    it.elementAt(0, String::class),
                    it.elementAt(1, String::class),
                    get(),
                    get()
                )
            }
            factory {
                // Two String parameters and three injected dependencies; a new instance each
                // request.
                LOSDealersViewModel(
                    it.elementAt(0, String::class),
                    it.elementAt(1, String::class),
                    get(),
                    get(),
                    get()
                )
            }
            // Takes a single Boolean parameter at position 0.
            factory { SFDealersViewModel(it.elementAt(0, Boolean::class), get()) }
            factory {
                LOSDealerDetailViewModel(
                    it.elementAt(0, String::class),
                    it.elementAt(1, String::class),
                    get(),
                    get(),
                    get()
                )
            }
            factory {
                // Parameter order is String then Boolean, the reverse of DealerDetailViewModel
                // further down; passing them in the other order fails at position 0.
                SFDealerDetailViewModel(
                    it.elementAt(0, String::class),
                    it.elementAt(1, Boolean::class),
                    get(),
                    get()
                )
            }
            // Four dependencies, each resolved by type.
            factory { HomeProfileViewModel(get(), get(), get(), get()) }
            factory { PersonalInfoViewModel(get(), get(), get()) }
            // Boolean at position 0 and String at position 1, the opposite order to
            // SFDealerDetailViewModel.
            factory { DealerDetailViewModel(it.elementAt(0, Boolean::class), it.elementAt(1, String::class), get()) }
            // One injected dependency.
            factory { PersonalInfoCollectionFrequencyViewModel(get()) }
            // One injected dependency.
            factory { PICFDetailViewModel(get()) }
////////// Garage //////////
            factory { GarageViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
            // One injected dependency.
            factory { WallBoxViewModel(get()) }
            // One injected dependency.
            factory { CDPEntranceViewModel(get()) }
            // The constructor takes the injected dependency first and the caller's String second,
            // so constructor order does not follow parameter index order.
            factory { CDPViewModel(get(), it.elementAt(0, String::class)) }
            factory {
                // The String parameter comes first, followed by six injected dependencies.
                VehicleViewModel(
                    it.elementAt(0, String::class),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // One injected dependency.
            factory { VehicleCoverViewModel(get()) }
            // One injected dependency.
            factory { VehicleUploadImageViewModel(get()) }
            // Two injected dependencies.
            factory { PictureSelectorViewModel(get(), get()) }
////////// Recall //////////
            single<RecallClient> { get<Retrofit>().create(RecallClient::class.java) }
            // Built once and then reused by the repository below.
            single<IRecallRemoteDataSource> { RecallRemoteDataSource(get()) }
            // Shared repository built on top of the shared remote data source.
            single<IRecallRepository> { RecallRepository(get()) }
            // New view model each request, sharing the single recall repository.
            factory { RecallListViewModel(get()) }
            // Same shared repository as the list view model.
            factory { RecallDetailViewModel(get()) }
            // Three dependencies resolved by type.
            factory { VehicleHealthStatusViewModel(get(), get(), get()) }
////////// PreferredDealer //////////
            factory { PreferredDealerViewModel(get()) }
            // Two injected dependencies.
            factory { VDPDealerViewModel(get(), get()) }
////////// Recall //////////
            single<IRecallStore> { RecallStore() }
            ////////// Event //////////
            single<IEventRepository> { EventRepository(get()) }
            // Two injected dependencies.
            factory { HomePageViewModel(get(), get()) }
            // One injected dependency.
            factory { EventAlbumViewModel(get()) }
            // Takes an Int at position 0.
            factory { EventAlbumListViewModel(it.elementAt(0, Int::class), get()) }
            // Also takes an Int at position 0.
            factory { RegistrationListViewModel(it.elementAt(0, Int::class), get()) }
            // Two injected dependencies.
            factory { EventDetailViewModel(get(), get()) }
            // Two injected dependencies.
            factory { EventRegistrationViewModel(get(), get()) }
            // Takes a String at position 0.
            factory { RegistrationMainViewModel(it.elementAt(0, String::class), get()) }
            // Three injected dependencies.
            factory { RecallContactDealerViewModel(get(), get(), get()) }
            // Two injected dependencies.
            factory { EventAlbumDetailViewModel(get(), get()) }
            // One injected dependency.
            factory { MyRegisteredActivitiesViewModel(get()) }
            // Two injected dependencies.
            factory { NotificationCenterViewModel(get(), get()) }
            // Three injected dependencies.
            factory { EventRegistrationDetailViewModel(get(), get(), get()) }
            // One injected dependency.
            factory { NotificationViewModel(get()) }
            // One injected dependency.
            factory { PrivacyViewModel(get()) }
            // One injected dependency.
            factory { UserGuideViewModel(get()) }
            factory {
                // Three caller parameters: a FeedbackCategory at 0, a Long at 1 and a String at 2.
                // All three must be supplied even where a screen has no use for one of them.
                FeedbackViewModel(
                    it.elementAt(0, FeedbackCategory::class),
                    it.elementAt(1, Long::class),
                    it.elementAt(2, String::class),
                    get(),
                    get(),
                    get()
                )
            }
            // One injected dependency.
            factory { FeedbackHistoryViewModel(get()) }
            // One injected dependency.
            factory { FeedbackDetailViewModel(get()) }
            // One injected dependency.
            factory { HomePageCampaignViewModel(get()) }
////////// LuckyDraw //////////
            factory {
                // Takes an Int at position 0 and two injected dependencies.
                LuckyDrawMainViewModel(
                    it.elementAt(0, Int::class),
                    get(),
                    get()
                )
            }
            factory {
                // Takes a String at position 0 and two injected dependencies.
                LuckyDrawDeliveryViewModel(
                    it.elementAt(0, String::class),
                    get(),
                    get()
                )
            }
            // One injected dependency.
            factory { LuckyDrawHistoryViewModel(get()) }
            // One injected dependency.
            factory { MyLuckyDrawViewModel(get()) }
            factory {
                // Takes a String at position 0 and four injected dependencies.
                UserDrawDetailViewModel(
                    it.elementAt(0, String::class),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
///////// Bespoke //////////
            factory { BespokeViewModel(get()) }
////////// Gift //////////
            factory { InspirationViewModel(get(), get()) }
            // Takes a String at position 0.
            factory { GiftIntroViewModel(it.elementAt(0, String::class), get()) }
            factory {
                // Takes a String at position 0 and two injected dependencies.
                GiftDeliveryInformationViewModel(
                    it.elementAt(0, String::class),
                    get(),
                    get()
                )
            }
            factory {
                // Takes a String at position 0 and four injected dependencies.
                GiftStatusDetailViewModel(
                    it.elementAt(0, String::class),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // One injected dependency.
            factory { GiftTransitionViewModel(get()) }
            // Module bridges are singles, so every part of the app that injects one of these
            // interfaces shares the same instance while this Koin container lives.
            single<CDGiftModuleInterface> { CDGiftModuleImpl() }
            single<INotificationModuleInterface> { NotificationModuleImpl() }
            // The only bridge here that takes a dependency, resolved on first request.
            single<HomePageModuleInterface> { HomePageModuleImplements(get()) }
            single<LuckyDrawModuleInterface> { LuckyDrawModuleImplements() }
            single<ChatModuleInterface> { ChatModuleImplements() }
            single<OwnerSelectedSurveyModuleInterface> { OwnerSelectedSurveyModuleImplements() }
            single<ConciergeModuleBridge> { ConciergeHomeFtuBridgeImplements() }
            single<FreeBenefitModuleBridge> { FreeBenefitModuleImplements() }
////////// Location //////////
            factory { TencentSearch(get()) }
////////// Bespoke //////////
            factory { BespokeBrochureViewModel(it.elementAt(0, String::class), get()) }
            // Takes a String at position 0.
            factory { BespokeGalleryViewModel(it.elementAt(0, String::class), get()) }
            // No caller parameters, only two injected dependencies.
            factory { BespokeGalleryDetailViewModel(get(), get()) }
////////// PIN code revalidation //////////
            factory { PinCodeSMSVerificationViewModel(get()) }
////////// Chat //////////
            factory { ChatViewModel(get(), get(), get()) }
        }

    /**
     * Clears only the top-level recallStore imported from the recall package; no other state is
     * reset here.
     */
    override fun logout() {
        recallStore.clearAll()
    }

}
