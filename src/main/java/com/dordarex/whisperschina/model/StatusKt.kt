/*
 * Shared numeric codes; Resource treats an ApiException carrying HTTP_BUSINESS_ERROR as a business
 * error.
 */
@file:JvmName("StatusKt")

package com.dordarex.whisperschina.model

const val OK = 20000

const val LoginBase = 30100

const val PublicKeyExpired = 30118

const val HTTP_BUSINESS_ERROR = 422
