/*
 * Section body wrapping a nullable list of Member values.
 */
package com.dordarex.whisperschina.model.bean

data class MemberSectionBody(val members: List<Member>?) : SectionBody()
