// Stand-in for AgentWeb 4.x (com.just.agentweb), which no registry serves: the settings applied to its WebView.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
