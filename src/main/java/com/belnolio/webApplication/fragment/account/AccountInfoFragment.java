/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday and location.
 * onViewCreated fills the list from the user held in GlobalNetDataHolder and starts loading the
 * province and city list, which the location picker needs before it can open. Each edit updates
 * its row at once and sends a partial UpdateUserInfoRequest; a successful update fetches the user
 * again and stores it back in the holder. One activity-result launcher carries every screen this
 * page starts, and the result code decides the next step: camera or gallery leads to cropping,
 * cropping leads to an upload to object storage, and the uploaded file's address becomes the new
 * avatar.
 */
package com.belnolio.webApplication.fragment.account;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.liteav.superplayer.common.IntentUtils;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.base.ClipImageActivity;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.GlideUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.OSSUploadFile;
import com.belnolio.webApplication.net.bean.ProvinceInfo;
import com.belnolio.webApplication.net.bean.UpdateUserInfoRequest;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.belnolio.webApplication.util.MediaStoreUtils;
import com.belnolio.webApplication.util.OssUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xutil.data.DateUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人信息页面
 */
public class AccountInfoFragment extends BaseFragment {
    /**
     * Avatar view, bound in initAvator; initXUIGroupView loads the saved avatar into it, so it
     * must be bound first.
     */
    private RadiusImageView radiusImg = null;
    /**
     * Set true only by loadCityData after a non-empty city list arrives; openLocationPicker
     * refuses to open until then.
     */
    private boolean mHasLoaded;
    /**
     * The single launcher for the nickname editor, camera, gallery and cropper; the result
     * callback in initActivityLaunchers tells them apart by result code and data.
     */
    private ActivityResultLauncher<Intent> imagePickerLauncher;

    //个人信息
    private XUICommonListItemView nickNameItem = null;
    private XUICommonListItemView sexItem = null;
    private XUICommonListItemView birthItem = null;
    private XUICommonListItemView addressItem = null;
    //城市信息数据
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    /**
     * City names for the second column, kept parallel to options1Items: entry i holds the cities
     * of province i.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * Display values computed once from the stored user in initXUIGroupView; later edits change
     * the rows directly rather than these fields, except nickname.
     */
    private String nickname = "";
    private String sex = "";
    private String birthday = "";
    private String address = "";
    private Uri captureUri ; // 保存拍照时的临时文件的 URI

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initAvator runs before initXUIGroupView because the latter loads the avatar image into
        // radiusImg, which would still be null otherwise.
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        initTitleBar();
        initAvator();
        initXUIGroupView();
        getCityList();
    }


    private void initXUIGroupView() {
        // Reads the cached user only at view creation; if no user is stored, every row keeps its
        // empty default text.
        UserInfo userInfo = (UserInfo) GlobalNetDataHolder.getInstance().getUserInfo();
        if (userInfo != null) {
            //页面显示随登录信息返回
            nickname = userInfo.getNickname();
            if (!TextUtils.isEmpty(userInfo.getGender())) {
                // Maps the stored code to a label: "0" gives 男, "1" gives 女, and any other value,
                // such as the -1 sent for 保密, gives 保密.
                sex = userInfo.getGender().equals("0") ? "男" : userInfo.getGender().equals("1") ? "女" : "保密";
            } else {
                sex = "保密";
            }
            if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                // Drops the time part, turning a "yyyy-MM-dd HH:mm:ss" value into "yyyy-MM-dd" for
                // display.
                birthday = DateUtils.translateDateFormat(userInfo.getBirthday(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            } else {
                birthday = "未设置";
            }

            // Joins both parts with a dash when both exist, otherwise shows whichever one is
            // present, and falls back to 未设置 when neither is set.
            if (!TextUtils.isEmpty(userInfo.getProvince()) && !TextUtils.isEmpty(userInfo.getCity())) {
                address = userInfo.getProvince() + "-" + userInfo.getCity();
            } else if (!TextUtils.isEmpty(userInfo.getProvince())) {
                address = userInfo.getProvince();
            } else if (!TextUtils.isEmpty(userInfo.getCity())) {
                address = userInfo.getCity();
            } else {
                address = "未设置";
            }
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                GlideUtil.load(requireContext(), userInfo.getAvatar(), radiusImg);
            }
        }


        XUIGroupListView listView = mRootView.findViewById(R.id.glv_account);
        ImageView arrowView = new ImageView(getContext());
        arrowView.setImageResource(R.drawable.icon_arrow_right);
        // Each row gets its own arrow ImageView because one view instance can only have a single
        // parent.
        nickNameItem = listView.createItemView(null, "昵称", nickname, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        nickNameItem.addAccessoryCustomView(arrowView);
        nickNameItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView sexView = new ImageView(getContext());
        sexView.setImageResource(R.drawable.icon_arrow_right);
        sexItem = listView.createItemView(null, "性别", sex, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        sexItem.addAccessoryCustomView(sexView);
        sexItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView dateView = new ImageView(getContext());
        dateView.setImageResource(R.drawable.icon_arrow_right);
        birthItem = listView.createItemView(null, "生日", birthday, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        birthItem.addAccessoryCustomView(dateView);
        birthItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        ImageView cityView = new ImageView(getContext());
        cityView.setImageResource(R.drawable.icon_arrow_right);
        addressItem = listView.createItemView(null, "所在地", address, XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM, SizeUtil.dp2px(45));
        addressItem.addAccessoryCustomView(cityView);
        addressItem.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        XUIGroupListView.newSection(getContext())
                .addItemView(nickNameItem, v -> {
                                // Opens the nickname editor in a host activity, passing the
                                // current text as the hint; its reply comes back through the
                                // shared launcher with result code 99.
                                Intent intent = BaseFragmentActivity.getIntent(getContext(), UpdateInfoFragment.class, true);
                                intent.putExtra("title", "昵称");
                                intent.putExtra("hint", nickNameItem.getDetailText());
                                imagePickerLauncher.launch(intent);
                            }
                )
                .addItemView(sexItem, v -> openSexDialog())
                .addItemView(birthItem, v -> openDatePicker())
                .addItemView(addressItem, v -> openLocationPicker())
                .addTo(listView);
    }


    private void initTitleBar() {
        TitleBar titleBar = mRootView.findViewById(R.id.title_setting);
        titleBar.setLeftClickListener(v -> onBackPress());
    }

    private void initAvator() {
        radiusImg = mRootView.findViewById(R.id.radiusImg);
        radiusImg.setOnClickListener(v -> editAvatar());
    }

    private void updateUserInfoRequest(UpdateUserInfoRequest updateUserInfoRequest) {
        // The user id is added only when a stored user with a non-empty id exists; otherwise the
        // request is sent without one.
        if (GlobalNetDataHolder.getInstance() != null && GlobalNetDataHolder.getInstance().getUserInfo() != null && !TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getUserInfo().getUserId())) {
            updateUserInfoRequest.setUserId(GlobalNetDataHolder.getInstance().getUserInfo().getUserId());
        }
        // Runs the call on the IO scheduler and delivers the result on the main thread so toasts
        // and views can be touched.
        HttpServerHolder.getInstance().getServer().updateUserInfo(updateUserInfoRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean>(getActivity(), false) {
                    @Override
                    public void handleResponseData(Boolean result) {
                        // A null result counts as failure, since only an explicit true passes this
                        // check.
                        if (Boolean.TRUE.equals(result)) {
                            ToastUtil.toast("更新成功");
                            // On success the full user is fetched again so the cached copy in
                            // GlobalNetDataHolder matches the server.
                            requestUserInfo();
                        } else {
                            ToastUtil.toast("更新失败");
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        ToastUtil.toast("更新失败，请重试");
                        return super.handleError(e);
                    }
                });
    }

    private void getCityList() {
        // Requested only once, from onViewCreated; a failed or empty reply leaves mHasLoaded
        // false, so the location picker keeps showing the loading toast.
        HttpServerHolder.getInstance().getServer().queryDivision()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<List<ProvinceInfo>>(getContext(), false) {
                    @Override
                    public void handleResponseData(List<ProvinceInfo> provinceInfoList) {
                        if (ValidateUtils.isNotEmptyCollection(provinceInfoList)) {
                            loadCityData(provinceInfoList);
                        } else {
                            ToastUtil.toast("获取城市数据失败");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void editAvatar() {
        if (getActivity() == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEachCombined emits one combined result, granted only when storage read, storage
        // write and camera are all granted.
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // Sheet positions are 0 for camera, 1 for gallery and 2 for cancel.
                        DialogUtil.showBottomSheetDialog(getContext(), new String[]{"拍照", "从相册选择", "取消"}, (dialog, itemView, position, text) -> {
                            if (position == 0) {
                                Intent cameraIntent = getCaptureIntent();
                                imagePickerLauncher.launch(cameraIntent);
                                dialog.dismiss();
                            } else if (position == 1) {
                                // Clears the previous capture URI so a gallery result without data
                                // can't be mistaken for a camera shot in the launcher callback.
                                captureUri = null;
                                Intent photoIntent = IntentUtils.getPickIntentWithGallery();
                                imagePickerLauncher.launch(photoIntent);
                                dialog.dismiss();
                            } else if (position == 2) {
                                dialog.dismiss();
                            }
                        });
                    } else {
                        ToastUtil.warning("无必要权限，无法启动该功能");
                    }
                });
    }

    private void openSexDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.NobackDialog);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_check_sex, null);
        TextView dialogMale = dialogView.findViewById(R.id.dialog_male);
        TextView dialogFemale = dialogView.findViewById(R.id.dialog_female);
        TextView dialogSecret = dialogView.findViewById(R.id.dialog_secret);
        TextView dialogCancel = dialogView.findViewById(R.id.tv_cancel);
        dialogCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Each choice updates the displayed text at once, without waiting for the server. The
        // values sent are 0 for 男, 1 for 女 and -1 for 保密.
        dialogMale.setOnClickListener(v -> {
            sexItem.setDetailText("男");
            UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
            updateUserInfoRequest.setGender(0);
            updateUserInfoRequest(updateUserInfoRequest);
            dialog.dismiss();
        });
        dialogFemale.setOnClickListener(v -> {
            UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
            updateUserInfoRequest.setGender(1);
            updateUserInfoRequest(updateUserInfoRequest);
            sexItem.setDetailText("女");
            dialog.dismiss();
        });
        dialogSecret.setOnClickListener(v -> {
            UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
            updateUserInfoRequest.setGender(-1);
            updateUserInfoRequest(updateUserInfoRequest);
            sexItem.setDetailText("保密");
            dialog.dismiss();
        });
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        // Anchors the dialog to the bottom of the screen so it slides up like a sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        dialog.show();
    }

    private void openDatePicker() {
        if (getContext() == null) {
            return;
        }
        TimePickerView timePickerView = new TimePickerBuilder(getContext(), (date, v) -> {
            // The same formatted string is shown in the row and sent as the birthday, so display
            // and stored value match.
            birthItem.setDetailText(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
            //更新生日接口
            UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
            updateUserInfoRequest.setBirthday(DateUtils.date2String(date, DateUtils.yyyyMMdd.get()));
            updateUserInfoRequest(updateUserInfoRequest);
        }).setTimeSelectChangeListener(date -> LogUtil.i("日期选择", "onTimeSelectChanged")).build();
        timePickerView.show();
    }

    private void openLocationPicker() {
        if (!mHasLoaded) {
            ToastUtils.toast("数据加载中...");
            return;
        }
        // Only the first three entries are read, and all are zero, so the picker opens on the
        // first province and its first city.
        int[] options = new int[16];
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getContext(), (v, options1, option2, options3) -> {
            // options1 indexes the province list and option2 indexes that province's city list,
            // relying on the two lists being parallel.
            String item1 = options1Items.get(options1).getPickerViewText();
            String item2 = options2Items.get(options1).get(option2);
            //更新地址接口
            UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
            // This local shadows the address field, so the field keeps its value from view
            // creation.
            String address;
            // When the province and city texts differ the row shows "province-city" and both are
            // sent; when they are equal only the city is shown and sent, with no province in the
            // request.
            if (!item1.equals(item2)) {
                address = item1 + "-" + item2;
                updateUserInfoRequest.setProvince(item1);
            } else {
                address = item2;
            }
            updateUserInfoRequest.setCity(item2);
            addressItem.setDetailText(address);
            updateUserInfoRequest(updateUserInfoRequest);

            return false;
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .isRestoreItem(true)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .isDialog(false)
                .setSelectOptions(options[0], options[1], options[2])
                .build();
        pvCustomOptions.setPicker(options1Items, options2Items);
        pvCustomOptions.show();
    }

    /**
     * Returns null when the fragment is detached; the caller passes the result straight to the
     * launcher.
     */
    private Intent getCaptureIntent(){
        if (getActivity()==null){
            return null;
        }
        Intent capture=new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 创建拍照的 Intent

        // Stores the shot in the app's own external pictures directory under my_pictures, which
        // needs no shared-storage access on its own.
        File sdcardFile=getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir=new File(sdcardFile,"my_pictures");
        if (!dir.exists()){
            dir.mkdir();
        }
        // The file name is fixed, so every capture reuses one path; deleting an old copy first
        // keeps a stale image from being read if the camera writes nothing.
        File output=new File(dir,"captureImage.jpg"); // 创建文件对象
        //如果文件存在，删除它
        if (output.exists()) {
            output.delete();
        }
        //把文件地址转换成Uri格式
        if (Build.VERSION.SDK_INT < 24) {
            // Below API 24 a plain file URI can be handed to the camera app; from API 24 on, file
            // URIs passed to other apps throw, so a FileProvider content URI with read and write
            // grants is used instead.
            captureUri = Uri.fromFile(output);
        } else {
            captureUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName()+".fileprovider", output);
            capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT set the camera writes to captureUri and usually returns no data URI,
        // which is why the callback falls back to captureUri.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, captureUri); // 设置拍照时的临时文件的 URI
        return capture;
    }

    @Override
    protected void initActivityLaunchers() {
        super.initActivityLaunchers();
        // Every launch in this class goes through this launcher, so the callback branches on the
        // result code: RESULT_OK from camera or gallery, 99 from the nickname editor, and 999 from
        // the cropper.
        imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            LogUtil.i("result,getResultCode:", "" + result.getResultCode());
            LogUtil.i("result,getData:", "" + result.getData());
            if (result.getResultCode() == Activity.RESULT_OK) {
                Uri uri = null;
                // A gallery pick returns the image URI in the data; a camera shot usually does
                // not, so the saved captureUri is used. Example: tapping 拍照 and confirming gives
                // RESULT_OK with null data, and uri becomes captureUri.
                if (result.getData() != null && result.getData().getData() != null) {
                    uri = result.getData().getData();
                } else {
                    if (captureUri != null) {
                        uri = captureUri;
                    }
                }
                if (uri!=null) {
                    Intent intent = new Intent(getActivity(), ClipImageActivity.class);
                    intent.setData(uri);
                    // Sends the image to ClipImageActivity through the same launcher; the cropped
                    // result returns here with code 999.
                    imagePickerLauncher.launch(intent);
                }
            }else if (result.getResultCode() == 99){
                // 昵称修改返回
                if (result.getData()!=null){
                    // Reads the edited text from the "value" extra, stores it in the field and
                    // row, then sends it as the new nickname.
                    nickname = result.getData().getExtras().getString("value");
                    nickNameItem.setDetailText(nickname);
                    UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
                    updateUserInfoRequest.setNickname(nickname);
                    updateUserInfoRequest(updateUserInfoRequest);
                }
            }
            else if (result.getResultCode() == 999) {
                // 裁剪头像返回
                Intent intent = result.getData();
                if (intent != null) {
                    // The avatar view shows the cropped image immediately, before the upload
                    // finishes or even starts.
                    radiusImg.setImageURI(intent.getData());
                    File file = MediaStoreUtils.uriToFileApi(intent.getData(), requireContext());
                    // Upload credentials are cached in preferences; they are reused while their
                    // expiration time, parsed as "yyyy-MM-dd HH:mm:ss", lies after the current
                    // time.
                    OSSUploadFile mString = (OSSUploadFile) SPUtils.getInstance().getObject(requireContext(), OssUtils.spName, OssUtils.spKey);
                    long nowTime = System.currentTimeMillis();
                    if (mString != null && !TextUtils.isEmpty(mString.getExpiration())) {
                        String dateStr = mString.getExpiration();
                        try {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date =format.parse(dateStr);
                            long time = date.getTime();
                            // Example: if the cached expiration is later than now, the upload
                            // starts at once with the cached credentials; if it has passed,
                            // overDate fetches fresh ones first.
                            if (nowTime < time) {
                                fileUpload(file, mString);
                            } else {
                                overDate(file);
                            }
                        } catch (ParseException e) {
                            // When the expiration text doesn't match the pattern, only the stack
                            // trace is printed and no upload is started.
                            e.printStackTrace();
                        }
                    } else {
                        // With no cached credentials, or one without an expiration, new ones are
                        // requested before uploading.
                        overDate(file);
                    }
                }
            }
        });
    }

    private void overDate(File file) {
        // Fetches new upload credentials, saves them under the same preference name and key that
        // initActivityLaunchers reads, then uploads the file with them.
        HttpServerHolder.getInstance().getServer().ossUploadFileToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<OSSUploadFile>(requireContext(), false) {
                    @Override
                    public void handleResponseData(OSSUploadFile result) {
                        // A null reply stores nothing and starts no upload.
                        if (result != null) {
                            SPUtils.getInstance().savaObject(requireContext(), OssUtils.spName, OssUtils.spKey, result);
                            fileUpload(file, result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    private void fileUpload(File file, OSSUploadFile mString) {
        // Passes the file and the credentials to OssUtils; the callbacks decide what happens after
        // the transfer.
        OssUtils.getInstance().startUploadFile(requireContext(), file, mString, false, new OssUtils.UpLoadCallback() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ToastUtil.toast("更新失败，请重试");
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("requestonSuccess", "request:" + JsonUtil.toJson(request));
                // Builds the object's public address from the bucket name and object key on a
                // fixed regional endpoint, then saves that address as the user's avatar through
                // the normal update request.
                String file = "https://" + request.getBucketName() + ".oss-cn-shenzhen.aliyuncs.com/" + request.getObjectKey();
                UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
                updateUserInfoRequest.setAvatar(file);
                updateUserInfoRequest(updateUserInfoRequest);
                LogUtil.d("requestonSuccess", "request,path:" + file);
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * 加载城市数据
     */
    private void loadCityData(List<ProvinceInfo> provinceInfoList) {
        // The province list is taken as given, and each province's cities are copied into a new
        // list appended to options2Items in the same order.
        options1Items = provinceInfoList;
        for (ProvinceInfo provinceInfo : provinceInfoList) {
            ArrayList<String> options2Items02 = new ArrayList<>(provinceInfo.getCity());
            options2Items.add(options2Items02);
        }
        // Set only after both lists are filled, so the location picker never sees a half-built
        // second column.
        mHasLoaded = true;
    }

    private void requestUserInfo() {
        HttpServerHolder.getInstance().getServer().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<UserInfo>(getActivity(), false) {
                    @Override
                    public void handleResponseData(UserInfo loginResult) {
                        // 对获取后端返回的用户信息进行处理
                        EventMassage.unregister(this);
                        // Replaces the cached user with the server copy, which other pages read
                        // from the holder.
                        GlobalNetDataHolder.getInstance().setUserInfo(loginResult);
                        if (loginResult != null && !TextUtils.isEmpty(loginResult.getUserId())) {
                            // Binds the push service to the returned user id when one is present,
                            // so pushes reach this account.
                            PushServiceFactory.getCloudPushService().bindAccount(loginResult.getUserId(), null);
                        }
                    }

                    @Override
                    public boolean handleError(Throwable e) {
                        return super.handleError(e);
                    }
                });
    }

    @Override
    public boolean onBackPress() {
        // Finishes the host activity unless it is already finishing, then returns the base class
        // result.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }
}
