/*
 * Checks that files reach the system DownloadManager with the expected URL, saved file name,
 * cookies and user agent. The first test starts a download from the portal page and the second
 * calls DownloadFiles directly with a bare URL. Robolectric's ShadowDownloadManager records each
 * enqueued request, so the tests count and inspect them instead of fetching anything.
 */
package com.app.bsss_erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadFilesTest {

    private WebActivity activity;
    private ShadowDownloadManager downloads;

    @Before
    public void setUp() {
        activity = WebActivityTest.openPortal();
        downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Expected destination, built the same way setDestinationInExternalPublicDir places files:
     * public Downloads directory plus the file name.
     */
    private static File inDownloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void pageDownloadIsEnqueuedWithCookiesAndUserAgent() {
        // Set for the host so the CookieManager lookup on the receipt URL finds it and copies it
        // into the request's cookie header.
        CookieManager.getInstance().setCookie("http://localhost:8080", "session=abc");
        WebView webView = activity.findViewById(R.id.dwebview);

        // Fires the download listener WebActivity registered, as the WebView would for a file
        // link; the disposition makes the name receipt.pdf rather than one taken from the URL.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://localhost:8080/Fees/receipt?id=7", "PortalAgent",
                "attachment; filename=\"receipt.pdf\"", "application/pdf", 1024);

        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(Uri.parse("http://localhost:8080/Fees/receipt?id=7"), request.getUri());
        assertEquals(Uri.fromFile(inDownloads("receipt.pdf")), request.getDestination());
        // Headers are matched as exact name and value pairs, so the header names must be spelt as
        // DownloadFiles adds them.
        assertTrue(request.getRequestHeaders().contains(Pair.create("cookie", "session=abc")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "PortalAgent")));
    }

    @Test
    public void downloadByUrlNamesFileFromUrlAndSkipsNull() {
        // Built directly, with the one activity serving as both the context and the toast owner.
        DownloadFiles files = new DownloadFiles(activity, activity);

        // A null URL returns before any request is built, so the count stays at zero.
        files.DownloadFileByURL(null);
        assertEquals(0, downloads.getRequestCount());

        files.DownloadFileByURL("http://localhost:8080/Result/marks.pdf");
        assertEquals(1, downloads.getRequestCount());
        // With no disposition or MIME type, the name comes from the last URL segment.
        assertEquals(Uri.fromFile(inDownloads("marks.pdf")), shadowOf(downloads.getRequest(0)).getDestination());
    }
}
