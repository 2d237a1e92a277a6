// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit), which no registry serves: a loading spinner, the
// Android ProgressBar, which animates the style drawable it is given as its indeterminate drawable.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
