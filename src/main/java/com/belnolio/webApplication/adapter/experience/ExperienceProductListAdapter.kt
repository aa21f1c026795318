/*
 * Shows a POI's selected supplier products, one row each, with two click paths. Tapping the row
 * opens the product's H5 page in a web fragment, and the txt_look_order view forwards the click to
 * an optional OnItemClickListener. setGoodsRecyclerView makes one adapter per bound POI row and
 * passes its listener through.
 */
package com.belnolio.webApplication.adapter.experience

import android.view.View
import androidx.fragment.app.Fragment
import com.belnolio.comon.Constants
import com.belnolio.comon.base.adapter.BaseDataBindingAdapter
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.DataItemExperienceProductBinding
import com.belnolio.webApplication.net.bean.experience.SupplierProductIdBean
import com.belnolio.webview.ui.WebViewFragment

class ExperienceProductListAdapter(
    private val fragment: Fragment,
    dataList: ArrayList<SupplierProductIdBean>
) : BaseDataBindingAdapter<SupplierProductIdBean, DataItemExperienceProductBinding>(
    dataList,
    R.layout.data_item_experience_product
) {
    /**
     * Public and also set through setOnItemClickListener. When it is null, the order view does
     * nothing.
     */
    var click: OnItemClickListener? = null
    fun setOnItemClickListener(click: OnItemClickListener?) {
        this.click = click
    }

    override fun bindItem(
        binding: DataItemExperienceProductBinding,
        item: SupplierProductIdBean,
        position: Int
    ) {
        binding.data = item
    }

    override fun bindAfterExecute(
        binding: DataItemExperienceProductBinding,
        item: SupplierProductIdBean,
        position: Int
    ) {
        // Uses the fragment's context, so requireContext throws if the fragment is detached when
        // the row is tapped. supplierProductId is passed as both the first and the last argument.
        binding.root.setOnClickListener {
            WebViewFragment.startWebFragmentInActivity(
                fragment.requireContext(), Constants.getProductH5Url(
                    item.supplierProductId, item.productType, item.poiId,
                    item.poiType, item.supplierProductId
                )
            )
        }

        // Only txt_look_order is handled here. Other views that use clickListener do nothing.
        binding.clickListener =
            View.OnClickListener {
                when (it.id) {
                    R.id.txt_look_order -> {
                        click?.onClick(it, item)
                    }

                }
            }
    }

    /**
     * The screen implements this to act on the order view for the given product.
     */
    interface OnItemClickListener {
        fun onClick(view: View?, item: SupplierProductIdBean?)
    }

}
