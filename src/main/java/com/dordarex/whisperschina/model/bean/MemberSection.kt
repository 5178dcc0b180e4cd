/*
 * Section model listing members, reported as the Member view type; the list itself may be null.
 */
package com.dordarex.whisperschina.model.bean

data class MemberSection(
    val sectionType: String?,
    val members: List<Member>?
) : ContentSection {
    override fun hasBackground(): Boolean {
        return super.hasBackground()
    }

    override fun type(): SectionViewType = SectionViewType.Member
}
