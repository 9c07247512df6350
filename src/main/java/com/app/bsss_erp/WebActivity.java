/*
 * Hosts the web client: it reads a user ID, password and URL from the launching intent, posts them
 * as a form body to that URL in the main WebView, and then lets the page drive the rest. The inner
 * chrome client handles page alerts, confirms, progress, file pickers and new-window requests.
 * File picks go through ChooseFile and come back through onActivityResult under request code 1001,
 * with the static pending callback as shared state. Popup windows may be attached as child views
 * of the main WebView, and the back key removes such a child before it navigates history.
 */
package com.app.bsss_erp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebActivity extends AppCompatActivity {

    /**
     * Main WebView from the layout; it is reassigned in onCreate to whatever SetWebViewSettings
     * returns, and that object receives every later call.
     */
    private WebView dWebView;
    public String vURL;
    public String UserID;
    public String Password;

    /**
     * Created in onCreate but not placed in the layout by this class; only its cache mode is
     * changed, on refresh.
     */
    public WebView newWebView;

    ProgressBar progressBar;

    private static final int file_perm = 2;

    private static final String TAG = "MainActivity";
    /**
     * Pending file-chooser callback, static so one slot is shared by all instances; it must be
     * answered exactly once, with URIs or null, before it is replaced.
     */
    private static ValueCallback<Uri[]> mUploadMessageArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Each extra is null when the launching intent did not supply it.
        this.UserID = getIntent().getStringExtra("UserID");
        this.Password = getIntent().getStringExtra("Password");
        this.vURL = getIntent().getStringExtra("Url");

        this.newWebView = new WebView(this);

        this.progressBar = findViewById(R.id.progressBar);

        final SwipeRefreshLayout pullToRefresh = findViewById(R.id.swiperefresh);
        // Clears dWebView's cache (disk files too, because of true), shows the progress bar and
        // reloads; the spinner is stopped at once rather than when loading ends.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                newWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                dWebView.clearCache(true);
                progressBar.setVisibility(View.VISIBLE);
                dWebView.reload();
                pullToRefresh.setRefreshing(false);
            }
        });

        final StringBuilder postData = new StringBuilder();
        this.dWebView = findViewById(R.id.dwebview);
        // Settings are applied before the chrome and view clients are attached.
        this.dWebView = new CustomWebView(this, this).SetWebViewSettings(this.dWebView);
        this.dWebView.setWebChromeClient(new CustomChromeView());

        // Uri.encode percent-escapes reserved characters, so a password such as p&q=1 becomes
        // p%26q%3D1 and cannot split into extra form fields.
        postData.append("username=").append(Uri.encode(this.UserID));
        postData.append("&password=");
        postData.append(Uri.encode(this.Password));

        // A failure while setting cookies is ignored so that the login POST still goes out;
        // third-party cookies are enabled for dWebView only.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(this.dWebView, true);
        } catch (Exception e) {
        }
        // The client is set before postUrl so that it also sees the first load.
        this.dWebView.setWebViewClient(new CustomWebviewClient(this, this));
        // The form body is sent as UTF-8 bytes in a POST to vURL.
        this.dWebView.postUrl(this.vURL, postData.toString().getBytes(StandardCharsets.UTF_8));

    }


    /**
     * Answers any earlier pending callback with null, stores the new one and starts the picker;
     * returns false after answering with null if the picker cannot start, so the page is never
     * left waiting.
     */
    public boolean ChooseFile(ValueCallback<Uri[]> filePathCallback, Intent fileChooserIntent) {
        if (mUploadMessageArr != null) {
            mUploadMessageArr.onReceiveValue(null);
            mUploadMessageArr = null;
        }
        mUploadMessageArr = filePathCallback;
        try {
            // Request code 1001 must match the check in onActivityResult.
            startActivityForResult(fileChooserIntent, 1001, new Bundle());
        } catch (Throwable e) {
            e.printStackTrace();
            if (mUploadMessageArr != null) {
                mUploadMessageArr.onReceiveValue(null);
                mUploadMessageArr = null;
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled; parseResult turns the picker's result and
        // intent into the URI array the page receives.
        if (requestCode == 1001) {
            mUploadMessageArr.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared so that the next request does not find an already answered callback.
            mUploadMessageArr = null;
        }
    }

    public class CustomChromeView extends WebChromeClient {
        public CustomChromeView() {
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returns ChooseFile's result; true tells the WebView the callback will be answered,
            // false that the request was not taken.
            return startFileChooserIntent(filePathCallback, fileChooserParams.createIntent());
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
        }

        public boolean startFileChooserIntent(ValueCallback<Uri[]> filePathCallback, Intent fileChooserIntent) {
            return ChooseFile(filePathCallback, fileChooserIntent);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The alert is shown through DialogAlert with type 2, and the result is confirmed
            // immediately, so the script resumes without waiting for the tap; returning true stops
            // the WebView from showing its own dialog.
            new DialogAlert(WebActivity.this, WebActivity.this).CustomAlerDialog(2, message, "", "Ok");
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // Every exit path resolves the JsResult once: OK confirms, while Cancel or dismissing
            // the dialog cancels, and the script waits until then.
            new AlertDialog.Builder(WebActivity.this).setTitle("BSSS MIS").setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                }
            }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            }).create().show();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress runs from 0 to 100 and is mirrored on the bar.
            WebActivity.this.progressBar.setProgress(progress);
            super.onProgressChanged(view, progress);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Builds a configured popup WebView, then either attaches it, hands the URL to a
            // download, or opens the URL in the main view, depending on isDialog, isUserGesture
            // and whether a link URL was found.
            String vurl;
            final WebView newWebView = new WebView(WebActivity.this);
            // requestFocusNodeHref puts the focused link's address under "url" in the message
            // data; it can be null, and the branches below depend on that.
            Message href = view.getHandler().obtainMessage();
            view.requestFocusNodeHref(href);

            //Get Url from web view
            vurl = href.getData().getString("url");

            // The popup gets the same settings and view client as the main WebView.
            WebView popupWebView = new CustomWebView(WebActivity.this, WebActivity.this).SetWebViewSettings(newWebView);
            popupWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            popupWebView.setWebViewClient(new CustomWebviewClient(WebActivity.this, WebActivity.this));

            popupWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimeType, long contentLength) {
                    // Removes the first child of dWebView, where an attached popup sits, before
                    // handing the download to DownloadFiles.
                    if (dWebView.getChildCount() > 0) {
                        View removeView = dWebView.getChildAt(0);
                        dWebView.removeView(removeView);
                    }
                    new DownloadFiles(WebActivity.this, WebActivity.this).downloadFile(url, userAgent, contentDisposition, mimeType, contentLength);
                }
            });
            // For a dialog, the popup is attached inside the calling view and scrolled to the top;
            // it is passed back through the transport, and sendToTarget completes the window
            // creation.
            if (isDialog) {
                view.addView(popupWebView);
                view.scrollTo(0, 0);
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(popupWebView);
                resultMsg.sendToTarget();
                return true;
            } else if (!isUserGesture || vurl == null) {
                if (!isUserGesture || isDialog) {
                    new DownloadFiles(WebActivity.this, WebActivity.this).DownloadFileByURL(vurl);
                } else {
                    // Reached only with a gesture and a null URL, so this test holds and the popup
                    // is always attached.
                    if (vurl == null) {
                        view.addView(popupWebView);
                        view.scrollTo(0, 0);
                    }
                    ((WebView.WebViewTransport) resultMsg.obj).setWebView(popupWebView);
                    resultMsg.sendToTarget();
                    return true;
                }
            } else {
                // With a gesture and a URL, the link opens in the main view; returning false means
                // no new window is created and the popup is dropped.
                dWebView.loadUrl(vurl);
            }
            return false;
        }
    }

    /**
     * Creates a file named img_, then a yyyyMMdd_HHmmss timestamp, an underscore, random digits
     * added by createTempFile and .jpg, in the shared Pictures directory; it throws IOException if
     * the file cannot be created.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return File.createTempFile(
                "img_" + timeStamp + "_",
                ".jpg",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        );
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here; other actions go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // With history, each press removes one attached child first and navigates back
                    // only when none is left; without history the exit dialog appears even if a
                    // popup is attached.
                    if (this.dWebView.canGoBack()) {
                        int childcount = this.dWebView.getChildCount();
                        if (childcount > 0) {
                            View removeView = this.dWebView.getChildAt(0);
                            this.dWebView.removeView(removeView);
                        } else {
                            dWebView.goBack();
                        }

                    } else {
                        new DialogAlert(this, this).CustomAlerDialog(0, "Do you realy want to close this app?.", "YES", "NO");
                    }
                    // Returning true consumes Back, so default handling does not finish the
                    // activity.
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }


}
