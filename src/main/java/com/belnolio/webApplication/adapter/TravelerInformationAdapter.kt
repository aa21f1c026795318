/*
 * Shows each CertificateInfo as a traveler row with name, sex and a multi-line list of certificate
 * type and number. The row's edit icon opens EditTravelerInformationActivity and passes the whole
 * item as the "cateinfo" extra.
 */
package com.belnolio.webApplication.adapter

import android.content.Intent
import com.belnolio.webApplication.R
import com.belnolio.webApplication.activity.traveler.EditTravelerInformationActivity
import com.belnolio.webApplication.net.bean.CertificateInfo
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder

class TravelerInformationAdapter : BaseRecyclerAdapter<CertificateInfo>() {
    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.items_traveler_info
    }

    override fun bindData(holder: RecyclerViewHolder, position: Int, item: CertificateInfo) {
        holder.getTextView(R.id.tv_name).text = item.realName
        holder.getTextView(R.id.tv_sex).text = item.sex
        val buffer = StringBuffer()
        // If the certificate list is null, the loop is skipped and the certificate text is left
        // empty.
        item.contactsCertificateResponses?.let {
            for (certificateInfo in it) {
                buffer.append(certificateInfo.cardType)
                buffer.append(":")
                buffer.append(certificateInfo.cardNum)
                // Each entry ends with a newline, so two entries give "type1:num1\ntype2:num2\n",
                // with a trailing newline.
                buffer.append("\n")
            }
        }
        holder.getTextView(R.id.tv_sfz).text = buffer

        // The listener captures this row's item, so the screen that opens is for the traveler that
        // was tapped.
        holder.getView<android.view.View>(R.id.iv_bj).setOnClickListener {
            val intent = Intent(it.context, EditTravelerInformationActivity().javaClass)
            intent.putExtra("cateinfo", item) //因为本类实现了Serializable接口，就可以直接这么放
            it.context.startActivity(intent)
        }

    }

}
