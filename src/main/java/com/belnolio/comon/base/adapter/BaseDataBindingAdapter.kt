/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row and leaves filling
 * each binding to bindItem. The item list may be null, and it counts as zero rows when null or
 * empty. Each bind runs bindItem, flushes pending bindings, attaches the click callback and then
 * calls bindAfterExecute. refresh replaces the contents and loadMore appends to them; both redraw
 * the whole list.
 */
package com.belnolio.comon.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.belnolio.comon.util.ValidateUtils

abstract class BaseDataBindingAdapter<T, DB : ViewDataBinding>(
    var items: ArrayList<T>?,
    private val layoutRes: Int
) : RecyclerView.Adapter<BaseDataBindingAdapter<T, DB>.ViewHolder>() {
    /**
     * Stays null until setItemClick is called, and row taps do nothing while it is null.
     */
    private var itemClickListener: ((T, Int, DB) -> Unit)? = null

    fun setItemClick(click: (T, Int, DB) -> Unit) {
        this.itemClickListener = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<DB>(
            LayoutInflater.from(parent.context), layoutRes, parent, false
        )
        return ViewHolder(binding)
    }

    abstract fun bindItem(binding: DB, item: T, position: Int)

    // 这里执行了 executePendingBindings 之后的数据
    open fun bindAfterExecute(binding: DB, item: T, position: Int) {
    }

    override fun getItemCount(): Int {
        return if (ValidateUtils.isEmptyCollection(items)) 0 else items!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The size check skips binding when position is past the end of the list, for example
        // position 5 with 3 items.
        if (!ValidateUtils.isEmptyCollection(items) && position < items!!.size) {
            holder.bind(items!![position], position)
        }
    }

    inner class ViewHolder(private val binding: DB) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: T, position: Int) {
            bindItem(binding, item, position)
            // Flushing here applies bindItem's values to the views before bindAfterExecute runs;
            // the click lambda captures this item and position.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                itemClickListener?.let { it(item, position, binding) }
            }
            bindAfterExecute(binding, item, position)
        }
    }

    fun refresh(newItems: ArrayList<T>) {
        // A null or empty list is replaced with a fresh one, so refresh also works when the
        // adapter was built with null.
        if (ValidateUtils.isEmptyCollection(items))
            items = arrayListOf()
        items?.clear()
        items?.addAll(newItems)
        notifyDataSetChanged()
    }

    fun loadMore(collection: ArrayList<T>?) {
        if (collection != null) {
            // When items is null, the safe call adds nothing, so refresh has to run first for
            // loadMore to take effect.
            items?.addAll(collection)
            notifyDataSetChanged()
        }
    }

}
