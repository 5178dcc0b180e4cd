/*
 * Maps each backend registration status one-to-one onto its display entry; the when has no else
 * branch, so an unmapped new RegisterStatus value fails to compile.
 */
package com.dordarex.whisperschina.feature.event

import com.dordarex.whisperschina.service.wcontentcs.model.RegisterStatus

fun RegisterStatus.getStatusDisplayStatus(): RegisterDisplayStatus? = when (this) {
    RegisterStatus.SUBMIT -> RegisterDisplayStatus.SUBMIT;
    RegisterStatus.REGISTERED -> RegisterDisplayStatus.REGISTERED;
    RegisterStatus.CANCEL -> RegisterDisplayStatus.CANCEL;
    RegisterStatus.ATTENDED -> RegisterDisplayStatus.ATTENDED;
}
