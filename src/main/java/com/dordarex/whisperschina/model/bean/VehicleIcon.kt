/*
 * Maps vehicle status and check-control ids, received as strings, to drawable resources for
 * display. Each enum entry pairs one id with one icon, and many ids share the same drawable, so
 * the icon must be found by id rather than inferred from the entry name. When the companion object
 * is initialized, its init block walks every entry in declaration order and fills a private map
 * keyed by id. fromValue then does a single lookup there and falls back to invalid for any id that
 * is not declared. Adding a status needs only a new entry with a unique id.
 */
package com.dordarex.whisperschina.model.bean

import unnamed.DrawableResources3

/**
 * 车辆中数据整合的枚举类型
 * 每个状态id对应一个图标资源
 */
enum class VehicleIcon(val id: String, val iconRes:Int) {
    /**
     * Door entries cover each single door and every combination of the four doors, 15 in all;
     * names list the open doors in front-left, front-right, back-left, back-right order, while the
     * id is only a key.
     */
    doorOpenFL("59717",DrawableResources3.ic_vehicle_state_door_open_fl),     //door open front left
    doorOpenFR("59710",DrawableResources3.ic_vehicle_state_door_open_fr),     //door open front right
    doorOpenBL("59720",DrawableResources3.ic_vehicle_state_door_open_bl),     //door open back left
    doorOpenBR("59718",DrawableResources3.ic_vehicle_state_door_open_br),     //door open back right
    doorOpenFLFR("59713",DrawableResources3.ic_vehicle_state_door_open_flfr),
    doorOpenBLBR("59719",DrawableResources3.ic_vehicle_state_door_open_blbr),
    doorOpenFLBL("59716",DrawableResources3.ic_vehicle_state_door_open_flbl),
    doorOpenFRBR("59707",DrawableResources3.ic_vehicle_state_door_open_frbr),
    doorOpenFLBR("59714",DrawableResources3.ic_vehicle_state_door_open_flbr),
    doorOpenFRBL("59709",DrawableResources3.ic_vehicle_state_door_open_frbl),
    doorOpenFRBLBR("59708",DrawableResources3.ic_vehicle_state_door_open_frblbr),
    doorOpenFLBLBR("59715",DrawableResources3.ic_vehicle_state_door_open_flblbr),
    doorOpenFLFRBL("59712",DrawableResources3.ic_vehicle_state_door_open_flfrbl),
    doorOpenFLFRBR("59711",DrawableResources3.ic_vehicle_state_door_open_flfrbr),
    doorOpenAll("59726",DrawableResources3.ic_vehicle_state_door_open_all),         //all door open

    /**
     * Four per-position window entries plus two further entries with their own drawables; as
     * everywhere, lookup matches the whole id string exactly.
     */
    windowsOpenFL("59701",DrawableResources3.ic_vehicle_state_window_open_fl),       //window open front left
    windowsOpenFR("59700",DrawableResources3.ic_vehicle_state_window_open_fr),
    windowsOpenBR("59702",DrawableResources3.ic_vehicle_state_window_open_br),
    windowsOpenBL("59703",DrawableResources3.ic_vehicle_state_window_open_bl),      //window open back left
    windowsOpenBack("59721",DrawableResources3.ic_vehicle_state_window_open_back),
    windowsOpenMultiple("59699",DrawableResources3.ic_vehicle_state_window_open_multiple),

    /**
     * Each body and lock state has its own drawable; unlocked and locked are separate entries, so
     * a caller picks one by its id rather than toggling a flag.
     */
    hoodOpen("59706",DrawableResources3.ic_vehicle_state_hood_open),                //hood open
    trunkOpen("59704",DrawableResources3.ic_vehicle_state_trunk_open),              //trunk open
    unlocked("59737",DrawableResources3.ic_vehicle_state_unlock),
    locked("59757",DrawableResources3.ic_vehicle_state_lock),                  //vehicle locked
    sunroof("59705",DrawableResources3.ic_vehicle_state_sunroof_open),              // Sunroof open
    convertibleRoof("59723",DrawableResources3.ic_vehicle_state_convertible_roof_open), // Convertible Roof open

    /**
     * These ids include dotted names as well as numbers; fromValue compares the whole string, so a
     * caller must send them with exactly the spelling and case declared here.
     */
    ccmCbsDefault("60197", DrawableResources3.ic_ccm_cbs_default),                  //ccm CBS default icon
    ccmUnknown("ccmIcons.unknow", DrawableResources3.ic_ccm_unknown),            //ccm unknown icon
    batteryLow("ccmIcons.batteryRange",DrawableResources3.ic_ccm_battery_range),  //Low battery range icon

    /**
     * tire pressures
     */
    tirePressureWarning_0xead5_2150("0xead5-2150", DrawableResources3.ic_0xead5_2150),
    /**
     * Ids take the form group-code, and several codes share one drawable: for example,
     * fromValue("0xead5-2030") returns this entry, whose iconRes is the same ic_0xead5_2150 used
     * by the entry above.
     */
    tirePressureWarning_0xead5_2030("0xead5-2030", DrawableResources3.ic_0xead5_2150),
    tirePressureWarning_0xead5_139("0xead5-139", DrawableResources3.ic_0xead5_2150),

    tirePressureWarning_0xead5_2149("0xead5-2149", DrawableResources3.ic_0xead5_2149),
    tirePressureWarning_0xead5_2029("0xead5-2029", DrawableResources3.ic_0xead5_2149),
    tirePressureWarning_0xead5_140("0xead5-140", DrawableResources3.ic_0xead5_2149),

    tirePressureWarning_0xead5_2148("0xead5-2148", DrawableResources3.ic_0xead5_2148),
    tirePressureWarning_0xead5_2028("0xead5-2028", DrawableResources3.ic_0xead5_2148),
    tirePressureWarning_0xead5_141("0xead5-141", DrawableResources3.ic_0xead5_2148),

    tirePressureWarning_0xead5_2151("0xead5-2151", DrawableResources3.ic_0xead5_2151),
    tirePressureWarning_0xead5_2031("0xead5-2031", DrawableResources3.ic_0xead5_2151),
    tirePressureWarning_0xead5_143("0xead5-143", DrawableResources3.ic_0xead5_2151),

    tirePressureWarning_0xead5_142("0xead5-142", DrawableResources3.ic_0xead5_142),
    tirePressureWarning_0xead5_144("0xead5-144", DrawableResources3.ic_0xead5_142),

    /**
     * These four ids also reuse ic_0xead5_142, so six tire entries share it; only 0xead5-957 below
     * has a drawable of its own.
     */
    tirePressureWarning_0xead5_149("0xead5-149", DrawableResources3.ic_0xead5_142),
    tirePressureWarning_0xead5_265("0xead5-265", DrawableResources3.ic_0xead5_142),
    tirePressureWarning_0xead5_955("0xead5-955", DrawableResources3.ic_0xead5_142),
    tirePressureWarning_0xead5_956("0xead5-956", DrawableResources3.ic_0xead5_142),

    tirePressureWarning_0xead5_957("0xead5-957", DrawableResources3.ic_0xead5_957),

    tirePressureWarning_0xead5_147("0xead5-147", DrawableResources3.ic_0xead5_147),
    tirePressureWarning_0xead5_2027("0xead5-2027", DrawableResources3.ic_0xead5_147),
    tirePressureWarning_0xead5_2147("0xead5-2147", DrawableResources3.ic_0xead5_147),


    /**
     * Each group from here on follows the same layout: the entry name carries the group and code
     * of its id, and the entries in one group often point at one shared drawable.
     */
    brakingAssistantError_0xeb3b_24("0xeb3b-24",DrawableResources3.ic_0xeb3b_24),
    brakingAssistantError_0xeb3b_74("0xeb3b-74",DrawableResources3.ic_0xeb3b_24),
    /**
     * Shares its drawable with the Icons.brakePadsFrontWarning entry further down, so two distinct
     * ids show the same icon.
     */
    brakePadsFrontWarning_0xeb3e_71("0xeb3e-71",DrawableResources3.ic_brakepadsfrontwarning),

    /**
     * All six parking brake ids resolve to ic_0xeafd_239.
     */
    parkingBreak_0xeafd_239("0xeafd-239",DrawableResources3.ic_0xeafd_239),
    parkingBreak_0xeafd_240("0xeafd-240",DrawableResources3.ic_0xeafd_239),

    parkingBreak_0xeafd_241("0xeafd-241",DrawableResources3.ic_0xeafd_239),
    parkingBreak_0xeafd_242("0xeafd-242",DrawableResources3.ic_0xeafd_239),
    parkingBreak_0xeafd_243("0xeafd-243",DrawableResources3.ic_0xeafd_239),
    parkingBreak_0xeafd_726("0xeafd-726",DrawableResources3.ic_0xeafd_239),

    /**
     * These four oil ids share ic_0xeb26_27.
     */
    engineOilLowWarning_0xeb26_27("0xeb26-27",DrawableResources3.ic_0xeb26_27),
    engineOilLowWarning_0xeb26_28("0xeb26-28",DrawableResources3.ic_0xeb26_27),
    engineOilLowWarning_0xeb26_916("0xeb26-916",DrawableResources3.ic_0xeb26_27),
    engineOilLowWarning_0xeb26_917("0xeb26-917",DrawableResources3.ic_0xeb26_27),

    /**
     * These two entries use drawables that are also used by tire entries, so changing
     * ic_0xead5_142 or ic_0xead5_957 changes them as well.
     */
    engineOilLowWarning_0xeb26_961("0xeb26-961",DrawableResources3.ic_0xead5_142),
    engineOilLowWarning_0xeb26_2064("0xeb26-2064",DrawableResources3.ic_0xead5_957),

    /**
     * ic_0xeadf_148 is used by these five entries, by 0xeadf-941 further down and by the two
     * battery entries below.
     */
    tailLightError_0xeadf_148("0xeadf-148",DrawableResources3.ic_0xeadf_148),
    tailLightError_0xeadf_256("0xeadf-256",DrawableResources3.ic_0xeadf_148),
    tailLightError_0xeadf_815("0xeadf-815",DrawableResources3.ic_0xeadf_148),
    tailLightError_0xeadf_816("0xeadf-816",DrawableResources3.ic_0xeadf_148),
    tailLightError_0xeadf_2052("0xeadf-2052",DrawableResources3.ic_0xeadf_148),
    tailLightError_0xeadf_295("0xeadf-295",DrawableResources3.ic_0xead5_142),

    /**
     * The largest shared group: 27 ids from here to 0xeadf-936 all resolve to ic_0xeadf_817.
     */
    tailLightError_0xeadf_817("0xeadf-817",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_818("0xeadf-818",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_826("0xeadf-826",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_827("0xeadf-827",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_87("0xeadf-87",DrawableResources3.ic_0xeadf_817),

    tailLightError_0xeadf_90("0xeadf-90",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_115("0xeadf-115",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_116("0xeadf-116",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_117("0xeadf-117",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_118("0xeadf-118",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_119("0xeadf-119",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_122("0xeadf-122",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_123("0xeadf-123",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_125("0xeadf-125",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_132("0xeadf-132",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_133("0xeadf-133",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_134("0xeadf-134",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_136("0xeadf-136",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_345("0xeadf-345",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_346("0xeadf-346",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_372("0xeadf-372",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_373("0xeadf-373",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_378("0xeadf-378",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_379("0xeadf-379",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_380("0xeadf-380",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_381("0xeadf-381",DrawableResources3.ic_0xeadf_817),
    tailLightError_0xeadf_936("0xeadf-936",DrawableResources3.ic_0xeadf_817),

    /**
     * The remaining light groups map four, three, two, one and one ids onto each of their
     * drawables.
     */
    tailLightError_0xeadf_88("0xeadf-88",DrawableResources3.ic_0xeadf_88),
    tailLightError_0xeadf_89("0xeadf-89",DrawableResources3.ic_0xeadf_88),
    tailLightError_0xeadf_120("0xeadf-120",DrawableResources3.ic_0xeadf_88),
    tailLightError_0xeadf_121("0xeadf-121",DrawableResources3.ic_0xeadf_88),

    tailLightError_0xeadf_114("0xeadf-114",DrawableResources3.ic_0xeadf_114),
    tailLightError_0xeadf_126("0xeadf-126",DrawableResources3.ic_0xeadf_114),
    tailLightError_0xeadf_138("0xeadf-138",DrawableResources3.ic_0xeadf_114),

    tailLightError_0xeadf_128("0xeadf-128",DrawableResources3.ic_0xeadf_128),
    tailLightError_0xeadf_130("0xeadf-130",DrawableResources3.ic_0xeadf_128),

    tailLightError_0xeadf_129("0xeadf-129",DrawableResources3.ic_0xeadf_129),

    tailLightError_0xeadf_131("0xeadf-131",DrawableResources3.ic_0xeadf_131),

    tailLightError_0xeadf_941("0xeadf-941",DrawableResources3.ic_0xeadf_148),



    /**
     * All four ids in this group share ic_0xeb48_646.
     */
    adBlueSystemWarning_0xeb48_646("0xeb48-646",DrawableResources3.ic_0xeb48_646),
    adBlueSystemWarning_0xeb48_702("0xeb48-702",DrawableResources3.ic_0xeb48_646),
    adBlueSystemWarning_0xeb48_845("0xeb48-845",DrawableResources3.ic_0xeb48_646),
    adBlueSystemWarning_0xeb48_847("0xeb48-847",DrawableResources3.ic_0xeb48_646),

    /**
     * The charging and washer fluid entries each have a drawable of their own.
     */
    conductiveCharging_0xe929_1("0xe929-1",DrawableResources3.ic_0xe929_1),
    inductiveCharging_0xe920_2("0xe920-2",DrawableResources3.ic_0xe920_2),
    washFluidLowWarning_0xeacd_164("0xeacd-164",DrawableResources3.ic_0xeacd_164),

    /**
     * These two entries reuse ic_0xeadf_148 from the tail light group.
     */
    replaceBattery_0xeaf6_304("0xeaf6-304",DrawableResources3.ic_0xeadf_148),
    highVoltageBatteryWarning_0xeb13_687("0xeb13-687",DrawableResources3.ic_0xeadf_148),




    /**
     * Ids here use an Icons. prefix; engineOilPressureWarning shares ic_ccm_cbs_default with
     * ccmCbsDefault rather than having a drawable of its own.
     */
    brakeFluidWarning("Icons.brakeFluidWarning", DrawableResources3.ic_brakefluidwarning),
    brakePadsFrontWarning("Icons.brakePadsFrontWarning", DrawableResources3.ic_brakepadsfrontwarning),
    brakePadsRearWarning("Icons.brakePadsRearWarning", DrawableResources3.ic_brakepadsrearwarning),
    emissionCheckWarning("Icons.emissionCheckWarning", DrawableResources3.ic_emissioncheckwarning),
    engineOilPressureWarning("Icons.engineOilPressureWarning", DrawableResources3.ic_ccm_cbs_default),
    tireWearFront("Icons.tireWearFront", DrawableResources3.ic_tireguardservicefront),
    tireWearRear("Icons.tireWearRear", DrawableResources3.ic_tireguardservicerear),
    checkVehicleAtServicePartner("Icons.checkVehicleAtServicePartner", DrawableResources3.ic_checkvehicleatservicepartner),
    tuvWarning("Icons.tuvWarning", DrawableResources3.ic_tuvwarning),
    serviceRequired("Icons.serviceRequired", DrawableResources3.ic_servicerequired),


    /**
     * These upper-case ids are stored as written, so a lower-case variant would fall back to
     * invalid.
     */
    gearBoxOil( "SID_VEHICLE_VEHICLE_CHECK_CBS_GEARBOXOIL",DrawableResources3.ic_sid_vehicle_vehicle_check_cbs_gearboxoil),
    waterFilter("SID_VEHICLE_VEHICLE_CHECK_CBS_WATERFILTER",DrawableResources3.ic_sid_vehicle_vehicle_check_cbs_waterfilter),
    driveInInspection("SID_VEHICLE_VEHICLE_CHECK_CBS_DRIVEININSPECTION",DrawableResources3.ic_sid_vehicle_vehicle_check_cbs_driveininspection),

    /**
     * Fallback returned by fromValue, and also returned for the id "-1" itself; its iconRes of 0
     * is not a valid Android resource id, so callers need to check for invalid before loading the
     * drawable.
     */
    invalid("-1",0); //-1 means invalid

    companion object {
        /**
         * The lazy delegate creates the map on first access, which is the init block below; being
         * a LinkedHashMap it keeps declaration order, though only single-key lookups read it.
         */
        private val iconMapping: MutableMap<String, VehicleIcon> by lazy {
            LinkedHashMap<String, VehicleIcon>()
        }

        /**
         * Runs after all entries are constructed, so values() returns every entry; if two entries
         * ever shared an id, the one declared later would overwrite the earlier mapping.
         */
        init {
            values().forEach {
                iconMapping[it.id] = it
            }
        }

        /**
         * 拿到车辆某个状态id对应的VehicleIcon
         * 如果拿不到会返回VehicleIcon.invalid
         * @param id 状态id
         */
        fun fromValue(id:String): VehicleIcon {
            // Exact, case-sensitive key lookup. For example, fromValue("59757") gives locked,
            // while an undeclared id gives invalid instead of null, so callers always receive a
            // non-null entry.
            return iconMapping[id] ?: invalid
        }
    }
}
