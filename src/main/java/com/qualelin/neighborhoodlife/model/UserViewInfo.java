/*
 * Image item for the preview library. It holds an image url, an optional video url and the
 * thumbnail's on-screen bounds, which place the image for the transition animation. It is
 * Parcelable so it can pass through an Intent or Bundle. writeToParcel and the Parcel constructor
 * must keep the same order (url, bounds, videoUrl), or values are read into the wrong fields.
 */
package com.qualelin.neighborhoodlife.model;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * @Describe 轮播图片item 实体 用户
 */
public class UserViewInfo implements IThumbViewInfo
{

    private String url;
    //用来定位图片用于过渡动画
    private Rect mBounds;
    private String videoUrl;


    public UserViewInfo()
    {
    }

    public UserViewInfo(String url)
    {
        this.url = url;
    }

    @Override
    public String getUrl()
    {
        return url;
    }


    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public Rect getBounds()
    {
        return mBounds;
    }

    @Override
    public String getVideoUrl()
    {
        return videoUrl;
    }

    /**
     * The only setter for the value getBounds returns; bounds stay null until it is called.
     */
    public void setmBounds(Rect mBounds)
    {
        this.mBounds = mBounds;
    }


    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.url);
        // writeParcelable handles null, so a missing bounds is written and read back as null.
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.videoUrl);
    }


    protected UserViewInfo(Parcel in)
    {
        this.url = in.readString();
        // The Rect class loader lets readParcelable rebuild the bounds object.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.videoUrl = in.readString();
    }

    /**
     * Parcelable requires this creator; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>()
    {
        @Override
        public UserViewInfo createFromParcel(Parcel source)
        {
            return new UserViewInfo(source);
        }

        @Override
        public UserViewInfo[] newArray(int size)
        {
            return new UserViewInfo[size];
        }
    };
}
