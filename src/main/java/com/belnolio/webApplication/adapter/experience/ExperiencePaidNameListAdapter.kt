/*
 * Shows plain strings, one data_item_experience_paid_dsp_name row each, by binding each string as
 * the layout's data. setPaidDspList builds one for its RecyclerView. The class is open, so it can
 * be subclassed.
 */
package com.belnolio.webApplication.adapter.experience

import com.belnolio.comon.base.adapter.BaseDataBindingAdapter
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.DataItemExperiencePaidDspNameBinding

open class ExperiencePaidNameListAdapter(
    dataList: ArrayList<String>?
) : BaseDataBindingAdapter<String, DataItemExperiencePaidDspNameBinding>(
    dataList,
    R.layout.data_item_experience_paid_dsp_name
) {

    override fun bindItem(
        binding: DataItemExperiencePaidDspNameBinding,
        item: String,
        position: Int
    ) {
        binding.data = item
    }
}
