package com.belnolio.comon.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel基类: carries the loading-dialog events that the hosting screen observes.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        //显示加载框
        val showDialog = MutableLiveData<String>()

        //隐藏加载框
        val dismissDialog = MutableLiveData<Boolean>()
    }
}
