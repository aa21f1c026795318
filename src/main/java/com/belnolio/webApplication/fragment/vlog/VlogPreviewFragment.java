/*
 * Previews one picked media item: a "video/mp4" item is played, and anything else is shown in a
 * PhotoView through Glide. onViewCreated reads the "localMedia" and "position" arguments.
 * Confirming marks the item checked and returns both as RESULT_OK extras to the host activity.
 * Both the back arrow and the confirm button go through onBackPress, which finishes the activity,
 * and onDestroyView stops playback.
 */
package com.belnolio.webApplication.fragment.vlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.tencent.liteav.superplayer.ui.VlogPlayerView;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.webApplication.R;

public class VlogPreviewFragment extends BaseFragment {
    private VlogPlayerView playerView;
    private PhotoView previewImage;
    private Button btnCreateVideo;
    private int position;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflate, ViewGroup container, Bundle savedInstance) {
        return inflate.inflate(R.layout.fragment_chose_preview_picture, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        adjustTitleBarForTranslucent(R.color.black);
        Bundle argument = getArguments();
        // Without arguments no views are bound and no listeners are set, so the screen stays
        // blank.
        if (argument == null) {
            return;
        }
        LocalMedia localMedia = argument.getParcelable("localMedia");
        position = argument.getInt("position");
        ImageView mImgBackArrow = mRootView.findViewById(R.id.img_back_arrow);
        mImgBackArrow.setOnClickListener(v -> onBackPress());

        btnCreateVideo = mRootView.findViewById(R.id.btn_create_video);
        playerView = mRootView.findViewById(R.id.player_view);
        previewImage = mRootView.findViewById(R.id.preview_image);
        btnCreateVideo.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The checked flag is set before putExtra, so the item that goes back to the activity
            // carries it.
            localMedia.setChecked(true);
            intent.putExtra("localMedia", localMedia);
            intent.putExtra("position", position);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            onBackPress();
        });

        // Only the exact type "video/mp4" is played; any other type, including other video
        // formats, goes to the image branch.
        if (localMedia.getMimeType().equals("video/mp4")) {
            playerView.setVisibility(View.VISIBLE);
            previewImage.setVisibility(View.GONE);
            playerView.setItemPoVisibility(View.GONE);
            // Videos play from getRealPath(), while images load from getPath().
            playerView.startPlay(localMedia.getRealPath());
        } else {
            playerView.setVisibility(View.GONE);
            previewImage.setVisibility(View.VISIBLE);
            Glide.with(requireContext()).load(localMedia.getPath()).into(previewImage);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        playerView.stopPlay(true);
    }

    @Override
    public boolean onBackPress() {
        // Skips finish() when the activity is already finishing, so confirm and back cannot finish
        // it twice.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }
}
