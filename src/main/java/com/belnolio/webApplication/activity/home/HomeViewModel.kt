/*
 * Empty view model that supplies HomeActivity's BaseMvvmActivity type argument.
 */
package com.belnolio.webApplication.activity.home

import com.belnolio.comon.base.viewmodel.BaseViewModel

class HomeViewModel : BaseViewModel()
