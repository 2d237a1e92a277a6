/*
 * Supplies a pager with one large-image fragment per path string, handing each fragment the path
 * found at its page index.
 */
package com.qualelin.client.kinclient.image.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qualelin.client.kinclient.image.fragment.LargerImageFragment;

/**
 * 查看大图适配器
 */
public class LargerImagePagerAdapter extends FragmentPagerAdapter {
	private String[] paths;

	public LargerImagePagerAdapter(FragmentManager manager, String[] paths) {
		super(manager);
		this.paths = paths;
	}

	@Override
	public Fragment getItem(int position) {
		return LargerImageFragment.getInstance(paths[position]);
	}

	@Override
	public int getCount() {
		// A null array means zero pages, so getItem is not asked to index into it.
		return paths == null ? 0 : paths.length;
	}
}
