/*
 * Fragment base that inflates its binding from the DB type argument in onCreateView. In
 * onViewCreated it obtains the VM-typed ViewModel, then runs initView and createObserver in that
 * order, then follows network-state changes for as long as the view exists. A subclass that
 * returns a view from getWrapView gets a status layout around that view, and the layout's retry
 * calls refresh. showEmpty, showFailed and showContent switch that layout and do nothing when
 * getWrapView returned null.
 */
package com.belnolio.comon.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.getVmClazz
import com.belnolio.comon.ext.inflateBindingWithGeneric
import com.belnolio.comon.view.DefaultStatusAdapter
import com.priredex.network.net.manager.NetState
import com.priredex.network.net.manager.NetworkStateManager
import com.xuexiang.xui.widget.statelayout.StatusLoader

/**
 * 包含ViewModel和DataBinding的Fragment基类; getWrapView names the view the status layout wraps.
 */
abstract class BaseMvvmFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private var mHolder: StatusLoader.Holder? = null

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflateBindingWithGeneric reads the type arguments of the direct superclass, so a
        // subclass must extend this class itself with concrete types.
        mDatabind = inflateBindingWithGeneric(this, inflater, container)
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, not to its activity. It exists only from this
        // point on, so initView and createObserver can use it but onCreateView cannot.
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        initView(savedInstanceState)
        createObserver()
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, even
        // if the fragment itself lives on.
        NetworkStateManager.instance.mNetworkStateCallback.observe(viewLifecycleOwner) {
            onNetworkStateChanged(it)
        }
        getWrapView()?.let {
            mHolder = StatusLoader.from(DefaultStatusAdapter(false)).wrap(it).withRetry { refresh() }
        }
    }

    open fun onNetworkStateChanged(netState: NetState) {}

    open fun getWrapView(): View? = null

    open fun refresh() {}

    protected fun showEmpty() {
        mHolder?.showEmpty()
    }

    fun showFailed() {
        mHolder?.showLoadFailed()
    }

    fun showContent() {
        mHolder?.showLoadSuccess()
    }
}
