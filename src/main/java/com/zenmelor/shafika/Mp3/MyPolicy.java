/*
 * Shows a privacy policy dialog whose title, text, button labels and URL all come from string
 * resources. The negative button passes the policy URL to openUrl, which asks the system to view
 * it. The positive button only closes the dialog. Because the dialog is not cancelable, these two
 * buttons are the only ways to close it.
 */
package com.zenmelor.shafika.Mp3;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class MyPolicy {


    /**
     * Pass a context that can host a window, such as an activity, since show() attaches the dialog
     * to it.
     */
    public static void showPolicy(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                context);

        // set title
        alertDialogBuilder.setTitle(context.getString(R.string.privacy_policy_title));

        // set dialog message
        alertDialogBuilder.setMessage(context.getString(R.string.privacy_policy_text))
                .setCancelable(false)
                .setNegativeButton(context.getString(R.string.privacy_policy_visit_url),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // AlertDialog buttons dismiss the dialog after their listener
                                // runs, so opening the URL also closes the policy.
                                openUrl(context, context.getString(R.string.privacy_policy_url));
                            }
                        })
                .setPositiveButton(context.getString(R.string.privacy_policy_continue),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    private static void openUrl(Context c, String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            // NEW_TASK lets the view be started even when the context is not an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse(url));
            // If no app can open the URL, the exception is swallowed and the click has no visible
            // effect.
            c.startActivity(i);
        } catch (ActivityNotFoundException ex) {
        }
    }
}
