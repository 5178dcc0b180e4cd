/*
 * Placeholder row for the easy-charge list, told apart from the other rows by view type 3.
 */
package com.dordarex.whisperschina.home.garage.wallbox.easycharge

class EasyChargeEmptyItem : EasyChargeItem() {
    override fun viewType(): Int {
        return 3
    }
}
