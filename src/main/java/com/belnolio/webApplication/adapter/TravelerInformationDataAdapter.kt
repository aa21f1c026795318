/*
 * Lists travelers' certificate records in a RecyclerView, binding each CertificateInfo into a
 * data-binding row. Tapping a row or its edit icon opens the edit screen for that record, and
 * refresh swaps the list contents and redraws every row.
 */
package com.belnolio.webApplication.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.R
import com.belnolio.webApplication.activity.traveler.EditTravelerInformationActivity
import com.belnolio.webApplication.databinding.DataItemsTravelerInfoBinding
import com.belnolio.webApplication.net.bean.CertificateInfo

import java.io.Serializable

/**
 * 出行人信息管理
 */
class TravelerInformationDataAdapter(
    private var mContext: Activity,
    var dataList: ArrayList<CertificateInfo>,

) : RecyclerView.Adapter<TravelerInformationDataAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Rows are inflated without being attached to the parent, because RecyclerView attaches
        // them itself.
        val binding = DataItemsTravelerInfoBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!ValidateUtils.isEmptyCollection(dataList)){
            // Guards against a position past the end of the list, leaving that row unbound.
            if (position<dataList.size){
                holder.bind(dataList[position])
            }
        }
    }

    fun refresh(list: ArrayList<CertificateInfo>) {
        // Contents are replaced in place, so the adapter keeps the same list object it was built
        // with.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return if (ValidateUtils.isEmptyCollection(dataList)) 0 else dataList.size
    }

    class ViewHolder(private val binding: DataItemsTravelerInfoBinding)
        : RecyclerView.ViewHolder(binding.rlRoot) {
            init {
                // The listener is set once per holder and reads binding.item at click time, so it
                // always acts on the record currently bound.
                binding.setClickListener { view->
                    binding.item?.let {
                        when(view.id){
                            R.id.iv_bj, R.id.rlRoot->{
                                var intent = Intent(view.context, EditTravelerInformationActivity::class.java)
                                // The record is passed as the Serializable "cateinfo" extra; the
                                // cast fails at runtime if CertificateInfo is not Serializable.
                                intent.putExtra("cateinfo",it as Serializable)
                                view.context?.let { it1 -> it1.startActivity(intent) }
                            }
                        }
                    }
                }
            }

        fun bind(data: CertificateInfo?) {
            // A null record leaves the row showing its previous data.
            if (data == null) {
                return
            }

            binding.apply {
                item = data
                // Applies the binding at once, so the row shows the new record before layout
                // instead of on a later frame.
                executePendingBindings()
            }
        }
    }

}
