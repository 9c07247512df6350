/*
 * Starts whatever app handles a link the WebView should not load itself, and shows a toast instead
 * when the link will not parse or no installed app takes it.
 */
package com.app.bsss_erp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Toast;

import java.net.URISyntaxException;

public class HandleIntent {

    // Hands an intent:// or upi://pay link of the page to the app that takes it (payment apps).
    public void HanldeThisIntent(WebView view, String url) {
        Context context = view.getContext();
        try {
            Intent intent;
            if (url.startsWith("intent://")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            context.startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
            // Reached both on a malformed intent URI and when startActivity finds no app for the
            // intent.
            Toast.makeText(context, "No app found to open this link.", Toast.LENGTH_LONG).show();
        }
    }
}
