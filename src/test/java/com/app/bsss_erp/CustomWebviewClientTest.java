/*
 * Drives the WebViewClient that WebActivity installs, without any network. Each test calls its
 * callbacks with hand-built requests, errors and responses. It then reads what the client did
 * through Robolectric: the last URL loaded, the latest toast and dialog, and the activities
 * started. setUp opens the portal through WebActivityTest.openPortal and takes the client recorded
 * on its WebView.
 */
package com.app.bsss_erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomWebviewClientTest {

    private WebActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        activity = WebActivityTest.openPortal();
        webView = activity.findViewById(R.id.dwebview);
        client = shadowOf(webView).getWebViewClient();
    }

    private static WebResourceRequest request(String url) {
        return request(url, true);
    }

    /**
     * Minimal request in which only the URL and the main-frame flag vary; it always reports a GET
     * with no headers, a user gesture and no redirect.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /**
     * A 404 with no body, whose only header is Connection with the given value.
     */
    private static WebResourceResponse notFound(String connection) {
        return new WebResourceResponse("text/html", "utf-8", 404, "Not Found", Map.of("Connection", connection), null);
    }

    @Test
    public void failedLoadShowsShippedErrorPage() throws Exception {
        WebResourceError refused = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
        // A failure on a sub-resource such as an image must leave the page alone, so nothing is
        // loaded.
        client.onReceivedError(webView, request(BuildConfig.STUDENT_LOGIN_URL + "/logo.png", false), refused);
        assertNull(shadowOf(webView).getLastLoadedUrl());

        // The same error on the main frame swaps in the bundled error page.
        client.onReceivedError(webView, request(BuildConfig.STUDENT_LOGIN_URL), refused);

        assertEquals("file:///android_asset/error.html", shadowOf(webView).getLastLoadedUrl());
        // Confirms error.html is packaged in the assets and its first byte is non-zero, since read
        // returns -1 on an empty file.
        try (InputStream page = activity.getAssets().open("error.html")) {
            assertTrue(page.read() > 0);
        }
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("net::ERR_CONNECTION_REFUSED"));
    }

    @Test
    public void notFoundOnClosedConnectionSaysServerIsUnreachable() {
        // A 404 on a kept-alive connection shows no dialog; only Connection: close triggers the
        // unreachable-server dialog and the "HTTP error 404" toast.
        client.onReceivedHttpError(webView, request(BuildConfig.STUDENT_LOGIN_URL), notFound("keep-alive"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        client.onReceivedHttpError(webView, request(BuildConfig.STUDENT_LOGIN_URL), notFound("close"));
        assertEquals("Cannot connect to the  Server. Please try after sometimes.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("HTTP error 404", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paymentLinksOpenTheAppThatTakesThem() {
        // Returning true means the WebView does not load the link itself; the upi link is started
        // as a view of the same URI.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("upi://pay?pa=college@bank&am=500")));
        Intent upi = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, upi.getAction());
        assertEquals(Uri.parse("upi://pay?pa=college@bank&am=500"), upi.getData());
        // A second null confirms exactly one activity was started for the link.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The String overload routes the same way; the intent URL is rebuilt into the wallet's
        // package with the upi URI as its data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "intent://pay?pa=college@bank#Intent;scheme=upi;package=com.example.wallet;end"));
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.wallet", app.getPackage());
        assertEquals(Uri.parse("upi://pay?pa=college@bank"), app.getData());
    }

    @Test
    public void linkNoAppTakesSaysSo() {
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves, so the no-app branch runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        client.shouldOverrideUrlLoading(webView, request("upi://pay?pa=college@bank&am=500"));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No app found to open this link.", ShadowToast.getTextOfLatestToast());
    }
}
