package com.zennedor.library.utils;

import android.webkit.WebView;

/**
 * Shows rich text (an HTML fragment) in a WebView.
 */
public class WebViewUtil {

    private final WebView webView;

    private WebViewUtil(WebView webView) {
        this.webView = webView;
    }

    /**
     * webView may be null (then initData does nothing); the second argument is not used.
     */
    public static WebViewUtil getInstance(WebView webView, Object second) {
        return new WebViewUtil(webView);
    }

    /**
     * Loads the fragment in a page as wide as the device, with images scaled down to the width.
     */
    public void initData(String html) {
        if (webView == null) return;
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body style=\"word-wrap:break-word;\">"
                + (html == null ? "" : html) + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
