/*
 * Activity base that inflates the binding class given as its DB type argument by reflection and
 * returns that binding's root from initDataBind, which is why layoutId stays 0. The first
 * showLoading creates one loading dialog, and later calls reuse it.
 */
package com.belnolio.comon.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.belnolio.comon.base.activity.BaseVmActivity
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.inflateBindingWithGeneric
import com.xuexiang.xui.utils.WidgetUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

/**
 * 包含ViewModel和DataBinding的Activity基类: the binding comes from the second type argument.
 */
abstract class BaseMvvmActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mDatabind: DB

    private var loadingDialog: MiniLoadingDialog? = null

    override fun layoutId(): Int = 0

    override fun needTranslucentStatusBar(): Boolean = false

    override fun createObserver() {}

    override fun initDataBind(): View? {
        mDatabind = inflateBindingWithGeneric(this, layoutInflater, null)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun showLoading(message: String) {
        // The dialog is created once with the first message; later calls only replace its text
        // before showing it again.
        val dialog = loadingDialog ?: WidgetUtils.getMiniLoadingDialog(this, message).also { loadingDialog = it }
        dialog.updateMessage(message)
        dialog.show()
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
