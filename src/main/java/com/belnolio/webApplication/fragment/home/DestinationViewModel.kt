/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.belnolio.webApplication.fragment.home

import com.belnolio.comon.base.viewmodel.BaseViewModel

class DestinationViewModel : BaseViewModel() {

}
