package com.dordarex.whisperschina.service.wcontentcs.model

/**
 * @description CD gift 状态枚举类
 */
enum class CDGiftStatus {
    //未激活
    NO_ACTIVATION,

    //已激活没有地址
    ACTIVATED_NO_ADDRESS,

    //有填写地址
    ACTIVATED_HAS_ADDRESS;
}
