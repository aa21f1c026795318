/*
 * Global data-binding adapters that fill text views, images and view widths from bound values,
 * each matched to layouts by its attribute name or names.
 */
package com.belnolio.webApplication.adapter

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.belnolio.comon.util.GlideUtil
import com.belnolio.comon.util.SizeUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.R
import com.belnolio.webApplication.net.bean.CertificateInfo

/**
 *  @BindingAdapter 全局声明
 */

@BindingAdapter("setTravelerInfoSFZ")
fun setTravelerInfoSFZ(txt: TextView, item:CertificateInfo?){

    // Hidden by default, and shown only if a phone number or at least one certificate line is
    // added.
    txt.visibility=View.GONE
    if (item==null){
        return
    }
    val phone = StringBuffer()

    if (ValidateUtils.isNotEmptyString(item?.phone)){
        txt.visibility=View.VISIBLE
        phone.append("手机号")
        phone.append(":")
        phone.append(item?.phone)
        phone.append("\n")
    }

    // Each certificate adds a "cardType:cardNum" line, so a phone plus one certificate gives two
    // lines, and the last newline is removed below.
    if (ValidateUtils.isNotEmptyCollection(item.contactsCertificateResponses)){
        txt.visibility=View.VISIBLE
        item.contactsCertificateResponses?.forEach {
            phone.append(it.cardType)
            phone.append(":")
            phone.append(it.cardNum)
            phone.append("\n")
        }
    }
    // 去掉末尾多余的换行
    if (phone.isNotEmpty()) {
        phone.deleteCharAt(phone.length-1)
    }
    txt.text = phone.toString()
}

@BindingAdapter("setText")
fun setText(txt: TextView, item:String?){

    if (ValidateUtils.isNotEmptyString(item)){
        txt.text=item
    }else{
        txt.text=""
    }
}

@BindingAdapter("setImage")
fun setImage(img: ImageView, item:String?){

    // An empty url leaves whatever image the view already shows.
    if (ValidateUtils.isNotEmptyString(item)){
        GlideUtil.load(img.context,item!!,img)
    }
}

@BindingAdapter("setImageCode")
fun setImageCode(img: ImageView, qrCodeUrl:String?){

    if (ValidateUtils.isNotEmptyString(qrCodeUrl)){
        // The string is read as Base64 image bytes with default flags; decodeByteArray returns
        // null for bytes it cannot decode, which clears the image.
        val decodedByte = Base64.decode(qrCodeUrl, 0)
        val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
        img.setImageBitmap(bitmap)
    }
}


@BindingAdapter("index", "total")
fun setIndexForTotal(view: TextView, index: Int,total:Int) {
    // Fills the index and the total into the str_num_index string resource.
    val string=String.format(view.context.getString(R.string.str_num_index,index, total))
    view.text = string
}

@BindingAdapter("setWidthForPercent")
fun setWidthForPercent(view: View, scaleW:Double) {
    val layoutParams = view.layoutParams
    // Width is the screen width times the fraction, truncated; for example 1080 × 0.5 gives 540
    // px. The view must already have layout params.
    layoutParams.width=(SizeUtil.getScreenW(view.context)*scaleW).toInt()
    view.layoutParams = layoutParams
}
