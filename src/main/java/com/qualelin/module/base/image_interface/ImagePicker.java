/*
 * Declares gallery and camera image sources as Observables of Result; the annotation on each
 * method tells the picker library which source to open.
 */
package com.qualelin.module.base.image_interface;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;

import io.reactivex.rxjava3.core.Observable;

/**
 * 图片选择: 系统相册或相机
 */
public interface ImagePicker {

    @Gallery
    Observable<Result> openGallery(Context context);

    @Camera
    Observable<Result> openCamera(Context context);
}
