/*
 * Base row type of the easy-charge list; subclasses override viewType to tell row kinds apart, and
 * 0 is the default.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

open class EasyChargeItem {
    open fun viewType(): Int {
        return 0
    }
}
