/*
 * Base for failure content: title, description and button resource ids plus optional args.
 */
package com.dordarex.whisperschina.feature.event.registration

abstract class EventFailData(val args: String? = null) {

    abstract val title: Int

    abstract val desc: Int

    abstract val btnName: Int

}
