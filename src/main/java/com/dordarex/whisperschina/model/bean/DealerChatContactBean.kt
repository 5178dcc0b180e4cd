/*
 * Gson binds one dealer chat contact from JSON: two ids, plus names and a job description, each
 * also held in a local-language form. Every field is a nullable String, so availableForChat
 * arrives as text, not a Boolean, and readers must compare or parse it themselves.
 */
package com.dordarex.whisperschina.model.bean

import com.google.gson.annotations.SerializedName

data class DealerChatContactBean(

    @SerializedName("whispersId")
    var whispersId: String?,

    @SerializedName("salesforceId")
    var salesforceId: String?,

    @SerializedName("lastName")
    var lastName: String?,

    @SerializedName("firstName")
    var firstName: String?,

    @SerializedName("availableForChat")
    var availableForChat: String?,

    @SerializedName("jobDescription")
    var jobDescription: String?,

    @SerializedName("lastNameLocalLanguage")
    var lastNameLocalLanguage: String?,

    @SerializedName("firstNameLocalLanguage")
    var firstNameLocalLanguage: String?,

    @SerializedName("jobDescriptionLocalLanguage")
    var jobDescriptionLocalLanguage: String?
)
