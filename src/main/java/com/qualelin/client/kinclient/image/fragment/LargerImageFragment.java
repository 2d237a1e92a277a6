/*
 * Shows an image that Glide loads from the string given at creation, full-screen in a zoomable
 * view, and lets the user save it to the gallery. getInstance puts the string in the arguments,
 * onCreate reads it into mImagePath, and onCreateView binds the views, starts the load in initView
 * and installs the tap and long-press handlers. The load is asynchronous: until onResourceReady
 * turns the drawable into mBitmap, long press and download do nothing, because saveImage returns
 * on a null bitmap. A tap anywhere finishes the host activity.
 */
package com.qualelin.client.kinclient.image.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.base.BaseFragment;
import com.velbelia.tools.utils.AppUtil;
import com.velbelia.tools.utils.PermissionsUtil;
import com.velbelia.tools.utils.ResubmitUtil;
import com.velbelia.tools.utils.SystemCallUtil;
import com.velbelia.tools.utils.VisibleUtil;
import com.velbelia.tools.views.ToastUtil;
import com.velbelia.tools.views.dialog.ActionSheet;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图Fragment
 */
public class LargerImageFragment extends BaseFragment {
	private static final String TAG = "LargerImageFragment";
	/**
	 * Argument key under which getInstance stores the image string and onCreate reads it back.
	 */
	private static final String IMAGE_PATH = "image_path";
	public NBSTraceUnit _nbs_trace;
	@BindView(R.id.iv_pic)
	PhotoView			  photoView;
	@BindView(R.id.progressbar)
	ProgressBar           progressBar;
	/**
	 * Set only when Glide delivers the image and cleared in onDestroyView; null means there is
	 * nothing to save yet.
	 */
	private Bitmap        mBitmap;
	private ActionSheet   mActionSheet;
	/**
	 * Passed unchanged to Glide; stays null when the fragment has no arguments Bundle.
	 */
	private String        mImagePath;
	private Unbinder      mUnbinder;

	public static LargerImageFragment getInstance(String path) {
		LargerImageFragment fragment = new LargerImageFragment();
		Bundle bundle = new Bundle();
		// The string goes into the arguments so it is restored when the system recreates the
		// fragment.
		bundle.putString(IMAGE_PATH, path);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mImagePath = getArguments().getString(IMAGE_PATH);
		}
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(
				getClass().getName(), "com.qualelin.client.kinclient.image.fragment.LargerImageFragment",
				container);
		final View view = inflater.inflate(R.layout.fragment_larger_image, container, false);
		// Binding must precede initView, whose load callback writes to progressBar and photoView.
		mUnbinder = ButterKnife.bind(this, view);
		initView();
		// Tapping the root view around the picture finishes the whole activity.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSActionInstrumentation.onClickEventEnter(view, this);
				getActivity().finish();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		// Single taps on or beside the picture also close the viewer.
		photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				getActivity().finish();
			}

			public void onOutsidePhotoTap() {
				getActivity().finish();
			}
		});
		photoView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				NBSActionInstrumentation.onLongClickEventEnter(view, this);
				// Before the load completes, mBitmap is null, so the long press is consumed but
				// shows nothing.
				if (null != mBitmap) mActionSheet.show();
				NBSActionInstrumentation.onLongClickEventExit();
				return true;
			}
		});
		NBSFragmentSession.fragmentOnCreateViewEnd(
				getClass().getName(), "com.qualelin.client.kinclient.image.fragment.LargerImageFragment");
		return view;
	}

	@OnClick({R.id.iv_download})
	public void download() {
		// Skips repeated clicks so one tap starts at most one save.
		if (ResubmitUtil.isRepeatClick()) return;
		saveImage();
	}

	private void initView() {
		// Glide.with(activity) ties the request to the activity's lifecycle; the spinner stays
		// visible until onResourceReady runs.
		Glide.with(getActivity()).load(mImagePath).into(new SimpleTarget<Drawable>() {
			@Override
			public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
				// The callback can arrive after onDestroyView, when unbind has set photoView to
				// null, so returning here avoids touching released views.
				if (null == photoView) return;
				VisibleUtil.gone(progressBar);
				VisibleUtil.visible(photoView);
				// The drawable is converted into a bitmap and kept for saving; the view receives
				// its own converted copy.
				mBitmap = AppUtil.drawableToBitmap(resource);
				photoView.setImageBitmap(AppUtil.drawableToBitmap(resource));
			}
		});

		// One-item sheet titled "choose action"; position 0, "save image", leads to saveImage.
		mActionSheet = new ActionSheet(getContext());
		mActionSheet.setTitle("选择操作");
		mActionSheet.addItem("保存图片");
		mActionSheet.setCanceledOnTouchOutside(true);
		mActionSheet.setOnItemSelectedListener(new ActionSheet.OnItemSelectedListener() {
			@Override
			public void onItemSelected(int position) {
				if (position == 0) {
					saveImage();
				}
			}
		});
	}

	private void saveImage() {
		// Returns while the image is still loading or after the view was destroyed.
		if (null == mBitmap) return;
		// Asks for storage write and read with request code 1000; only the granted branch acts, so
		// a denial shows no message.
		PermissionsUtil.getPermissions(
				this,
				new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
				1000,
				true,
				new PermissionsUtil.PermissionsResultCallback() {
					@Override
					public void onPermissionGranted(int requestCode, boolean permissionGranted, String[] permissions) {
						if (permissionGranted) {
							// A non-null return from saveBitmapToGallery is treated as success and
							// produces the "saved" toast, otherwise "save failed".
							if (null != SystemCallUtil.saveBitmapToGallery(getContext(), mBitmap)) {
								ToastUtil.showToast(getContext(), "保存成功");
							} else {
								ToastUtil.showToast(getContext(), "保存失败");
							}
						}
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls photoView, which is what the null check in the Glide callback relies on.
		if (null != mUnbinder) mUnbinder.unbind();
		// Drops the bitmap so a late long press cannot save a stale image.
		if (null != mBitmap) mBitmap = null;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards the result to the permissions helper that saveImage requested through.
		PermissionsUtil.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hands the permission answer to the helper so the callback given in saveImage can receive
		// it.
		PermissionsUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(
				getClass().getName(),
				"com.qualelin.client.kinclient.image.fragment.LargerImageFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(
				getClass().getName(),
				"com.qualelin.client.kinclient.image.fragment.LargerImageFragment");
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(
				getClass().getName(),
				"com.qualelin.client.kinclient.image.fragment.LargerImageFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),
				"com.qualelin.client.kinclient.image.fragment.LargerImageFragment");
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
		super.setUserVisibleHint(isVisibleToUser);
	}
}
