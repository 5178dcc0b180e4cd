/*
 * Base for order-detail screens that hold one FutureCollectionDetail and keep its side image and
 * view model in step with it. onCreate reads the detail from the fragment arguments and registers
 * a listener for results sent under KEY_ORDER_DETAIL. When a result carries a different detail, it
 * is stored, the side image is refreshed and the view model is updated. Subclasses pick the image
 * by overriding shouldLoadBrochure and the two load hooks.
 */
package com.dordarex.whisperschina.home.garage.order.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.setFragmentResultListener

import com.bumptech.glide.Glide
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.core.base.glide.PlaceholderType
import com.dordarex.whisperschina.core.base.glide.placeholderDrawable
import com.dordarex.whisperschina.service.wvcs.model.FutureCollectionDetail

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

import timber.log.Timber

import androidx.viewbinding.ViewBinding

abstract class BaseOrderFragment<T : ViewBinding>(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) :
    BaseSecondFragment<T>(inflate) {

    companion object {
        const val KEY_ORDER_DETAIL = "com.dordarex.whisperschina.home.garage.order.detail"

        /**
         * The view model delegate is lazy, so this reads futureCollection at first access, which
         * in the shown code comes after onCreate has read the arguments.
         */
        private fun parametersHolder(base: BaseOrderFragment<*>): ParametersHolder {
            return parametersOf(base.futureCollection)
        }

        /**
         * Other request keys are ignored, and a detail equal to the held one changes nothing, so
         * repeated identical results cause no reload. A result with no "futureCollection" entry
         * gives null, which counts as a change while a detail is held.
         */
        private fun onFragmentResult(base: BaseOrderFragment<*>, requestKey: String, result: Bundle) {
            if (KEY_ORDER_DETAIL == requestKey) {
                val fc = result.getParcelable<FutureCollectionDetail>("futureCollection")
                if (base.futureCollection != fc) {
                    base.futureCollection = fc
                    base.onFutureCollectionChanged()
                    base.vehicleOrderViewModel.updateFutureCollection(fc)
                }
            }
        }
    }

    var futureCollection: FutureCollectionDetail? = null

    val vehicleOrderViewModel: VehicleOrderViewModel by viewModel { parametersHolder(this) }

    open fun loadDefaultSideImage() {
    }

    private fun loadSideImage() {
        // A null detail or null status counts as no brochure, so the default image is loaded.
        val digital: Boolean = futureCollection?.digitalBrochureStatus ?: false
        if (shouldLoadBrochure() && digital) {
            loadDigitalBrochureSideImage()
        } else {
            loadDefaultSideImage()
        }
    }

    open fun loadDigitalBrochureSideImage() {
        Timber.d("loadDigitalBrochureSideImage")
    }

    open fun shouldLoadBrochure(): Boolean {
        return false
    }

    fun loadDefaultSideImageUrl(defaultImageView: ImageView) {
        Glide.with(defaultImageView)
            .load(futureCollection?.sideImageUrl)
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .into(defaultImageView)
    }

    fun loadDigitalBrochureUrl(digitalBrochureImageView: ImageView) {
        Glide.with(digitalBrochureImageView)
            .load(futureCollection?.digitalBrochureImage)
            .placeholderDrawable(PlaceholderType.TypeCenterMin)
            .transform(DigitalBrochureImageTransformation(futureCollection?.sideImageOffset))
            .into(digitalBrochureImageView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is read before the listener is registered, so the first result is compared against
        // the argument value.
        futureCollection = arguments?.getParcelable("futureCollection")
        setFragmentResultListener(KEY_ORDER_DETAIL) { requestKey, result ->
            onFragmentResult(this, requestKey, result)
        }
    }

    open fun onFutureCollectionChanged() {
        loadSideImage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate only stores the detail, so the first image load runs here, once the views
        // exist.
        onFutureCollectionChanged()
        vehicleOrderViewModel.findDealer()
    }

}
