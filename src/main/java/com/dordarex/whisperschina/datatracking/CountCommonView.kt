/*
 * Concrete CountlyView whose feature group, view name and tab come from the constructor.
 */
package com.dordarex.whisperschina.datatracking

class CountCommonView(override var featureGroup: String, override var viewName: String, override var tabName: String) : CountlyView()
