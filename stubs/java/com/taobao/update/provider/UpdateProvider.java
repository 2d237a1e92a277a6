// Stand-in for the Taobao update SDK's class (no registry serves the SDK): a FileProvider-style content Uri
// (content://<package>.update.provider/root/<path>) for handing the APK to the installer.
package com.taobao.update.provider;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UpdateProvider {
    public static Uri getUriForFile(Context context, File file) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".update.provider")
                .appendPath("root").appendEncodedPath(Uri.encode(file.getAbsolutePath().substring(1), "/")).build();
    }
}
