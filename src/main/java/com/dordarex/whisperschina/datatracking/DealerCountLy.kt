/*
 * Records analytics for the dealer search, dealer detail and dealer-setting flows. Methods ending
 * in Event build a CountLyCommonEventBuilder with the fixed event name, feature group and tab, add
 * any segments, then call build and record at once. Methods ending in View instead return a
 * CountlyView without recording it, leaving the caller to use it when the page is shown. Nearly
 * every call reads the same private constants, so changing one renames the group, tab or event for
 * all dealer tracking together. No state is kept between calls, and no call depends on another
 * having run first.
 */
package com.dordarex.whisperschina.datatracking

/**
 * Holds only a companion object, so every method is called statically on DealerCountLy.
 */
class DealerCountLy {

    companion object{

        /**
         * Event name shared by every dealer event here; the view name and effect text passed
         * alongside it tell the events apart.
         */
        private const val EVENT_NAME = "dealerSearch"

        private const val TAB_NAME = "garage"

        /**
         * Feature group for events. FEATURE_GROUP below holds the same value and is used for
         * views, so the two can be changed independently.
         */
        private const val EVENT_FEATURE_GROUP = "dealership"

        private const val FEATURE_GROUP = "dealership"

        /**
         * Public entrance string for callers, written in the same prefix:screen form as the view
         * names used below.
         */
        const val DEFAULT_ENTRANCE = "garage:addPopup"

        fun enterDealerListEvent(
            viewName: String
        ) {
            // viewName is sent twice, once as the event's view and once as the entrance segment,
            // so the page that opened the list is recorded in both places.
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP, TAB_NAME, viewName, "Enter dealership search page"
            ).addSegments(
                "entrance", viewName
            ).build().record()
        }

        fun dealerSearchView(
            entrance: String?,
            dealerListType: String,
            tabName: String = TAB_NAME
        ): CountlyView {
            // Returns the view without recording it. entrance may be null and is handed to
            // addSegments unchanged.
            return CountCommonView(
                FEATURE_GROUP, "dealership:dealerSearch",tabName
            ).addSegments(
                "entrance", entrance
            ).addSegments(
                "dealerListType", dealerListType
            )
        }

        fun showTheSearchResultEvent() {
            // Takes no arguments because the view is fixed to the dealer search page, where the
            // results appear.
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP,TAB_NAME, "dealership:dealerSearch", "Show the search result"
            ).build().record()
        }

        fun phoneCallEvent(
            viewName: String,
            dealerName: String?
        ) {
            // dealerName is nullable and is passed to addSegments unchanged.
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP, TAB_NAME,
                viewName, "Evoke phone call to dealer"
            ).addSegments("dealerName", dealerName).build()
                .record()
        }

        fun enterDealerDetailEvent(
            viewName: String,
            dealerName: String,
            dealerDetailType:String,
            preferredDealer: Boolean? = null,
            dealerLabel: String? = null
        ) {
            // preferredDealer becomes a three-way segment: null stays null, true becomes "yes" and
            // false becomes "no". dealerLabel is optional as well and defaults to null.
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP,TAB_NAME,
                viewName, "Show detail info of dealer"
            ).addSegments("dealerName", dealerName ).addSegments("dealerDetailType", dealerDetailType)
                .addSegments("dealerLabel", dealerLabel)
                .addSegments("preferredDealer", if(preferredDealer == null) null else (if (preferredDealer) "yes" else "no"))
                .build().record()
        }

        fun dealerDetailView(
            dealerDetailType:String,
            entrance: String?,
            preferredDealer: Boolean? = null,
            tabName:String = TAB_NAME
        ): CountlyView {
            // Uses the same yes/no/null mapping for preferredDealer as enterDealerDetailEvent, so
            // page and event values match.
            return CountCommonView(FEATURE_GROUP, "dealership:dealerDetail",tabName)
                .addSegments("entrance", entrance).addSegments("dealerDetailType", dealerDetailType)
                .addSegments("preferredDealer", if(preferredDealer == null) null else (if (preferredDealer) "yes" else "no"))
        }


        fun closePreferredToolTipEvent() {
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP,TAB_NAME,
                "dealership:dealerDetail", "Close the hint"
            ).build().record()
        }

        fun editPreferredDealerEvent(isPreferred: Boolean) {
            // The starState segment follows the flag passed in: true gives "filled" and false
            // gives "empty".
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP,TAB_NAME,
                "dealership:dealerDetail", "Tap on the star icon"
            ).addSegments("starState", if (isPreferred) "filled" else "empty").build().record()
        }


       fun startSetDealerEvent(){
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP, TAB_NAME,
                "garage:vehicleDetail", "Start to set OS"
            ).build().record()
        }

        fun findDealerEvent(isOS:Boolean){
            // isOS picks the dealerType segment, with true sending "OS" and false sending
            // "showroom"; changeDealerTabEvent sends the same two strings under the key tab.
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP,TAB_NAME,
                "garage:vehicleDetail", "Search for dealer"
            ).addSegments("dealerType", if (isOS) "OS" else "showroom").build().record()
        }

        fun changeDealerTabEvent(
            viewName: String,
            isOS:Boolean
        ){
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP, TAB_NAME,
                viewName, "Tap on OS or Showroom tab"
            ).addSegments("tab", if (isOS) "OS" else "showroom").build().record()
        }

        fun showDealerTCPPDetailEvent(
            documentName: String?
        ){
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP,TAB_NAME,
                "dealership:setOSConfirmation", "Show CD TC or PP detail"
            ).addSegments("documentName", documentName).build().record()
        }

        fun confirmSetPreferredEvent(
            success: Boolean,
            modeCode: String?,
            modeName: String?,
            dealerName: String?,
            vin: String?
        ){
            // The success flag goes to setEventType before the segments are added, and all four
            // segments are nullable and passed through unchanged. The keys are modelCode and
            // modelName even though the parameters are spelled modeCode and modeName.
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP,TAB_NAME,
                "dealership:setOSConfirmation", "Confirm the selected dealer"
            ).setEventType(success)
                .addSegments("modelCode", modeCode)
                .addSegments("modelName", modeName)
                .addSegments("dealerName", dealerName)
                .addSegments("vin", vin)
                .build().record()
        }

        fun setPreferredDealerView(): CountlyView {
            // Returns a view with no segments; all its values are constants, so every call gives
            // the same page.
            return CountCommonView(
                FEATURE_GROUP, "dealership:setOSConfirmation", TAB_NAME
            )
        }


        fun startDeleteOSEvent(){
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP, TAB_NAME,
                "dealership:changeOrDeleteOS", "Start to delete OS"
            ).build().record()
        }

        fun startChangeOSEvent(){
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP, TAB_NAME,
                "dealership:changeOrDeleteOS", "Start to change OS"
            ).build().record()
        }

        fun changePreferredDealerView(): CountlyView {
            return CountCommonView(
                FEATURE_GROUP, "dealership:changeOrDeleteOS", TAB_NAME
            )
        }


        fun confirmDeleteOSEvent(
            isSuccess: Boolean,
            vin: String?
        ){
            // isSuccess goes to setEventType, and vin is sent as an optional segment.
            CountLyCommonEventBuilder(
                EVENT_NAME, EVENT_FEATURE_GROUP, TAB_NAME,
                "dealership:confirmOSDeletion", "Confirm to delete OS"
            ).setEventType(isSuccess).addSegments("vin", vin).build().record()
        }

        fun deletePreferredDealerView(): CountlyView {
            // The tab is given as the literal "garage", which equals TAB_NAME.
            return CountCommonView(FEATURE_GROUP, "dealership:confirmOSDeletion","garage")
        }


    }
}
