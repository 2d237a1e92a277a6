// Stand-in for the Huawei scan kit (com.huawei.hms.ml.scan), which no registry serves: the options of a picture scan,
// which the stand-in ScanUtil (no decoder) has no use for.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public Creator setHmsScanTypes(int type, int... types) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
