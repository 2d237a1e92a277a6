// Stand-in for AgentWeb 4.x (com.just.agentweb), which no registry serves: its WebViewClient is the Android one.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
