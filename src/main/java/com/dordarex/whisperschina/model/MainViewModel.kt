/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.dordarex.whisperschina.model

import com.dordarex.whisperschina.core.base.BaseViewModel

class MainViewModel : BaseViewModel()
