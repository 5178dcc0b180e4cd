package com.dordarex.whisperschina.dependency

import android.content.Context
import com.dordarex.whisperschina.common.map.MapAPI
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.feature.area.SelectCityViewModel
import com.dordarex.whisperschina.feature.departureplan.rr45.DeparturePlanModuleInterface
import com.dordarex.whisperschina.feature.departureplan.rr45.RR45DeparturePlanViewModel
import com.dordarex.whisperschina.feature.homepage.service.HomePageVideoDownloadService
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.feature.homepage.service.RRHomePageClient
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
import com.dordarex.whisperschina.home.profile.scan.ScanQRCodeViewModel
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel
import com.dordarex.whisperschina.home.profile.settings.notification.NotificationConfigViewModel
import com.dordarex.whisperschina.home.profile.settings.qalification.OperatorQualificationService
import com.dordarex.whisperschina.home.profile.settings.qalification.OperatorQualificationViewModel
import com.dordarex.whisperschina.home.profile.settings.terms.history.TermAndConditionHistoryViewModel
import com.dordarex.whisperschina.home.profile.tutorial.VideoTutorialViewModel
import com.dordarex.whisperschina.home.video.FullScreenViewModel
import com.dordarex.whisperschina.home.video.VideoSharedViewModel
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
import com.dordarex.whisperschina.navigationroute.IWhispersRouter
import com.dordarex.whisperschina.network.NetWorkIRepository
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
import com.dordarex.whisperschina.network.service.ConciergeService
import com.dordarex.whisperschina.network.service.ContentCompositeService
import com.dordarex.whisperschina.network.service.DownloadService
import com.dordarex.whisperschina.network.service.HomePageService
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import com.dordarex.whisperschina.network.service.IConciergeService
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.network.service.NotificationConfigService
import com.dordarex.whisperschina.policy.PolicyViewModel
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.garage.IGarageRepositoryInterface
import com.dordarex.whisperschina.repository.geo.IGeoRepository
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.repository.notification.INotificationRespository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepository
import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepositoryInterface
import com.dordarex.whisperschina.service.DownloadWorkerService
import com.dordarex.whisperschina.service.cwus.UserClient
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.notification.INotificationService
import com.dordarex.whisperschina.service.notification.NotificationClient
import com.dordarex.whisperschina.service.stc.ISendToCarRemoteDataSource
import com.dordarex.whisperschina.service.stc.SendToCarClient
import com.dordarex.whisperschina.service.wccs.IWCCSService
import com.dordarex.whisperschina.service.wccs.WCCSClient
import com.dordarex.whisperschina.service.wcontentcs.IWContentCSRemoteDataSource
import com.dordarex.whisperschina.service.wcontentcs.WContentCSClient
import com.dordarex.whisperschina.service.wics.IInvitationCompositeService
import com.dordarex.whisperschina.service.wics.InvitationCompositeClient
import com.dordarex.whisperschina.service.wrcs.IWRCSService
import com.dordarex.whisperschina.service.wrcs.WRCSClient
import com.dordarex.whisperschina.service.wvcs.GarageClient
import com.dordarex.whisperschina.service.wvcs.IDealerService
import com.dordarex.whisperschina.service.wvcs.IDealerStore
import com.dordarex.whisperschina.service.wvcs.IGarageService
import com.dordarex.whisperschina.store.UserInfoStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import okhttp3.OkHttpClient
import unnamed.RetrofitClient
import unnamed.SwitchPhoneViewModel

// AppModule (Koin module)
class AppModule {

    private val myModule = module {
        // Singles are created lazily on first resolution and then shared. These interceptor
        // instances are reused by all three OkHttpClients built below, so any state they keep is
        // shared across them.
        single {
            SensitiveInterceptor()
        }

        single { HeaderRequestInterceptor() }

        // androidContext() throws unless the Koin application was started with an Android context.
        // The same holds for every definition here that calls it.
        single { TokenExpireInterceptor(androidContext(), get()) }

        single {
            val headerRequestInterceptor: HeaderRequestInterceptor = get<HeaderRequestInterceptor>()
            val tokenExpireInterceptor: TokenExpireInterceptor = get<TokenExpireInterceptor>()
            val sensitiveInterceptor: SensitiveInterceptor = get<SensitiveInterceptor>()

            // Application interceptors run in the order added. A request passes header, then
            // token-expiry, then sensitive handling, and the response comes back through them in
            // reverse. Reordering changes what each interceptor sees, for example whether the
            // token-expiry check sees the headers added by HeaderRequestInterceptor.
            OkHttpClient.Builder()
                .addInterceptor(headerRequestInterceptor)
                .addInterceptor(tokenExpireInterceptor)
                .addInterceptor(sensitiveInterceptor)
                .build()
        }

        // This client has no TokenExpireInterceptor, so responses through it are never handled by
        // token-expiry logic. It keeps the same header-then-sensitive order as the main client.
        single(named("noTokenInterceptorRetrofit")) {
            // Although named okHttpClientWithToken, this client is built only from the header and
            // sensitive interceptors. It is a new OkHttpClient with its own connection pool and
            // dispatcher, separate from the one registered above.
            val okHttpClientWithToken = OkHttpClient.Builder()
                .addInterceptor(get<HeaderRequestInterceptor>())
                .addInterceptor(get<SensitiveInterceptor>())
                .build()
            RetrofitClient(okHttpClientWithToken)
        }

        single {
            // The unqualified get() resolves the only unqualified OkHttpClient definition, the
            // three-interceptor client above. Clients built inside the named definitions are never
            // registered and cannot be injected here.
            RetrofitClient(get())
        }

        // This login client is built on a fresh OkHttpClient without token-expiry handling. Code
        // that asks for LoginClient with no qualifier gets the unqualified definition below
        // instead, which goes through the token-expiry interceptor.
        single(named("noTokenInterceptorLoginClient")) {
            val okHttpClient =
                OkHttpClient.Builder().addInterceptor(get<HeaderRequestInterceptor>())
                    .addInterceptor(get<SensitiveInterceptor>())
                    .build()
            val retrofitClient = RetrofitClient(okHttpClient)
            LoginClient(retrofitClient.get())
        }

        single {
            // get<RetrofitClient>() without a qualifier picks the token-aware RetrofitClient, not
            // the noTokenInterceptorRetrofit one.
            MapAPI(htclientService = getKoin().get<RetrofitClient>().htclientService())
        }


        single { ResourceProvider(androidContext()) }

        // Every client from here on takes its Retrofit instance from the unqualified
        // RetrofitClient. Their calls therefore pass through the token-expiry interceptor.
        single { LoginClient(get<RetrofitClient>().get()) }

        single { HomePageClient(get<RetrofitClient>().get()) }

        single { CatContentListClient(get<RetrofitClient>().get()) }

        single { GarageClient(get<RetrofitClient>().get()) }

        single { ConciergeClient(get<RetrofitClient>().get()) }

        single { UserClient(get<RetrofitClient>().get()) }

        single { OrderListClient(get<RetrofitClient>().get()) }

        single { SendToCarClient(get<RetrofitClient>().get()) }

        single { CommonCompositeClient(get<RetrofitClient>().get()) }

        single { NotificationConfigClient(get<RetrofitClient>().get()) }

        single { DownloadClient(get<RetrofitClient>().get()) }

        single { WallBoxClient(get<RetrofitClient>().get()) }

        single { RRHomePageClient(get<RetrofitClient>().get()) }

        single { SettingClient(get<RetrofitClient>().get()) }

        single { WCCSClient(get<RetrofitClient>().get()) }

        single { InvitationCompositeClient(get<RetrofitClient>().get()) }

        single { NotificationClient(get<RetrofitClient>().get()) }

        single { WContentCSClient(get<RetrofitClient>().get()) }

        single { WRCSClient(get<RetrofitClient>().get()) }

        single { LoginService(get<LoginClient>()) }

        single { HomePageService(get<HomePageClient>()) }

        single { CatContentListService(get<CatContentListClient>()) }

        // As a single, one DealerStore instance backs IDealerService and every other consumer of
        // IDealerStore.
        single<IDealerStore> { DealerStore() }

        // ILocalStorage is declared near the end of the module. Koin resolves definitions lazily
        // at get() time, so declaration order within the module does not matter, only that the
        // binding exists when first requested.
        single<IDealerService> {
            DealerService(
                get<GarageClient>().dealerApi(),
                get<ILocalStorage>(),
                get<IDealerStore>()
            )
        }

        single<IGarageService> {
            IGarageService(
                garageApi = get<GarageClient>().garageApi(),
                dealerService = get<IDealerService>(),
                get()
            )
        }

        single<IWRCSService> {
            IWRCSService(get<WRCSClient>().remoteConfigApi())
        }

        single<IConciergeService> {
            IConciergeService(get<ConciergeClient>().conciergeApi())
        }

        single<ICommonCompositeService> {
            ICommonCompositeService(get<CommonCompositeClient>().commonCompositeApi())
        }

        single<IInvitationCompositeService> {
            IInvitationCompositeService(get<InvitationCompositeClient>())
        }

        single<IWallBoxService> {
            IWallBoxService(get<WallBoxClient>().wallBoxApi())
        }

        single<IWCCSService> {
            IWCCSService(get<WCCSClient>().wCCSApi())
        }

        single<INotificationService> {
            NotificationService(get<NotificationClient>().notificationApi())
        }

        single<IWContentCSRemoteDataSource> {
            IWContentCSRemoteDataSource(get<WContentCSClient>().wContentCSApi())
        }

        single { ConciergeService(get<ConciergeClient>()) }

        single { UserService(get<UserClient>()) }

        // IAreaRepository is built directly from the RetrofitClient API rather than through a
        // dedicated client single.
        single { IAreaRepository(get<RetrofitClient>().wRCSApi()) }

        single {
            OrderListContentService(
                commonComposite = get<ICommonCompositeService>(),
                garageService = get<IGarageService>(),
                wallBoxService = get<IWallBoxService>()
            )
        }

        single { OperatorQualificationService(get<LoginClient>().loginApi()) }

        single { DownloadWorkerService(get()) }

        single { NotificationConfigService(get<NotificationConfigClient>()) }

        single { DownloadService(get<DownloadClient>()) }

        single { IRRHomePageService(get<RRHomePageClient>()) }

        single { ISettingService(get<SettingClient>()) }

        // Module interfaces are bound as singles, so each feature sees one shared implementation
        // instance for the life of the Koin container.
        single<DeparturePlanModuleInterface> { DeparturePlanModuleImpl() }

        // factoryOf creates a new instance on every resolution, filling each constructor parameter
        // with get(). Every parameter type of these view models must therefore have a definition
        // in a loaded module, or resolution fails at the call site.
        factoryOf(::MainViewModel)

        factoryOf(::HomeViewModel)

        factoryOf(::AcceptConciergeTermsUseCase)
        factoryOf(::ThirdServiceViewModel)

        factoryOf(::LoginViewModel)
        factoryOf(::DealerViewModel)
        factoryOf(::CheckPhoneViewModel)

        factoryOf(::ExploreViewModel)

        factoryOf(::ConnectedTCViewModel)

        factoryOf(::RNRPassedViewModel)

        factoryOf(::ContentDetailViewModel)

        factoryOf(::PolicyViewModel)

        factoryOf(::LoginAuthCodeViewModel)

        factoryOf(::RegisterViewModel)
        factoryOf(::ProfileViewModel)
        factoryOf(::CollectViewModel)
        factoryOf(::ConciergeDetailViewModel)
        factoryOf(::OrderListViewModel)
        factoryOf(::ConciergeOrderConfirmViewModel)

        factoryOf(::ConciergeOrderDetailViewModel)
        factoryOf(::BiometricSettingViewModel)

        factoryOf(::ConciergeOrderCancelViewModel)
        factoryOf(::CodeLoginVerifyViewModel)
        factoryOf(::GraphicCodeVerifyViewModel)
        factoryOf(::OperatorQualificationViewModel)
        factoryOf(::MarketingCampaignViewModel)
        factoryOf(::SplashScreenViewModel)
        factoryOf(::SwitchPhoneViewModel)
        factoryOf(::VehicleOrderEntranceViewModel)
        factoryOf(::VehicleOrderViewModel)
        factoryOf(::VehicleMainViewModel)
        factoryOf(::LayerUpdateViewModel)
        factoryOf(::VerifyPinCodeViewModel)
        factoryOf(::NotificationConfigViewModel)

        factoryOf(::DeparturePlanViewModel)
        factoryOf(::RR45DeparturePlanViewModel)
        factoryOf(::ChargingStationViewModel)

        factoryOf(::ScanQRCodeViewModel)
        factoryOf(::BindWallBoxViewModel)
        factoryOf(::WallBoxSettingsViewModel)
        factoryOf(::WallBoxChargingStatusViewModel)
        factoryOf(::WallBoxListViewModel)
        factoryOf(::EasyChargeViewModel)

        factoryOf(::BindEasyChargeViewModel)
        factoryOf(::TimeslotChargeViewModel)
        factoryOf(::VehicleBirdViewModel)
        factoryOf(::ChargingHistoryViewModel)
        factoryOf(::MaxElectricSettingsViewModel)
        factoryOf(::ConfigArticleViewModel)

        factoryOf(::WallBoxModifyTimeViewModel)

        factoryOf(::WallBoxVersionInfoViewModel)

        factoryOf(::WallBoxCardViewModel)
        factoryOf(::ReadCardViewModel)
        factoryOf(::BindCardViewModel)
        factoryOf(::WallboxOrderlyChargeViewModel)
        factoryOf(::LocationViewModel)

        factoryOf(::ThemeConfigViewModel)
        factoryOf(::SupportViewModel)
        factoryOf(::JourneyViewModel)
        factoryOf(::SettingViewModel)
        single { ContentCompositeClient(get<RetrofitClient>().get()) }
        single { ContentCompositeService(get<ContentCompositeClient>()) }
        factoryOf(::VideoTutorialViewModel)
        factoryOf(::FullScreenViewModel)
        single<BaseModuleInterface> { BaseModule() }
        // NetWorkRepository is a single, so the hotline and secret-key repositories below obtain
        // their API from the same instance.
        single<NetWorkIRepository> { NetWorkRepository(get(), get()) }
        single<SettingModuleInterface> { SettingModuleImpl() }
        single<IWhispersRouter> { BaseModuleNavigator(androidContext(), get()) }
        factoryOf(::VideoSharedViewModel)
        factoryOf(::RoadsideAssistantViewModel)
        factoryOf(::CampaignEntryViewModel)
        // PlayerFactory is a single, so the cache set is fetched once and reused by every player
        // created from it.
        single {
            val context: Context = androidContext()
            val dependencyContainer: DependencyContainer = get()
            val exoplayerCacheSet =
                MainActivityWrapper.getExoplayerCacheSet(context, dependencyContainer)
            // Only the first two entries of the cache set are read, so getExoplayerCacheSet must
            // return at least two elements. Otherwise indexing throws when PlayerFactory is first
            // resolved.
            PlayerFactory(context, exoplayerCacheSet[0], exoplayerCacheSet[1])
        }
        // This factory passes HomePageService explicitly rather than using factoryOf. Only the
        // HomePageService single is used for the constructor argument.
        factory { ContentListViewModel(get<HomePageService>()) }
        factoryOf(::ContentSearchViewModel)
        factoryOf(::ContentSearchSubListViewModel)
        // getCurrentNetWorkState() is evaluated once, when this single is first created. Later
        // network changes are not passed in through this argument.
        single { HomePageVideoDownloadService(get(), get(), get(), get<BaseModuleInterface>().getCurrentNetWorkState()) }
        factoryOf(::HomePageVideoViewModel)
        factoryOf(::ContentH5DetailViewModel)
        factoryOf(::HomepagePopupToastViewModel)
        factoryOf(::TermAndConditionHistoryViewModel)

        factoryOf(::AddSecondaryAccountViewModel)
        factoryOf(::InvitationDetailViewModel)
        factoryOf(::ManagerAccountViewModel)
        factoryOf(::InvitationHistoryViewModel)
        factoryOf(::RemovalCoUserViewModel)
        factoryOf(::BindWallBoxSelectAddressViewModel)

        factoryOf(::NewPasswordPolicyViewModel)
        factoryOf(::ChangePasswordViewModel)
        factoryOf(::ForgetPasswordViewModel)

        factoryOf(::OrderReviewViewModel)

        factoryOf(::MaintenanceNoticeViewModel)

        factoryOf(::SelectCityViewModel)
        // The garage repository depends on the send-to-car repository interface and the
        // notification repository declared further down. This works because resolution happens at
        // get() time.
        single<IGarageRepository> {
            val garageService: IGarageService = get()
            val inRVIRepository: ISendToCarRepositoryInterface = get()
            val notificationRespository: INotificationRespository = get()
            GarageRepository(garageService, inRVIRepository, notificationRespository, get())
        }
        // GarageRepositoryImpl shares the same IGarageService single as GarageRepository, so both
        // see the same service instance.
        single<IGarageRepositoryInterface> {
            val garageService: IGarageService = get()
            GarageRepositoryImpl(garageService)
        }

        // This and the ISendToCarRepository binding below are separate singles, so they yield two
        // distinct SendToCarRepository instances. State held in one is not visible through the
        // other.
        single<ISendToCarRepositoryInterface> { SendToCarRepository(get()) }
        single<ISendToCarRemoteDataSource> { ISendToCarRemoteDataSource(get<SendToCarClient>().sendToCarApi()) }
        single<ISendToCarRepository> { SendToCarRepository(get()) }
        single<INotificationRespository> { NotificationRespositoryImpl(get<NotificationClient>().notificationApi()) }
        factoryOf(::SendToCarViewModel)
        single<SendToCarFeatureInterface> { SendToCarFeatureImpl() }
        single<ProfileCollectModuleInterface> { ProfileCollectModuleImpl() }

        single<IHotLineRepository> { HotLineRepository(get<NetWorkIRepository>().getWRCSApi()) }

        single<ISecretKeyRepository> { SecretKeyRepository(get<NetWorkIRepository>().getWRCSApi()) }

        single<IHotLineRepository> { IHotLineRepository(get<RetrofitClient>().userRcsApi()) }

        single<IGeoRepository> { IGeoRepository(get()) }
        // As a factory, each injection builds a new Geo2AddressUseCase, while its three
        // dependencies are resolved per call from whatever bindings exist.
        factory { Geo2AddressUseCase(get(), get(), get()) }

        // One DataStoreImpl backs all ILocalStorage consumers, including DealerService and
        // UserInfoStore's dependency chain where they share it.
        single<ILocalStorage> { DataStoreImpl(get()) }
        single { UserInfoStore(get()) }
    }
    
}
