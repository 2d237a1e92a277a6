/*
 * Declares two image sources for the rximagepicker library. The annotations tell the library how
 * to open each one: the gallery through WechatImagePickerActivity, or the device camera. Each call
 * returns an Observable that emits the picked Result.
 */
package com.qualelin.neighborhoodlife.listener;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;
import com.qingmei2.rximagepicker_extension_wechat.ui.WechatImagePickerActivity;

import io.reactivex.rxjava3.core.Observable;

/**
 * 内部包含 Gallery 及 Camera 两种类型数据源的选取方式，由组件使用者自由选取其一
 */
public interface NlWechatImagePicker {

    /**
     * With openAsFragment set to false, the gallery opens as its own activity; config customizes
     * that screen.
     */
    @Gallery(
            componentClazz = WechatImagePickerActivity.class,
            openAsFragment = false)
    Observable<Result> openGallery(Context context, ICustomPickerConfiguration config);

    /**
     * The camera source takes only a Context and no picker configuration.
     */
    @Camera
    Observable<Result> openCamera(Context context);

}
