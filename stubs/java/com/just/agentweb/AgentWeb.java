// Stand-in for AgentWeb: a platform WebView added to a parent, with the builder chain and helpers the app calls.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        /** Runs the given JavaScript in the page. */
        public void quickCallJs(String js) {
            // The string runs here as a whole script. The library's quickCallJs takes a function
            // name and builds the call from it and its parameters. So a bare name is evaluated
            // here but not called.
            webView.evaluateJavascript(js, null);
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) parent.removeView(webView);
            webView.destroy();
        }
    }

    public class UrlLoader {
        public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private android.webkit.WebViewClient webViewClient;
        private android.webkit.WebChromeClient webChromeClient;
        private AgentWeb agentWeb;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** No progress indicator is shown. */
        public Builder closeIndicator() {
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public Builder createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            if (webViewClient != null) webView.setWebViewClient(webViewClient);
            if (webChromeClient != null) webView.setWebChromeClient(webChromeClient);
            parent.addView(webView, params);
            agentWeb = new AgentWeb(webView);
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Loads the URL; an empty one leaves the page blank. */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
