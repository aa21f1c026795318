package com.tencent.liteav.superplayer.model.entity;

import java.util.List;

/**
 * A vlog template. The server lists its slots in videoTemplateMaterialResponseList; the made
 * vlog is posted back with the filled slots in videoMaterialRequestList.
 */
public class VlogTemplateBean {
    private String templateId;
    private String templateName;
    private String previewUrl;
    private List<VLogTemplateInstance> videoTemplateMaterialResponseList;
    private List<VLogTemplateInstance> videoMaterialRequestList;

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public List<VLogTemplateInstance> getVideoTemplateMaterialResponseList() {
        return videoTemplateMaterialResponseList;
    }

    public void setVideoMaterialRequestList(List<VLogTemplateInstance> videoMaterialRequestList) {
        this.videoMaterialRequestList = videoMaterialRequestList;
    }
}
