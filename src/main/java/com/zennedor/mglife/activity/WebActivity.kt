/*
 * Shows a detail page whose content source is chosen from intent extras: a server-side system code
 * fetched by key, a banner detail fetched by id when type is "10", or inline content that is
 * either a URL or an HTML fragment. Content is rendered on one of two paths: the layout's native
 * WebView through WebViewUtil, or an AgentWeb instance built inside layoutWeb while the native
 * WebView is hidden. The isUrl flag is set only when AgentWeb loads a URL, and it gates page-title
 * updates in both web clients. finish() and the lifecycle callbacks use webView visibility and a
 * null mAgentWeb to work out which path is active.
 */
package com.zennedor.mglife.activity

import android.graphics.Color
import android.net.http.SslError
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout

import com.zennedor.library.BaseTitleBar
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil
import com.zennedor.mglife.bean.BanBean
import com.zennedor.mglife.bean.SysBean
import com.zennedor.mglife.databinding.ActivityWebBinding
import com.zennedor.mglife.http.HttpRequest
import com.zennedor.mglife.http.RetrofitUtils
import com.just.agentweb.AgentWeb

class WebActivity : BasicActivity<ActivityWebBinding>() {
    private lateinit var titleBar: BaseTitleBar
    private lateinit var webView: WebView
    /**
     * Stays null unless webX5Lade ran, so lifecycle forwarding and back handling are no-ops on the
     * native path.
     */
    private var mAgentWeb: AgentWeb? = null
    /**
     * Set to true only in webX5Lade when the content starts with a scheme; while false, page
     * titles never replace the title bar text.
     */
    private var isUrl = false
    private var type = ""

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        titleBar = viewBinding.titleBar
        webView = viewBinding.webView
    }

    override fun initData() {
        val extras = intent.extras
        if (null != extras) {
            val title = extras.getString("title")
            if (!TextUtils.isEmpty(title)) {
                titleBar.setTitle(title)
            } else {
                titleBar.setTitle("详情")
            }
            // For example, extras type "10" and content "42" end in getBannerDetail("42"), which
            // returns before any visibility change.
            type = extras.getString("type", "")
            val key = extras.getString("key", "")
            //处理富文本数据
            val content = extras.getString("content", "这是一段关于后台来的图文详情...")
            val webType = extras.getString("webType", "webX5")

            // A non-empty key takes precedence over content, and content is ignored in that case.
            // Because content has a non-empty default, the content branch still runs unless an
            // empty string is passed explicitly.
            if (!TextUtils.isEmpty(key)) {
                getSysCode(key)
            } else if (!TextUtils.isEmpty(content)) {
                if (type == "10") {
                    getBannerDetail(content)
                    return
                }
                if ("webX5" == webType) {
                    //使用AgentWeb展示富文本数据
                    webView.visibility = View.GONE
                    webX5Lade(content)
                } else {
                    webView.visibility = View.VISIBLE
                    //使用WebView原生展示富文本数据
                    WebViewUtil.getInstance(webView, null).initData(content)
                }
            }
        }
    }

    override fun addListener() {
        titleBar.setLeftLayoutClickListener { finish() }

        webView.webViewClient = object : android.webkit.WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                return false
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // isUrl is only set on the AgentWeb path, so on this native path the title set in
                // initData is kept.
                if (!isUrl) return

                if (!TextUtils.isEmpty(webView.title)) {
                    titleBar.setTitle(webView.title)
                } else {
                    titleBar.setTitle("详情")
                }
            }
        }
    }

    /**
     * Passed to the AgentWeb builder in webX5Lade. An "about:blank" title counts as missing, so
     * the default title is shown instead of it.
     */
    var webViewClient: com.just.agentweb.WebViewClient = object : com.just.agentweb.WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!isUrl) return

            val title = view.title
            if (!TextUtils.isEmpty(title) && "about:blank" != title) {
                titleBar.setTitle(view.title)
            } else {
                titleBar.setTitle("详情")
            }
        }

        override fun onReceivedSslError(
            webView: WebView,
            sslErrorHandler: SslErrorHandler,
            sslError: SslError
        ) {
            // Any SSL error cancels the load instead of proceeding.
            sslErrorHandler.cancel()
        }
    }

    private fun webX5Lade(bodyHTML: String) {
        //使用AgentWeb展示富文本数据
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(viewBinding.layoutWeb, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(Color.parseColor("#FC2350"))
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .get()

        // Wide viewport plus overview mode make the loaded page fit the screen width initially.
        mAgentWeb?.agentWebSettings?.webSettings?.useWideViewPort = true
        mAgentWeb?.agentWebSettings?.webSettings?.loadWithOverviewMode = true
        if (bodyHTML.indexOf("http://") == 0 || bodyHTML.indexOf("https://") == 0) {
            isUrl = true
            mAgentWeb?.urlLoader?.loadUrl(bodyHTML)
        } else {
            mAgentWeb?.urlLoader?.loadDataWithBaseURL(
                "",
                getHtmlData(bodyHTML),
                "text/html",
                "UTF-8",
                ""
            )
        }
    }

    private fun getHtmlData(bodyHTML: String): String {
        // Wraps the fragment in a page with a device-width viewport and scaling disabled, images
        // capped at 100% width, and long words broken, so server HTML does not overflow
        // horizontally.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; height:auto;}</style></head><body style=\"margin: 0; padding: 8; word-wrap:break-word; word-break:break-all;\">" + bodyHTML + "</body></html>"
    }

    override fun finish() {
        // Visibility distinguishes the native path from the AgentWeb path. Back navigates web
        // history first, and the activity closes only when there is nothing to go back to.
        if (webView.visibility == View.VISIBLE) {
            if (webView.canGoBack()) {
                webView.goBack()
                return
            }
        } else {
            if (mAgentWeb?.back() == true) {
                return
            }
        }
        super.finish()
    }

    override fun onPause() {
        // The web view lifecycle is forwarded before super. The safe-call does nothing when
        // AgentWeb was never built.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }

    private fun getSysCode(key: String) {
        HttpRequest.send(
            this,
            RetrofitUtils.getApiServer().getSysCode(key),
            object : MyObserver<SysBean>(this) {
                override fun onSuccess(data: SysBean?) {
                    // Renders the code's value as HTML in the native WebView. A null value is
                    // passed on as an empty string, and null data leaves the page blank.
                    if (null != data) {
                        WebViewUtil.getInstance(viewBinding.webView, null)
                            .initData(data.codeValue.orEmpty())
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // Shows the failure message from the observer as a toast, and the page stays
                    // empty.
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }

    private fun getBannerDetail(id: String) {
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().getBannerDetail(id),
            object : MyObserver<BanBean>(this) {
                override fun onSuccess(it: BanBean?) {
                    if (null != it) {
                        // Renders the banner's relationDetail in the native WebView. Its
                        // visibility is whatever the layout declares, because this path returns
                        // before initData sets it.
                        WebViewUtil.getInstance(viewBinding.webView, null).initData(it.relationDetail.orEmpty())
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            }
        )
    }
}
