/*
 * Shows a form for adding a traveler or editing an existing one, with a list of identity documents
 * that the user can grow or shrink. The screen is in edit mode when the starting intent carries a
 * serialized CertificateInfo, and in add mode otherwise. Each document is kept twice: as an item
 * in selCardeinfo and as an inflated row in selCardeView, both keyed by card type. On save, the
 * row contents are copied back into the items and validated. The request then goes to either the
 * create call or the modify call, chosen by the mode flag.
 */
package com.belnolio.webApplication.activity.traveler

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.gson.reflect.TypeToken
import com.belnolio.comon.base.BaseMvvmActivity
import com.belnolio.comon.ext.hideSoftKeyboard
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.LogUtil
import com.belnolio.comon.util.ToastUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.ActivityEditTraveInfoBinding
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.CertificateInfo
import com.belnolio.webApplication.net.bean.CertificateInfoItem
import com.belnolio.webApplication.net.bean.ModifyCertificateInfo
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xutil.data.DateUtils
import com.xuexiang.xutil.net.JsonUtil
import com.xuexiang.xutil.resource.ResourceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar

class EditTravelerInformationActivity :
    BaseMvvmActivity<EditTravelerInformationViewModel, ActivityEditTraveInfoBinding>() {
    /**
     * Document items in display order; these same objects are overwritten from their rows and sent
     * as certificateRequestList on save.
     */
    private val selCardeinfo: MutableList<CertificateInfoItem> by lazy {
        mutableListOf<CertificateInfoItem>()
    }
    /**
     * Inflated row for each document, keyed by card type (null becomes ""), so a type can map to
     * only one row at a time.
     */
    private val selCardeView: MutableMap<String, View> by lazy {
        mutableMapOf<String, View>()
    }

    //sex
    private var sex: String = "男"

    /**
     * True routes save to the create call, false to the modify call; it is set only once, in
     * initView.
     */
    private var isadd = true
    /**
     * Left empty in add mode; in edit mode it is taken from the passed CertificateInfo and sent
     * back so the server knows which record to modify.
     */
    private var contactsId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarLightMode(this)
        // The extra's presence alone picks edit mode, so the cast below assumes the extra is a
        // CertificateInfo.
        if (intent.hasExtra("cateinfo")) {
            mDatabind.titleBar.setTitle("修改出行人信息")
            isadd = false
            intent.getSerializableExtra("cateinfo")?.apply {
                val cateinfo = this as CertificateInfo
                this@EditTravelerInformationActivity.contactsId = cateinfo.contactsId
                initView(cateinfo)
            }
        } else {
            mDatabind.titleBar.setTitle("添加出行人信息")
            isadd = true
            // Add mode starts with one default document whose number and validity are empty, so
            // the user must fill in at least that row.
            selCardeinfo.clear()
            selCardeinfo.add(CertificateInfoItem("身份证", "", ""))

        }
        // Rows are built only after selCardeinfo is filled by either branch, which keeps the list
        // and the views in step.
        selCardeinfo.forEach { cer ->
            addTyoeView(cer)
        }
        mDatabind.titleBar.setLeftClickListener {
            finish()
        }
        mDatabind.butSave.setOnClickListener {
            saveTraveInfo()
        }
        mDatabind.butCard.setOnClickListener {
            hideSoftKeyboard(this@EditTravelerInformationActivity)
            onConstellationPicker()
        }
        mDatabind.rdSex.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                mDatabind.rbNan.id -> {
                    sex = "男"
                }
                mDatabind.rbNv.id -> {
                    sex = "女"
                }
            }
        }

    }

    /**
     * Appends the server's document list to selCardeinfo and fills the text fields; any sex value
     * other than the first literal selects the second radio button.
     */
    private fun initView(cateInfo: CertificateInfo) {
        cateInfo.contactsCertificateResponses?.let {
            selCardeinfo.addAll(it)
        }
        mDatabind.editZh.setText(cateInfo.realName)
        mDatabind.edtEn.setText(cateInfo.enName)
        mDatabind.editPhone.setText(cateInfo.phone)

        when (cateInfo.sex) {
            "男" -> {
                mDatabind.rbNan.isChecked = true
                sex = "男"
            }
            else -> {
                mDatabind.rbNv.isChecked = true
                sex = "女"
            }
        }

    }

    /**
     * Drops the row from the layout, then removes the first item and the map entry with the same
     * card type, keeping both collections consistent.
     */
    private fun delView(view: View, certificat: CertificateInfoItem) {
        mDatabind.ll2.removeView(view)
        selCardeinfo.firstOrNull { it.cardType == certificat.cardType }?.let {
            selCardeinfo.remove(it)

        }
        selCardeView.remove(certificat.cardType)

    }

    private fun addTyoeView(certificat: CertificateInfoItem) {
        // Inflated with no parent; addView below attaches it, so its layout params come from ll2.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_edite_trave, null)

        // The click handler holds on to this certificat, so deletion later finds its item by that
        // item's card type.
        view.findViewById<AppCompatImageView>(R.id.iv_del).setOnClickListener {
            delView(view, certificat)
        }
        view.findViewById<AppCompatTextView>(R.id.tv_type).text = certificat.cardType
        view.findViewById<AppCompatEditText>(R.id.edit_num).setText(certificat.cardNum)
        val data = view.findViewById<AppCompatTextView>(R.id.tv_data)
        data.text = certificat.cardValidity
        view.findViewById<LinearLayout>(R.id.ll_date).setOnClickListener {
            hideSoftKeyboard(this)
            openDatePicker(data)
        }
        mDatabind.ll2.addView(view)
        mDatabind.ll2.postInvalidate()
        // Registered by card type so saveTraveInfo can find this row again to read the edited
        // number and date.
        selCardeView.set(certificat.cardType ?: "", view)

    }

    private fun saveTraveInfo() {
        val cn = mDatabind.editZh.text.toString().trim()
        val en = mDatabind.edtEn.text.toString().trim()
        val phone = mDatabind.editPhone.text.toString().trim()
        // Checks run in order and stop at the first failure: agreement box, non-empty name, GB2312
        // name, then phone.
        if (!mDatabind.ckXieyi.isChecked) {
            ToastUtil.error("请先阅读并同意协议")
            return
        }
        if (cn.isEmpty()) {
            ToastUtil.warning("请输入证件姓名")
            return
        } else if (!ValidateUtils.isGB2312(cn)) {
            ToastUtil.warning("证件姓名必须为中文")
            return
        } else if (!ValidateUtils.isMobilPhone(phone)) {
            ToastUtil.warning("请输入正确手机号")
            return
        }
        // Copies each row's current type, number and validity back into its item, because edits to
        // the EditText and the date label are never written to the items at the time they are
        // made.
        selCardeinfo.forEach { info ->
            val infoView = selCardeView[info.cardType]
            info.cardType = infoView?.findViewById<AppCompatTextView>(R.id.tv_type)?.text.toString()
                .trim()
            info.cardNum = infoView?.findViewById<AppCompatEditText>(R.id.edit_num)?.text.toString()
                .trim()
            info.cardValidity =
                infoView?.findViewById<AppCompatTextView>(R.id.tv_data)?.text.toString().trim()
        }
        var isCanSave = true
        // Does not stop at the first bad document, so several warnings can show; any failure
        // clears isCanSave.
        selCardeinfo.forEach { info ->
            if (info.cardNum.isNullOrEmpty()) {
                ToastUtil.warning("请输入${info.cardType}证件号码")
                isCanSave = false
            } else if (info.cardType == "身份证") {
                if (!ValidateUtils.IdentityCardVerification(info.cardNum)) {
                    ToastUtil.warning("请输入正确的身份证号")
                    isCanSave = false
                }

            }

        }
        // The request is built even when validation fails; it is sent only if isCanSave is still
        // true.
        val addTravelInfo =
            ModifyCertificateInfo(
                contactsId = contactsId,
                realName = cn,
                enName = en,
                phone = phone,
                sex = sex,
                certificateRequestList = selCardeinfo
            )
        if (isCanSave) {
            if (isadd == true) {
                save(addTravelInfo)
            } else {
                modifyInfo(addTravelInfo)
            }
        }
    }

    private fun openDatePicker(text: AppCompatTextView) {


        // The chosen date is formatted with DateUtils' yyyyMMdd pattern and written into the row's
        // label, where saveTraveInfo later reads it.
        TimePickerBuilder(this) { date, v ->
            val dateString: String = DateUtils.date2String(date, DateUtils.yyyyMMdd.get())
            LogUtil.i("日期选择", dateString)
            text.text = dateString
        }

            .setTimeSelectChangeListener {
                LogUtil.i("日期选择", "onTimeSelectChanged")
            }
            .setRangDate(Calendar.getInstance(), null)
            .build().show()

    }

    fun onConstellationPicker() {
        // getCertificateInfos returns a newly parsed list, so removing entries here does not
        // affect later calls.
        val cardeList = getCertificateInfos()
        val list: MutableList<String> = ArrayList()
        // Removes types that are already selected, so the picker offers only new ones. For
        // example, with the default row present, that type is hidden.
        selCardeinfo.forEach { info ->
            cardeList.firstOrNull { it.cardType == info.cardType }?.let {
                cardeList.remove(it)
            }
        }
        cardeList.forEach { cardeItem ->
            list.add(cardeItem.cardType ?: "")

        }

        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) { v, options1, option2, options3 ->
            val name = list[options1]
            val item = cardeList.firstOrNull { it.cardType == name }
            item?.let {
                selCardeinfo.add(item)
                addTyoeView(item)
            }
            false
        }
            .setTitleText("")
            .setDividerColor(Color.BLACK)
            .isRestoreItem(true)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .isDialog(false)
            .build()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    /**
     * Reads and parses Identify.json from assets on every call.
     */
    fun getCertificateInfos(): MutableList<CertificateInfoItem> {
        val jsonStr = ResourceUtils.readStringFromAssert("Identify.json")
        return JsonUtil.fromJson<MutableList<CertificateInfoItem>>(
            jsonStr,
            object : TypeToken<List<CertificateInfoItem>>() {}.type
        )
    }


    /**
     * Posts the new traveler on the IO scheduler and closes the screen on the main thread once
     * BaseHttpObserver passes response data on.
     */
    private fun save(info: ModifyCertificateInfo) {
        HttpServerHolder.getInstance().server
            .getAppCreate(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<String?>(this@EditTravelerInformationActivity) {
                override fun handleResponseData(data: String?) {
                    finish()
                }
            })

    }

    /**
     * Same flow as save, but the screen closes only when the server returns true; false or null
     * leaves the form open.
     */
    private fun modifyInfo(info: ModifyCertificateInfo) {
        HttpServerHolder.getInstance().server
            .getAppModify(info)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<Boolean?>(this@EditTravelerInformationActivity) {
                override fun handleResponseData(data: Boolean?) {
                    if (data == true) {
                        finish()
                    }
                }
            })

    }

    override fun onDestroy() {
        // Clears both collections so the rows and items are released together with the activity.
        selCardeView.clear()
        selCardeinfo.clear()
        super.onDestroy()
    }

    override fun needTranslucentStatusBar(): Boolean {
        return true
    }
}
