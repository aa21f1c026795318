/*
 * Lists a journey's POI rows. Each row is bound with the shared fragment, the display type, the
 * full item list and the traffic list, so the binding adapters can compare a row with the one
 * before it and look up traffic by position. A click goes first to an optional outside listener,
 * then opens the POI web page, toggles that row's audio or opens the map. Audio state lives in
 * each PoiBean's isPlayAudios flag. A toggle stops every item's audio, clears the other rows'
 * flags, flips the clicked row's flag and redraws the whole list. The setters only change fields,
 * so rows already bound keep old values until they are bound again.
 */
package com.belnolio.webApplication.adapter.experience

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.belnolio.comon.Constants
import com.belnolio.comon.base.adapter.BaseDataBindingAdapter
import com.belnolio.comon.util.JsonUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.map.Location
import com.belnolio.map.activity.LocationActivity
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.DataItemExperienceDspLineBinding
import com.belnolio.webApplication.net.bean.PoiPairTraffic
import com.belnolio.webApplication.net.bean.experience.PoiBean
import com.belnolio.webApplication.util.MediaStoreUtils
import com.belnolio.webApplication.utils.SpmUploadPage
import com.belnolio.webApplication.utils.SpmUploadUtil
import com.belnolio.webview.ui.WebViewFragment

class ExperienceDSPAdapter(
    private val fragment: Fragment,
    private val dspType: Int,
    dataList: ArrayList<PoiBean>?
) :
    BaseDataBindingAdapter<PoiBean, DataItemExperienceDspLineBinding>(
        dataList,
        R.layout.data_item_experience_dsp_line
    ) {
    /**
     * Passed to every row and on to setGoodsRecyclerView, which gives it to each nested product
     * adapter.
     */
    private var listener: ExperienceProductListAdapter.OnItemClickListener? = null
    private var onDspItemClickListener: OnDspItemClickListener? = null
    /**
     * Replaced whole by setPoiPairTrafficList without a redraw. Entry i is read for row i.
     */
    private var pairTrafficList: ArrayList<PoiPairTraffic> = ArrayList();
    fun setPoiPairTrafficList(poiPairTrafficList: ArrayList<PoiPairTraffic>){
        this.pairTrafficList = poiPairTrafficList;
    }
    fun setProductListener(productListener: ExperienceProductListAdapter.OnItemClickListener) {
        this.listener = productListener
    }
    fun setDspItemClickListener(onDspItemClickListener: OnDspItemClickListener) {
        this.onDspItemClickListener = onDspItemClickListener;
    }
    /**
     * Sets every variable the row's binding adapters read, since several of them need the item,
     * the position and the lists together.
     */
    override fun bindItem(binding: DataItemExperienceDspLineBinding, item: PoiBean, position: Int) {
        binding.mFragment = fragment;
        binding.type = dspType
        binding.itemList = items
        binding.poiPairTrafficList = pairTrafficList
        binding.item = item
        binding.position = position
        binding.productListener = listener
        // Runs pending bindings now instead of on the next frame, so the row shows this item at
        // once and not a recycled row's state.
        binding.executePendingBindings()
    }

    override fun bindAfterExecute(binding: DataItemExperienceDspLineBinding, item: PoiBean, position: Int) {
        super.bindAfterExecute(binding, item, position)
        // Built again on each bind so the lambda captures this row's item and position.
        binding.clickListener =
            View.OnClickListener { view ->
                onDspItemClickListener?.onClick(view, item, position);
                binding.item?.let{
                    when (view.id) {
                        R.id.cl_root -> {
                            // The spm path uses a one-based card index, so the row at position 0
                            // reports poiCard@1.
                            WebViewFragment.startWebFragmentInActivity(
                                view.context, Constants.getPoiH5Url(
                                    it.id,
                                    it.poiTypeId
                                ),
                                SpmUploadUtil.getInstance()
                                    .getAppSpmParam(
                                        "${SpmUploadPage.Experience.value}.journeyInfo@2.poiCard@${position + 1}.details@1"
                                    )
                            )

                        }
                        R.id.ll_poi_audio -> {
                            // Nothing happens without a list and a fragment. The fragment's
                            // activity is passed to playMusic.
                            if (!ValidateUtils.isEmptyCollection(binding.itemList) && !ValidateUtils.isEmptyObjectOrString(binding.mFragment)) {
                                // playMusic mode 3 stops playback, mode 1 starts it
                                binding.itemList?.indices?.forEach {
                                    MediaStoreUtils.playMusic(binding.mFragment?.activity,
                                        3,
                                        binding.itemList?.get(it)?.audios,
                                        false)
                                    if (it != binding.position) {
                                        binding.itemList!![it]?.isPlayAudios =
                                            false
                                    }
                                }
                                // Then flip the clicked row. If it was playing, clear its flag and
                                // stop it; if not, set its flag and start it. Tapping a playing
                                // row leaves nothing playing, and tapping another row stops all
                                // and starts only that one.
                                if (binding.itemList?.get(binding.position)?.isPlayAudios == true) {
                                    binding.itemList!![binding.position]?.isPlayAudios =
                                        false
                                    MediaStoreUtils.playMusic(
                                        if (binding.mFragment == null) null else binding.mFragment?.activity,
                                        3,
                                        binding.itemList!![binding.position]?.audios?:null,
                                        false
                                    )
                                } else {
                                    binding.itemList!![binding.position]?.isPlayAudios = true
                                    MediaStoreUtils.playMusic(if (binding.mFragment == null) null else binding.mFragment!!.activity, 1,
                                        binding.itemList!![binding.position]?.audios,
                                        false
                                    )
                                }
                                // Redraws every row so setPOIAudio sets each row's play or pause
                                // icon from the new flags.
                                notifyDataSetChanged()
                            }
                        }
                        R.id.txt_navigation -> {
                            // The inner it hides the PoiBean, so title, latitude and longitude all
                            // come from latLng. Navigation needs both coordinates.
                            it.latLng?.let {
                                if (!TextUtils.isEmpty(it.latitude) && !TextUtils.isEmpty(it.longitude)) {
                                    val location = Location()
                                    location.name = it.title
                                    location.latitude = it.latitude!!.toDouble()
                                    location.longitude = it.longitude!!.toDouble()
                                    val intent = Intent(
                                        view.getContext(),
                                        LocationActivity::class.java
                                    )
                                    // The Location is passed as a JSON string under
                                    // INTENT_KEY_DATA.
                                    intent.putExtra(Constants.INTENT_KEY_DATA, JsonUtil.toJson(location))
                                    view.context.startActivity(intent)
                                }
                            }
                        }
                    }
                }
            }
    }
    /**
     * Gets every row click before the adapter's own handling. view is the clicked view and
     * position is the adapter index.
     */
    interface OnDspItemClickListener{
        fun onClick(view: View?, item: PoiBean?, position: Int)
    }
}
