// Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker*), which no registry serves: names the
// WeChat-style gallery screen in @Gallery. The stand-in picks through the system gallery, so no such screen opens.
package com.qingmei2.rximagepicker_extension_wechat.ui;

public class WechatImagePickerActivity {
}
