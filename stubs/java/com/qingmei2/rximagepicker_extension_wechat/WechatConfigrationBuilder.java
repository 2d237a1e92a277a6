// Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker*), which no registry serves: the WeChat-style
// gallery settings. The system gallery picking images stands in for that screen, so only maxSelectable counts.
package com.qingmei2.rximagepicker_extension_wechat;

import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.util.Set;

public class WechatConfigrationBuilder {
    private int mMaxSelectable = 1;

    /**
     * This stub ignores these arguments and countable, spanCount and capture; the library applies
     * them.
     */
    public WechatConfigrationBuilder(Set<String> mimeTypes, boolean mediaTypeExclusive) {
    }

    public WechatConfigrationBuilder maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    public WechatConfigrationBuilder countable(boolean countable) {
        return this;
    }

    public WechatConfigrationBuilder spanCount(int spanCount) {
        return this;
    }

    public WechatConfigrationBuilder capture(boolean capture) {
        return this;
    }

    public ICustomPickerConfiguration build() {
        int max = mMaxSelectable;
        return () -> max;
    }
}
