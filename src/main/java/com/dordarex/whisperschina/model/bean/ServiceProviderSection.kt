/*
 * Marks the service-provider section, which reports the ServiceProvider view type.
 */
package com.dordarex.whisperschina.model.bean

class ServiceProviderSection : ContentSection, StableItem {
    override fun type(): SectionViewType {
        return SectionViewType.ServiceProvider
    }
}
