/*
 * Keeps a launch count and the first call's wall-clock time in the private "apprater" preferences,
 * then checks both thresholds and shows an AlertDialog when both are met. The dialog writes
 * through the same Editor that app_launched opened. Its Rate Now and Never buttons store the
 * "dontshowagain" flag in that file, which makes every later call return before counting. Later
 * stores nothing, so the next call that meets the thresholds asks again.
 */
package com.evreno;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * The rate-this-app prompt. Every call counts as one launch. Once there have been
 * LAUNCHES_UNTIL_PROMPT of them and DAYS_UNTIL_PROMPT days have passed since the first, each call
 * asks for a rating, until the user rates the app or declines for good.
 */
public class AppRater {
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the flag is set, nothing is counted or saved any more.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first launch is stored yet. The first call records the current time, and
        // later calls keep that value.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }
        // apply writes to disk in the background, while the preferences object already returns the
        // new values.
        editor.apply();
        // Three days is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, and the 24L keeps the product in
        // long arithmetic. With a first launch stored as 1 and the count reaching 3, both checks
        // pass and the dialog opens.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(context, editor);
        }
    }

    private static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(context)
                .setTitle("Rate " + context.getString(R.string.app_name))
                .setMessage("If you enjoy the app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before leaving for the store, so it holds even if no
                        // activity can be started.
                        editor.putBoolean("dontshowagain", true).apply();
                        // The store app first, the store's web page when no app takes it.
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
