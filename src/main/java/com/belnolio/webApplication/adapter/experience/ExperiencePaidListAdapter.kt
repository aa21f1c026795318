/*
 * Binds each DspEntity into a data_item_experience_paid row by giving the whole entity to the
 * layout's data variable. The layout chooses which fields to show.
 */
package com.belnolio.webApplication.adapter.experience

import com.belnolio.comon.base.adapter.BaseDataBindingAdapter
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.DataItemExperiencePaidBinding
import com.belnolio.webApplication.net.bean.experience.DspEntity

class ExperiencePaidListAdapter(
    dataList: ArrayList<DspEntity>?
) : BaseDataBindingAdapter<DspEntity, DataItemExperiencePaidBinding>(
    dataList,
    R.layout.data_item_experience_paid
) {

    override fun bindItem(binding: DataItemExperiencePaidBinding, item: DspEntity, position: Int) {
        binding.data = item
    }
}
