// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: the callbacks the
// layout makes on its header while it is pulled, refreshing and finishing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** 开始刷新 */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight);

    /** 拖动或回弹中，offset 是内容下移的像素 */
    void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight);

    /** 刷新结束，返回收起前停留的毫秒数 */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
