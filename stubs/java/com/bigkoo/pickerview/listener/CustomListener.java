// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview + com.contrarywind), which no registry serves: called with the
// view inflated from a custom wheel layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
