/*
 * Builds and shows a titled alert with the app logo that a touch outside cannot dismiss. Each
 * non-empty label adds a button: the positive one dismisses the dialog and, when isFinish is 0,
 * finishes the stored activity, and the negative one only dismisses. When both labels are empty, a
 * neutral OK button is added so the dialog can still be closed.
 */
package com.app.bsss_erp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogAlert {

    Context mContext;
    Activity activity;

    DialogAlert(Context mContext, Activity activity){
        this.mContext = mContext;
        this.activity = activity;
    }

    public void CustomAlerDialog(int isFinish, String message,String positiveText, String negativeText){

        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setTitle("BSSS MIS");
        alertDialog.setIcon(R.drawable.logo);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setMessage(message);
        if(positiveText!=""){
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            // Any isFinish value other than 0 keeps the activity open. For
                            // example, CustomWebviewClient passes 0 but gives no positive label,
                            // so its dialog never finishes the activity.
                            if(isFinish==0){
                                activity.finish();
                            }
                        }
                    });
        }
        if(negativeText!=""){
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, negativeText,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
        }

        if(negativeText==""&&positiveText==""){
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();

                        }
                    });
        }



        alertDialog.show();

    }

}
