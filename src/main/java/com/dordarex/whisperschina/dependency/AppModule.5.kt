package com.dordarex.whisperschina.dependency

import com.dordarex.whisperschina.common.map.MapAPI
import com.dordarex.whisperschina.common.map.TencentMapAPIImpl
import com.dordarex.whisperschina.core.base.AndroidResourceProvider
import com.dordarex.whisperschina.core.base.ResourceProvider
import com.dordarex.whisperschina.feature.departureplan.rr45.RR45DeparturePlanViewModel
import com.dordarex.whisperschina.feature.profile.collection.CollectViewModel
import com.dordarex.whisperschina.home.campaign.MarketingCampaignViewModel
import com.dordarex.whisperschina.home.chargestation.ChargingStationViewModel
import com.dordarex.whisperschina.home.concierge.detail.ConciergeDetailViewModel
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderCancelViewModel
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderConfirmViewModel
import com.dordarex.whisperschina.home.concierge.order.ConciergeOrderDetailViewModel
import com.dordarex.whisperschina.home.concierge.order.list.OrderListViewModel
import com.dordarex.whisperschina.home.garage.bev.departureplan.DeparturePlanViewModel
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderEntranceViewModel
import com.dordarex.whisperschina.home.garage.order.detail.VehicleOrderViewModel
import com.dordarex.whisperschina.home.garage.pin.VerifyPinCodeViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleBirdViewModel
import com.dordarex.whisperschina.home.garage.vehicle.VehicleMainViewModel
import com.dordarex.whisperschina.home.garage.wallbox.BindWallBoxViewModel
import com.dordarex.whisperschina.home.garage.wallbox.WallBoxListViewModel
import com.dordarex.whisperschina.home.garage.wallbox.detail.WallBoxChargingStatusViewModel
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.BindEasyChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.easycharge.EasyChargeViewModel
import com.dordarex.whisperschina.home.garage.wallbox.history.ChargingHistoryViewModel
import com.dordarex.whisperschina.home.garage.wallbox.settings.WallBoxSettingsViewModel
import com.dordarex.whisperschina.home.garage.wallbox.timeslotcharging.TimeslotChargeViewModel
import com.dordarex.whisperschina.home.layerupdate.LayerUpdateViewModel
import com.dordarex.whisperschina.home.profile.scan.ScanQRCodeViewModel
import com.dordarex.whisperschina.home.profile.settings.biometric.BiometricSettingViewModel
import com.dordarex.whisperschina.home.profile.settings.notification.NotificationConfigViewModel
import com.dordarex.whisperschina.home.profile.settings.qalification.OperatorQualificationViewModel
import com.dordarex.whisperschina.login.GraphicCodeVerifyViewModel
import com.dordarex.whisperschina.login.ProfileViewModel
import com.dordarex.whisperschina.login.RegisterViewModel
import com.dordarex.whisperschina.login.auth.CodeLoginVerifyViewModel
import com.dordarex.whisperschina.login.auth.LoginAuthCodeViewModel
import com.dordarex.whisperschina.login.splashscreen.SplashScreenViewModel
import com.dordarex.whisperschina.network.client.LoginClient
import com.dordarex.whisperschina.policy.PolicyViewModel
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import unnamed.SwitchPhoneViewModel
import unnamed.RetrofitClient

class AppModule {

    /**
     * Definitions are resolved lazily, so declaration order here does not matter. A missing
     * dependency only fails when that ViewModel is first requested, not when the module loads.
     */
    val myModule = module {

        // viewModel definitions give one instance per ViewModelStoreOwner, kept across
        // configuration changes. Unlike single, they are not shared between screens.
        viewModel {
            PolicyViewModel(
                wccsService = get()
            )
        }

        viewModel {
            LoginAuthCodeViewModel(
                get()
            )
        }

        viewModel {
            RegisterViewModel(
                loginService = get()
            )
        }

        viewModel {
            ProfileViewModel(
                userService = get()
            )
        }

        viewModel {
            CollectViewModel(
                wContentCS = get()
            )
        }

        viewModel {
            ConciergeDetailViewModel(
                conciergeSvr = get(),
                categoriesSvr = get(),
                wccsService = get()
            )
        }

        // A single, so every consumer of MapAPI shares one TencentMapAPIImpl for the lifetime of
        // the Koin container. The Application it receives is resolved from the container, so
        // startKoin needs an Application passed as androidContext.
        single<MapAPI> {
            TencentMapAPIImpl(application = get())
        }

        viewModel() {
            OrderListViewModel(
                orderListService = get()
            )
        }

        viewModel {
            ConciergeOrderConfirmViewModel(
                conciergeService = get()
            )
        }

        viewModel {
            ConciergeOrderDetailViewModel(
                orderService = get(),
                geoRepository = get()
            )
        }

        viewModel {
            BiometricSettingViewModel(
                loginService = get()
            )
        }

        viewModel {
            ConciergeOrderCancelViewModel(
                conciergeService = get()
            )
        }
        viewModel {
            CodeLoginVerifyViewModel(loginService = get())
        }
        viewModel {
            GraphicCodeVerifyViewModel(loginService = get())
        }

        viewModel {
            OperatorQualificationViewModel(
                service = get()
            )
        }

        viewModel {
            MarketingCampaignViewModel(
                commonCompositeService = get()
            )
        }

        viewModel {
            SplashScreenViewModel(
                localStorage = get()
            )
        }
        // androidContext() returns the context given to startKoin and throws if none was set.
        // Because this is a single, that context is held for the whole container lifetime.
        single<ResourceProvider> {
            AndroidResourceProvider(context = androidContext())
        }

        viewModel {
            SwitchPhoneViewModel(
                loginService = get()
            )
        }

        viewModel {
            VehicleOrderEntranceViewModel(get())
        }

        // The destructured value is the first argument the caller passes with parametersOf. It
        // must be a FutureCollectionDetail, or resolution throws. The two get() calls are filled
        // by type from the container, not from those arguments.
        viewModel { (vin: FutureCollectionDetail) ->
            VehicleOrderViewModel(vin, get(), get())
        }

        viewModel {
            VehicleMainViewModel(
                garageRepo = get(),
                invitationCompositeService = get()
            )
        }

        viewModel {
            LayerUpdateViewModel(
                loginService = get(),
                userService = get()
            )
        }

        viewModel {
            VerifyPinCodeViewModel()
        }

        viewModel {
            NotificationConfigViewModel(
                service = get()
            )
        }

        viewModel {
            DeparturePlanViewModel()
        }
        // The caller must pass the String with parametersOf. Unlike the entry above, this
        // parameter comes last in the constructor call, so keep the argument order in step with
        // RR45DeparturePlanViewModel if its signature changes.
        viewModel { (vin: String) ->
            RR45DeparturePlanViewModel(get(), get(), vin)
        }
        viewModel {
            ChargingStationViewModel(get(), get())
        }

        // One Retrofit proxy for LoginClient is shared by everything that resolves that type. It
        // is built on first request, and that lookup throws if no RetrofitClient definition is
        // loaded alongside this module.
        single {
            get<RetrofitClient>().create(LoginClient::class.java)
        }

        viewModel {
            ScanQRCodeViewModel(loginService = get(), garageRepository = get())
        }

        // The unnamed get() calls resolve by constructor parameter type. Two parameters of the
        // same type would receive the same definition.
        viewModel {
            BindWallBoxViewModel(
                get(), get(), get()
            )
        }

        viewModel {
            WallBoxSettingsViewModel(get(), get())
        }

        viewModel {
            WallBoxChargingStatusViewModel(get())
        }

        viewModel {
            WallBoxListViewModel(get())
        }

        viewModel {
            EasyChargeViewModel(get(), get())
        }

        viewModel {
            BindEasyChargeViewModel(
                wallBoxService = get(), garageRepository = get()
            )
        }

        viewModel {
            TimeslotChargeViewModel(get())
        }

        viewModel {
            VehicleBirdViewModel(get(), get())
        }

        viewModel {
            ChargingHistoryViewModel(get())
        }
    }
}
