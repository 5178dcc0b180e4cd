/*
 * Registers the free-benefit feature's dependencies with Koin: one shared QR code use case and one
 * factory per screen view model. Each constructor argument is resolved by type through get().
 * Remote data source, resource provider and secret key repository are not declared here, so
 * another loaded module has to provide them or creation fails.
 */
package com.dordarex.whisperschina.feature.freebenefit

import com.dordarex.whisperschina.baselibrary.ModuleService
import com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.BenefitBookingSubmitViewModel
import com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit.result.BenefitBookingSubmitResultViewModel
import com.dordarex.whisperschina.feature.freebenefit.benefit_detail.BenefitDetailViewModel
import com.dordarex.whisperschina.feature.freebenefit.benefit_list.BenefitListViewModel
import com.dordarex.whisperschina.feature.freebenefit.benefit_order_detail.BenefitOrderDetailViewModel
import com.dordarex.whisperschina.feature.freebenefit.city_filter.BenefitCityFilterViewModel
import com.dordarex.whisperschina.feature.freebenefit.select_store.BenefitSelectStoreViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object FreeBenefitKoinRegistry : ModuleService {
    /**
     * Hands the single module to whoever loads features through the ModuleService contract.
     */
    override fun koinModules(): List<Module> = listOf(module)

    val module = module {
        // Declared with single, so every consumer shares one use case instance for the Koin
        // container's lifetime. That includes both the list and detail view models.
        single {
            BenefitQrCodeUserCase(
                remoteDataSource = get()
            )
        }

        // Declared with factory, so each injection builds a fresh view model and no state carries
        // over from an earlier screen.
        factory {
            BenefitListViewModel(
                remoteDataSource = get(),
                benefitQrCodeUserCase = get()
            )
        }

        factory {
            BenefitDetailViewModel(
                remoteDataSource = get(),
                resourceProvider = get(),
                benefitQrCodeUserCase = get()
            )
        }

        factory {
            BenefitBookingSubmitViewModel(
                remoteDataSource = get(),
                resourceProvider = get(),
                secretKeyRepository = get(),
            )
        }

        factory {
            BenefitBookingSubmitResultViewModel(
                remoteDataSource = get(),
            )
        }

        factory {
            BenefitOrderDetailViewModel(
                remoteDataSource = get(),
                secretKeyRepository = get(),
            )
        }

        factory {
            BenefitSelectStoreViewModel(
                remoteDataSource = get(),
            )
        }

        factory {
            BenefitCityFilterViewModel(
                remoteDataSource = get()
            )
        }
    }
}
