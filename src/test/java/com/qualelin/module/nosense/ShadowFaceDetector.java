// Stand-in for the device's face detector (android.media.FaceDetector, native code that the JVM lacks): a picture
// of one flat colour holds no face, any other picture holds one.
package com.qualelin.module.nosense;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceDetector.class)
public class ShadowFaceDetector {

    /**
     * The constructor does nothing, so the detector's native setup never runs.
     */
    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        // Sample every fourth pixel in both directions. A 64x64 picture gives 16x16 = 256 samples.
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < bitmap.getHeight(); y += 4) {
            for (int x = 0; x < bitmap.getWidth(); x += 4) {
                // Any sample that differs from the top-left pixel counts as exactly one face.
                if (bitmap.getPixel(x, y) != first) {
                    return 1;
                }
            }
        }
        // Report no face only when every sampled pixel matches the first one.
        return 0;
    }
}
