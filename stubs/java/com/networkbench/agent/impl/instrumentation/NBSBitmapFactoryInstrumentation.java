// Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the bytecode hooks the app was
// instrumented with. They record nothing; the wrapped calls (Gson, JSONObject, BitmapFactory) do their real work.
package com.networkbench.agent.impl.instrumentation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class NBSBitmapFactoryInstrumentation {
    public static Bitmap decodeStream(InputStream in) {
        return BitmapFactory.decodeStream(in);
    }
}
