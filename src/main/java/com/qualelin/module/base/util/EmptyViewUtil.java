/*
 * Builds the empty-state view for lists from a bound layout: a title, plus an optional action
 * button.
 */
package com.qualelin.module.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.qualelin.module.base.databinding.EmptyViewBinding;

/**
 * 列表空数据时显示的视图
 */
public class EmptyViewUtil {

    /**
     * @param text       提示文字
     * @param buttonText 按钮文字, 为空时不显示按钮
     * @param listener   按钮点击
     */
    public static View getEmptyView(Context context, String text, String buttonText, View.OnClickListener listener) {
        // With no context the method returns null instead of inflating, so callers must be ready
        // to attach a null view.
        if (context == null) {
            return null;
        }
        // The layout is inflated with no parent, and the caller attaches the returned root itself.
        EmptyViewBinding binding = EmptyViewBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(text);
        // Null or empty button text hides the button as GONE, so it takes no space, and the
        // listener is never attached.
        if (TextUtils.isEmpty(buttonText)) {
            binding.tvCommit.setVisibility(View.GONE);
        } else {
            binding.tvCommit.setText(buttonText);
            binding.tvCommit.setOnClickListener(listener);
        }
        return binding.getRoot();
    }
}
