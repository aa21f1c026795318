/*
 * Static helpers around the Alibaba Cloud short-video SDK: registering it, switching its logs off
 * and giving them a file, building crop parameters for video or image input, and managing a "vlog"
 * folder under the app's external files directory. getFilePath builds output paths in that folder
 * through getDir and getDateTimeFromMillisecond, and deleteFile removes the whole folder. No state
 * is kept between calls.
 */
package com.belnolio.webApplication.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.aliyun.svideosdk.AlivcSdkCore;
import com.aliyun.svideosdk.common.struct.common.MediaType;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.crop.CropParam;
import com.belnolio.comon.util.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 阿里视频云操作工具类
 */
public class AlibabaAlivcSdkUtils {

    /**
     * 初始化阿里视频云Sdk
     */
    public static boolean init(Context context) {
        return AlivcSdkCore.register(context);
    }

    /**
     * 设置阿里云日志
     */
    public static void setLog(Context context) {
        //关闭SDK日志
        AlivcSdkCore.setLogLevel(AlivcSdkCore.AlivcLogLevel.AlivcLogClose);
        AlivcSdkCore.setDebugLoggerLevel(AlivcSdkCore.AlivcDebugLoggerLevel.AlivcDLClose);

        //设置日志存储路径
        String logPath = "";
        // The branch writes to a file in the app's external "Log" directory named "log_" plus the
        // current epoch milliseconds, so each call picks a new file.
        if(TextUtils.isEmpty(logPath)){
            long timestamp = System.currentTimeMillis();
            AlivcSdkCore.setLogPath(context.getExternalFilesDir("Log").getAbsolutePath() + "/log_" + timestamp + ".log"); //日志文件位置
        }
    }

    /**
     * 设置处理视频的方式
     */
    public static CropParam setVideoParam(String inputPath, String outputPath,long startTime,long endTime,int outputWidth,int outputHeight) {
        CropParam cropParam = new CropParam();
        //设置输出宽高
        cropParam.setOutputWidth(outputWidth);
        cropParam.setOutputHeight(outputHeight);
        //裁剪，缩放的填充方式
        cropParam.setScaleMode(VideoDisplayMode.FILL);
        //输出路径
        cropParam.setOutputPath(outputPath);
        //输入素材路径
        cropParam.setInputPath(inputPath);

        // Both times are read as milliseconds, so 1500 and 4500 keep the span from 1.5 s to 4.5 s.
        cropParam.setStartTime(startTime, TimeUnit.MILLISECONDS);
        cropParam.setEndTime(endTime, TimeUnit.MILLISECONDS);
        //素材类型视频
        cropParam.setMediaType(MediaType.ANY_VIDEO_TYPE);

        // The crop rectangle starts at the top-left corner and matches the output size; for 720 by
        // 1280 it is Rect(0, 0, 720, 1280).
        cropParam.setCropRect(new Rect(0, 0, 0 + outputWidth, 0 + outputHeight));

        //帧率
        cropParam.setFrameRate(30);

        cropParam.setGop(5);

        //视频质量
        cropParam.setQuality(VideoQuality.HD);

        //编码格式
        cropParam.setVideoCodec(VideoCodecs.H264_HARDWARE);
        //背景填充色
        cropParam.setFillColor(Color.BLACK);

        return cropParam;
    }


    /**
     * 设置处理图片的方式
     */
    public static CropParam setImageParam(String outputPath, String inputPath,int outputWidth,int outputHeight) {
        // The argument order is outputPath then inputPath, the reverse of setVideoParam; the other
        // settings match the video case, except that the media type is image and no start or end
        // time is set.
        CropParam cropParam = new CropParam();

        cropParam.setOutputPath(outputPath);

        cropParam.setInputPath(inputPath);

        cropParam.setOutputWidth(outputWidth);

        cropParam.setOutputHeight(outputHeight);

        cropParam.setMediaType(MediaType.ANY_IMAGE_TYPE);

        cropParam.setCropRect(new Rect(0, 0, 0 + outputWidth, 0 + outputHeight));

        cropParam.setScaleMode(VideoDisplayMode.FILL);

        cropParam.setFrameRate(30);

        cropParam.setGop(5);

        cropParam.setQuality(VideoQuality.HD);

        cropParam.setVideoCodec(VideoCodecs.H264_HARDWARE);

        cropParam.setFillColor(Color.BLACK);

        return cropParam;
    }

    /**
     * 获取文件路径
     */
    public static String getFilePath(Context context, String sourceOrDest) {
        // Takes the text after the last slash, or the whole string when there is none, since
        // lastIndexOf then gives -1. For "/a/b/clip.mp4" the result is the vlog path, then the
        // formatted time, then "clip.mp4", with no separator between the time and the name.
        String name = sourceOrDest.substring(sourceOrDest.lastIndexOf("/") + 1);
        return ""+getDir(context) +getDateTimeFromMillisecond(System.currentTimeMillis())+ name;
    }

    /**
     * 获取vlog目录路径，不存在则创建
     */
    public static String getDir(Context context) {
        String path =""+  context.getExternalFilesDir("")
                +File.separator+"vlog"+File.separator;

        File file=new File(path);
        // mkdirs also creates any missing parent folders; the returned path ends with a separator,
        // so callers append names directly.
        if(!file.exists()){
            file.mkdirs();
        }
        return path;
    }

    /**
     *根据毫秒，获取时间
     */
    public static String getDateTimeFromMillisecond(Long timestamp){
        String format = "yyyy-MM-dd-HHmmssSSS";
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * 删除文件
     */
    public static void deleteFile(Context context) {
        //删除vlog目录
        FileUtil.deleteDir(new File(getDir(context)));
    }

}
