/*
 * Drives the material-picking step of building a templated video. A template passed as JSON in the
 * fragment arguments defines a list of slots, and each slot appears as a placeholder in a
 * horizontal bottom list. A three-column grid shows media from the chosen device album. Tapping a
 * grid item, or returning from the preview screen, copies media into the current slot, whose
 * 1-based number is held in currentSelectNo and mirrored as a badge number on the grid item. The
 * generate button checks that every slot has a path, gets an upload credential, crops each item
 * with the Aliyun short-video SDK, uploads it to OSS and, once the success count equals the slot
 * count, posts the URLs with the template id to addExclusiveVideos.
 */
package com.belnolio.webApplication.fragment.vlog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.tencent.liteav.superplayer.model.entity.VLogTemplateInstance;
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.vlog.VlogAlbumListAdapter;
import com.belnolio.webApplication.adapter.vlog.VlogPictureListAdapter;
import com.belnolio.webApplication.adapter.vlog.VlogSelectedListAdapter;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.OSSUploadFile;
import com.belnolio.webApplication.util.AlibabaAlivcSdkUtils;
import com.belnolio.webApplication.util.OssUtils;
import com.belnolio.webApplication.view.dialog.CommonDialog;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * VLog 图片列表页面
 * <p>
 * 用于 VLOG 创作流程中选择、预览和上传图片/视频资源。
 * 页面包含“相册选择、已选资源列表、图片预览、裁剪上传、提交生成 VLog”等核心能力，
 * 是整个 VLOG 创建链路中的素材准备阶段。
 * </p>
 *
 * <p>
 * 业务规则：
 * <ul>
 *     <li>若当前模板需要视频，则只能选择“视频”类型资源</li>
 *     <li>若当前模板需要图片，则只能选择“图片”类型资源</li>
 *     <li>底部列表中的每一项都对应模板中的一个素材插槽</li>
 *     <li>必须所有素材都选择完成后，才允许生成 VLog</li>
 * </ul>
 * </p>
 *
 * <p>
 * 核心流程如下：
 * <ol>
 *     <li>进入页面后读取模板信息</li>
 *     <li>查询手机相册并展示第一个文件夹</li>
 *     <li>根据当前文件夹拉取媒体列表</li>
 *     <li>用户选择底部某个素材槽位</li>
 *     <li>再从中部列表选择匹配类型的素材</li>
 *     <li>若素材需要预览，则进入 VlogPreviewFragment</li>
 *     <li>点击“生成”时，校验所有素材是否已选</li>
 *     <li>校验通过后，使用缓存的 OSS 上传凭证，过期或不存在时重新申请</li>
 *     <li>使用阿里云 SDK 对视频/图片执行裁剪</li>
 *     <li>上传成功后获取可访问 URL</li>
 *     <li>调用后端 addExclusiveVideos 提交上传结果以生成 VLog</li>
 * </ol>
 * </p>
 *
 * <p>
 * 关键实现说明：
 * <ul>
 *     <li>中间列表来自 PictureSelector 查询本地相册</li>
 *     <li>底部列表来自模板定义，而非系统相册</li>
 *     <li>底部列表项通过 customData 保存对应模板素材信息</li>
 *     <li>最终将上传得到的 URL 回填到底部列表对应素材槽位</li>
 * </ul>
 * </p>
 */
public class VlogSelectPictureListFragment extends BaseFragment {

    /**
     * 英文注释：Album RecyclerView, responsible for displaying the list of albums
     */
    private RecyclerView rlAlbum;

    /**
     * 英文注释：Currently chosen image/segment RecyclerView (bottom area). Each item corresponds to a template slot.
     */
    private RecyclerView rlPictureSelected;

    /**
     * 英文注释：Album image/video list RecyclerView (center area) for browsing and selecting.
     */
    private RecyclerView rlPicture;

    /**
     * 英文注释：Album selector arrow, used to indicate expand/collapse state of the album list
     */
    private ImageView imgAlbumArrow;

    /**
     * 英文注释：Current album title text, displays name of currently selected album
     */
    private TextView txtAlbum;

    /**
     * 英文注释：Generate video button, validates the selected materials and starts cropping/uploading
     */
    private Button btnCreateVideo;

    /**
     * 英文注释：Image/video list adapter for the center grid
     */
    private VlogPictureListAdapter vlogPictureListAdapter;

    /**
     * 英文注释：Selected media list adapter for the currently chosen template slot (bottom)
     */
    private VlogSelectedListAdapter vlogSelectedListAdapter;

    /**
     * 英文注释：Album list adapter
     */
    private VlogAlbumListAdapter vlogAlbumListAdapter;

    /**
     * 英文注释：Number (1-based) of the bottom slot currently being filled
     */
    private int currentSelectNo = 1;

    /**
     * 英文注释：Template segment list (includes type constraints and number of segments)
     */
    private List<VLogTemplateInstance> templateList;

    /**
     * 英文注释：Current selected template (includes templateId and template backend material list)
     */
    private VlogTemplateBean template;

    /**
     * 英文注释：Preview result launcher, responsible for receiving selected media returned by preview page
     */
    private ActivityResultLauncher<Intent> selectLauncher;

    /**
     * 英文注释：Alibaba Cloud SDK crop instances created for the current upload, disposed when the page is destroyed
     */
    private List<AliyunICrop> aliyunICropList = new ArrayList<>();

    /**
     * 英文注释：Is Alibaba Cloud cropping capability successfully initialized (SDK init returns success)
     */
    private boolean isCanCrop;

    /**
     * 英文注释：Upload progress counter, triggers subsequent flow after all files are uploaded
     */
    private int upLoadNum = 0;

    /**
     * 英文注释：Upload loading dialog (shows uploading progress)
     */
    private MiniLoadingDialog loadingDialog;

    /**
     * 英文注释：Create the view of the page and inflate the VLOG image list layout
     *
     * @param inflater           Layout inflater
     * @param container          Parent container
     * @param savedInstanceState Instance state serialization
     * @return The view of the page
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chose_picture, container, false);
    }

    /**
     * 英文注释：Initialize view components and render default album data after the view is ready
     *
     * @param view               Root view
     * @param savedInstanceState Instance state serialization
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setBlackEmpty(true);

        super.onViewCreated(view, savedInstanceState);
        adjustTitleBarForTranslucent(R.color.black);

        // The template arrives as JSON under the argument key templateJson. Its material list
        // becomes templateList, whose size fixes the number of bottom slots and whose entry types
        // decide whether each slot takes a video or an image.
        if (getArguments() != null) {
            String templateJson = getArguments().getString("templateJson");
            template = JsonUtil.fromJson(templateJson, new TypeToken<VlogTemplateBean>() {
            }.getType());
            templateList = template.getVideoTemplateMaterialResponseList();
        }

        // The adapters are built before getDefaultData runs, because the album query callback
        // refreshes vlogAlbumListAdapter, vlogSelectedListAdapter and vlogPictureListAdapter and
        // would find them unset otherwise.
        initViews();
        initAlbum();
        initAlbumPicture();
        initSelectPicture();

        getDefaultData();

        // The SDK init result is kept in isCanCrop, which gates the video branch in setCropUpload;
        // SDK logging is set up only when init succeeded.
        isCanCrop = AlibabaAlivcSdkUtils.init(requireContext());
        if (isCanCrop) {
            AlibabaAlivcSdkUtils.setLog(requireContext());
        }
    }

    /**
     * 英文注释：Query album list data and load the default first album content
     */
    private void getDefaultData() {
        // Loads the folder list for all mime types. A null or empty list shows the empty state and
        // no grid load happens; otherwise the folders go into the drop-down, the first folder's
        // name becomes the title, and that folder is loaded with isFirst true so the bottom slots
        // are built exactly once.
        PictureSelector.create(this)
                .dataSource(SelectMimeType.ofAll())
                .obtainAlbumData(list -> {
                    if (list == null || list.size() < 1) {
                        showEmpty();
                        return;
                    }

                    vlogAlbumListAdapter.refresh(list);
                    txtAlbum.setText(list.get(0).getFolderName());

                    getPictureByBucketId(list.get(0).getBucketId(), true);
                });
    }

    /**
     * 英文注释：Initialize the top and bottom action areas, album switching and the generate-video button
     */
    private void initViews() {
        mRootView.findViewById(R.id.img_back_arrow).setOnClickListener(v -> onBackPress());
        txtAlbum = mRootView.findViewById(R.id.txt_album);
        imgAlbumArrow = mRootView.findViewById(R.id.img_album_arrow);
        btnCreateVideo = mRootView.findViewById(R.id.btn_create_video);

        rlPicture = mRootView.findViewById(R.id.rl_picture);
        rlPictureSelected = mRootView.findViewById(R.id.rl_picture_selected);

        rlAlbum = mRootView.findViewById(R.id.rl_album);
        // Toggles the album drop-down: the arrow points up while the list is open and down while
        // it is closed. Picking a folder in initAlbum also closes it and resets the arrow.
        mRootView.findViewById(R.id.ll_album).setOnClickListener(v -> {
            if (rlAlbum.getVisibility() == View.VISIBLE) {
                rlAlbum.setVisibility(View.GONE);
                imgAlbumArrow.setImageResource(R.drawable.icon_arrow_white_down);
            } else {
                rlAlbum.setVisibility(View.VISIBLE);
                imgAlbumArrow.setImageResource(R.drawable.icon_arrow_white_up);
            }
        });

        btnCreateVideo.setOnClickListener(v -> {
            // Resets the success counter before anything is uploaded, then scans the slots in
            // order for the first one without a path.
            upLoadNum = 0;
            boolean isCanUpload = true;
            for (int i = 0; i < vlogSelectedListAdapter.getData().size(); i++) {
                // A slot counts as empty when its path is empty; clearing a slot or un-badging its
                // grid item sets the path to an empty string, so such slots are caught here. For
                // example, with slots 1 and 3 filled and slot 2 empty, currentSelectNo becomes 2
                // and only slot 2 is highlighted, so the next grid tap fills it and no upload
                // starts.
                if (TextUtils.isEmpty(vlogSelectedListAdapter.getData().get(i).getPath())) {
                    isCanUpload = false;
                    ToastUtil.toast("有资源未选择");

                    currentSelectNo = i + 1;
                    for (int j = 0; j < vlogSelectedListAdapter.getData().size(); j++) {
                        vlogSelectedListAdapter.getData().get(j).setChecked(false);
                    }
                    vlogSelectedListAdapter.getData().get(currentSelectNo - 1).setChecked(true);

                    vlogSelectedListAdapter.notifyDataSetChanged();
                    break;
                }
            }
            if (!isCanUpload) return;

            if (vlogSelectedListAdapter.getData() != null && vlogSelectedListAdapter.getData().size() > 0) {
                // The credential is read from SPUtils under OssUtils.spName and OssUtils.spKey. A
                // cached credential with an expiration string is reused only while the current
                // time is before that expiration; otherwise a new one is requested from the
                // server.
                OSSUploadFile ossUploadFile = (OSSUploadFile) SPUtils.getInstance().getObject(requireContext(), OssUtils.spName, OssUtils.spKey);
                long currentTime = System.currentTimeMillis();
                if (ossUploadFile != null && !TextUtils.isEmpty(ossUploadFile.getExpiration())) {
                    try {
                        String expirationStr = ossUploadFile.getExpiration();
                        // The expiration is parsed with the pattern yyyy-MM-dd HH:mm:ss in the
                        // device's default time zone, because no zone is set on the formatter. It
                        // is then compared with System.currentTimeMillis as epoch milliseconds.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long gmt = format.parse(expirationStr).getTime();
                        if (currentTime < gmt) {
                            setCropUpload(ossUploadFile);
                        } else {
                            // For an expired credential, a fresh one is fetched on the io
                            // scheduler and delivered on the main thread. It is stored over the
                            // cached copy before cropping starts; a null body stops here with
                            // nothing uploaded.
                            HttpServerHolder.getInstance()
                                    .getServer()
                                    .ossUploadFileToken()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseHttpObserver<OSSUploadFile>(requireContext(), false) {
                                        @Override
                                        public void handleResponseData(OSSUploadFile ossUploadFile) {
                                            if (ossUploadFile != null) {
                                                SPUtils.getInstance().savaObject(requireContext(), OssUtils.spName, OssUtils.spKey, ossUploadFile);
                                                setCropUpload(ossUploadFile);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Errors are left to BaseHttpObserver. No crop has
                                            // started and the loading dialog has not been shown
                                            // yet, since both happen in setCropUpload.
                                            super.onError(e);
                                        }
                                    });
                        }
                    } catch (ParseException e) {
                        // An expiration string that does not match the pattern lands here, so
                        // neither the cached credential nor a fresh one is used for this click.
                        e.printStackTrace();
                    }
                } else {
                    // Covers the case of no cached credential, or one without an expiration. It
                    // runs the same fetch, store and crop sequence as the expired case.
                    HttpServerHolder.getInstance()
                            .getServer()
                            .ossUploadFileToken()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseHttpObserver<OSSUploadFile>(requireContext(), false) {
                                @Override
                                public void handleResponseData(OSSUploadFile ossUploadFile) {
                                    if (ossUploadFile != null) {
                                        SPUtils.getInstance().savaObject(requireContext(), OssUtils.spName, OssUtils.spKey, ossUploadFile);
                                        setCropUpload(ossUploadFile);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }
            }
        });
    }

    /**
     * 使用阿里云裁剪sdk
     *
     * @param ossUploadFile 上传凭证
     */
    private void setCropUpload(OSSUploadFile ossUploadFile) {
        // Each run restarts the count that fileUpload compares with the slot count. The dialog is
        // created once and reused on later runs; on creation its text starts at zero over the slot
        // count, for example 正在上传：0/3 with three slots.
        upLoadNum = 0;
        if (loadingDialog == null) {
            loadingDialog = WidgetUtils.getMiniLoadingDialog(getContext());
            // The dialog is cancelable, so back can close it while the crops and uploads keep
            // running in the background.
            loadingDialog.setCancelable(true);
            loadingDialog.updateMessage("正在上传：" + upLoadNum + "/" + vlogSelectedListAdapter.getData().size());
            loadingDialog.show();
        }
        // Reshows a reused dialog that an earlier success, failure or crop error had dismissed.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The list holds this run's crop instances so that onDestroy can dispose them. Each slot
        // gets its own instance and every instance is started without waiting for the others, so
        // crops and uploads can finish in any order.
        aliyunICropList.clear();
        for (int i = 0; i < vlogSelectedListAdapter.getData().size(); i++) {
            LocalMedia localMedia = vlogSelectedListAdapter.getData().get(i);
            // customData on each slot holds the JSON of its template entry, written when the slots
            // were created in getPictureByBucketId. It survives selection because picking media
            // copies fields onto the slot object rather than replacing it.
            VLogTemplateInstance vLogTemplateInstance = JsonUtil.fromJson(localMedia.getCustomData(), new TypeToken<VLogTemplateInstance>() {
            }.getType());
            // The video branch needs both a successful SDK init and a video mime type; everything
            // else takes the image branch below.
            if (isCanCrop && localMedia.getMimeType().contains("video/")) {
                // Output size defaults to 720 by 1280 and is replaced by the template's width and
                // height strings when present. These strings must be integer text, since
                // Integer.parseInt throws on anything else.
                int width = 720;
                if (!TextUtils.isEmpty(vLogTemplateInstance.getWidth())) {
                    width = Integer.parseInt(vLogTemplateInstance.getWidth());
                }
                int height = 1280;
                if (!TextUtils.isEmpty(vLogTemplateInstance.getHeight())) {
                    height = Integer.parseInt(vLogTemplateInstance.getHeight());
                }

                // The template duration is decimal text in seconds and becomes the crop end in
                // milliseconds, with the start fixed at 0. A duration of 3.5 gives an end of 3500,
                // and a missing duration gives 5000.
                long endTime = 5000;// 默认5s
                if (!TextUtils.isEmpty(vLogTemplateInstance.getDuration())) {
                    endTime = (long) (Double.parseDouble(vLogTemplateInstance.getDuration()) * 1000);
                }
                // The output path is derived from the source path by AlibabaAlivcSdkUtils. It is
                // captured for the callback so the upload reads the cropped file rather than the
                // source.
                String path = AlibabaAlivcSdkUtils.getFilePath(requireContext(), localMedia.getRealPath());
                CropParam crop = AlibabaAlivcSdkUtils.setVideoParam(localMedia.getRealPath(), path, 0, endTime, width, height);
                // index is an effectively final copy of i, so the callbacks can log which slot
                // they belong to.
                int index = i;
                LogUtil.i("TestCrop", index + "视频裁剪:" + JsonUtil.toJson(crop));
                AliyunICrop cropInstance = AliyunCropCreator.createCropInstance(requireContext());
                cropInstance.setCropParam(crop);
                // The instance is added to the list before startCrop, so it is tracked for
                // onDestroy even if the page closes while the crop is still running.
                aliyunICropList.add(cropInstance);
                cropInstance.setCropCallback(new CropCallback() {
                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onError(int i) {
                        LogUtil.i("TestCrop", index + "视频裁剪:testCrop,onError:" + i);
                        // A crop error only dismisses the dialog, posting through the button so
                        // the dismiss runs on the main thread. That slot is never uploaded, so
                        // upLoadNum cannot reach the slot count in this run and addExclusiveVideos
                        // is not called.
                        btnCreateVideo.post(loadingDialog::dismiss);
                    }

                    @Override
                    public void onComplete(long l) {
                        LogUtil.i("TestCrop", index + "视频裁剪:onComplete:" + l);

                        // Setting cutPath makes fileUpload send the cropped output instead of the
                        // original file.
                        localMedia.setCutPath(path);
                        //逐个上传文件，并回调地址
                        fileUpload(localMedia, ossUploadFile);
                    }

                    @Override
                    public void onCancelComplete() {

                    }
                });
                cropInstance.startCrop();
            } else {
                // Images use the same 720 by 1280 defaults and template overrides as videos, but
                // no duration.
                int width = 720;
                if (!TextUtils.isEmpty(vLogTemplateInstance.getWidth())) {
                    width = Integer.parseInt(vLogTemplateInstance.getWidth());
                }
                int height = 1280;
                if (!TextUtils.isEmpty(vLogTemplateInstance.getHeight())) {
                    height = Integer.parseInt(vLogTemplateInstance.getHeight());
                }
                String path = AlibabaAlivcSdkUtils.getFilePath(requireContext(), localMedia.getRealPath());
                CropParam cropParam = AlibabaAlivcSdkUtils.setImageParam(path, localMedia.getRealPath(), width, height);
                int index = i;
                LogUtil.i("TestCrop", index + "图片裁剪:" + JsonUtil.toJson(cropParam));
                AliyunICrop cropInstance = AliyunCropCreator.createCropInstance(requireContext());
                cropInstance.setCropParam(cropParam);
                aliyunICropList.add(cropInstance);
                cropInstance.setCropCallback(new CropCallback() {
                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onError(int i) {
                        LogUtil.i("TestCrop", index + "图片裁剪:testCrop,onError:" + i);
                        // Works the same way as a video crop error: the dialog is dismissed on the
                        // main thread and the slot is left not uploaded.
                        btnCreateVideo.post(loadingDialog::dismiss);

                    }

                    @Override
                    public void onComplete(long l) {
                        LogUtil.i("TestCrop", index + "图片裁剪:onComplete:" + l);

                        // Once this crop completes, the upload reads from cutPath, the file
                        // written to path.
                        localMedia.setCutPath(path);
                        //逐个上传文件，并回调地址
                        fileUpload(localMedia, ossUploadFile);
                    }

                    @Override
                    public void onCancelComplete() {

                    }
                });
                cropInstance.startCrop();
            }
        }
    }

    /**
     * @param localMedia    待上传的素材
     * @param ossUploadFile 上传token
     */
    private void fileUpload(LocalMedia localMedia, OSSUploadFile ossUploadFile) {
        File file;
        // Media without a cut path is uploaded from its real path. Within setCropUpload, every
        // completed crop sets cutPath before this call.
        if (TextUtils.isEmpty(localMedia.getCutPath())) {
            file = new File(localMedia.getRealPath());
        } else {
            file = new File(localMedia.getCutPath());
        }
        // Results arrive through OssUtils.UpLoadCallback, and each success adds exactly one to
        // upLoadNum.
        OssUtils.getInstance().startUploadFile(requireContext(), file, ossUploadFile, true, new OssUtils.UpLoadCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d("requestonSuccess", "request:" + JsonUtil.toJson(request));
                upLoadNum++;
                //上传成功
                String path = "https://" + request.getBucketName() + ".oss-cn-shenzhen.aliyuncs.com/" + request.getObjectKey();
                localMedia.setPath(path);
                LogUtil.d("requestonSuccess", "request,path:" + path);

                // Completion is detected by count, not by which slot finished. With three slots,
                // the first two successes show 1/3 and 2/3; the third makes upLoadNum 3, which
                // submits the request and closes the dialog.
                if (upLoadNum >= vlogSelectedListAdapter.getData().size()) {
                    //已完成上传，添加成功
                    addExclusiveVideos();
                    loadingDialog.dismiss();
                } else {
                    loadingDialog.updateMessage("正在上传：" + upLoadNum + "/" + vlogSelectedListAdapter.getData().size());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload closes the dialog without counting, so the submit threshold is
                // not reached in this run. Pressing generate again resets the counter and starts
                // the whole sequence over.
                loadingDialog.dismiss();
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * 添加成功，调用接口
     */
    private void addExclusiveVideos() {
        // Builds a fresh request bean that carries only the template id and the material list,
        // rather than sending the loaded template object.
        VlogTemplateBean vlogTemplateBean = new VlogTemplateBean();
        vlogTemplateBean.setTemplateId(template.getTemplateId());

        // Relies on slot i matching templateList entry i, which holds because the slots were
        // created from templateList in the same order. By this point each slot path holds the
        // uploaded URL.
        for (int i = 0; i < vlogSelectedListAdapter.getData().size(); i++) {
            LocalMedia localMedia = vlogSelectedListAdapter.getData().get(i);
            templateList.get(i).setMaterialUrl(localMedia.getPath());
        }
        vlogTemplateBean.setVideoMaterialRequestList(templateList);
        LogUtil.i("上传参数", JsonUtil.toJson(vlogTemplateBean));

        // Submits on the io scheduler and handles the reply on the main thread, where the
        // completion dialog is shown.
        HttpServerHolder.getInstance()
                .getServer()
                .addExclusiveVideos(vlogTemplateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean>(getContext(), false) {
                    @Override
                    public void handleResponseData(Boolean aBoolean) {
                        // Only an explicit TRUE shows the completion dialog; false or null leaves
                        // the page as it is.
                        if (Boolean.TRUE.equals(aBoolean)) {
                            AlibabaAlivcSdkUtils.deleteFile(requireContext());

                            // Touching outside the dialog does not close it. Its look-video button
                            // opens the owner list page and finishes the hosting activity, so
                            // going back from that list does not return to this picker.
                            CommonDialog.newInstance()
                                    .setLayoutId(R.layout.dialog_vlog_over)
                                    .setConvertListener((holder, dialog) -> {
                                        holder.getView(R.id.txt_look_video).setOnClickListener(v -> {
                                            startActivity(BaseFragmentActivity.getIntent(getContext(),
                                                    VlogOwnerListFragment.class, true));
                                            // Guards against finishing an activity that is gone or
                                            // already finishing.
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                getActivity().finish();
                                            }
                                        });
                                    })
                                    .setMargin(30)
                                    .setOutCancel(false)
                                    .setDimAmout(0.5f)
                                    .setGravity(Gravity.CENTER)
                                    .show(getChildFragmentManager());
                        }
                    }
                });
    }

    /**
     * 英文注释：Initialize image/video list and click interaction logic in the center area
     */
    private void initAlbumPicture() {
        // Sets a three-column grid; the decoration added after the adapter uses 2 dp spacing
        // converted to pixels for the device.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rlPicture.setLayoutManager(layoutManager);
        vlogPictureListAdapter = new VlogPictureListAdapter(this);
        vlogPictureListAdapter.setCusClickListener(new VlogPictureListAdapter.CusClickListener() {

            @Override
            public void selectItem(LocalMedia localMedia, int position) {
                // 英文注释：If the image is already selected, deselect and update the corresponding slot contents in the bottom area
                if (localMedia.getNum() != 0) {
                    // A non-zero num means this grid item already fills slot num, so tapping it
                    // again clears that slot and makes it the current one. The slot's path becomes
                    // empty so the generate check flags it, and its id becomes 0 so
                    // getPictureByBucketId does not restore the badge on a later album load.
                    currentSelectNo = localMedia.getNum();
                    vlogPictureListAdapter.getData().get(position).setNum(0);
                    List<LocalMedia> selectedMedia = new ArrayList<>(vlogPictureListAdapter.getData());
                    // refresh receives a new list copy of the adapter's own data, as every grid
                    // refresh in this class does.
                    vlogPictureListAdapter.refresh(selectedMedia);

                    for (int i = 0; i < vlogSelectedListAdapter.getData().size(); i++) {
                        vlogSelectedListAdapter.getData().get(i).setChecked(false);
                    }
                    LocalMedia localMedia2 = vlogSelectedListAdapter.getData().get(currentSelectNo - 1);
                    localMedia2.setNum(0);
                    localMedia2.setChecked(true);
                    localMedia2.setPath("");
                    localMedia2.setId(0L);
                    vlogSelectedListAdapter.notifyDataSetChanged();
                } else {
                    // 英文注释：Validate that the media type matches the type required by the current template slot
                    if ("1".equals(templateList.get(currentSelectNo - 1).getType())) {
                        // Template type "1" marks a video slot and needs a video mime type; any
                        // other type needs an image mime type. A mismatch shows a toast and leaves
                        // both lists unchanged.
                        if (!localMedia.getMimeType().contains("video/")) {
                            ToastUtil.toast("请选择视频");
                            return;
                        }
                    } else {
                        if (!localMedia.getMimeType().contains("image/")) {
                            ToastUtil.toast("请选择图片");
                            return;
                        }
                    }

                    // 英文注释：If the bottom area has no slot for the current number, selection is not allowed
                    if (vlogSelectedListAdapter.getData() == null || vlogSelectedListAdapter.getData().size() < currentSelectNo)
                        return;

                    // 英文注释：Fill the selected media into the currently corresponding bottom slot; each item corresponds to a template definition
                    int selectIndex = currentSelectNo - 1;
                    // The slot object is kept and overwritten field by field, so its customData
                    // with the template entry survives. num records the slot number and checked
                    // marks the slot as the one being filled.
                    LocalMedia currentSelectMedia = vlogSelectedListAdapter.getData().get(selectIndex);
                    currentSelectMedia.setBucketId(localMedia.getBucketId());
                    currentSelectMedia.setId(localMedia.getId());
                    currentSelectMedia.setPath(localMedia.getPath());
                    currentSelectMedia.setFileName(localMedia.getFileName());
                    currentSelectMedia.setDuration(localMedia.getDuration());
                    currentSelectMedia.setWidth(localMedia.getWidth());
                    currentSelectMedia.setHeight(localMedia.getHeight());
                    currentSelectMedia.setRealPath(localMedia.getRealPath());
                    currentSelectMedia.setMimeType(localMedia.getMimeType());
                    currentSelectMedia.setSize(localMedia.getSize());
                    currentSelectMedia.setNum(currentSelectNo);
                    currentSelectMedia.setChecked(true);

                    // 英文注释：Clear the numbering in the middle list that corresponds to the current slot, ensuring it can be reused
                    for (int i = 0; i < vlogPictureListAdapter.getData().size(); i++) {
                        // Any other grid item still badged with this slot number was the slot's
                        // previous choice, so its badge is removed. This leaves at most one loaded
                        // grid item carrying each slot number.
                        if (vlogPictureListAdapter.getData().get(i).getNum() == currentSelectNo) {
                            vlogPictureListAdapter.getData().get(i).setNum(0);
                        }
                    }
                    vlogPictureListAdapter.getData().get(position).setNum(currentSelectNo);
                    List<LocalMedia> list = new ArrayList<>();
                    list.addAll(vlogPictureListAdapter.getData());
                    vlogPictureListAdapter.refresh(list);

                    // 英文注释：Auto-advance to the next bottom slot and mark it as the current fill position
                    if (vlogSelectedListAdapter.getData().size() > currentSelectNo) {
                        // Auto-advance example with three slots: filling slot 2 moves the
                        // highlight and currentSelectNo to 3. Filling slot 3 leaves
                        // currentSelectNo at 3, so the next pick replaces slot 3.
                        LocalMedia nextSelectMedia = vlogSelectedListAdapter.getData().get(currentSelectNo);
                        currentSelectMedia.setChecked(false);
                        nextSelectMedia.setChecked(true);
                        currentSelectNo += 1;
                    }
                    vlogSelectedListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void previewItem(LocalMedia localMedia, int position) {
                // Opens the preview in a separate activity hosting VlogPreviewFragment, passing
                // the media and its grid position. The result comes back through selectLauncher,
                // which is registered in initActivityLaunchers.
                Intent intent = BaseFragmentActivity.getIntent(getContext(), VlogPreviewFragment.class, true);
                intent.putExtra("localMedia", localMedia);
                intent.putExtra("position", position);

                selectLauncher.launch(intent);
            }
        });
        rlPicture.setAdapter(vlogPictureListAdapter);
        rlPicture.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dip2px(requireContext(), 2f), false));
    }

    /**
     * 英文注释：Initialize the bottom "selected materials" list, which corresponds one-to-one to the currently chosen template segments
     */
    private void initSelectPicture() {
        // A horizontal list whose items are the template placeholders created on the first media
        // load.
        rlPictureSelected.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        vlogSelectedListAdapter = new VlogSelectedListAdapter(this);
        rlPictureSelected.setAdapter(vlogSelectedListAdapter);
        vlogSelectedListAdapter.setCusClickListener(new VlogSelectedListAdapter.CusClickListener() {
            @Override
            public void clearItem(LocalMedia localMedia, int position) {
                // 英文注释：When clearing, deselect all items, then highlight the cleared slot and empty its path
                List<LocalMedia> list = new ArrayList<>(vlogSelectedListAdapter.getData());
                // Deselects every slot, makes the one at position current and empties its path,
                // which is the field the generate check tests.
                for (LocalMedia media : list) {
                    media.setChecked(false);
                }
                currentSelectNo = position + 1;
                list.get(position).setChecked(true);
                list.get(position).setPath("");
                vlogSelectedListAdapter.refresh(list);
            }

            @Override
            public void selectItem(LocalMedia localMedia, int position) {
                // Tapping a slot only changes which slot receives the next pick; its contents stay
                // as they are.
                currentSelectNo = position + 1;
                List<LocalMedia> list = new ArrayList<>(vlogSelectedListAdapter.getData());
                for (LocalMedia media : list) {
                    media.setChecked(false);
                }
                list.get(position).setChecked(true);
                vlogSelectedListAdapter.refresh(list);
            }
        });
    }


    /**
     * 英文注释：Initialize the public album list and support switching between different albums
     */
    private void initAlbum() {
        rlAlbum.setLayoutManager(new LinearLayoutManager(getContext()));
        vlogAlbumListAdapter = new VlogAlbumListAdapter(this);
        rlAlbum.setAdapter(vlogAlbumListAdapter);
        // Choosing a folder always closes the drop-down, and a null folder stops there. Otherwise
        // the title is updated and the grid reloads with isFirst false, so the existing slots and
        // their choices are kept.
        vlogAlbumListAdapter.setOnItemClickListener((view, localMediaFolder, position) -> {
            rlAlbum.setVisibility(View.GONE);
            imgAlbumArrow.setImageResource(R.drawable.icon_arrow_white_down);
            if (localMediaFolder == null) {
                return;
            }
            txtAlbum.setText(localMediaFolder.getFolderName());


            getPictureByBucketId(localMediaFolder.getBucketId(), false);
        });
    }

    /**
     * 英文注释：Get the media list for the current album based on the folder ID; currently fetches the first batch content
     *
     * @param bucketId Folder ID
     * @param isFirst  Whether this is the first load, in which the bottom slots are created from the template
     */
    private void getPictureByBucketId(long bucketId, boolean isFirst) {
        // Requests page 1 with a page size of 9999, so a single call returns up to that many items
        // from the folder; isHasMore is not read.
        PictureSelector.create(getContext())
                .dataSource(SelectMimeType.ofAll())
                .buildMediaLoader()
                .loadPageMediaData(bucketId, 1, 9999, new OnQueryDataResultListener<LocalMedia>() {
                    @Override
                    public void onComplete(ArrayList<LocalMedia> result, boolean isHasMore) {
                        // 英文注释：When opening for the first time, pre-populate the bottom area with placeholders based on template requirements so the user only needs to pick materials
                        if (isFirst) {
                            // Built once, with one empty placeholder per template entry. The first
                            // placeholder is checked to match currentSelectNo starting at 1, and
                            // each carries its template entry as JSON in customData.
                            List<LocalMedia> templateSelectList = new ArrayList<>();
                            for (int i = 0; i < templateList.size(); i++) {
                                VLogTemplateInstance s = templateList.get(i);
                                LocalMedia localMedia = new LocalMedia();
                                if (i == 0) {
                                    localMedia.setChecked(true);
                                }
                                localMedia.setCustomData(JsonUtil.toJson(s));

                                templateSelectList.add(localMedia);
                            }
                            vlogSelectedListAdapter.refresh(templateSelectList);
                        }

                        // 英文注释：Match elements in the middle list with selected items by ID to synchronize their slot numbers
                        List<LocalMedia> selectList = vlogSelectedListAdapter.getData();
                        // Grid badges are not stored with the media, so after each load they are
                        // rebuilt by matching ids. For example, a slot holding id 57 with num 2
                        // gives the grid item with id 57 the badge 2. Slots with id 0, whether
                        // never filled or cleared from the grid, are skipped.
                        if (selectList != null && selectList.size() > 0) {
                            for (int i = 0; i < selectList.size(); i++) {
                                LocalMedia localMedia = selectList.get(i);
                                if (localMedia.getId() != 0) {
                                    for (int j = 0; j < result.size(); j++) {
                                        LocalMedia localMedia2 = result.get(j);
                                        if (localMedia.getId() == localMedia2.getId()) {
                                            localMedia2.setNum(localMedia.getNum());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // The refresh comes after the badges are set, so the grid draws them on
                        // the first bind.
                        vlogPictureListAdapter.refresh(result);
                    }
                });
    }

    /**
     * 英文注释：Initialize the preview result callback, receive the selected media back from the preview page
     */
    @Override
    protected void initActivityLaunchers() {
        // The launcher is registered in this hook, so selectLauncher exists before previewItem
        // launches it.
        super.initActivityLaunchers();
        selectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Result code -1 is Activity.RESULT_OK. Any other code, or a missing data intent,
            // leaves the slots unchanged.
            LogUtil.i("result,getResultCode:", "" + result.getResultCode());
            LogUtil.i("result,getData:", "" + result.getData());

            // 英文注释：Receive selected media returned by the preview page and fill it into the current slot
            if (result.getResultCode() == -1 && result.getData() != null) {
                Intent data = result.getData();
                Bundle bundle = data.getExtras();
                LocalMedia localMedia = (LocalMedia) bundle.get("localMedia");
                // position is the grid index sent by previewItem and echoed back by the preview
                // page; it is used below to badge that grid item, and defaults to 1 when absent.
                int position = data.getIntExtra("position", 1);
                LogUtil.i("result", JsonUtil.toJson(localMedia));

                // 英文注释：Validate that the media type matches the type required by the current template slot
                if ("1".equals(templateList.get(currentSelectNo - 1).getType())) {
                    // Applies the same slot type rule as a grid tap, checked against the current
                    // slot.
                    if (!localMedia.getMimeType().contains("video/")) {
                        ToastUtil.toast("请选择视频");
                        return;
                    }
                } else {
                    if (!localMedia.getMimeType().contains("image/")) {
                        ToastUtil.toast("请选择图片");
                        return;
                    }
                }
                // Unlike a grid tap, a returned preview fills the current slot without advancing
                // to the next one.
                LocalMedia currentSelectMedia = vlogSelectedListAdapter.getData().get(currentSelectNo - 1);
                currentSelectMedia.setBucketId(localMedia.getBucketId());
                currentSelectMedia.setId(localMedia.getId());
                currentSelectMedia.setPath(localMedia.getPath());
                currentSelectMedia.setFileName(localMedia.getFileName());
                currentSelectMedia.setDuration(localMedia.getDuration());
                currentSelectMedia.setWidth(localMedia.getWidth());
                currentSelectMedia.setHeight(localMedia.getHeight());
                currentSelectMedia.setRealPath(localMedia.getRealPath());
                currentSelectMedia.setMimeType(localMedia.getMimeType());
                currentSelectMedia.setSize(localMedia.getSize());
                currentSelectMedia.setNum(currentSelectNo);
                currentSelectMedia.setChecked(true);
                vlogSelectedListAdapter.notifyDataSetChanged();

                // 英文注释：Clear the numbering in the middle list that corresponds to the current slot, ensuring it can be reused
                for (int i = 0; i < vlogPictureListAdapter.getData().size(); i++) {
                    // As with a grid tap, the slot number is moved off any other grid item and
                    // onto the returned position.
                    if (vlogPictureListAdapter.getData().get(i).getNum() == currentSelectNo) {
                        vlogPictureListAdapter.getData().get(i).setNum(0);
                    }
                }
                vlogPictureListAdapter.getData().get(position).setNum(currentSelectNo);
                List<LocalMedia> list = new ArrayList<>();
                list.addAll(vlogPictureListAdapter.getData());
                vlogPictureListAdapter.refresh(list);
            }
        });
    }

    /**
     * 英文注释：Handle back press, close the current page and return
     *
     * @return Result of the base implementation
     */
    @Override
    public boolean onBackPress() {
        // Finishes the hosting activity first, then returns the base class result.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }

        return super.onBackPress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放内存
        if (aliyunICropList != null && aliyunICropList.size() > 0) {
            // Disposes each crop instance held from the last upload run when the fragment is
            // destroyed.
            for (AliyunICrop aliyunICrop : aliyunICropList) {
                aliyunICrop.dispose();
            }
        }
    }
}
