/*
 * Binds LargerImageFragment's views: the constructor finds required views by id in the source,
 * stores them in the target's fields and wires the download button to the target's download
 * method; unbind undoes this once.
 */
package com.qualelin.client.kinclient.image.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualelin.client.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import uk.co.senab.photoview.PhotoView;

/**
 * LargerImageFragment 的视图绑定
 */
public class LargerImageFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind, which nulls it to mark the binding cleared.
	 */
	private LargerImageFragment target            ;
	private View downloadView;

	public LargerImageFragment_ViewBinding(
			final LargerImageFragment target,
			View source) {
		this.target = target;
		target.photoView = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'photoView'", PhotoView.class);
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
		View view = Utils.findRequiredView(source, R.id.iv_download, "method 'download'");
		downloadView = view;
		// The debouncing listener drops rapid repeat taps, and the instrumentation enter and exit
		// calls wrap each download.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					NBSActionInstrumentation.onClickEventEnter(v,this);
					target.download();
					NBSActionInstrumentation.onClickEventExit();
				}
			});
	}

	@Override
	public void unbind() {
		LargerImageFragment target = this.target;
		// A second unbind call fails here, because the first one already set the target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.photoView = null;
		target.progressBar = null;
		downloadView.setOnClickListener(null);
		downloadView = null;
	}
}
