/*
 * Image entry for the preview library's IThumbViewInfo interface, carrying an image address, its
 * on-screen bounds and an optional video address. The interface needs Parcelable support, so
 * writeToParcel and the Parcel constructor must handle url, bounds and videoUrl in the same order,
 * and CREATOR rebuilds instances from a Parcel.
 */
package com.qualelin.projectdelivery.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class PdUserViewInfo implements IThumbViewInfo {

    //用户使用模型类，只需继承IThumbViewInfo类即可
    private String url;
    /**
     * Returned by getBounds and stays null until setmBounds is called.
     */
    private Rect mBounds;  //这个对象一定要返回正确屏幕位置信息
    private String videoUrl;

    /**
     * Parcelable needs this static field to recreate objects; it hands each Parcel to the
     * protected constructor.
     */
    public static final Parcelable.Creator<PdUserViewInfo> CREATOR = new Parcelable.Creator<PdUserViewInfo>() {
        @Override
        public PdUserViewInfo createFromParcel(Parcel in) {
            return new PdUserViewInfo(in);
        }

        @Override
        public PdUserViewInfo[] newArray(int size) {
            return new PdUserViewInfo[size];
        }
    };


    public PdUserViewInfo() {
    }

    public PdUserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setmBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // Bounds are written as a nested Parcelable between the two strings, and a null Rect is
        // written as null.
        dest.writeParcelable(mBounds, flags);
        dest.writeString(videoUrl);
    }

    protected PdUserViewInfo(Parcel in) {
        url = in.readString();
        // Uses Rect's class loader to rebuild the nested bounds, and reads in the same order used
        // for writing.
        mBounds = in.readParcelable(Rect.class.getClassLoader());
        videoUrl = in.readString();
    }
}
