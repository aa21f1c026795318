/*
 * Shows the traveler contacts in a swipeable RecyclerView whose data comes from
 * EditTravelerInformationViewModel. The list is fetched in onResume and fetched again whenever a
 * delete reports true, and each new certificateInfoList value is passed to the adapter's refresh.
 * Swiping a row reveals one delete button that sends that row's contactsId to the view model. The
 * add button opens EditTravelerInformationActivity, and coming back from it reloads the list
 * through onResume.
 */
package com.belnolio.webApplication.activity.traveler

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolio.comon.base.BaseMvvmActivity
import com.belnolio.comon.util.SizeUtil
import com.belnolio.comon.view.recyclerview.SwipeMenuItem
import com.belnolio.webApplication.R
import com.belnolio.webApplication.adapter.TravelerInformationDataAdapter
import com.belnolio.webApplication.databinding.ActivityTravlerInforBinding
import com.belnolio.webApplication.net.bean.CertificateInfo
import com.belnolio.webApplication.net.bean.DelCertificateInfo
import com.xuexiang.xui.adapter.recyclerview.DividerItemDecoration
import com.xuexiang.xui.utils.StatusBarUtils

class TravelerInformationActivity :
    BaseMvvmActivity<EditTravelerInformationViewModel, ActivityTravlerInforBinding>() {

    /**
     * Stays null until initRecyclerView runs, so the safe calls in the observers skip any list
     * that arrives earlier.
     */
    private var adapter: TravelerInformationDataAdapter? = null
    /**
     * Only the starting data given to the adapter; later lists reach it through refresh.
     */
    private var infoList = arrayListOf<CertificateInfo>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarLightMode(this)
        mDatabind.titleBar.setLeftClickListener { finish() }
        mDatabind.viewModel = mViewModel
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mDatabind.swipeRecyclerView.layoutManager =
            LinearLayoutManager(this)
        // Adds a vertical divider 10dp thick between rows.
        mDatabind.swipeRecyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL,
                SizeUtil.dp2px(10F), 0
            )
        )
        mDatabind.swipeRecyclerView.setHasFixedSize(true)
        // Each row gets a single right-side menu item, 48dp wide and as tall as the row.
        mDatabind.swipeRecyclerView.setSwipeMenuCreator { _, rightMenu, _ ->
            val width = SizeUtil.dp2px(48F)
            val deleteItem = SwipeMenuItem(this)
                .setBackground(R.drawable.shape_swipe_del_b)
                .setImage(R.drawable.ic_del)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setTextSize(12)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(deleteItem) // 添加菜单到右侧。
        }
        mDatabind.swipeRecyclerView.setOnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            @Suppress("UNUSED_VARIABLE") val menuPosition = menuBridge.position
            // The swiped row's position indexes the adapter's current dataList; a null contactsId
            // means no delete request is sent.
            adapter?.dataList?.get(adapterPosition)?.contactsId?.let {
                delInfo(it)
            }
        }


        adapter = TravelerInformationDataAdapter(this, infoList)
        mDatabind.swipeRecyclerView.adapter = adapter

        mDatabind.butAdd.setOnClickListener {
            startActivity(Intent(this, EditTravelerInformationActivity()::class.java))
        }

    }

    override fun onResume() {
        super.onResume()
        // Running the fetch here means the list reloads every time the screen returns to the
        // foreground, for example after a contact is added.
        getInfo()
    }

    override fun createObserver() {
        mViewModel.apply {
            certificateInfoList.observe(this@TravelerInformationActivity) {
                adapter?.refresh(it)
            }
            deleteSuccess.observe(this@TravelerInformationActivity){
                if (it){
                    // A successful delete triggers a fresh fetch, so the removed row disappears
                    // once the new list is refreshed into the adapter.
                    getInfo()
                }
            }
        }

    }

    //获取联系人列表
    private fun getInfo() {
        mViewModel.getContactsList()
    }

    private fun delInfo(contactId: String) {
        mViewModel.getAppDelete(DelCertificateInfo(contactId))
    }

    //是否使用透明状态栏
    override fun needTranslucentStatusBar(): Boolean {
        return true
    }
}
