// Stand-in for the Huawei scan kit (com.huawei.hms.hmsscankit), which no registry serves: the scan result listener.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
