/*
 * A content section for the send-to-car header, holding an optional CatContentBean.
 */
package com.dordarex.whisperschina.model.bean

data class SendToCarHeaderSection(
    val content: CatContentBean?
) : ContentSection {
    override fun type(): SectionViewType {
        return SectionViewType.SendToCarHeader
    }
}
