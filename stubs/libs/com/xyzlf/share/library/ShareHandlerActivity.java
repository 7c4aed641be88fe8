// Stand-in for the share library's share screen (declared in the app's manifest), written from
// this app's calls. The chat app it shares to is a host not rebuilt here, so this plain screen
// (views built in code, no resources) shows the channel, title, text and link.
// "分享" returns RESULT_OK with the int extras extra_show_channel (the channel) and
// extra_share_status (1, shared); "取消" returns RESULT_CANCELED with the same extras and status 2
// (not shared); Back returns RESULT_CANCELED with no data.
package com.xyzlf.share.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShareHandlerActivity extends Activity {

    public static final String EXTRA_SHOW_CHANNEL = "extra_show_channel";
    public static final String EXTRA_SHARE_STATUS = "extra_share_status";
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_CANCEL = 2;
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_CONTENT = "extra_content";
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_DRAWABLE = "extra_drawable";

    private int channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        channel = intent.getIntExtra(EXTRA_SHOW_CHANNEL, -1);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        String name = channel == 1 ? "好友" : channel == 2 ? "朋友圈" : String.valueOf(channel);
        root.addView(text("分享到：" + name));
        int drawable = intent.getIntExtra(EXTRA_DRAWABLE, 0);
        if (drawable != 0) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(drawable);
            root.addView(icon, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        }
        root.addView(text(intent.getStringExtra(EXTRA_TITLE)));
        root.addView(text(intent.getStringExtra(EXTRA_CONTENT)));
        root.addView(text(intent.getStringExtra(EXTRA_URL)));

        LinearLayout buttons = new LinearLayout(this);
        Button share = new Button(this);
        share.setText("分享");
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(RESULT_OK, STATUS_SUCCESS);
            }
        });
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(RESULT_CANCELED, STATUS_CANCEL);
            }
        });
        buttons.addView(share, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    /** Returns the channel and the share status to the caller, and closes. */
    private void answer(int resultCode, int status) {
        Intent data = new Intent();
        data.putExtra(EXTRA_SHOW_CHANNEL, channel);
        data.putExtra(EXTRA_SHARE_STATUS, status);
        setResult(resultCode, data);
        finish();
    }

    private TextView text(String s) {
        TextView view = new TextView(this);
        view.setText(s);
        view.setTextSize(16);
        return view;
    }
}
