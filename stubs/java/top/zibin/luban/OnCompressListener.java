// Stand-in for Luban's (top.zibin.luban) compress listener, in the 1.x shape the app implements; no registry serves it
// (io.github.lucksiege:compress has the package with another listener shape).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
