@file:JvmName("AppModule")

package com.dordarex.whisperschina.dependency

import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.feature.departureplan.rr45.DeparturePlanModuleInterface
import com.dordarex.whisperschina.feature.homepage.service.IRRHomePageService
import com.dordarex.whisperschina.feature.homepage.service.RRHomePageClient
import com.dordarex.whisperschina.feature.homepage.service.RRHomePageService
import com.dordarex.whisperschina.feature.setting.service.ISettingService
import com.dordarex.whisperschina.feature.setting.service.SettingClient
import com.dordarex.whisperschina.feature.setting.service.SettingService
import com.dordarex.whisperschina.home.HomeViewModel
import com.dordarex.whisperschina.home.ThirdServiceViewModel
import com.dordarex.whisperschina.home.concierge.AcceptConciergeTermsUseCase
import com.dordarex.whisperschina.home.concierge.order.list.OrderListContentService
import com.dordarex.whisperschina.home.garage.cdp.RNRPassedViewModel
import com.dordarex.whisperschina.home.garage.dealer.DealerViewModel
import com.dordarex.whisperschina.home.garage.tc.ConnectedTCViewModel
import com.dordarex.whisperschina.home.homepage.category.ExploreViewModel
import com.dordarex.whisperschina.home.homepage.detail.ContentDetailViewModel
import com.dordarex.whisperschina.home.profile.settings.qalification.OperatorQualificationService
import com.dordarex.whisperschina.interceptor.RetrofitHttpLoggingProxy
import com.dordarex.whisperschina.login.CheckPhoneViewModel
import com.dordarex.whisperschina.login.LoginViewModel
import com.dordarex.whisperschina.model.MainViewModel
import com.dordarex.whisperschina.module.DeparturePlanModuleImplements
import com.dordarex.whisperschina.network.basic.ApiFactory
import com.dordarex.whisperschina.network.basic.HeaderRequestInterceptor
import com.dordarex.whisperschina.network.basic.SensitiveInterceptor
import com.dordarex.whisperschina.network.basic.TokenExpireInterceptor
import com.dordarex.whisperschina.network.client.CatContentListClient
import com.dordarex.whisperschina.network.client.CommonCompositeClient
import com.dordarex.whisperschina.network.client.ConciergeClient
import com.dordarex.whisperschina.network.client.DownloadClient
import com.dordarex.whisperschina.network.client.HomePageClient
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.network.client.NotificationConfigClient
import com.dordarex.whisperschina.network.client.OrderListClient
import com.dordarex.whisperschina.network.client.WallBoxClient
import com.dordarex.whisperschina.network.service.CatContentListService
import com.dordarex.whisperschina.network.service.CommonCompositeService
import com.dordarex.whisperschina.network.service.ConciergeService
import com.dordarex.whisperschina.network.service.DealerService
import com.dordarex.whisperschina.network.service.DownloadService
import com.dordarex.whisperschina.network.service.HomePageService
import com.dordarex.whisperschina.network.service.ICommonCompositeService
import com.dordarex.whisperschina.network.service.IConciergeService
import com.dordarex.whisperschina.network.service.IWallBoxService
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.network.service.NotificationConfigService
import com.dordarex.whisperschina.network.service.WallBoxService
import com.dordarex.whisperschina.repository.area.AreaRepository
import com.dordarex.whisperschina.repository.area.IAreaRepository
import com.dordarex.whisperschina.repository.localconfig.localConfigStore
import com.dordarex.whisperschina.service.DownloadWorkerService
import com.dordarex.whisperschina.service.cwus.UserClient
import com.dordarex.whisperschina.service.cwus.UserService
import com.dordarex.whisperschina.service.notification.INotificationService
import com.dordarex.whisperschina.service.notification.NotificationClient
import com.dordarex.whisperschina.service.notification.NotificationService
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

import java.net.Proxy
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import timber.log.Timber
import unnamed.RetrofitClient

/**
 * Koin dependency injection module for the application.
 * This module is defined using the module { } DSL.
 * It provides single instances of various services and repositories,
 * as well as factories for ViewModels.
 */
@OptIn(KoinExperimentalAPI::class)
val myModule = module {
    // CONFIG
    single<GarageClient> { get<RetrofitClient>().create(RegionVersionConfig.garageServiceClientClass.java) }
    // Network interceptors run in the order they are added. The logging proxy therefore sees each
    // request before HeaderRequestInterceptor and each response after it.
    single<OkHttpClient> {
        // Connects and reads may take up to 60 seconds, while a write that stalls for 15 seconds
        // fails the call.
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addNetworkInterceptor(RetrofitHttpLoggingProxy(HttpLoggingInterceptor { message ->
                Timber.tag("OkHttp").d(message)
            }.apply {
                // Full bodies are logged only in beta. Other builds use Level.NONE, so nothing
                // from the request or response reaches Timber.
                level =
                    if (localConfigStore.isBeta) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            }))
            .addInterceptor(get<SensitiveInterceptor>())
            .addNetworkInterceptor(get<HeaderRequestInterceptor>())
            .apply {
                // Non-beta builds bypass any system or device proxy and connect directly. Beta
                // builds keep OkHttp's default proxy selection.
                if (!localConfigStore.isBeta) {
                    proxy(Proxy.NO_PROXY)
                }
            }
            .build()
    }
    // singleOf builds each client with its constructor, and Koin fills every parameter by type
    // from this module.
    singleOf(::WCCSClient)
    singleOf(::WRCSClient)
    singleOf(::UserClient)
    singleOf(::DownloadClient)
    singleOf(::CatContentListClient)
    singleOf(::HomePageClient)
    singleOf(::WallBoxClient)
    singleOf(::ConciergeClient)
    singleOf(::InvitationCompositeClient)
    singleOf(::CommonCompositeClient)
    singleOf(::WContentCSClient)
    singleOf(::NotificationConfigClient)
    singleOf(::OrderListClient)
    singleOf(::SettingClient)
    singleOf(::RRHomePageClient)

    // COMPOSITE SERVICE CLIENTS
    single<IWCCSService> { WCCSService(get()) }
    single<IWRCSService> { WRCSService(get()) }
    // Both arguments are resolved by their parameter types, so each type needs exactly one
    // unqualified definition here.
    single<IDealerService> { DealerService(get(), get()) }
    single<IGarageService> { GarageService(get()) }
    single<INotificationService> { NotificationService(get()) }
    // This binding and the singleOf below are separate definitions. Asking for IConciergeService
    // and asking for ConciergeService return two different instances.
    single<IConciergeService> { ConciergeService(get()) }
    singleOf(::ConciergeService)
    single<ICommonCompositeService> { CommonCompositeService(get()) }
    single<IInvitationCompositeService> { InvitationCompositeService(get()) }
    singleOf(::HomePageService)
    single<IWallBoxService> { WallBoxService(get()) }
    single<IWContentCSRemoteDataSource> { WContentCSRemoteDataSource(get()) }
    singleOf(::CatContentListService)
    singleOf(::UserService)
    single<IAreaRepository> { AreaRepository(get(), get()) }
    singleOf(::LoginService)
    singleOf(::OrderListContentService)
    singleOf(::DownloadWorkerService)
    // DealerStore takes no dependencies, so one shared instance is created on first use.
    single<IDealerStore> { DealerStore() }
    singleOf(::NotificationConfigService)
    singleOf(::OperatorQualificationService)
    singleOf(::DownloadService)
    single<IRRHomePageService> { RRHomePageService(get()) }
    single<ISettingService> { SettingService(get()) }
    single<DeparturePlanModuleInterface> {
        DeparturePlanModuleImplements()
    }

    singleOf(::RetrofitHttpLoggingProxy)
    singleOf(::SensitiveInterceptor)
    singleOf(::TokenExpireInterceptor)
    singleOf(::HeaderRequestInterceptor)

    // VIEW_MODEL
    viewModel { MainViewModel() }
    // Every get() is resolved by the type of the matching constructor parameter. Each ViewModel
    // instance is scoped to the owner that requests it.
    viewModel { HomeViewModel(get(), get(), get(), get()) }
    viewModel { AcceptConciergeTermsUseCase(get()) }
    viewModel { ThirdServiceViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { CheckPhoneViewModel(get()) }
    viewModel { DealerViewModel(get(), get()) }
    viewModel { ExploreViewModel(get()) }
    viewModel { ConnectedTCViewModel(get()) }
    viewModel { RNRPassedViewModel(get()) }
    viewModel { ContentDetailViewModel(get(), get()) }

    // COMMON
    single<RetrofitClient>(named("noTokenInterceptorRetrofit")) {
        // Koin creates singles lazily on first lookup. That lets GarageClient and the other
        // clients declared above depend on a RetrofitClient that is declared further down.
        ApiFactory.getRetrofit(RegionVersionConfig.baseUrl, get())
    }
    // Default client: the token-free one plus the token expiry interceptor
    single<RetrofitClient> {
        // Derived from the token-free instance, so it keeps the same base URL and Retrofit setup.
        // Only the HTTP client differs: it gains TokenExpireInterceptor. OkHttp's newBuilder
        // shares the connection pool and dispatcher with the base client, so both Retrofit
        // instances reuse the same connections.
        get<RetrofitClient>(named("noTokenInterceptorRetrofit"))
            .newBuilder()
            .client(
                get<OkHttpClient>()
                    .newBuilder()
                    .addInterceptor(get<TokenExpireInterceptor>())
                    .build()
            )
            .build()
    }
    // Login uses the token-free Retrofit, so its requests never pass through
    // TokenExpireInterceptor.
    single<LoginClient> { get<RetrofitClient>(named("noTokenInterceptorRetrofit")).create(LoginClient::class.java) }

    // Notification requests use the default Retrofit, so they pass through TokenExpireInterceptor.
    single<NotificationClient> { get<RetrofitClient>().create(NotificationClient::class.java) }
}
