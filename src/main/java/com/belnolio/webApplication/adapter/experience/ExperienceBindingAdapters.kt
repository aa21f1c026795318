/*
 * Data binding adapters that fill the views of experience list rows: audio controls, day headers,
 * traffic between stops, altitude and play-time text, checked goods, paid names and a used-code
 * label. The binding framework calls each one when the layout attributes it names change, and it
 * needs all of those attributes set. Rows are recycled, so most of these functions set visibility
 * on both the show path and the hide path.
 */
package com.belnolio.webApplication.adapter.experience

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.utils.DateUtils
import com.belnolio.comon.util.GlideUtil
import com.belnolio.comon.util.NumberUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.R
import com.belnolio.webApplication.net.bean.PoiPairTraffic
import com.belnolio.webApplication.net.bean.experience.CodeBean
import com.belnolio.webApplication.net.bean.experience.PoiBean
import com.belnolio.webApplication.net.bean.experience.SupplierProductIdBean

@BindingAdapter("item", "type")
fun setPOIAudio(view: View, item: PoiBean?, type: Int){
    // An empty item leaves the view as it was, including its old visibility.
    if (ValidateUtils.isEmptyObjectOrString(item)) return
    // Type 1 never shows audio, and neither does an item without audios. Otherwise the view id
    // picks what to draw, and any other id is only made visible.
    if (type == 1 || TextUtils.isEmpty(item?.audios)){
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        when (view.id) {
            R.id.img_poi_audio -> {
                if (item!!.isPlayAudios) {
                    (view as ImageView).setImageResource(R.drawable.icon_poi_audio_pause)
                } else {
                    (view as ImageView).setImageResource(R.drawable.icon_poi_video_play)
                }
            }
            R.id.txt_poi_time -> {
                // duration is text holding whole seconds and is multiplied by 1000 for
                // formatDurationTime, so "90" becomes 90000 ms. toLong throws if the text is not a
                // number.
                if (!TextUtils.isEmpty(item!!.duration)) {
                    (view as TextView).text = DateUtils.formatDurationTime(item.duration!!.toLong() * 1000)
                }
            }
            R.id.ll_poi_audio -> {
                view.visibility = View.VISIBLE
            }
        }
    }
}
@BindingAdapter("item", "position", "itemList")
fun setDspVerticalTxt(txt: TextView, item: PoiBean?, position: Int, itemList: ArrayList<PoiBean>?){
    // Only the first row of each day shows a header. With dayNum 1, 1, 2 the rows at 0 and 2 show
    // one and row 1 is hidden. Row 0 always shows.
    if (position != 0){
        if (item?.dayNum == itemList?.get(position - 1)?.dayNum) {
            txt.visibility = View.GONE
            return
        }
    }
    // dayNum is turned into a Chinese numeral and wrapped as 第…天. Visibility is set back to
    // VISIBLE because a recycled row may have been hidden.
    txt.text = "第${item?.dayNum?.let { NumberUtil.int2chineseNum(it.toInt()) }}天"
    txt.visibility = View.VISIBLE
}
@BindingAdapter("position", "poiPairTrafficList")
fun setPoiPairTrafficList(view: View, position: Int, poiPairTrafficList: ArrayList<PoiPairTraffic>?){
    // Traffic is looked up by row position. With 3 entries, rows 0 to 2 show traffic and row 3 is
    // hidden.
    if (!ValidateUtils.isNotEmptyCollection(poiPairTrafficList) || poiPairTrafficList!!.size <= position){
        view.visibility = View.GONE
        return
    }
    val item = poiPairTrafficList[position]
    view.visibility = View.VISIBLE
    when (view.id) {
        // Distance and duration are joined by two spaces.
        R.id.txt_poi_distance_desc -> (view as TextView).text = item.distance + "  " + item.duration
        R.id.ll_distance -> view.visibility = View.VISIBLE
        R.id.img_poi_distance -> {
            if (!TextUtils.isEmpty(item.iconUrl)) {
                GlideUtil.load(view.getContext(), item.iconUrl, view as ImageView)
            }
        }
        R.id.img_dot -> view.visibility = View.VISIBLE
    }
}
@BindingAdapter("setTextStringBuilder")
fun setTextStringBuilder(txt: TextView, item: PoiBean?){
    val builder = StringBuilder()
    if (!TextUtils.isEmpty(item?.altitude)){
        builder.append("海拔: "+item?.altitude)
    }
    // The separator is added only when both parts exist, giving "海拔: A  |  游玩: T". With one part
    // there is no separator, and with neither the text is empty.
    if (!TextUtils.isEmpty(item?.altitude) && !TextUtils.isEmpty(item?.suggestTime)){
        builder.append("  |  ")
    }
    if (!TextUtils.isEmpty(item?.suggestTime)){
        builder.append("游玩: "+item?.suggestTime)
    }
    txt.text = builder.toString()
}
@BindingAdapter("item", "type", "mFragment", "productListener")
fun setGoodsRecyclerView(recyclerView: RecyclerView, item: PoiBean?, type: Int, mFragment: Fragment, productListener: ExperienceProductListAdapter.OnItemClickListener?){
    // Products show only for type 1, the opposite of setPOIAudio, which hides audio for type 1.
    if (type == 1 && ValidateUtils.isNotEmptyCollection(item?.goodsList)) {
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val list: ArrayList<SupplierProductIdBean> = ArrayList()
        for (bean: SupplierProductIdBean in item?.goodsList!!) {
            // checked is a string, so only the exact text "true" selects a product.
            if (bean.checked == "true") {
                list.add(bean)
            }
        }
        // A new layout manager and a new adapter are made on every bind. The click listener is
        // passed into the nested adapter.
        val productAdapter = ExperienceProductListAdapter(mFragment, list)
        productAdapter.setOnItemClickListener(productListener)
        recyclerView.adapter = productAdapter
    } else {
        recyclerView.visibility = View.GONE
    }
}
@BindingAdapter("setPaidDspList")
fun setPaidDspList(recyclerView: RecyclerView, addressList: ArrayList<String>?){
    // The list is hidden first, so a null or empty list ends hidden. A non-empty list shows one
    // name row per string.
    recyclerView.visibility = View.GONE
    if (ValidateUtils.isEmptyCollection(addressList)) return
    recyclerView.visibility = View.VISIBLE
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    recyclerView.adapter = ExperiencePaidNameListAdapter(addressList)
}
@BindingAdapter("setUsedTypeName")
fun setUsedTypeName(textView: TextView, supplierProductIdBean: SupplierProductIdBean?) {
    if (supplierProductIdBean?.voucherInfoResponse == null || !ValidateUtils.isNotEmptyCollection(
            supplierProductIdBean.voucherInfoResponse?.checkCodeInfoList
        )
    ) {
        textView.visibility = View.GONE
        return
    }
    // isUsed stays true unless some code has usedType "1". So the label shows only when at least
    // one such code exists.
    var isUsed = true
    for (bean: CodeBean in supplierProductIdBean.voucherInfoResponse?.checkCodeInfoList!!) {
        if (bean.usedType == "1") {
            isUsed = false
            break
        }
    }
    textView.visibility = if (isUsed) {
        View.GONE
    } else {
        View.VISIBLE
    }

}
