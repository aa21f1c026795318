/*
 * View model for VideoListFragment that adds nothing to BaseViewModel.
 */
package com.belnolio.webApplication.fragment.video

import com.belnolio.comon.base.viewmodel.BaseViewModel

class VideoViewModel : BaseViewModel()
