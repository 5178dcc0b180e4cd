package com.dordarex.whisperschina.dependency

import com.dordarex.whisperschina.base.BaseModuleImpl
import com.dordarex.whisperschina.common.Region
import com.dordarex.whisperschina.config.RegionVersionConfig
import com.dordarex.whisperschina.core.base.BaseModuleInterface
import com.dordarex.whisperschina.feature.homepage.service.HomePageVideoDownloadService
import com.dordarex.whisperschina.feature.homepage.view.video.PlayerFactory
import com.dordarex.whisperschina.feature.homepage.viewModel.CampaignEntryViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentListViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchSubListViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.ContentSearchViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomePageVideoViewModel
import com.dordarex.whisperschina.feature.homepage.viewModel.HomepagePopupToastViewModel
import com.dordarex.whisperschina.feature.setting.SettingModuleInterface
import com.dordarex.whisperschina.feature.setting.viewmodel.SettingViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.AddSecondaryAccountViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.InvitationDetailViewModel
import com.dordarex.whisperschina.home.garage.location.LocationViewModel
import com.dordarex.whisperschina.home.garage.order.journey.JourneyViewModel
import com.dordarex.whisperschina.home.garage.rsa.RoadsideAssistantViewModel
import com.dordarex.whisperschina.home.garage.wallbox.detail.orderly.WallboxOrderlyChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.detail.timeslot.WallBoxModifyTimeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.info.WallBoxVersionInfoViewModel
import com.dordarex.whisperschina.home.garage.wallbox.maxelectric.MaxElectricSettingsViewModel
import com.dordarex.whisperschina.home.garage.wallbox.rfid.BindCardViewModel
import com.dordarex.whisperschina.home.garage.wallbox.rfid.ReadCardViewModel
import com.dordarex.whisperschina.home.garage.wallbox.rfid.WallBoxCardViewModel
import com.dordarex.whisperschina.home.homepage.detail.refactor.ConfigArticleViewModel
import com.dordarex.whisperschina.home.homepage.h5.ContentH5DetailViewModel
import com.dordarex.whisperschina.home.profile.SupportViewModel
import com.dordarex.whisperschina.home.profile.settings.SettingModuleIml
import com.dordarex.whisperschina.home.profile.settings.terms.history.TermAndConditionHistoryViewModel
import com.dordarex.whisperschina.home.profile.tutorial.VideoTutorialViewModel
import com.dordarex.whisperschina.home.video.FullScreenViewModel
import com.dordarex.whisperschina.home.video.VideoSharedViewModel
import com.dordarex.whisperschina.login.ThemeConfigViewModel
import com.dordarex.whisperschina.module.WhispersRouterRepository
import com.dordarex.whisperschina.navigationroute.IWhispersRouter
import com.dordarex.whisperschina.network.NetWorkIRepository
import com.dordarex.whisperschina.network.WhispersNetWorkIRepository
import com.dordarex.whisperschina.network.basic.HeaderRequestInterceptor
import com.dordarex.whisperschina.network.basic.SensitiveInterceptor
import com.dordarex.whisperschina.network.client.CatContentListClient
import com.dordarex.whisperschina.network.client.ConciergeClient
import com.dordarex.whisperschina.network.client.ContentCompositeClient
import com.dordarex.whisperschina.network.client.HomePageClient
import com.dordarex.whisperschina.network.service.ContentCompositeService
import com.dordarex.whisperschina.network.service.ContentCompositeServiceImpl
import com.dordarex.whisperschina.service.wvcs.GarageClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.RetrofitClient

object AppModule {

    /**
     * Definitions are resolved when requested, not when this module loads. A missing binding only
     * shows up when the first consumer is created.
     */
    val myModule = module {

        // The articleId must come from parametersOf at the injection site. Only the service
        // arguments are resolved from the container.
        viewModel { (articleId: String) ->
            ConfigArticleViewModel(articleId = articleId, iCommonCompositeService = get(), catContentListService = get())
        }
        // Callers must pass parametersOf(campId, mapRegion) in this order and with these types.
        // Destructuring is positional, so swapped or missing values fail when the ViewModel is
        // created.
        viewModel { (campId: String, mapRegion: Region) ->
            RoadsideAssistantViewModel(
                campId = campId, mapRegion = mapRegion, iGarageRepository = get(), iHotLineRepository = get()
            )
        }
        // Lambdas without a parameter list take nothing from parametersOf. Every constructor
        // argument must already have a definition in a loaded module, or creation fails at first
        // use.
        viewModel { CampaignEntryViewModel(irrHomePageService = get(), localStorage = get()) }
        viewModel { ContentListViewModel(irrHomePageService = get()) }
        viewModel { ContentSearchViewModel(localStorage = get(), iWContentCSRemoteDataSource = get()) }
        // The topic is positional like the other parameters. Each screen supplies its own topic
        // string.
        viewModel { (topic: String) ->
            ContentSearchSubListViewModel(topic = topic, iWContentCSRemoteDataSource = get())
        }
        viewModel { FullScreenViewModel(contentCompositeService = get()) }
        viewModel { HomepagePopupToastViewModel(irrHomePageService = get()) }
        viewModel { InvitationDetailViewModel(iInvitationCompositeService = get(), iwccsService = get()) }
        viewModel {
            AddSecondaryAccountViewModel(
                iInvitationCompositeService = get(), iwccsService = get(), iSecretKeyRepository = get()
            )
        }
        viewModel { JourneyViewModel(iGarageRepository = get()) }
        viewModel { LocationViewModel(iGarageRepository = get(), iwccsService = get(), mapAPI = get(), geo2AddressUse = get()) }
        viewModel {
            TermAndConditionHistoryViewModel(iwccsService = get())
        }
        viewModel { MaxElectricSettingsViewModel(iWallBoxService = get()) }
        viewModel {
            WallBoxModifyTimeViewModel(iWallBoxService = get())
        }
        viewModel { WallBoxVersionInfoViewModel(iWallBoxService = get()) }
        viewModel { WallBoxCardViewModel(iWallBoxService = get()) }
        viewModel { ReadCardViewModel(iWallBoxService = get()) }
        viewModel { BindCardViewModel(iWallBoxService = get()) }
        viewModel { WallboxOrderlyChargeViewModel(iWallBoxService = get(), iwccsService = get()) }
        viewModel { VideoSharedViewModel() }
        viewModel { (topic: String) ->
            VideoTutorialViewModel(topic = topic, contentCompositeService = get())
        }
        viewModel { SettingViewModel(settingService = get(), iwccsService = get()) }
        viewModel { SupportViewModel(iCommonCompositeService = get()) }
        viewModel { ThemeConfigViewModel(loginService = get()) }
        viewModel { ContentH5DetailViewModel(catContentListService = get()) }
        viewModel { HomePageVideoViewModel(playerFactory = get(), homePageVideoDownloadService = get()) }

        // The cast sets the definition's type to ContentCompositeService, so lookups by the
        // interface resolve here. Without it the binding is keyed by ContentCompositeServiceImpl,
        // and get<ContentCompositeService>() finds no definition.
        factory { ContentCompositeServiceImpl(api = get()) as ContentCompositeService }
        factory { HomePageVideoDownloadService(api = get()) }

        factory { SensitiveInterceptor() }
        // RegionVersionConfig.baseUrl is read each time an interceptor is built, not when the
        // module is declared. A region switch is seen by interceptors created after it, but not by
        // ones already held.
        factory { HeaderRequestInterceptor(baseUrl = RegionVersionConfig.baseUrl) }
        // A factory builds a new Retrofit service proxy on every injection. Each proxy comes from
        // whichever RetrofitClient definition is registered elsewhere.
        factory { get<RetrofitClient>().create(GarageClient::class.java) }
        factory { get<RetrofitClient>().create(ContentCompositeClient::class.java)}
        factory { get<RetrofitClient>().create(CatContentListClient::class.java)}
        factory { get<RetrofitClient>().create(HomePageClient::class.java)}
        factory { get<RetrofitClient>().create(ConciergeClient::class.java)}

        // Each single is keyed by its interface type and created once per Koin container. Every
        // caller shares that instance, unlike the factories below.
        single<BaseModuleInterface> { BaseModuleImpl() }
        single<NetWorkIRepository> { WhispersNetWorkIRepository() }
        single<SettingModuleInterface> { SettingModuleIml() }
        single<IWhispersRouter> { WhispersRouterRepository() }

        // Declared as a factory, so each HomePageVideoViewModel gets its own PlayerFactory.
        factory { PlayerFactory(get()) }

    }
}
