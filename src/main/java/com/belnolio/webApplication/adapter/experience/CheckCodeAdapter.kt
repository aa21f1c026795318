/*
 * Binds each CodeBean into a dialog_check_code_item row, giving the row the bean, the total row
 * count and a one-based position.
 */
package com.belnolio.webApplication.adapter.experience

import com.belnolio.comon.base.adapter.BaseDataBindingAdapter
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.DialogCheckCodeItemBinding
import com.belnolio.webApplication.net.bean.experience.CodeBean

class CheckCodeAdapter(items: ArrayList<CodeBean>) :
    BaseDataBindingAdapter<CodeBean, DialogCheckCodeItemBinding>(items, R.layout.dialog_check_code_item) {

    override fun bindItem(binding: DialogCheckCodeItemBinding, item: CodeBean, position: Int) {
        binding.item = item
        binding.total = itemCount
        // One-based, so with three codes the rows get 1, 2 and 3, and total is 3 for each.
        binding.position = position + 1
    }
}
