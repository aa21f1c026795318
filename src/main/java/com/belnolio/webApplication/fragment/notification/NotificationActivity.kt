/*
 * Shows a paged list of notification messages and routes taps on them to other screens. initView
 * builds the title bar and list, then refresh asks the view model for page 1, while load-more
 * bumps pageNo and asks for the next page. The notificationMsg observer replaces or appends items,
 * closes the refresh and load-more states, and switches between empty and content views. pageNo is
 * shared by the request side and the observer, so it must still hold the requested page when the
 * result arrives.
 */
package com.belnolio.webApplication.fragment.notification

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xuexiang.xui.utils.StatusBarUtils
import com.belnolio.comon.Constants
import com.belnolio.comon.base.BaseFragmentActivity
import com.belnolio.comon.base.BaseMvvmActivity
import com.belnolio.comon.util.ActivityUtil
import com.belnolio.comon.util.JsonUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.adapter.notification.NotificationAdapter
import com.belnolio.webApplication.databinding.DataFragmentNotificationBinding
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment
import com.belnolio.webApplication.net.bean.NotificationMsg
import com.belnolio.webview.net.bean.DspRequest
import com.belnolio.webview.ui.WebViewFragment

class NotificationActivity :
    BaseMvvmActivity<NotificationViewModel, DataFragmentNotificationBinding>() {
    /**
     * Reset to 1 by refresh, raised by load-more, and stepped back after a failed response so the
     * next load-more asks for the same page again.
     */
    private var pageNo = 1
    private var pageSize = 20
    private var msgList: ArrayList<NotificationMsg> = arrayListOf()
    private val adapter: NotificationAdapter = NotificationAdapter(msgList)

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        initList()
        setWrapView(mDatabind.list.topView)
        refresh()
    }

    private fun initList() {
        mDatabind.list.baseListTitle.visibility = View.GONE
        mDatabind.list.topView.setBackgroundColor(0xF7F7F7)
        mDatabind.list.listBase.layoutManager = LinearLayoutManager(this)
        mDatabind.list.listBase.adapter = adapter
        // Each tap marks the message read when msgId is set. Types other than "videoList" and
        // "orderStatus" only mark it read.
        adapter.setItemClick { item, _, binding ->
            item.msgId?.let { mViewModel.readMsg(it) }
            if (binding.desc?.extMapStr?.type == "videoList") {
                startActivity(
                    BaseFragmentActivity.getIntent(
                        this@NotificationActivity,
                        VlogOwnerListFragment::class.java, true
                    )
                )
            }
            if (binding.desc?.extMapStr?.type == "orderStatus") {
                // With no data, an orderStatus tap stops after marking the message read.
                val data = binding.desc?.extMapStr?.data ?: return@setItemClick
                if (data.orderType == "00") {
                    if (data.orderType == "00") {
                        val request = DspRequest()
                        // Only non-empty ids are copied onto the request, so blank ids are not
                        // sent.
                        if (ValidateUtils.isNotEmptyString(data.orderId)) {
                            request.orderId = data.orderId
                        }
                        if (ValidateUtils.isNotEmptyString(data.dspId)) {
                            request.dspId = data.dspId
                        }
                        // The request goes to startHomeActivity serialized as JSON, together with
                        // the value 2.
                        ActivityUtil.startHomeActivity(
                            this@NotificationActivity,
                            JsonUtil.toJson(request),
                            2)
                    }
                } else {
                    // Any orderType other than "00" opens an H5 page whose URL is built from
                    // orderType and subOrderId.
                    WebViewFragment.startWebFragmentInActivity(
                        this@NotificationActivity,
                        Constants.getOrderH5Url(
                            binding.desc?.extMapStr?.data?.orderType,
                            binding.desc?.extMapStr?.data?.subOrderId
                        )
                    )
                }
            }
        }
        mDatabind.list.refreshBaseList.setOnLoadMoreListener {
            // Example: after the first page, this raises pageNo to 2 and requests page 2 with size
            // 20.
            pageNo++
            mViewModel.getImMsgPagination(pageNo, pageSize)
        }
        mDatabind.list.refreshBaseList.setOnRefreshListener {
            refresh()
        }
    }

    private fun initTitleBar() {
        StatusBarUtils.initStatusBarStyle(this, false, 0xFFFFFF)
        mDatabind.titleBar.imgLeft.setOnClickListener {
            onBackPressed()
        }
        mDatabind.titleBar.txtTitle.text = "消息通知"
        mDatabind.titleBar.txtRight.setOnClickListener {
            // The outcome arrives through readAll in createObserver, which reloads from page 1
            // when it is true.
            mViewModel.messageReadAll()
        }
    }

    override fun refresh() {
        // Resetting first makes the observer treat the reply as a replacement rather than an
        // append.
        pageNo = 1
        mViewModel.getImMsgPagination(pageNo, pageSize)
    }

    override fun createObserver() {
        mViewModel.readAll.observe(this, {
            if (it) {
                refresh()
            }
        })
        mViewModel.notificationMsg.observe(this) {
            mDatabind.list.refreshBaseList.finishRefresh()
            if (it != null) {
                if (it.records != null) {
                    // The page is read when the response arrives, which decides between replacing
                    // the list and appending to it.
                    if (pageNo == 1) {
                        adapter.refresh(it.records!!)
                    } else {
                        adapter.loadMore(it.records!!)
                    }
                    val total = it.total
                    // Example: with total 45, pages of 20, 20 and 5 bring itemCount to 45, so
                    // loading stops. At 40 items, more can still load.
                    if (adapter.items != null && adapter.itemCount >= total) {
                        mDatabind.list.refreshBaseList.finishLoadMoreWithNoMoreData()
                    } else {
                        mDatabind.list.refreshBaseList.finishLoadMore(true)
                    }
                } else {
                    // A response without records is treated as the end of the list.
                    mDatabind.list.refreshBaseList.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A null response counts as a failure, and the increment is undone. Page 1 is
                // never lowered.
                if (pageNo > 1) pageNo--
                mDatabind.list.refreshBaseList.finishLoadMore(false)
            }
            // With no items, the read-all action is hidden and the empty state is shown.
            if (adapter.itemCount < 1) {
                mDatabind.titleBar.txtRight.visibility = View.GONE
                showEmpty()
            } else {
                showContent()
                mDatabind.titleBar.txtRight.visibility = View.VISIBLE
            }
        }
    }
}
