/*
 * Robolectric tests that drive MainActivity from startup through its language dialog, night
 * switch, drawer items, back press, rate prompt and update snackbar. They check the preferences it
 * saves, the intents it starts, and the toasts and dialogs it shows. Most tests begin with
 * start(), which builds the activity through resume and drains the main looper so startup work has
 * run. drawerItem then fires one menu action and returns the intent that action started.
 * Preferences are read back through the application context, the same store the activity writes,
 * and each test starts from empty preferences under Robolectric.
 */
package com.evreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The application context reaches the same preference files the activity writes, so saved
     * values can be read back here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * performIdentifierAction runs the drawer's selection handler, and the one-second idle lets
     * delayed work posted from it run. getNextStartedActivity returns the intent that was started
     * and removes it from the queue, or returns null when none was.
     */
    private Intent drawerItem(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchSavesHindiAndShowsCardsAndDrawer() {
        MainActivity activity = start();

        // With no saved choice, the first start stores "hindi".
        assertEquals("hindi", prefs("language").getString("language", ""));
        for (int id : new int[]{R.id.latest_cv, R.id.daily_cv, R.id.monthly_cv, R.id.qnada_cv, R.id.quiz_cv, R.id.important_cv}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.weekly));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("NEWS"));
        // online (the host's default network): no warning
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void offlineStartWarns() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected, so neither network type reports a
        // connection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        start();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageChoiceIsSavedAndRestartsTheScreen() {
        MainActivity activity = start();
        activity.findViewById(R.id.selectLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.english_choice).performClick();
        assertEquals("english", prefs("language").getString("language", ""));
        // Idling 500 ms runs any work posted from the click before the activity is checked for
        // finishing and relaunching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the restarted screen opens the sections in English
        MainActivity english = start();
        english.findViewById(R.id.daily_cv).performClick();
        // LINK3 carries the section title, here the English one since the saved language is now
        // english.
        assertEquals("Top Updates", shadowOf(english).getNextStartedActivity().getStringExtra("LINK3"));
    }

    @Test
    public void nightSwitchSavesAndAppliesTheMode() {
        MainActivity activity = start();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The switch lives in the action view of the nav_switch menu item, not in the activity's
        // layout.
        Switch sw = nav.getMenu().findItem(R.id.nav_switch).getActionView().findViewById(R.id.switcher);

        sw.setChecked(true);
        // The saved daynight value is 1 for night and 2 for day; the read default 0 would mean
        // nothing was saved.
        assertEquals(1, prefs("cfs").getInt("daynight", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        sw.setChecked(false);
        assertEquals(2, prefs("cfs").getInt("daynight", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void drawerActionsStartTheirIntents() throws Exception {
        // Clears FileProvider's cached roots so the screenshot Uri below is built against this
        // test's files folder.
        SectionsTest.forgetFileProviderRoots();
        MainActivity activity = start();

        Intent privacy = drawerItem(activity, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http", privacy.getData().getScheme());

        // Rate and update both open the store's details page for the app's package through the
        // market scheme.
        assertEquals("market://details?id=com.evreno", drawerItem(activity, R.id.appRate).getDataString());
        assertEquals("market://details?id=com.evreno", drawerItem(activity, R.id.appupdate).getDataString());

        Intent feedback = drawerItem(activity, R.id.appFeedBack);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto", feedback.getData().getScheme());

        // The share items start a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        Intent share = drawerItem(activity, R.id.appShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.evreno"));

        Intent whatsApp = drawerItem(activity, R.id.appWhatsApp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // The screenshot travels as a content Uri under the app's FileProvider authority.
        Uri screenshot = whatsApp.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evreno.provider", screenshot.getAuthority());
        assertEquals("Ready to share...", ShadowToast.getTextOfLatestToast());

        // A drawer section opens DateActivity with the Hindi node and title, since the default
        // language is Hindi.
        Intent section = drawerItem(activity, R.id.quizMCQ);
        assertEquals(DateActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("/QuizCFHindi", section.getStringExtra("LINK"));
        assertEquals("क्विज (MCQ)", section.getStringExtra("LINK3"));
    }

    @Test
    public void updateFallsBackToTheWebStoreWithoutAStoreApp() {
        MainActivity activity = start();
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web store intent gets a resolver, so the market
        // intent fails and the fallback intent is the one recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.evreno"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(web, browser);

        assertEquals(web.getData(), drawerItem(activity, R.id.appupdate).getData());
    }

    @Test
    public void firstBackWarnsAndCountsALaunchForTheRatePrompt() {
        MainActivity activity = start();
        // an open drawer takes the press and only starts to close (Robolectric draws no frames
        // to slide it, so the test ends the slide)
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(0, prefs("apprater").getLong("launch_count", 0));
        drawer.closeDrawer(GravityCompat.START, false);

        // With the drawer closed, the first press shows the exit warning, leaves the activity
        // running and counts one launch. One is below the three launches the prompt needs, so no
        // dialog appears.
        activity.onBackPressed();

        assertEquals(" press again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        assertEquals(1, prefs("apprater").getLong("launch_count", 0));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratePromptAfterThreeLaunchesOverThreeDaysUntilDeclined() {
        // The stored count is 2 and the first launch is 1 ms after the epoch. The back press
        // raises the count to 3, and the first launch is far more than three days back, so
        // AppRater shows its dialog.
        prefs("apprater").edit().putLong("launch_count", 2).putLong("date_firstlaunch", 1).apply();
        start().onBackPressed();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        ((androidx.appcompat.app.AlertDialog) prompt).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work the click posted before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs("apprater").getBoolean("dontshowagain", false));
    }

    @Test
    public void downloadedUpdateShowsRestartSnackbar() {
        MainActivity activity = start();
        // the store stand-in offers no update at start
        assertNull(findText(activity.getWindow().getDecorView(), "RESTART"));

        // Feeds the activity an update status built with true, after which the snackbar text and
        // its RESTART action must appear.
        activity.onInAppUpdateStatus(new InAppUpdateStatus(true));
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.getWindow().getDecorView();
        assertNotNull(findText(content, "An update has just been downloaded."));
        // its action calls the store's completeUpdate
        assertTrue(findText(content, "RESTART").performClick());
    }

    /**
     * Searches the view tree depth-first for the first TextView whose text equals the given
     * string. contentEquals compares against the CharSequence itself, so styled text matches too.
     * Returns null when no view matches.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
