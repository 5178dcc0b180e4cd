package com.dordarex.whisperschina.service.wics.model

/**
 * How DELETEING and NORMAL display depends on the invitee's role.
 */
enum class InviteeStatus {
    INVITATION_OPEN,//邀请待接受
    ACTIVING,//关联中
    DELETEING,//解除关联中
    NORMAL,// 正常

}
