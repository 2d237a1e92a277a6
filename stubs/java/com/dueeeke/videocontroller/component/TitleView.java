// Stand-in for DKVideoPlayer 3.x (com.dueeeke), which no registry serves: the title line over the picture.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends FrameLayout implements IControlComponent {
    private final TextView mTitle;

    public TitleView(Context context) {
        super(context);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mTitle.setPadding(padding, padding, padding, padding);
        addView(mTitle, new LayoutParams(-1, -2, Gravity.TOP));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void attach(VideoView videoView) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }
}
