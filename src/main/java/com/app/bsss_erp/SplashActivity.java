/*
 * Picks the first real screen on launch. If the login table has a row, the first row's user ID,
 * password and URL are passed to WebActivity; an empty table leads to AskChoiceActivity instead.
 * The activity finishes right after starting either one, so it never stays on the back stack.
 */
package com.app.bsss_erp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Intent intent;
        Cursor cursor = new DatabaseHelper(this).Getdata();
        // moveToFirst is false on an empty table; only the first row is read when several exist.
        if (cursor.moveToFirst()) {
            intent = new Intent(this, WebActivity.class);
            intent.putExtra("UserID", cursor.getString(cursor.getColumnIndexOrThrow("UserId")));
            intent.putExtra("Password", cursor.getString(cursor.getColumnIndexOrThrow("Password")));
            intent.putExtra("Url", cursor.getString(cursor.getColumnIndexOrThrow("url")));
        } else {
            intent = new Intent(this, AskChoiceActivity.class);
        }
        // Closed before leaving, on both branches.
        cursor.close();
        startActivity(intent);
        finish();
    }
}
