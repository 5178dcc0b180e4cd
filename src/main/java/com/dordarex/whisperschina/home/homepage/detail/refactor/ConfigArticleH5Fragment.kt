/*
 * Provides a ConciergeH5DetailFragment variant that turns off the ripple float, fetches no
 * save/like info and hides the save, like and share buttons. It loads its content with a type
 * string derived from the contentCategory and hmiVersion arguments.
 */
package com.dordarex.whisperschina.home.homepage.detail.refactor

import android.os.Build
import android.os.Bundle
import android.view.View
import com.dordarex.whisperschina.core.utilities.hideUi
import com.dordarex.whisperschina.home.homepage.h5.ConciergeH5DetailFragment
import com.dordarex.whisperschina.model.bean.ContentCategory

open class ConfigArticleH5Fragment : ConciergeH5DetailFragment() {

    override fun canShowRippleFloat(): Boolean {
        return false
    }

    /**
     * Left empty, so no save or like info is requested.
     */
    override fun getSaveOrLikeInfo() {

    }

    override fun getContentH5Detail() {
        // The type is recomputed from the arguments on every call.
        viewModel.getContentDetailFromType(type)
    }

    /**
     * For s2cGuidance, hmiVersion "id8" gives S2C_GUIDANCE_ID8.category. A missing hmiVersion
     * becomes "ALL" and maps to S2C_GUIDANCE_OTHER. Matching is case-sensitive, so "ID5" also
     * falls to OTHER.
     */
    private val type: String
        get() {
            val category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("contentCategory", ContentCategory::class.java)
                    ?: ContentCategory.s2cGuidance
            } else {
                (arguments?.getSerializable("contentCategory")
                    ?: ContentCategory.s2cGuidance) as ContentCategory
            }
            if (category == ContentCategory.s2cGuidance) {
                val hmi = arguments?.getString("hmiVersion", "ALL") ?: "ALL"
                return when (hmi) {
                    "id5" -> ContentCategory.S2C_GUIDANCE_ID5.category
                    "id8" -> ContentCategory.S2C_GUIDANCE_ID8.category
                    "IDCEVO" -> ContentCategory.S2C_GUIDANCE_IDCECO.category
                    else -> ContentCategory.S2C_GUIDANCE_OTHER.category
                }
            } else {
                // Any category other than s2cGuidance uses its own category string unchanged.
                return category.category
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.saveBtn.hideUi()
        binding.likeBtn.hideUi()
        binding.shareBtn.hideUi()
    }

}
