// Stand-in for AgentWeb's WebViewClient (com.just.agentweb), written for this project: the client type
// AgentWeb accepts; it behaves as the platform WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
