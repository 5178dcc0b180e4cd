/*
 * Holds event name strings for concierge interactions as compile-time constants grouped in nested
 * objects, so callers refer to them by a path such as
 * CountlyEventKeys.Concierge.ConcReqDetail.notesTap. Each value is made of hyphen-separated parts
 * starting with "Concierge", then the screen, the element and the action.
 */
package com.dordarex.whisperschina.common.countly

object CountlyEventKeys {

    object Concierge {
        /**
         * Being const, these values are inlined at each use site, so changing one requires the
         * callers to be rebuilt.
         */
        const val conciergeTcDocumentTap  = "Concierge-ConTCpopup-Document-Tap"
        const val conciergeCancelCancelTap = "Concierge-ConcTCCancel-Cancel-Tap"
        const val contentDetailLikeTab = "Concierge-ContentDetail-Like-Tab"
        const val contentDetailUnlikeTab = "Concierge-ContentDetail-Unlike-Tab"
        const val contentDetailCollectTab = "Concierge-ContentDetail-Collect-Tab"
        const val contentDetailUncollectTab = "Concierge-ContentDetail-Uncollect-Tab"
        const val contentDetailCTATap  = "Concierge-ContentDetail-CTA-Tap"
        const val contentDetailFloatMesClose  = "Concierge-ContentDetail-FloatMes-Close"
        const val conciergePopupTCCloseTap  = "Concierge-ConTCpopup-Close-Tap"
        const val conciergeReqConfirmContactTimeTap  = "Concierge-ConcReqConfirm-ContactTime-Tap"
        const val conciergeReqConfirmNotesEnter  = "Concierge-ConcReqConfirm-Notes-Enter"
        const val conciergeReqConfirmProdContTap  = "Concierge-ConcReqConfirm-ProdCont-Tap"
        /**
         * Keys for the request detail screen are nested one level deeper, and all of their values
         * share the prefix "Concierge-ConcReqDetail".
         */
        object ConcReqDetail{
            const val pageHeaderSwipe  = "Concierge-ConcReqDetail-PageHeader-Swipe"
            const val notesTap  = "Concierge-ConcReqDetail-Notes-Tap"
            const val addressTap  = "Concierge-ConcReqDetail-Address-Tap"
            const val prodClauseTap  = "Concierge-ConcReqDetail-ProdClause-Tap"
            const val prodContTap  = "Concierge-ConcReqDetail-ProdCont-Tap"
        }
    }
}
