/*
 * Exposes methods that page script can call once the object is registered with a WebView. logOut
 * clears the local database and the app cache, then starts SplashActivity. The other two script
 * methods keep no state: one does nothing, and the other creates a helper and returns "0".
 */
package com.app.bsss_erp;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import java.io.File;

/**
 * Instantiate the interface and set the context
 */
public class WebAppInterface {
    DatabaseHelper db;
    Context mContext;

    WebAppInterface(Context c) {
        db = new DatabaseHelper(c);
        mContext = c;
    }



    @JavascriptInterface
    public void logOut() {
        logOutAll();
    }

    @JavascriptInterface
    public void ClassSection(String CLASS, String SECTION) {

    }

    @JavascriptInterface
    public String SaveUserCredentials(String ID,String Name,String Photo,String UserID){
        new DatabaseHelper(mContext);

        return "0";
    }

    /**
     * Each step has its own catch, so a failed database wipe still lets the cache be cleared and
     * the splash screen open.
     */
    public  void logOutAll() {
        try {
            new DatabaseHelper(mContext).deleteAll();
        } catch (Exception ex) {
            ex.getMessage();
        }

        try {
            deleteDir(mContext.getCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }


        Intent intent = new Intent(mContext, SplashActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Deletes depth-first and returns false at the first child that fails, which leaves the rest
     * in place. A null or nonexistent path returns false, and an empty directory is deleted
     * directly.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
