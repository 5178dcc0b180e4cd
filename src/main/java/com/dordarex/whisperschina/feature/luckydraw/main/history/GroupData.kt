/*
 * Pairs one header string with the lucky draws listed beneath it.
 */
package com.dordarex.whisperschina.feature.luckydraw.main.history

import com.dordarex.whisperschina.service.wcontentcs.model.LuckyDrawDetail

data class GroupData(
  val header: String,
  val luckyDraws: List<LuckyDrawDetail>,
)
