/*
 * Fragment backed by VideoViewModel that shows a short toast each time onNetworkStateChanged is
 * called: one message when the state is a success and another when it is not; initView does
 * nothing.
 */
package com.belnolio.webApplication.fragment.video

import android.os.Bundle
import android.widget.Toast
import com.priredex.network.net.manager.NetState
import com.belnolio.comon.base.BaseMvvmFragment
import com.belnolio.webApplication.R

class VideoListFragment : BaseMvvmFragment<VideoViewModel>() {
    override fun onNetworkStateChanged(netState: NetState) {
        if (netState.isSuccess) {
            Toast.makeText(context, "我特么终于有网了啊!",Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "我特么怎么断网了!", Toast.LENGTH_SHORT).show()
        }
    }

    override fun layoutId(): Int = R.layout.fragment_video_list_new
    override fun initView(savedInstanceState: Bundle?) {

    }
}
