/*
 * Maps each content topic to the category key string it is filed under. Several constants share
 * one key, such as the three charging entries, so a key cannot be turned back into a single
 * constant.
 */
package com.dordarex.whisperschina.model.bean

enum class ContentCategory(val category: String) {
    s2cGuidance("sendToCar"),
    scanGuidance("ScanningGuide"),
    vehicle("vehicle"),

    //Charging
    chargingChargeOptions("ChargingSetting"),
    chargingChargeTrace("ChargingSetting"),
    chargingCompass("ChargingSetting"),

    //LMM
    LMM("UserManagement"),

    //S2C guidance
    S2C_GUIDANCE_ID5("sendToCar"),
    S2C_GUIDANCE_ID8("S2CID8"),
    S2C_GUIDANCE_IDCECO("S2CIDCEVO"),
    S2C_GUIDANCE_OTHER("S2CID5ID8"),

    //CN location inaccurate
    LOC_INACCURATE_ID5("ID5_CN_LOC_INACCURATE"),
    LOC_INACCURATE_ID8("ID8_CN_LOC_INACCURATE"),
    LOC_INACCURATE_IDCEVO("IDCEVO_CN_LOC_INACCURATE")
}
