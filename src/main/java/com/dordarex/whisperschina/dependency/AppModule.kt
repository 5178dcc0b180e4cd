/*
 * Sets up the app's Koin dependency graph in three layers: a network stack, then services and
 * repositories, then screen ViewModels. A request starts in a ViewModel, goes through a service or
 * repository into a Retrofit-generated client, and then passes through the shared OkHttpClient's
 * interceptor chain. Definitions resolve lazily, so their order in the text does not matter. The
 * container must be started with an Android context before anything that calls androidContext() or
 * androidApplication() is resolved. Singles hold state shared by all consumers, factories build a
 * new object per injection, and ViewModels live per ViewModelStoreOwner, some needing runtime
 * values passed through parametersOf.
 */
package com.dordarex.whisperschina.dependency

import android.content.Context
import com.dordarex.whisperschina.base.BaseModuleImpl
import com.dordarex.whisperschina.common.Region
import com.dordarex.whisperschina.common.map.MapAPI
import com.dordarex.whisperschina.common.map.TencentMapAPIImpl
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.AndroidResourceProvider
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.feature.area.SelectCityViewModel
import com.dordarex.whisperschina.feature.departureplan.rr45.DeparturePlanModuleInterface
import com.dordarex.whisperschina.feature.departureplan.rr45.RR45DeparturePlanViewModel
import com.dordarex.whisperschina.feature.homepage.service.HomePageVideoDownloadService
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.feature.homepage.service.RRHomePageClient
import com.dordarex.whisperschina.feature.homepage.service.RRHomePageService
import com.dordarex.whisperschina.feature.homepage.view.video.PlayerFactory
import com.dordarex.whisperschina.feature.homepage.viewModel.CampaignEntryViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentListViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchSubListViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageVideoViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import com.dordarex.whisperschina.feature.profile.collection.CollectViewModel
import com.dordarex.whisperschina.feature.profile.collection.ProfileCollectModuleInterface
import com.dordarex.whisperschina.feature.sendtocar.SendToCarFeatureInterface
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.feature.setting.SettingModuleInterface
import com.dordarex.whisperschina.feature.setting.service.ISettingService
import com.dordarex.whisperschina.feature.setting.service.SettingClient
import com.dordarex.whisperschina.feature.setting.service.SettingService
import com.dordarex.whisperschina.feature.setting.viewmodel.SettingViewModel
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.ThirdServiceViewModel
import com.dordarex.whisperschina.home.campaign.MarketingCampaignViewModel
import com.dordarex.whisperschina.home.chargestation.ChargingStationViewModel
import com.dordarex.whisperschina.home.concierge.AcceptConciergeTermsUseCase
import com.dordarex.whisperschina.home.concierge.detail.ConciergeDetailViewModel
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderCancelViewModel
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderConfirmViewModel
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderDetailViewModel
import com.dordarex.whisperschina.home.concierge.order.list.OrderListContentService
import com.dordarex.whisperschina.home.concierge.order.list.OrderListViewModel
import com.dordarex.whisperschina.home.garage.GarageRepositoryImplements
import com.dordarex.whisperschina.home.garage.bev.departureplan.DeparturePlanViewModel
import com.dordarex.whisperschina.home.garage.cdp.RNRPassedViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.AddSecondaryAccountViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.InvitationDetailViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.RemovalCoUserViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.history.InvitationHistoryViewModel
import com.dordarex.whisperschina.home.garage.location.Geo2AddressUseCase
import com.dordarex.whisperschina.home.garage.location.LocationViewModel
import com.dordarex.whisperschina.home.garage.order.detail.OrderReviewViewModel
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderViewModel
import com.dordarex.whisperschina.home.garage.order.journey.JourneyViewModel
import com.dordarex.whisperschina.home.garage.pin.VerifyPinCodeViewModel
import com.dordarex.whisperschina.home.garage.rsa.RoadsideAssistantViewModel
import com.dordarex.whisperschina.home.garage.sendtocar.SendToCarFeatureImplements
import com.dordarex.whisperschina.home.garage.sendtocar.SendToCarRepositoryImplements
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleBirdViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleMainViewModel
import com.dordarex.whisperschina.home.garage.wallbox.BindWallBoxSelectAddressViewModel
import com.dordarex.whisperschina.home.garage.wallbox.BindWallBoxViewModel
import com.dordarex.whisperschina.home.garage.wallbox.WallBoxListViewModel
import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxChargingStatusViewModel
import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.WallboxOrderlyChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot.WallBoxModifyTimeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.BindEasyChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.EasyChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.history.ChargingHistoryViewModel
import com.dordarex.whisperschina.home.garage.wallbox.info.WallBoxVersionInfoViewModel
import com.dordarex.whisperschina.home.garage.wallbox.maxelectric.MaxElectricSettingsViewModel
import com.dordarex.whisperschina.home.garage.wallbox.rfid.BindCardViewModel
import com.dordarex.whisperschina.home.garage.wallbox.rfid.ReadCardViewModel
import com.dordarex.whisperschina.home.garage.wallbox.rfid.WallBoxCardViewModel
import com.dordarex.whisperschina.home.garage.wallbox.settings.WallBoxSettingsViewModel
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargeViewModel
import com.dordarex.whisperschina.home.homepage.category.ExploreViewModel
import com.dordarex.whisperschina.home.homepage.detail.ContentDetailViewModel
import com.dordarex.whisperschina.home.homepage.detail.refactor.ConfigArticleViewModel
import com.dordarex.whisperschina.home.homepage.h5.ContentH5DetailViewModel
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.home.maintenance.MaintenanceNoticeViewModel
import com.dordarex.whisperschina.home.profile.SupportViewModel
import com.dordarex.whisperschina.home.profile.collection.ProfileCollectModule
import com.dordarex.whisperschina.home.profile.scan.ScanQRCodeViewModel
import com.dordarex.whisperschina.home.profile.settings.SettingModuleIml
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel
import com.dordarex.whisperschina.home.profile.settings.notification.NotificationConfigViewModel
import com.dordarex.whisperschina.home.profile.settings.qalification.OperatorQualificationService
import com.dordarex.whisperschina.home.profile.settings.qalification.OperatorQualificationViewModel
import com.dordarex.whisperschina.home.profile.settings.terms.history.TermAndConditionHistoryViewModel
import com.dordarex.whisperschina.home.profile.tutorial.VideoTutorialViewModel
import com.dordarex.whisperschina.home.video.FullScreenViewModel
import com.dordarex.whisperschina.home.video.VideoSharedViewModel
import com.dordarex.whisperschina.interceptor.RetrofitHttpLoggingProxy
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.login.CheckPhoneViewModel
import com.dordarex.whisperschina.login.GraphicCodeVerifyViewModel
import com.dordarex.whisperschina.login.LoginViewModel
import com.dordarex.whisperschina.login.NewPasswordPolicyViewModel
import com.dordarex.whisperschina.login.ProfileViewModel
import com.dordarex.whisperschina.login.RegisterViewModel
import com.dordarex.whisperschina.login.ThemeConfigViewModel
import com.dordarex.whisperschina.login.auth.CodeLoginVerifyViewModel
import com.dordarex.whisperschina.login.auth.LoginAuthCodeViewModel
import com.dordarex.whisperschina.login.password.ChangePasswordViewModel
import com.dordarex.whisperschina.login.password.ForgetPasswordViewModel
import com.dordarex.whisperschina.login.splashscreen.SplashScreenViewModel
import com.dordarex.whisperschina.model.MainViewModel
import com.dordarex.whisperschina.module.DeparturePlanModuleImplements
import com.dordarex.whisperschina.module.WhispersRouterRepository
import com.dordarex.whisperschina.navigationroute.IWhispersRouter
import com.dordarex.whisperschina.network.NetWorkIRepository
import com.dordarex.whisperschina.network.WhispersNetWorkIRepository
import com.dordarex.whisperschina.network.basic.ApiFactory
import com.dordarex.whisperschina.network.basic.HeaderRequestInterceptor
import com.dordarex.whisperschina.network.basic.SensitiveInterceptor
import com.dordarex.whisperschina.network.basic.TokenExpireInterceptor
import com.dordarex.whisperschina.network.client.CatContentListClient
import com.dordarex.whisperschina.network.client.CommonCompositeClient
import com.dordarex.whisperschina.network.client.ConciergeClient
import com.dordarex.whisperschina.network.client.ContentCompositeClient
import com.dordarex.whisperschina.network.client.DownloadClient
import com.dordarex.whisperschina.network.client.HomePageClient
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.client.NotificationConfigClient
import com.dordarex.whisperschina.network.client.OrderListClient
import com.dordarex.whisperschina.network.client.WallBoxClient
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.network.service.CommonCompositeService
import com.dordarex.whisperschina.network.service.ConciergeService
import com.dordarex.whisperschina.network.service.ContentCompositeService
import com.dordarex.whisperschina.network.service.ContentCompositeServiceImpl
import com.dordarex.whisperschina.network.service.DealerService
import com.dordarex.whisperschina.network.service.DownloadService
import com.dordarex.whisperschina.network.service.HomePageService
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import com.dordarex.whisperschina.network.service.IConciergeService
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.network.service.NotificationConfigService
import com.dordarex.whisperschina.network.service.WallBoxService
import com.dordarex.whisperschina.policy.PolicyViewModel
import com.dordarex.whisperschina.repository.area.AreaRepository
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.repository.garage.GarageRepository
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.garage.IGarageRepositoryInterface
import com.dordarex.whisperschina.repository.geo.GeoRepository
import com.dordarex.whisperschina.repository.geo.IGeoRepository
import com.dordarex.whisperschina.repository.hotline.HotLineRepository
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.dordarex.whisperschina.repository.notification.INotificationRespository
import com.dordarex.whisperschina.repository.notification.NotificationRespository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.repository.secretkey.SecretKeyRepository
import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepository
import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepositoryInterface
import com.dordarex.whisperschina.repository.sendtocar.SendToCarRepository
import com.dordarex.whisperschina.service.DownloadWorkerService
import com.dordarex.whisperschina.service.cwus.UserClient
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.notification.INotificationService
import com.dordarex.whisperschina.service.notification.NotificationClient
import com.dordarex.whisperschina.service.notification.NotificationService
import com.dordarex.whisperschina.service.stc.ISendToCarRemoteDataSource
import com.dordarex.whisperschina.service.stc.SendToCarClient
import com.dordarex.whisperschina.service.stc.SendToCarRemoteDataSource
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.WCCSClient
import com.dordarex.whisperschina.service.wccs.WCCSService
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.WContentCSClient
import com.dordarex.whisperschina.service.wcontentcs.WContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.InvitationCompositeClient
import com.dordarex.whisperschina.service.wics.InvitationCompositeService
import com.dordarex.whisperschina.service.wrcs.IWRCSService
import com.dordarex.whisperschina.service.wrcs.WRCSClient
import com.dordarex.whisperschina.service.wrcs.WRCSService
import com.dordarex.whisperschina.service.wvcs.DealerStore
import com.dordarex.whisperschina.service.wvcs.GarageClient
import com.dordarex.whisperschina.service.wvcs.GarageService
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.IDealerStore
import com.dordarex.whisperschina.service.wvcs.IGarageService
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.utils.LocalStorage
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import timber.log.Timber
import unnamed.SwitchPhoneViewModel
// AppModule (Koin module)
class AppModule {

    /**
     * Building the module only records definitions; nothing is instantiated until something asks
     * for it. Two types are registered twice, Retrofit and LoginClient, and their two definitions
     * are told apart only by the named qualifier. A plain get() never returns a qualified
     * definition.
     */
    val myModule = module {
        // Singles are created lazily on first resolution and then shared. These interceptor
        // instances are reused by every OkHttpClient built below, so any state they keep is
        // shared across them.
        single { SensitiveInterceptor() }

        // RegionVersionConfig.baseUrl is read when the interceptor is first built.
        single { HeaderRequestInterceptor(baseUrl = RegionVersionConfig.baseUrl) }

        // The shared OkHttpClient below never adds this interceptor; only the client built for the
        // default Retrofit appends it.
        single { TokenExpireInterceptor() }

        // A connection attempt may take up to 60 s, each read waits up to 60 s for data, and each
        // write gets only 15 s. Application interceptors (SensitiveInterceptor here, plus
        // TokenExpireInterceptor on the derived client) run first and once per call. Network
        // interceptors run afterwards on each actual network exchange, in the order they were
        // added. Clients derived with newBuilder() inherit these settings and share this client's
        // connection pool and dispatcher.
        single<OkHttpClient> {
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(RetrofitHttpLoggingProxy(HttpLoggingInterceptor { message ->
                    Timber.tag("OkHttp").d(message)
                }.apply {
                    // The level is chosen once, when this single is first built: BODY in beta
                    // makes the wrapped HttpLoggingInterceptor log headers and bodies, and NONE
                    // elsewhere makes it log nothing. Changing isBeta later does not affect this
                    // client or clients derived from it. The logging proxy was added before
                    // HeaderRequestInterceptor, so it sits ahead of it in the network chain. It
                    // therefore receives the request before that interceptor acts on it, and the
                    // response after.
                    level =
                        if (localConfigStore.isBeta) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
                }))
                .addInterceptor(get<SensitiveInterceptor>())
                .addNetworkInterceptor(get<HeaderRequestInterceptor>())
                .apply {
                    // Outside beta, Proxy.NO_PROXY makes every connection direct, ignoring any
                    // system or Wi-Fi proxy. In beta no proxy is set, so OkHttp falls back to the
                    // default ProxySelector and a device proxy is honoured. Like the log level,
                    // this is fixed when the client is first built.
                    if (!localConfigStore.isBeta) {
                        proxy(Proxy.NO_PROXY)
                    }
                }
                .build()
        }

        // This Retrofit has no TokenExpireInterceptor, so responses through it are never handled
        // by token-expiry logic.
        single<Retrofit>(named("noTokenInterceptorRetrofit")) {
            // get() here is resolved by the type of getRetrofit's second parameter.
            // RegionVersionConfig.baseUrl is read once, at creation, so a later change to it does
            // not reach this Retrofit or the default one copied from it. Whatever converters or
            // adapters ApiFactory configures therefore apply to both Retrofits.
            ApiFactory.getRetrofit(RegionVersionConfig.baseUrl, get())
        }

        // Default client: the token-free one plus the token expiry interceptor
        single<Retrofit> {
            // Retrofit.newBuilder() keeps the named Retrofit's base URL, converter factories and
            // call-adapter factories, and replaces only the client. OkHttpClient.newBuilder()
            // copies the interceptor list, so TokenExpireInterceptor is appended after
            // SensitiveInterceptor and runs after it but before any network interceptor. The
            // singleton OkHttpClient itself is left without it.
            get<Retrofit>(named("noTokenInterceptorRetrofit"))
                .newBuilder()
                .client(
                    get<OkHttpClient>()
                        .newBuilder()
                        .addInterceptor(get<TokenExpireInterceptor>())
                        .build()
                )
                .build()
        }

        // LoginClient asked for without the qualifier goes through TokenExpireInterceptor (the
        // splash's layer check of a stored session refreshes an expired token); the named one,
        // used for refresh, logout and the version check, does not.
        single<LoginClient> { get<Retrofit>().create(LoginClient::class.java) }
        // The two definitions create separate proxies of the same interface. Code wanting the
        // token-free one must ask with the exact qualifier string; otherwise it gets the default
        // one with no error.
        single<LoginClient>(named("noTokenInterceptorLoginClient")) { get<Retrofit>(named("noTokenInterceptorRetrofit")).create(LoginClient::class.java) }

        // A single, so every consumer of MapAPI shares one TencentMapAPIImpl for the lifetime of
        // the Koin container.
        single<MapAPI> { TencentMapAPIImpl(application = androidApplication()) }

        // androidContext() fails if Koin was started without an Android context, so this provider
        // cannot be resolved before start-up registers one.
        single<ResourceProvider> { AndroidResourceProvider(context = androidContext()) }

        // Every client from here on is created by the default Retrofit. Their calls therefore pass
        // through the token-expiry interceptor.
        single { get<Retrofit>().create(HomePageClient::class.java) }
        single { get<Retrofit>().create(CatContentListClient::class.java) }
        single { get<Retrofit>().create(GarageClient::class.java) }
        single { get<Retrofit>().create(ConciergeClient::class.java) }
        single { get<Retrofit>().create(UserClient::class.java) }
        single { get<Retrofit>().create(OrderListClient::class.java) }
        single { get<Retrofit>().create(SendToCarClient::class.java) }
        single { get<Retrofit>().create(CommonCompositeClient::class.java) }
        single { get<Retrofit>().create(NotificationConfigClient::class.java) }
        // Downloads inherit the base client's 60-second read timeout. It limits each wait for
        // incoming data, not the length of the whole download.
        single { get<Retrofit>().create(DownloadClient::class.java) }
        single { get<Retrofit>().create(WallBoxClient::class.java) }
        single { get<Retrofit>().create(RRHomePageClient::class.java) }
        single { get<Retrofit>().create(SettingClient::class.java) }
        single { get<Retrofit>().create(WCCSClient::class.java) }
        single { get<Retrofit>().create(InvitationCompositeClient::class.java) }
        single { get<Retrofit>().create(NotificationClient::class.java) }
        single { get<Retrofit>().create(WContentCSClient::class.java) }
        single { get<Retrofit>().create(WRCSClient::class.java) }
        single { get<Retrofit>().create(ContentCompositeClient::class.java) }

        // If this constructor takes a LoginClient, the plain get() picks the unqualified
        // definition, which goes through token-expiry handling.
        single { LoginService(get()) }

        single { HomePageService(get()) }

        // Both arguments are matched by the types of the constructor's parameters. A parameter
        // type with no definition fails only when this single is first resolved, not when the
        // module loads.
        single { CatContentListService(get(), get()) }

        // As a single, whatever DealerStore holds is seen by every consumer of IDealerStore for
        // the life of the container.
        single<IDealerStore> { DealerStore() }

        single<IDealerService> { DealerService(get(), get()) }

        single<IGarageService> { GarageService(get()) }

        single<IWRCSService> { WRCSService(get()) }

        // IConciergeService and ConciergeService are the same instance.
        single { ConciergeService(get()) }
        // Without this alias, lookups by ConciergeService and by IConciergeService would build two
        // independent objects. Resolving either one first creates the single shared instance.
        single<IConciergeService> { get<ConciergeService>() }

        single<ICommonCompositeService> { CommonCompositeService(get()) }

        single<IInvitationCompositeService> { InvitationCompositeService(get()) }

        single<IWallBoxService> { WallBoxService(get()) }

        single<IWCCSService> { WCCSService(get()) }

        single<INotificationService> { NotificationService(get()) }

        single<IWContentCSRemoteDataSource> { WContentCSRemoteDataSource(get()) }

        // Bound by its class only, so UserService is found when asked for by that type; a lookup
        // by any interface it implements matches nothing here.
        single { UserService(get()) }

        single<IAreaRepository> { AreaRepository(get(), get()) }

        single { OrderListContentService(get()) }

        single { OperatorQualificationService(get()) }

        single { DownloadWorkerService(get()) }

        single { NotificationConfigService(get()) }

        single { DownloadService(get()) }

        single<IRRHomePageService> { RRHomePageService(get()) }

        single<ISettingService> { SettingService(get()) }

        // The cast sets the definition's type to ContentCompositeService, so lookups by the
        // interface resolve here.
        factory { ContentCompositeServiceImpl(get()) as ContentCompositeService }

        // These seven bindings take no constructor dependencies, so creating them never triggers
        // another definition. Each is shared under its declared interface type only.
        single<DeparturePlanModuleInterface> { DeparturePlanModuleImplements() }
        single<BaseModuleInterface> { BaseModuleImpl() }
        single<NetWorkIRepository> { WhispersNetWorkIRepository() }
        single<SettingModuleInterface> { SettingModuleIml() }
        single<IWhispersRouter> { WhispersRouterRepository() }
        single<SendToCarFeatureInterface> { SendToCarFeatureImplements() }
        single<ProfileCollectModuleInterface> { ProfileCollectModule() }

        // PlayerFactory is a single, so BaseApplication releases the same players the screens made.
        single { PlayerFactory(androidContext()) }
        single { HomePageVideoDownloadService(get()) }

        // The garage repository depends on the garage repository interface declared below. This
        // works because resolution happens at get() time.
        single<IGarageRepository> { GarageRepository(get(), get(), get(), get()) }
        // As a single, GarageRepository and any other consumer of IGarageRepositoryInterface
        // receive the same GarageRepositoryImplements.
        single<IGarageRepositoryInterface> { GarageRepositoryImplements() }

        single<ISendToCarRepositoryInterface> { SendToCarRepositoryImplements() }
        single<ISendToCarRemoteDataSource> { SendToCarRemoteDataSource(get()) }
        // All three arguments are resolved by parameter type when this single is first requested,
        // creating any dependency singles that do not yet exist.
        single<ISendToCarRepository> { SendToCarRepository(get(), get(), get()) }
        single<INotificationRespository> { NotificationRespository(get()) }

        single<IHotLineRepository> { HotLineRepository(get()) }

        single<ISecretKeyRepository> { SecretKeyRepository(get()) }

        single<IGeoRepository> { GeoRepository(get()) }
        // As a factory, each injection builds a new Geo2AddressUseCase.
        factory { Geo2AddressUseCase(get(), get()) }

        // One LocalStorage backs all ILocalStorage consumers, including UserInfoStore.
        single<ILocalStorage> { LocalStorage(androidContext()) }
        single { UserInfoStore(get()) }

        // As a factory, each consumer gets its own AcceptConciergeTermsUseCase, so any state it
        // keeps lasts only as long as that consumer. Its dependency may still be a shared single.
        factory { AcceptConciergeTermsUseCase(get()) }

        // viewModel definitions give one instance per ViewModelStoreOwner. Every get() is resolved
        // by the type of the matching constructor parameter.
        viewModel { MainViewModel() }
        // The four arguments are resolved by parameter type when a HomeViewModel is first created
        // for an owner. A later request from the same owner reuses that instance and resolves
        // nothing.
        viewModel { HomeViewModel(get(), get(), get(), get()) }
        viewModel { ThirdServiceViewModel(get()) }
        viewModel { LoginViewModel(get()) }
        viewModel { CheckPhoneViewModel(get()) }
        viewModel { DealerViewModel(get(), get()) }
        viewModel { ExploreViewModel(get()) }
        viewModel { ConnectedTCViewModel(get()) }
        viewModel { RNRPassedViewModel(get()) }
        viewModel { ContentDetailViewModel(get(), get()) }
        // Named arguments tie each get() to one parameter. Reordering the constructor's parameters
        // leaves this line working, while renaming one breaks compilation.
        viewModel { PolicyViewModel(wccsService = get()) }
        viewModel { LoginAuthCodeViewModel(get()) }
        viewModel { RegisterViewModel(loginService = get()) }
        viewModel { ProfileViewModel(userService = get()) }
        viewModel { CollectViewModel(get()) }
        viewModel { ConciergeDetailViewModel(get(), get(), get()) }
        viewModel { OrderListViewModel(get()) }
        viewModel { ConciergeOrderConfirmViewModel(get()) }
        viewModel { ConciergeOrderDetailViewModel(get(), get()) }
        viewModel { BiometricSettingViewModel(loginService = get()) }
        viewModel { ConciergeOrderCancelViewModel(get()) }
        viewModel { CodeLoginVerifyViewModel(loginService = get()) }
        viewModel { GraphicCodeVerifyViewModel(loginService = get()) }
        viewModel { OperatorQualificationViewModel(service = get()) }
        viewModel { MarketingCampaignViewModel(get()) }
        // The ILocalStorage single passed here is the same LocalStorage the rest of the graph
        // reads and writes.
        viewModel { SplashScreenViewModel(localStorage = get()) }
        viewModel { SwitchPhoneViewModel(loginService = get()) }
        viewModel { VehicleOrderEntranceViewModel(get()) }
        // The FutureCollectionDetail is the first argument the caller passes with parametersOf.
        viewModel { (detail: FutureCollectionDetail?) -> VehicleOrderViewModel(detail, get(), get()) }
        viewModel { VehicleMainViewModel(get(), get()) }
        viewModel { LayerUpdateViewModel(get(), get()) }
        viewModel { VerifyPinCodeViewModel() }
        viewModel { NotificationConfigViewModel(service = get()) }
        viewModel { DeparturePlanViewModel() }
        // The caller must pass the vin with parametersOf.
        viewModel { (vin: String) -> RR45DeparturePlanViewModel(get(), get(), vin) }
        viewModel { ChargingStationViewModel(get(), get()) }
        // Both dependencies are named, so the login service and garage repository cannot be
        // swapped by a change in parameter order.
        viewModel { ScanQRCodeViewModel(loginService = get(), garageRepository = get()) }
        viewModel { BindWallBoxViewModel(get(), get(), get()) }
        viewModel { WallBoxSettingsViewModel(get(), get()) }
        viewModel { WallBoxChargingStatusViewModel(get()) }
        viewModel { WallBoxListViewModel(get()) }
        viewModel { EasyChargeViewModel(get(), get()) }
        viewModel { BindEasyChargeViewModel(wallBoxService = get(), garageRepository = get()) }
        viewModel { TimeslotChargeViewModel(get()) }
        viewModel { VehicleBirdViewModel(get(), get()) }
        viewModel { ChargingHistoryViewModel(get()) }
        viewModel { MaxElectricSettingsViewModel(get()) }
        // The category must come from parametersOf at the injection site.
        viewModel { (category: String?) -> ConfigArticleViewModel(category, get(), get()) }
        viewModel { WallBoxModifyTimeViewModel(get()) }
        viewModel { WallBoxVersionInfoViewModel(get()) }
        viewModel { WallBoxCardViewModel(get()) }
        viewModel { ReadCardViewModel(get()) }
        viewModel { BindCardViewModel(get()) }
        viewModel { WallboxOrderlyChargeViewModel(get(), get()) }
        viewModel { LocationViewModel(get(), get(), get(), get()) }
        viewModel { ThemeConfigViewModel(loginService = get()) }
        viewModel { SupportViewModel(get()) }
        viewModel { JourneyViewModel(get()) }
        viewModel { SettingViewModel(get(), get()) }
        // topic is non-nullable, so the caller must pass a String through parametersOf. A missing
        // parameter, or a value of another type, fails when the ViewModel is created.
        viewModel { (topic: String) -> VideoTutorialViewModel(topic, get()) }
        viewModel { FullScreenViewModel(get()) }
        // There are no dependencies. Screens share one instance only if they ask with the same
        // owner, since each owner gets its own.
        viewModel { VideoSharedViewModel() }
        // Callers must pass parametersOf(vin, mapRegion) in this order and with these types.
        viewModel { (vin: String?, mapRegion: Region) -> RoadsideAssistantViewModel(vin, mapRegion, get(), get()) }
        viewModel { CampaignEntryViewModel(get(), get()) }
        viewModel { ContentListViewModel(get()) }
        viewModel { ContentSearchViewModel(get(), get()) }
        // Unlike the tutorial ViewModel, topic here is nullable, so parametersOf(null) is accepted
        // and reaches the constructor as null.
        viewModel { (topic: String?) -> ContentSearchSubListViewModel(topic, get()) }
        viewModel { HomePageVideoViewModel(get(), get()) }
        viewModel { ContentH5DetailViewModel(get()) }
        viewModel { HomepagePopupToastViewModel(get()) }
        viewModel { TermAndConditionHistoryViewModel(get()) }
        // The three collaborators are resolved by type. Those bound as singles are the same
        // instances the other joint-account ViewModels below receive.
        viewModel { AddSecondaryAccountViewModel(get(), get(), get()) }
        viewModel { InvitationDetailViewModel(get(), get()) }
        viewModel { ManagerAccountViewModel(get(), get()) }
        viewModel { InvitationHistoryViewModel(get()) }
        viewModel { RemovalCoUserViewModel(get()) }
        viewModel { BindWallBoxSelectAddressViewModel(get()) }
        viewModel { NewPasswordPolicyViewModel(get()) }
        viewModel { ChangePasswordViewModel(get()) }
        viewModel { ForgetPasswordViewModel(get()) }
        viewModel { OrderReviewViewModel(get()) }
        viewModel { MaintenanceNoticeViewModel(get(), get()) }
        viewModel { SelectCityViewModel(get()) }
        // Both dependencies are matched by type. Like every ViewModel here, it is built only when
        // a screen first asks for it from a given owner.
        viewModel { SendToCarViewModel(get(), get()) }
    }
}
