package com.belnolio.webApplication.fragment.home

import com.belnolio.comon.base.viewmodel.BaseViewModel

/**
 * Type argument for MarketFragment's base class. It declares nothing beyond BaseViewModel.
 */
class MarketViewModel : BaseViewModel()
