/*
 * Dialog that plays an instruction video from a URL. Playback starts as soon as the dialog is
 * created, and a MediaController gives play and seek controls. The close button dismisses the
 * dialog, and stopping the dialog stops playback.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evmerel.app.mzyeducationphone.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * 口语任务的说明视频
 */
public class VideoInstructionDialog extends Dialog {
    private Context context;
    private String mVideoUrl;
    private VideoView mVideoView;

    public VideoInstructionDialog(Context context, String videoUrl) {
        super(context, R.style.Plane_Dialog);
        this.context = context;
        this.mVideoUrl = videoUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_video_instruction, null);
        setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);

        mVideoView = view.findViewById(R.id.vv_instruction);
        mVideoView.setMediaController(new MediaController(context));
        // Uri.parse does not check the string, so a bad URL only fails later, when the VideoView
        // tries to open it.
        mVideoView.setVideoURI(Uri.parse(mVideoUrl));
        // start is called straight after setVideoURI, and VideoView begins playing once the media
        // is prepared.
        mVideoView.start();
        view.findViewById(R.id.bt_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        // Dismissing a dialog calls onStop, so closing it with the button also ends playback and
        // releases the player.
        super.onStop();
        // 关闭时停止播放
        mVideoView.stopPlayback();
    }
}
