// Backend stand-in endpoints of the Home video feed: the share data of a video in the store.
package server;

import com.google.gson.JsonObject;

/** app/index/getWechatVideoCode, computed from the store's "videos". */
final class HomeFeedEndpoints {
    /** Where the share links of a video point (the hybrid app's video page). */
    static final String VIDEO_PAGE = "https://hybrid.travelapp.example/#/packageApp/pages/videoDetail/index?articleId=";
    static final String MINI_APP_ID = "gh_travelapp_mini";
    static final String MINI_APP_PATH = "packageApp/pages/videoDetail/index";

    private HomeFeedEndpoints() {
    }

    static void register(BackendServer server) {
        // The share data of the video whose articleId is the body's videoId; A0400 when there is none.
        server.route("POST", "/app/index/getWechatVideoCode", call -> {
            String videoId = BackendServer.string(call.body, "videoId");
            JsonObject video = videoId.isEmpty() ? null : BackendServer.find(server.list("videos"), "articleId", videoId);
            if (video == null) throw new BackendServer.Fail("A0400", "视频不存在: " + videoId);
            JsonObject share = new JsonObject();
            share.addProperty("compatibleWebUrl", VIDEO_PAGE + videoId);
            share.addProperty("qqwebUrl", VIDEO_PAGE + videoId + "&from=qq");
            share.addProperty("coverUrl", BackendServer.string(video, "videoCoverUrl"));
            share.addProperty("title", BackendServer.string(video, "videoTitle"));
            share.addProperty("miniAppId", MINI_APP_ID);
            share.addProperty("miniAppPath", MINI_APP_PATH);
            share.addProperty("miniAppPathWithParam", MINI_APP_PATH + "?articleId=" + videoId);
            return share;
        });
    }
}
