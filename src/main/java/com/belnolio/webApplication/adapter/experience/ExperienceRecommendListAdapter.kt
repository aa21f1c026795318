/*
 * Gives each row a DspEntity and inflates data_item_experience_recommend for it. The only per-row
 * work is passing the entity to the row's binding.
 */
package com.belnolio.webApplication.adapter.experience

import com.belnolio.comon.base.adapter.BaseDataBindingAdapter
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.DataItemExperienceRecommendBinding
import com.belnolio.webApplication.net.bean.experience.DspEntity

class ExperienceRecommendListAdapter (dataList: ArrayList<DspEntity>?) :
    BaseDataBindingAdapter<DspEntity, DataItemExperienceRecommendBinding>(dataList,R.layout.data_item_experience_recommend){

    override fun bindItem(
        binding: DataItemExperienceRecommendBinding,
        item: DspEntity,
        position: Int
    ) {
        // Only the data variable is set, and position is never used.
        binding.data = item
    }
}
