// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview + com.contrarywind), which no registry serves: the chosen
// position on each wheel of an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
