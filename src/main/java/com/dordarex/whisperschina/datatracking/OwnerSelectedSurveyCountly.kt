/*
 * Records analytics for the concierge owner survey flow, logging user actions as named events and
 * screens as views. Each action method builds its event through ownerSurveyEvent, which fixes the
 * event name and feature group and takes a view name, an effect string and a tab that defaults to
 * concierge. The method then adds segments, builds and records. Screen methods create a view
 * through ownerSurveyView, and some add a survey type segment before recording. The survey type
 * segment always comes from a boolean via surveyTypeValue, and the object holds no mutable state.
 */
package com.dordarex.whisperschina.datatracking

object OwnerSelectedSurveyCountly {
    private const val TAB_NAME_CONCIERGE = "concierge"
    private const val FEATURE_GROUP_CONCIERGE = "concierge"
    private const val VIEW_SURVEY_TYPE_SHEET = "concierge:ownerSurveyTypeSheet"
    /**
     * The public view-name constants can be passed as the viewName argument of
     * openOwnerSurveyDetail, openImageViewer and submitSurvey, which take the screen the action
     * happened on from the caller.
     */
    const val VIEW_OWNER_SURVEY_RECOMMEND_FORM = "concierge:ownerSurveyRecommendForm"
    const val VIEW_OWNER_SURVEY_SELF_NOMINATE_FORM = "concierge:ownerSurveySelfNominateForm"
    const val VIEW_OWNER_SURVEY_SUBMIT_SUCCESS = "concierge:ownerSurveySubmitSuccess"
    const val VIEW_OWNER_SURVEY_DETAIL = "concierge:ownerSurveyDetail"
    const val VIEW_OWNER_SURVEY_DRAFT_POPUP = "concierge:ownerSurveyDraftPopup"
    /**
     * Segment key shared by every event and view that reports whether the survey is a
     * recommendation or a self-nomination.
     */
    private const val SURVEY_TYPE_SEGMENT = "surveyType"
    private const val SURVEY_TYPE_RECOMMENDATION = "recommendation"
    private const val SURVEY_TYPE_SELF_NOMINATION = "selfNomination"
    private const val VIEW_CONCIERGE_CONTENT = "content:concierge"
    private const val EVENT_NAME_OWNER_SURVEY = "ownerSurvey"

    /**
     * true maps to "selfNomination" and false to "recommendation", so there are only two possible
     * segment values.
     */
    private fun surveyTypeValue(isSelfNomination: Boolean) = if (isSelfNomination) {
        SURVEY_TYPE_SELF_NOMINATION
    } else {
        SURVEY_TYPE_RECOMMENDATION
    }

    /**
     * Returns the builder unbuilt so callers can chain addSegments or other setters before
     * build().record(); the constructor receives event name, feature group, tab, view name and
     * effect, in that order.
     */
    private fun ownerSurveyEvent(
        viewName: String,
        eventEffect: String,
        tabName: String = TAB_NAME_CONCIERGE
    ): CountLyCommonEventBuilder =
        CountLyCommonEventBuilder(
            EVENT_NAME_OWNER_SURVEY,
            FEATURE_GROUP_CONCIERGE,
            tabName,
            viewName,
            eventEffect
        )

    /**
     * The feature group constant is passed in both the first and third positions of the view
     * constructor.
     */
    private fun ownerSurveyView(viewName: String): CountlyView = CountCommonView(
        FEATURE_GROUP_CONCIERGE,
        viewName,
        FEATURE_GROUP_CONCIERGE
    )

    fun openSurveyEntry() {
        // The entry action is logged against the concierge content view rather than a survey
        // screen.
        ownerSurveyEvent(VIEW_CONCIERGE_CONTENT, "openEntry", TAB_NAME_CONCIERGE).build().record()
    }

    fun selectSurveyType(isSelfNominate: Boolean) {
        ownerSurveyEvent(
            viewName = VIEW_SURVEY_TYPE_SHEET,
            eventEffect = "selectSurveyType"
        ).addSegments(SURVEY_TYPE_SEGMENT, surveyTypeValue(isSelfNominate)).build().record()
    }

    fun openSupplierGuidelines() {
        ownerSurveyEvent(
            VIEW_OWNER_SURVEY_SELF_NOMINATE_FORM,
            "openSupplierGuidelines"
        ).build().record()
    }

    fun confirmSupplierGuidelines() {
        // This view name literal is the same string used by showSupplierAdmissionGuidelinesView.
        ownerSurveyEvent("concierge:supplierAdmissionGuidelines", "confirmSupplierGuidelines")
            .build().record()
    }

    fun openOwnerSurveyDetail(
        viewName: String,
        isSelfNomination: Boolean,
        tabName: String = TAB_NAME_CONCIERGE,
    ) {
        // tabName lets a caller log the detail opening under a tab other than concierge; it
        // defaults to concierge.
        ownerSurveyEvent(viewName, "openOwnerSurveyDetail", tabName)
            .addSegments(SURVEY_TYPE_SEGMENT, surveyTypeValue(isSelfNomination))
            .build()
            .record()
    }

    fun openImageViewer(viewName: String, isSelfNomination: Boolean) {
        ownerSurveyEvent(viewName, "openImageViewer")
            .addSegments(
                SURVEY_TYPE_SEGMENT,
                surveyTypeValue(isSelfNomination)
            )
            .build()
            .record()
    }

    fun submitSurvey(
        viewName: String,
        isSuccess: Boolean,
        errorId: Int?,
        isSelfNomination: Boolean,
        hasImage: Boolean,
        region: String,
        category: String,
    ) {
        // errorId is turned into a string only when present, so 404 becomes "404" and null stays
        // null; hasImage is sent as "yes" or "no" rather than a boolean.
        ownerSurveyEvent(viewName, "submitSurvey")
            .setEventType(isSuccess)
            .setErrorID(errorId?.toString())
            .addSegments(SURVEY_TYPE_SEGMENT, surveyTypeValue(isSelfNomination))
            .addSegments("hasImage", if (hasImage) "yes" else "no")
            .addSegments("region", region)
            .addSegments("category", category)
            .build()
            .record()
    }

    fun discardDraft(isSelfNomination: Boolean) {
        // The literal is the same value as VIEW_OWNER_SURVEY_DRAFT_POPUP, so draft actions and the
        // draft popup view share one view name.
        ownerSurveyEvent("concierge:ownerSurveyDraftPopup", "discardDraft")
            .addSegments(SURVEY_TYPE_SEGMENT, surveyTypeValue(isSelfNomination))
            .build()
            .record()
    }

    fun resumeDraft(isSelfNomination: Boolean) {
        ownerSurveyEvent("concierge:ownerSurveyDraftPopup", "resumeDraft")
            .addSegments(SURVEY_TYPE_SEGMENT, surveyTypeValue(isSelfNomination))
            .build()
            .record()
    }

    /**
     * Expression body, so this method returns whatever record() returns.
     */
    fun showOwnerSurveyTypePopUp() = ownerSurveyView(VIEW_SURVEY_TYPE_SHEET).record()

    fun showSupplierAdmissionGuidelinesView() = ownerSurveyView(
        "concierge:supplierAdmissionGuidelines"
    )

    fun showOwnerSurveyRecommendFormView() = ownerSurveyView(VIEW_OWNER_SURVEY_RECOMMEND_FORM)

    fun showOwnerSurveySelfNominateFormView() = ownerSurveyView(VIEW_OWNER_SURVEY_SELF_NOMINATE_FORM)

    fun showOwnerSurveySubmitSuccessView(isSelfNomination: Boolean) =
        ownerSurveyView(VIEW_OWNER_SURVEY_SUBMIT_SUCCESS).addSegments(
            SURVEY_TYPE_SEGMENT,
            surveyTypeValue(isSelfNomination)
        ).record()

    fun showOwnerSurveyDetailView(isSelfNomination: Boolean) =
        ownerSurveyView(VIEW_OWNER_SURVEY_DETAIL).addSegments(
            SURVEY_TYPE_SEGMENT,
            surveyTypeValue(isSelfNomination)
        ).record()

    fun showOwnerSurveyDraftPopupView(isSelfNomination: Boolean) =
        ownerSurveyView(VIEW_OWNER_SURVEY_DRAFT_POPUP).addSegments(
            SURVEY_TYPE_SEGMENT,
            surveyTypeValue(isSelfNomination)
        ).record()

    /**
     * The leave-confirm popup has no named constant; its view name is given inline.
     */
    fun showOwnerSurveyLeaveConfirmPopupView(isSelfNomination: Boolean) =
        ownerSurveyView("concierge:ownerSurveyLeaveConfirmPopup")
            .addSegments(
                SURVEY_TYPE_SEGMENT,
                surveyTypeValue(isSelfNomination)
            ).record()

    fun showOwnerSurveyImageViewerView() =
        ownerSurveyView("concierge:ownerSurveyImageViewer").record()
}
