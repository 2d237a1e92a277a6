/*
 * Supplies a pager with one large-image fragment per bitmap in the given list; the page count
 * comes from the list, while each fragment is built from its page index alone.
 */
package com.qualelin.client.kinclient.image.adapter;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualelin.client.kinclient.image.fragment.LargerBitmapFragment;

import java.util.List;

/**
 * 查看大图适配器
 */
public class LargerBitmapPagerAdapter extends FragmentPagerAdapter {
	private List<Bitmap> mList;

	public LargerBitmapPagerAdapter(FragmentManager manager, List<Bitmap> pictures) {
		super(manager);
		this.mList = pictures;
	}

	@Override
	public Fragment getItem(int position) {
		return LargerBitmapFragment.getInstance(position);
	}

	@Override
	public int getCount() {
		// A null list yields zero pages rather than an exception.
		return mList == null ? 0 : mList.size();
	}
}
