package com.dordarex.whisperschina.common.permission

/**
 * 权限说明类型
 *
 * @param type 权限类型
 */
enum class PermissionExplainType(val type: Int) {
    /**
     * 定位权限说明
     */
    EXPLANATION_LOCATION(0),

    /**
     * 存储文件权限说明
     */
    EXPLANATION_EXTERNAL_STORAGE(1),

    /**
     * 相机权限说明
     */
    EXPLANATION_CAMERA(2),

    /**
     * 图片权限说明
     */
    EXPLANATION_EXTERNAL_IMAGES(3),

    /**
     * 通知栏权限说明
     */
    EXPLANATION_NOTIFICATIONS(4),

    /**
     * 远程定位权限说明
     */
    EXPLANATION_LOCATION_SERVER(5),

    /**
     * 未知类型，请添加对应的权限分组到 PermissionHandler
     */
    EXPLANATION_UNKNOWN(-1);
}
