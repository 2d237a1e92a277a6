// Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker*), which no registry serves: the settings
// handed to a gallery method; the stand-in uses how many images may be picked.
package com.qingmei2.rximagepicker.ui;

public interface ICustomPickerConfiguration {
    int getMaxSelectable();
}
