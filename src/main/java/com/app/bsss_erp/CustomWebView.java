/*
 * Configures a WebView for the app's web pages: JavaScript, zoom, multiple windows, cookies, two
 * JavaScript bridges and a download handler. SetWebViewSettings changes the view passed in and
 * returns that same instance, so callers can assign or chain the result. The Context and Activity
 * given to the constructor are passed on to WebAppInterface and to a new DownloadFiles for each
 * download.
 */
package com.app.bsss_erp;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView {

    Context mContext;
    Activity activity;

    CustomWebView(Context mContext, Activity activity){
        this.mContext = mContext;
        this.activity = activity;
    }


    public WebView SetWebViewSettings(WebView webView){
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setAllowFileAccess(false);
        // Copies the default user agent from a freshly built WebView, so an extra view is created
        // every time this method runs.
        webView.getSettings().setUserAgentString(new WebView(mContext).getSettings().getUserAgentString());
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().getJavaScriptCanOpenWindowsAutomatically();
        webView.getSettings().setSupportMultipleWindows(true);
        // Lets page scripts open windows without a user gesture; multiple-window support is
        // switched on alongside it.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Page scripts reach these objects as window.checkoutUpiIntent and window.Android, calling
        // the methods those classes expose.
        webView.addJavascriptInterface(new PaytmJavaScriptInterface(), "checkoutUpiIntent");
        webView.addJavascriptInterface(new WebAppInterface(mContext), "Android");


        // If Download any files
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                // Each download builds a new DownloadFiles with the stored context and activity
                // and forwards every download parameter unchanged.
                new DownloadFiles(mContext, activity).downloadFile(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });




        // implement cookies
        try {
            // Accepting cookies is set on the process-wide CookieManager singleton, while
            // third-party acceptance applies to this view only. Any exception here is swallowed,
            // so the view is still returned.
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        } catch (Exception e) {
        }

        return webView;
    }
}
