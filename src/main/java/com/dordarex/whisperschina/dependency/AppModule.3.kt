package com.dordarex.whisperschina.dependency

import com.dordarex.whisperschina.feature.area.SelectCityViewModel
import com.dordarex.whisperschina.feature.homepage.service.RRHomePageClient
import com.dordarex.whisperschina.feature.profile.collection.ProfileCollectModuleInterface
import com.dordarex.whisperschina.feature.sendtocar.SendToCarFeatureInterface
import com.dordarex.whisperschina.feature.sendtocar.SendToCarViewModel
import com.dordarex.whisperschina.feature.setting.service.SettingClient
import com.dordarex.whisperschina.home.garage.GarageRepositoryImplements
import com.dordarex.whisperschina.home.garage.jointaccount.ManagerAccountViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.RemovalCoUserViewModel
import com.dordarex.whisperschina.home.garage.jointaccount.history.InvitationHistoryViewModel
import com.dordarex.whisperschina.home.garage.location.Geo2AddressUseCase
import com.dordarex.whisperschina.home.garage.order.detail.OrderReviewViewModel
import com.dordarex.whisperschina.home.garage.sendtocar.SendToCarFeatureImplements
import com.dordarex.whisperschina.home.garage.sendtocar.SendToCarRepositoryImplements
import com.dordarex.whisperschina.home.garage.wallbox.BindWallBoxSelectAddressViewModel
import com.dordarex.whisperschina.home.maintenance.MaintenanceNoticeViewModel
import com.dordarex.whisperschina.home.profile.collection.ProfileCollectModule
import com.dordarex.whisperschina.localstorage.ILocalStorage
import com.dordarex.whisperschina.login.NewPasswordPolicyViewModel
import com.dordarex.whisperschina.login.password.ChangePasswordViewModel
import com.dordarex.whisperschina.login.password.ForgetPasswordViewModel
import com.dordarex.whisperschina.network.basic.TokenExpireInterceptor
import com.dordarex.whisperschina.network.client.CommonCompositeClient
import com.dordarex.whisperschina.network.client.DownloadClient
import com.dordarex.whisperschina.network.client.NotificationConfigClient
import com.dordarex.whisperschina.network.client.OrderListClient
import com.dordarex.whisperschina.network.client.WallBoxClient
import com.dordarex.whisperschina.network.service.HomePageService
import com.dordarex.whisperschina.network.service.LoginService
import com.dordarex.whisperschina.repository.garage.GarageRepository
import com.dordarex.whisperschina.repository.garage.IGarageRepository
import com.dordarex.whisperschina.repository.garage.IGarageRepositoryInterface
import com.dordarex.whisperschina.repository.geo.GeoRepository
import com.dordarex.whisperschina.repository.geo.IGeoRepository
import com.dordarex.whisperschina.repository.hotline.HotLineRepository
import com.dordarex.whisperschina.repository.hotline.IHotLineRepository
import com.dordarex.whisperschina.repository.notification.INotificationRespository
import com.dordarex.whisperschina.repository.notification.NotificationRespository
import com.dordarex.whisperschina.repository.secretkey.ISecretKeyRepository
import com.dordarex.whisperschina.repository.secretkey.SecretKeyRepository
import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepository
import com.dordarex.whisperschina.repository.sendtocar.ISendToCarRepositoryInterface
import com.dordarex.whisperschina.repository.sendtocar.SendToCarRepository
import com.dordarex.whisperschina.service.cwus.UserClient
import com.dordarex.whisperschina.service.notification.NotificationClient
import com.dordarex.whisperschina.service.stc.ISendToCarRemoteDataSource
import com.dordarex.whisperschina.service.stc.SendToCarClient
import com.dordarex.whisperschina.service.stc.SendToCarRemoteDataSource
import com.dordarex.whisperschina.service.wccs.WCCSClient
import com.dordarex.whisperschina.service.wcontentcs.WContentCSClient
import com.dordarex.whisperschina.service.wics.InvitationCompositeClient
import com.dordarex.whisperschina.service.wrcs.WRCSClient
import com.dordarex.whisperschina.store.UserInfoStore
import com.dordarex.whisperschina.utils.LocalStorage
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.rs9

object AppModule {
    /**
     * Definitions here are resolved lazily on first get(), so the order of declarations does not
     * matter and a broken dependency surfaces only when that type is first requested.
     */
    val myModule = module(createdAtStart = false) {
        // One interceptor instance is shared by every consumer that resolves it from this module.
        single {
            TokenExpireInterceptor()
        }

        // Network clients are created from the shared service factory held in the scope
        single {
            // rs9 is not declared in this module, so another module loaded into the same Koin
            // context has to provide it, or resolving any of these clients throws. Each client is
            // built once and then reused.
            get<rs9>().b(UserClient::class.java)
        }

        single {
            get<rs9>().b(OrderListClient::class.java)
        }

        single {
            get<rs9>().b(SendToCarClient::class.java)
        }

        single {
            get<rs9>().b(CommonCompositeClient::class.java)
        }

        single {
            get<rs9>().b(NotificationConfigClient::class.java)
        }

        single {
            get<rs9>().b(DownloadClient::class.java)
        }

        single {
            get<rs9>().b(WallBoxClient::class.java)
        }

        single {
            get<rs9>().b(RRHomePageClient::class.java)
        }

        single {
            get<rs9>().b(SettingClient::class.java)
        }

        single {
            get<rs9>().b(WCCSClient::class.java)
        }

        single {
            get<rs9>().b(InvitationCompositeClient::class.java)
        }

        single {
            get<rs9>().b(NotificationClient::class.java)
        }

        single {
            get<rs9>().b(WContentCSClient::class.java)
        }

        single {
            get<rs9>().b(WRCSClient::class.java)
        }

        // The argument is resolved by the constructor's parameter type, so that type needs exactly
        // one definition in the loaded modules.
        single {
            LoginService(get())
        }

        single {
            HomePageService(get())
        }

        // viewModel gives each ViewModelStoreOwner its own instance, which is cleared together
        // with that owner.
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

        // All four arguments are resolved by parameter type when the repository is first
        // requested.
        single<IGarageRepository> {
            GarageRepository(get(), get(), get(), get())
        }

        // This binding takes no dependencies from the container, so nothing resolved here reaches
        // the instance through its constructor.
        single<IGarageRepositoryInterface> {
            GarageRepositoryImplements()
        }

        single<ISendToCarRepositoryInterface> {
            SendToCarRepositoryImplements()
        }

        single<ISendToCarRemoteDataSource> {
            SendToCarRemoteDataSource(get())
        }

        single<ISendToCarRepository> {
            SendToCarRepository(get(), get(), get())
        }

        single<INotificationRespository> {
            NotificationRespository(get())
        }

        // Declared with single rather than viewModel, so one instance is shared app-wide for the
        // container's lifetime and is not cleared together with any screen.
        single {
            SendToCarViewModel(get(), get());
        }

        // Consumers should request SendToCarFeatureInterface, because only the interface type is
        // registered.
        single<SendToCarFeatureInterface> {
            SendToCarFeatureImplements()
        }

        single<ProfileCollectModuleInterface> {
            ProfileCollectModule()
        }

        single<IHotLineRepository> { HotLineRepository(get()) }

        single<ISecretKeyRepository> { SecretKeyRepository(get()) }

        single<IHotLineRepository> {
            HotLineRepository(get())
        }

        single<IGeoRepository> {
            GeoRepository(get())
        }

        single {
            Geo2AddressUseCase(get(), get())
        }

        // Only ILocalStorage is registered, so requesting LocalStorage by its concrete type finds
        // no definition.
        single<ILocalStorage> {
            LocalStorage()
        }

        single { UserInfoStore(get()) }
    }
}
