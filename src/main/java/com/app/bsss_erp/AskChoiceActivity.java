/*
 * Asks the user to pick one of two login types with a pair of radio buttons, then opens
 * LoginActivity with the pick passed as the "Choice" extra. The radio group listener records "S"
 * or "M" in the Choice field, and the Continue button reads that field, so a tap before any pick
 * only shows a reminder dialog. Pressing Back asks for confirmation before closing the app's
 * activities.
 */
package com.app.bsss_erp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

public class AskChoiceActivity extends AppCompatActivity {

    /**
     * Holds "S" for the yes button or "M" for the no button, and stays empty until the user checks
     * one; sendToNextActivity uses the empty value to block continuing.
     */
    public String Choice = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_choice);

        final RadioGroup radioGroup = findViewById(R.id.answer_radio_group);
        // Checking any other id leaves Choice unchanged; the radio group lets only one button be
        // checked at a time, so the last pick wins.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.yes_radio_button) {
                Choice = "S";
            } else if (checkedId == R.id.no_radio_button) {
                Choice = "M";
            }
        });

        Button button = findViewById(R.id.Continue_button);
        button.setOnClickListener(v -> sendToNextActivity());
    }



    /**
     * Shows an Ok-only dialog when no choice was made; otherwise it hands Choice to LoginActivity
     * and finishes this screen, so pressing Back on the login screen does not return here.
     */
    public void sendToNextActivity() {
        if(Choice == ""){
            final AlertDialog alertDialog = new AlertDialog.Builder(AskChoiceActivity.this).create();
            alertDialog.setTitle("BSSS MIS");
            alertDialog.setMessage("Please select login type.");
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
            alertDialog.show();
        }else{
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("Choice", Choice);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of Back is intercepted, and returning true consumes it so the
        // default handling that would close the activity does not run. YES calls finish and
        // finishAffinity, which also finishes the activities below this one in the same task; NO
        // only dismisses the dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("BSSS MIS");
                    alertDialog.setMessage("Do you want to close this app?.");
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                    finish();
                                    finishAffinity();
                                }
                            });
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });
                    alertDialog.show();
                    return true;
            }
        }
        // Other keys and key-up events fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
