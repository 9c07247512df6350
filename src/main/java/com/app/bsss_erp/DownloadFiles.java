/*
 * Hands a file URL to the system DownloadManager, which saves it in the public Downloads folder,
 * shows a notification while it runs and keeps it once complete. downloadFile builds and enqueues
 * the request and then shows a toast. DownloadFileByURL serves a bare URL: it fills in the default
 * WebView user agent and passes no content disposition or MIME type, so the file name comes from
 * the URL alone.
 */
package com.app.bsss_erp;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.Toast;

public class DownloadFiles {

    /**
     * Source of the DownloadManager service and of the default user agent; the activity field
     * below is used only to show the toast.
     */
    Context mContext;
    Activity activity;

    DownloadFiles(Context mContext, Activity activity){
        this.mContext = mContext;
        this.activity = activity;
    }

    public void downloadFile(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Takes the name from Content-Disposition when one is given, otherwise from the URL;
        // "attachment; filename=\"receipt.pdf\"" gives receipt.pdf, and .../Result/marks.pdf with
        // no disposition gives marks.pdf.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        // DownloadManager fetches outside the WebView, so the WebView's cookies for this URL are
        // copied in to keep the page's session on the download request.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setTitle(fileName);
        request.setDescription("Downloading file...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The guessed name is reused as the saved file's name under the public Downloads
        // directory.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
        Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_LONG).show();
    }

    public void DownloadFileByURL(String url) {
        if (url == null) {
            return;
        }
        downloadFile(url, WebSettings.getDefaultUserAgent(mContext), null, null, 0);
    }
}
