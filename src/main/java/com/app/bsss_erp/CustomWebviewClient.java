package com.app.bsss_erp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class CustomWebviewClient extends WebViewClient {

    Context mContext;
    Activity activity;

    CustomWebviewClient(Context mContext, Activity activity){
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Returning true stops the WebView from loading the link itself, and HandleIntent takes
        // over.
        if (url.startsWith("intent://")
                || (url.startsWith("upi://pay"))) {
            new HandleIntent().HanldeThisIntent(view, url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the main frame gets the error page, so a failing image or script inside a page does
        // not replace the whole page; the toast still shows for every error, sub-resources
        // included.
        if (request.isForMainFrame()) {
            view.loadUrl("file:///android_asset/error.html");
        }
        Toast.makeText(activity, "Your Internet Connection May not be active Or " + error.getDescription(), Toast.LENGTH_LONG).show();

    }

    /**
     * Sets the view visible after every finished load, the bundled error page included.
     */
    public void onPageFinished(WebView view, String url) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {

        // Only responses whose Connection header equals close, in any letter case, are reported,
        // and the rest pass silently. A 404 among them also shows a dialog whose only button, Ok,
        // just dismisses it.
        String connectionStatus = response.getResponseHeaders().get("Connection");
        if (connectionStatus != null && connectionStatus.toLowerCase().equals("close")) {
            if(response.getStatusCode()==404){
                new DialogAlert(mContext,activity).CustomAlerDialog(0, "Cannot connect to the  Server. Please try after sometimes.","","Ok");
            }
            Toast.makeText(view.getContext(), "HTTP error " + response.getStatusCode(), Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("intent://")
                || (url.startsWith("upi://pay"))) {
            new HandleIntent().HanldeThisIntent(view, url);
            return true;
        } else {
            return false;    // return false means webview.PageLoad , return true means webview.stop
        }
    }

}
