/*
 * Collects a user ID and password, stops with a field error when either is empty or with a dialog
 * when offline, then saves the login and opens the portal. The Choice extra from the login-type
 * screen picks the student URL for "S" and the management URL for any other value. The stored row
 * is what SplashActivity reads on later starts to skip this screen.
 */
package com.app.bsss_erp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {

    /**
     * Null when the starting intent has no Choice extra; the "S".equals test below then falls to
     * the management URL.
     */
    public String Choice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Choice = getIntent().getStringExtra("Choice");

        final EditText editUserID = findViewById(R.id.editUserID);
        final EditText editTextPassword = findViewById(R.id.editTextPassword);
        Button button = findViewById(R.id.cirLoginButton);
        button.setOnClickListener(v -> login(editUserID, editTextPassword));
    }

    public void login(EditText editUserID, EditText editTextPassword) {
        // Only the ID is trimmed, so spaces typed in the password are kept as entered.
        String UserID = editUserID.getText().toString().trim();
        String Password = editTextPassword.getText().toString();
        if (UserID.isEmpty()) {
            editUserID.setError(getString(R.string.invalid_username));
            return;
        }
        if (Password.isEmpty()) {
            editTextPassword.setError(getString(R.string.invalid_password));
            return;
        }
        // Checked before anything is stored, so an offline attempt leaves no saved login behind.
        if (!DetectConnection.checkInternetConnection(this)) {
            new DialogAlert(this, this).CustomAlerDialog(1, "No internet connection. Please connect and try again.", "", "Ok");
            return;
        }

        String Url = "S".equals(Choice) ? BuildConfig.STUDENT_LOGIN_URL : BuildConfig.MANAGEMENT_LOGIN_URL;
        // The five trailing columns are stored as empty strings.
        new DatabaseHelper(this).InsertData(UserID, Password, Url, "", "", "", "", "");

        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("UserID", UserID);
        intent.putExtra("Password", Password);
        intent.putExtra("Url", Url);
        startActivity(intent);
        // Finishing removes the login screen, so Back from the portal does not return to it.
        finish();
    }
}
