/*
 * Inflates the campaign skeleton layout and attaches it directly as this ConstraintLayout's child
 * content.
 */
package com.dordarex.whisperschina.feature.homepage.view.luckydraw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dordarex.whisperschina.feature.homepage.databinding.HomepageCampaignSkeletonBinding

class HomePageCampaignSkeletonView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

  /**
   * Inflation runs during construction, so the layout exists as soon as the view does.
   */
  private var binding = HomepageCampaignSkeletonBinding.inflate(LayoutInflater.from(context), this, true)

}
