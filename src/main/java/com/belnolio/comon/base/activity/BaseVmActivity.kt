/*
 * Abstract activity base that sets up a ViewModel, loading-dialog observers, network-state
 * observation and an optional status layout for each MVVM screen. onCreate makes the status bar
 * translucent if asked, then sets the content from initDataBind or layoutId. It then runs init,
 * which creates the ViewModel, registers loading observers, calls initView and createObserver, and
 * subscribes to network changes. Finally it wraps wrapView in a status loader. Subclasses supply
 * the layout, view setup, observers and the showLoading/dismissLoading behaviour.
 */
package com.belnolio.comon.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.priredex.network.net.NetworkUtil
import com.priredex.network.net.manager.NetState
import com.priredex.network.net.manager.NetworkStateManager
import com.belnolio.comon.base.viewmodel.BaseViewModel
import com.belnolio.comon.ext.getVmClazz
import com.belnolio.comon.view.DefaultStatusAdapter
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.statelayout.StatusLoader

/**
 * 需要使用mvvm模式的activity，记得继承
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity() {
    //状态页是否使用黑色主题
    private var isBlackTheme = false
    /**
     * Created at most once, in initLoadingStatusViewIfNeed, and left null when wrapView is null;
     * while null, showEmpty, showFailed and showContent do nothing.
     */
    private var mHolder: StatusLoader.Holder? = null
    /**
     * Only set from a non-null initDataBind view or from setWrapView; it must be set before
     * initLoadingStatusViewIfNeed runs for a status layout to exist.
     */
    private var wrapView: View? = null

    //是否需要沉浸状态栏
    abstract fun needTranslucentStatusBar(): Boolean

    //跟布局layout id
    abstract fun layoutId(): Int

    //ViewModel实例
    lateinit var mViewModel: VM

    //liveData回调触发
    abstract fun createObserver()

    /**
     * A non-null view becomes both the content view and the status-layout target; null falls back
     * to layoutId() and leaves wrapView unset.
     */
    open fun initDataBind(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (needTranslucentStatusBar()) {
            StatusBarUtils.translucent(this)
        }
        val contentView: View? = initDataBind()
        if (contentView != null) {
            wrapView = contentView
            setContentView(contentView)
        } else {
            setContentView(layoutId())
        }
        //初始化ViewModel及页面
        init(savedInstanceState)
        // Runs after init, so a setWrapView call made inside initView is still picked up here.
        initLoadingStatusViewIfNeed()
    }

    private fun init(savedInstanceState: Bundle?) {
        // Must be assigned first: registerUiChange and createObserver read the lateinit mViewModel
        // and would throw if it were unset.
        mViewModel = createViewModel()
        //关联ViewModel进行UI管理
        registerUiChange()
        //页面初始化
        initView(savedInstanceState)
        //创建LiveData观察者,供子类实现自己的ViewModel
        createObserver()
        //添加网络变化监听
        NetworkStateManager.instance.mNetworkStateCallback.observe(this) {
            // Observing with the activity as lifecycle owner ties this callback to the activity's
            // lifecycle.
            onNetworkStateChanged(it)
        }
    }

    /**
     * 观察网络状态改变观察者
     * @param netState NetState
     */
    open fun onNetworkStateChanged(netState: NetState) {
    }

    abstract fun initView(savedInstanceState: Bundle?)
    private fun createViewModel(): VM {
        // The provider is scoped to this activity, so the same ViewModel instance is returned
        // across configuration changes; the class comes from getVmClazz(this).
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    /**
     * 创建liveData数据观察者
     */
    private fun registerUiChange() {
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this) {
            showLoading(it)
        }
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this) {
            dismissLoading()
        }
    }

    /**
     * 为其他ViewModel添加加载框观察
     */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        // Each extra ViewModel's loading events drive the same showLoading and dismissLoading;
        // passing the same ViewModel twice registers its observers twice.
        viewModels.forEach { viewModel ->
            //显示弹窗
            viewModel.loadingChange.showDialog.observe(this) {
                showLoading(it)
            }
            //关闭弹窗
            viewModel.loadingChange.dismissDialog.observe(this) {
                dismissLoading()
            }
        }
    }

    protected open fun getStatusLoaderAdapter(): StatusLoader.Adapter {
        return DefaultStatusAdapter(isBlackTheme)
    }

    protected open fun initLoadingStatusViewIfNeed() {
        // The null check makes repeated calls harmless, and without a wrapView no holder is built.
        if (null == this.mHolder && wrapView != null) {
            mHolder = StatusLoader.from(getStatusLoaderAdapter()).wrap(wrapView)
                .withRetry {
                    refresh()
                }
        }
    }

    open fun refresh() {
        val netState = NetworkUtil.getNetState(this)
        if (netState === NetworkUtil.NET_CNNT_BAIDU_TIMEOUT) {
        } else {
        }
    }

    /**
     * 设置状态布局包裹的View
     */
    protected open fun setWrapView(view: View) {
        this.wrapView = view
    }

    /**
     * 显示空布局
     */
    protected open fun showEmpty() {
        val holder = this.mHolder ?: return
        holder.showEmpty()
    }

    /**
     * 显示失败页面
     */
    open fun showFailed() {
        val holder = this.mHolder ?: return
        holder.showLoadFailed()
    }

    /**
     * 显示内容页面
     */
    open fun showContent() {
        val holder = this.mHolder ?: return
        holder.showLoadSuccess()
    }

    /**
     * 显示加载框
     */
    abstract fun showLoading(message: String = "数据加载中...")

    /**
     * 隐藏加载框
     */
    abstract fun dismissLoading()

}
