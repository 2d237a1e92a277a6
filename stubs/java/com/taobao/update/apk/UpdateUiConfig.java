// Stand-in for the Taobao update SDK's class (no registry serves the SDK): the host's custom dialog settings;
// while they are null the plain confirm dialog is shown.
package com.taobao.update.apk;

public class UpdateUiConfig {
    public static UpdateUiConfig installUiConfig;
    public static UpdateUiConfig forceUpdateUiConfig;
}
