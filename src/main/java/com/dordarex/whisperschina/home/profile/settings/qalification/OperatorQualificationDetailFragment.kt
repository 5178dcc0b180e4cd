/*
 * Shows the title and image of one qualification passed in from the list screen. onCreate reads
 * the parcelable bean from the arguments, and onViewCreated then uses it. onViewCreated sets up
 * the toolbar and title, turns on the activity's loading state and starts the Glide request. The
 * request listener always clears that loading state. On failure it shows an error view whose retry
 * starts loading and the request again. On success it removes that error view.
 */
package com.dordarex.whisperschina.home.profile.settings.qalification

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.myjetpackapplication.extensions.setLoading
import com.example.myjetpackapplication.extensions.setLoadingFinished
import com.dordarex.whisperschina.common.glide.tranform.FixWidth
import com.dordarex.whisperschina.core.base.BaseSecondFragment
import com.dordarex.whisperschina.databinding.FragmentQualificationDetailViewBinding
import com.dordarex.whisperschina.extensions.view.hideErrorView
import com.dordarex.whisperschina.extensions.view.showErrorView
import com.dordarex.whisperschina.service.cwus.bean.OperatorQualificationContentBean

class OperatorQualificationDetailFragment :
    BaseSecondFragment<FragmentQualificationDetailViewBinding>(
        FragmentQualificationDetailViewBinding::inflate
    ) {

    companion object {
        /**
         * Key under which the list screen stores the selected bean in this fragment's arguments
         * bundle.
         */
        const val QUALIFICATION = "qualification"
    }

    /**
     * Stays null when there are no arguments or no value under the key; the title then shows an
     * empty string and Glide is handed a null model.
     */
    private var qualification: OperatorQualificationContentBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            qualification = it.getParcelable(QUALIFICATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addToolbarWithPressHandler(binding.toolbar)
        binding.tvTitle.text = qualification?.title ?: ""
        // Loading is switched on here and cleared in whichever listener callback fires.
        activity?.setLoading()
        loadImage()
    }

    private fun loadImage() {
        Glide.with(binding.qualificationImageView)
            .load(qualification?.image).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    activity?.setLoadingFinished()
                    // The retry action turns loading back on and calls loadImage again, sending a
                    // new request into the same image view.
                    showErrorView(binding.qualificationImageView) {
                        activity?.setLoading()
                        loadImage()
                    }
                    // Returning false means the listener has not consumed the failure, so Glide
                    // still runs the target's own failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    activity?.setLoadingFinished()
                    hideErrorView(binding.qualificationImageView)
                    // Returning false lets Glide go on to place the drawable into the image view;
                    // true would stop it doing so.
                    return false
                }

            }).transform(FixWidth()).into(binding.qualificationImageView)
    }
}
