/*
 * Tests WebActivity's setup and the behaviour of its WebChromeClient: the login POST, the
 * JavaScript bridges, the progress bar and pull to refresh. Further tests cover page alert and
 * confirm dialogs, the file chooser, popup windows and the Back key. The two shadows below stand
 * in for the device's WebView. openPortal is shared with the other test classes as the standard
 * way to get a running portal.
 */
package com.app.bsss_erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WebActivityTest.ShadowPortalWebView.class, WebActivityTest.ShadowFileChooserParams.class})
public class WebActivityTest {

    // Robolectric's WebView has no provider: these two give what the device's WebView gives.
    @Implements(WebView.class)
    public static class ShadowPortalWebView extends ShadowWebView {
        /**
         * Last URL and body passed to postUrl; the body is decoded as UTF-8 so the test can
         * compare the form text directly.
         */
        String postedUrl;
        String postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = new String(postData, StandardCharsets.UTF_8);
        }

        /**
         * Gives the WebView a main-looper Handler so work posted through it runs on the looper the
         * tests drain.
         */
        @Implementation
        protected Handler getHandler() {
            return new Handler(Looper.getMainLooper());
        }
    }

    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        /**
         * A RESULT_OK result with data gives a one-element array holding its URI; any other
         * result, or null data, gives null for nothing picked.
         */
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            return resultCode == Activity.RESULT_OK && data != null ? new Uri[] {data.getData()} : null;
        }
    }

    private WebActivity activity;
    private WebView webView;

    static WebActivity openPortal() {
        // The password mixes &, =, + and % so the test can check that the login form encodes every
        // one of them.
        Intent intent = new Intent().putExtra("UserID", "st01").putExtra("Password", "p&ss=1+%")
                .putExtra("Url", BuildConfig.STUDENT_LOGIN_URL);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        activity = openPortal();
        webView = activity.findViewById(R.id.dwebview);
    }

    private WebChromeClient chrome() {
        return shadowOf(webView).getWebChromeClient();
    }

    // Sends the key straight to the activity's onKeyDown, as the framework would for a Back press.
    private void pressBack() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // Button clicks arrive through a handler message, so the main looper is drained before the
    // outcome is checked.
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void portalPostsLoginAndHasBridgesProgressAndPullToRefresh() throws Exception {
        ShadowPortalWebView page = Shadow.extract(webView);
        assertEquals(BuildConfig.STUDENT_LOGIN_URL, page.postedUrl);
        // Each special character is percent-encoded: & to %26, = to %3D, + to %2B and % to %25, so
        // "p&ss=1+%" becomes "p%26ss%3D1%2B%25"; the two fields are joined by &.
        assertEquals("username=st01&password=p%26ss%3D1%2B%25", page.postedData);
        assertTrue(page.getJavascriptInterface("Android") instanceof WebAppInterface);
        assertTrue(page.getJavascriptInterface("checkoutUpiIntent") instanceof PaytmJavaScriptInterface);
        assertTrue(page.getWebViewClient() instanceof CustomWebviewClient);

        // Progress 60 from the page must show as 60 on the bar.
        chrome().onProgressChanged(webView, 60);
        assertEquals(60, ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress());

        // SwipeRefreshLayout exposes no getter for its listener, so reflection reads the private
        // mListener field to fire a refresh as a swipe would; exactly one reload must follow.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swiperefresh))).onRefresh();
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void pageAlertAndConfirmAreAnswered() {
        // Each JsResult has a no-op receiver; the test reads its outcome through getResult or the
        // shadow's wasCancelled.
        JsResult alerted = new JsResult(result -> { });
        JsResult confirmed = new JsResult(result -> { });
        JsResult cancelled = new JsResult(result -> { });
        JsResult dismissed = new JsResult(result -> { });

        chrome().onJsAlert(webView, BuildConfig.STUDENT_LOGIN_URL, "Fees paid", alerted);
        assertEquals("Fees paid", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The alert's result is already confirmed with no button pressed.
        assertTrue(alerted.getResult());

        chrome().onJsConfirm(webView, BuildConfig.STUDENT_LOGIN_URL, "Pay now?", confirmed);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Pay now?", shadowOf(confirm).getMessage().toString());
        click(confirm, AlertDialog.BUTTON_POSITIVE);
        assertTrue(confirmed.getResult());

        chrome().onJsConfirm(webView, BuildConfig.STUDENT_LOGIN_URL, "Pay now?", cancelled);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        // The negative button must cancel the page's confirm.
        assertTrue(shadowOf(cancelled).wasCancelled());

        chrome().onJsConfirm(webView, BuildConfig.STUDENT_LOGIN_URL, "Pay now?", dismissed);
        // Dismissing the dialog without a button also cancels the result, so the page is not left
        // waiting.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(dismissed).wasCancelled());
    }

    @Test
    public void fileChooserHandsPickedFileToPage() {
        List<Uri[]> picked = new ArrayList<>();
        // Returned by createIntent; the chooser must start this intent for a result.
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        chrome().onShowFileChooser(webView, picked::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return picker; }
        });

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        // The RESULT_OK result passes through the parseResult shadow into one URI, which reaches
        // the page callback picked::add.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/1")));
        assertEquals(Uri.parse("content://docs/1"), picked.get(0)[0]);
    }

    @Test
    public void backClosesPopupThenGoesBackThenAsksToClose() {
        // A Message on the main looper carrying a WebViewTransport, as the WebView supplies for a
        // new window; onCreateWindow must attach a child WebView to it and add that child to the
        // page.
        Message resultMsg = Message.obtain(new Handler(Looper.getMainLooper()));
        resultMsg.obj = webView.new WebViewTransport();
        assertTrue(chrome().onCreateWindow(webView, false, true, resultMsg));
        assertEquals(1, webView.getChildCount());
        assertEquals(webView.getChildAt(0), ((WebView.WebViewTransport) resultMsg.obj).getWebView());

        // Back works in order: the first press closes the popup without going back in history, the
        // second goes back, and with no history left it asks to close.
        shadowOf(webView).setCanGoBack(true);
        pressBack();
        assertEquals(0, webView.getChildCount());
        assertEquals(0, shadowOf(webView).getGoBackInvocations());
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        pressBack();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you realy want to close this app?.", shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
