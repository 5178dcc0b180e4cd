/*
 * Names the three gift kinds that HomePageGift.giftType can hold.
 */
package com.dordarex.whisperschina.service.wcontentcs.model

enum class GiftType {
  LUCKY_DRAW,
  CD_GIFT,
  CAMPAIGN_ALBUM,
}
