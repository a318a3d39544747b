/*
 * Drives the home screen: on creation it applies the Hindi or English locale saved in preferences
 * and inflates the layout. It then warns when neither mobile data nor Wi-Fi is connected, bounces
 * six category cards one after another, wires the navigation drawer and a night-mode switch, and
 * starts an immediate in-app update check. Card clicks and drawer items start DateActivity with
 * three string extras, LINK and LINK2 naming data paths and LINK3 a title in the current language,
 * or start LastMonthsActivity with the title only. The language field is read in onCreate and
 * decides every title, so a language change stores the choice and restarts the activity to reapply
 * locale and titles. Other drawer items open store pages, a feedback mail, a text share and a
 * share of a screenshot of one layout region.
 */
package com.evreno;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.evreno.offline.LastMonthsActivity;
import com.firebase.client.Firebase;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.messaging.FirebaseMessaging;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import eu.dkaratzas.android.inapp.update.InAppUpdateStatus;

import java.io.File;
import java.util.Locale;

/**
 * Acts both as the drawer's item listener and as the handler the in-app update manager reports to,
 * so drawer selections and update states both arrive in this class.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, InAppUpdateManager.InAppUpdateHandler{

    /**
     * Points at three different preference files during onCreate and ends on the "language" file;
     * the language buttons and sharedPrefLinks use whichever file it holds at call time, which is
     * that one once onCreate has finished.
     */
    SharedPreferences sharedPreferences;
    boolean doubleBackToExitPressedOnce = false;
    /**
     * One handler per card, each created on the main thread in onCreate, so every posted runnable
     * touches its card on the UI thread.
     */
    private Handler handler1, handler2,handler3,handler4,handler5,handler6;
    /**
     * Reassigned six times in onCreate; each postDelayed call keeps the runnable it was given, so
     * reassigning the field doesn't change what was already posted.
     */
    private Runnable runnable;
   private Animation slideLeft;
    private SharedPreferences mPreferences;
    /**
     * Name of the preference file holding the daynight flag that the drawer switch reads and
     * writes.
     */
    private String sharedPrefFile = "cfs";
    Switch sw;
    private InAppUpdateManager inAppUpdateManager;
    /**
     * Passed to the update manager's builder as the request code for the update flow it starts
     * from this activity.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private static final String TAG = "Sample";

    /**
     * Firebase 数据库引用
     */
    private DatabaseReference mDatabase;

    /**
     * Firebase 实例变量
     */
    private Firebase firebase;

    /**
     * 主屏幕上的类别卡片
     */
    private CardView latestCV, dailyCV, monthlyCV, qandaCV, quizCV, importantCV;

    Animation myAnim1, myAnim2, myAnim3, myAnim4, myAnim5, myAnim6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        super.onCreate(savedInstanceState);

/***********************************************应用程序启动时读取 的  语言>英语/印地语******************************************************/

        sharedPreferences = getSharedPreferences("language", Context.MODE_PRIVATE);
        // The locale is applied here, before setContentView, so the layout is inflated with Hindi
        // or English resources from the start.
        language = sharedPreferences.getString("language", "");

        // A missing preference reads as "" and is treated as a first launch: Hindi is applied and
        // stored so later reads find a value. Any other stored string matches no case and leaves
        // the current locale in place.
        switch (language) {
            case "hindi":
                setLocale("hi");//hindi language
                break;
            case "english":
                setLocale("en");//english language
                break;
            case "":
                setLocale("hi");//hindi language
                myLanguage = sharedPreferences.edit();
                myLanguage.putString("language", "hindi");
                // apply queues the write and commit then writes it synchronously, so the value is
                // stored before onCreate goes on.
                myLanguage.apply();
                myLanguage.commit();
                break;
        }


/***********************************************屏幕方向：*********************************************/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);

/**************************************Toolbar：窗口标题栏********************************************/
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
/**************************************关注论题：发送推送通知*******************************************/
        FirebaseMessaging.getInstance().subscribeToTopic("NEWS");

        // Rebinds the shared field to the MYCF file; the language block below rebinds it to the
        // language file, and nothing between here and there uses it.
        sharedPreferences = getApplicationContext().getSharedPreferences("MYCF", Context.MODE_PRIVATE);

/****************************************检查互联网连接*****************************************/
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // a device without a mobile (or Wi-Fi) radio has no NetworkInfo for that type
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The toast shows only when neither type reports CONNECTED; startup continues either way
        // and nothing rechecks later.
        if ((mobileInfo == null || mobileInfo.getState() != NetworkInfo.State.CONNECTED) &&
                (wifiInfo == null || wifiInfo.getState() != NetworkInfo.State.CONNECTED)) {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }

        LangSelection = findViewById(R.id.selectLanguage);
        // Opens the language picker. hindiLanguage and englishLanguage cancel whatever dialog
        // alertDialog holds, so the assignment here is what they close.
        LangSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // custom dialog
                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(MainActivity.this);
                // The content root is passed only so the inflated view gets layout parameters;
                // attachToRoot false leaves attaching it to the dialog.
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.xdialog_language_select, viewGroup, false);
                alertDialog2.setView(dialogView);
                alertDialog = alertDialog2.create();
                alertDialog.setTitle("\nChoose Hindi/English\n\n");
                alertDialog.show();
                alertDialog.setCancelable(true);
            }
        });

        /**************************************语言 切换：*******************************************/
        sharedPreferences = getSharedPreferences("language", Context.MODE_PRIVATE);
        language = sharedPreferences.getString("language", "");

        hindi_textView = findViewById(R.id.hindi_textView);
        english_textView = findViewById(R.id.english_textView);

        // The region captured by takeScreenshot when the drawer's screenshot-share item is used.
        linearLayout = findViewById(R.id.idForSaveView);


/***********************************************CARDS********************************************************/
        handler1 = new Handler();
        handler2 = new Handler();
        handler3 = new Handler();
        handler4 = new Handler();
        handler5 = new Handler();
        handler6 = new Handler();
        /**
         * 类别卡片
         */
        latestCV = findViewById(R.id.latest_cv);
        dailyCV = findViewById(R.id.daily_cv);
        monthlyCV = findViewById(R.id.monthly_cv);
        qandaCV = findViewById(R.id.qnada_cv);
        quizCV = findViewById(R.id.quiz_cv);
        importantCV = findViewById(R.id.important_cv);


/********************************************Animation*****************************************************/
        myAnim1 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim3 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim4 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim5 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim6 = AnimationUtils.loadAnimation(this, R.anim.bounce);


        slideLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);

        // Use bounce interpolator with amplitude 0.1 and frequency 20
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);

        // Six separate Animation objects keep each card's start time independent, so a later start
        // doesn't restart the bounce already running on another card.
        myAnim1.setInterpolator(interpolator);
        myAnim2.setInterpolator(interpolator);
        myAnim3.setInterpolator(interpolator);
        myAnim4.setInterpolator(interpolator);
        myAnim5.setInterpolator(interpolator);
        myAnim6.setInterpolator(interpolator);
/**********************************Animation*****************************************/

        runnable = new Runnable() {
            @Override
            public void run() {
                // Start animation for CARDS
                dailyCV.startAnimation(myAnim2);

            }
        };
        // Cards start 100 ms apart: daily at 250, latest at 350, then monthly, Q&A, quiz and
        // important at 450, 550, 650 and 750 ms after being posted.
        handler2.postDelayed(runnable, 250);

        runnable = new Runnable() {
            @Override
            public void run() {
                // Start animation for CARDS
                latestCV.startAnimation(myAnim1);

            }
        };
        handler1.postDelayed(runnable, 350);

        runnable = new Runnable() {
            @Override
            public void run() {
                // Start animation for CARDS
                monthlyCV.startAnimation(myAnim3);

            }
        };
        handler3.postDelayed(runnable, 450);

        runnable = new Runnable() {
            @Override
            public void run() {
                qandaCV.startAnimation(myAnim4);

            }
        };
        handler4.postDelayed(runnable, 550);

        runnable = new Runnable() {
            @Override
            public void run() {
                quizCV.startAnimation(myAnim5);

            }
        };
        handler5.postDelayed(runnable, 650);

        runnable = new Runnable() {
            @Override
            public void run() {
                importantCV.startAnimation(myAnim6);

            }
        };
        handler6.postDelayed(runnable, 750);


/******************************************导航视图：抽屉*****************************************************/
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's home button to the drawer; syncState sets the icon to
        // match whether the drawer is already open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

/********************************************Drawer NightMode Switch********************************************/
        Menu menu = navigationView.getMenu();
        MenuItem menuItem = menu.findItem(R.id.nav_switch);

        // The switch lives in the action view of the nav_switch menu item, so it is found through
        // that view rather than through the activity.
        sw = MenuItemCompat.getActionView(menuItem).findViewById(R.id.switcher);
        mPreferences = getSharedPreferences(sharedPrefFile, MODE_PRIVATE);
        SharedPreferences.Editor preferencesEditor = mPreferences.edit();
        // daynight is 1 for night; 0 (never set) and 2 (turned off) both give day mode. setChecked
        // runs before the listener is attached, so restoring the state doesn't write the
        // preference again.
        if (mPreferences.getInt("daynight", 0) == 1) {
            sw.setChecked(true);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            sw.setChecked(false);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The editor created above is reused for every toggle, and each apply persists the value
        // just put. Changing the default night mode makes AppCompat recreate running activities,
        // which runs onCreate again and rereads the flag.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    preferencesEditor.putInt("daynight", 1);
                    preferencesEditor.apply();
                } else {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    preferencesEditor.putInt("daynight", 2);
                    preferencesEditor.apply();
                }
            }
        });


        // Initialize in app update and set its listener.
        inAppUpdateManager = InAppUpdateManager.Builder(this, REQ_CODE_VERSION_UPDATE)
                .resumeUpdates(true) // Resume the update, if the update was stalled.
                .mode(Constants.UpdateMode.IMMEDIATE)
                .snackBarMessage("An update has just been downloaded.") // optional message for FLEXIBLE flow, when the update has downloaded
                .snackBarAction("RESTART") // optional action for FLEXIBLE flow, when the update has downloaded
                .handler(this);
        // Started last, after the views exist; status changes come back through
        // onInAppUpdateStatus.
        inAppUpdateManager.checkForAppUpdate();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handles every drawer item; each branch starts an activity, opens a dialog or posts the
        // screenshot, and the drawer is closed at the end whichever item was picked.
        int id = item.getItemId();

        if (id == R.id.privacy) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy-policy.example/daily-current-affairs.html"));
            startActivity(intent);
        } else if (id == R.id.nav_switch) {
            // the night mode switch handles this item through its own listener

        } else if (id == R.id.language) {

            AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(MainActivity.this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.xdialog_language_select, viewGroup, false);
            alertDialog2.setView(dialogView);
            alertDialog = alertDialog2.create();
            alertDialog.setTitle("\nChoose Hindi/English\n\n");
            alertDialog.show();
            alertDialog.setCancelable(true);


        } else if (id == R.id.appupdate) {
            // Tries the store app's market URI first; if no activity handles it, the web page for
            // the same package id opens instead, with a fade. NO_HISTORY keeps the store screen
            // out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate
            // task.
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" +
                                getApplicationContext().getPackageName())));
                Animatoo.animateFade(MainActivity.this);
            }
        } else if (id == R.id.appWhatsApp) {

            // The capture is posted 500 ms later, so it runs after this method has returned and
            // has asked the drawer to close.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    takeScreenshot(ScreenshotType.FULL);
                }
            }, 500);
        } else if (id == R.id.appFeedBack) {
            // Subject and body are concatenated straight into the mailto URI; only the address
            // passes through Uri.encode. The body lists brand and model, the SDK string and the
            // app name, with the version written as literal text.
            String subjectToSend = "Submitted details feedback for  \n" + getResources().

                    getString(R.string.app_name) + " Hindi Android App";

            String textToSend = "Device Name : " + Build.BRAND + "-" + Build.MODEL + "\nDevice OS Version : " + Build.VERSION.SDK
                    + "\nApp Name : " + getResources().getString(R.string.app_name) + "\nApp Version : 1.8" + "\n---------------------------------\n\n";

            String uriToSend = "mailto:" + Uri.encode("feedback@app.example") +
                    "?subject=" + subjectToSend + "&body=" + textToSend;

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uriToSend));
            startActivity(intent);

        } else if (id == R.id.appShare) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets the chooser start outside this activity's task.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setType("text/plain");
            String shareBody = "न्यू करंट अफेयर्स ऐप (Hindi & English): \nhttp://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sendIntent, "Share image via"));
        } else if (id == R.id.appRate) {
            // Same store-then-web fallback as the update item, without the fade transition.
            Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" +
                                getApplicationContext().getPackageName())));
            }
        } else if (id == R.id.topUpdate) {
            // Only "hindi" and "english" start anything; with any other value the tap just closes
            // the drawer. In every item of this kind both branches pass the same LINK and LINK2
            // paths and differ only in the LINK3 title.
            if (language.equals("hindi")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/DailyCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "टॉप अपडेट");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);

            } else if (language.equals("english")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/DailyCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "Top Updates");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);


            }
        } else if (id == R.id.oneLiner) {

            if (language.equals("hindi")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/LatestCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "वन लाइनर");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);

            } else if (language.equals("english")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/LatestCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "One Liner");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);


            }
        } else if (id == R.id.quizMCQ) {

            if (language.equals("hindi")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/QuizCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "क्विज (MCQ)");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);

            } else if (language.equals("english")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/QuizCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "Quiz (MCQ)");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);


            }
        } else if (id == R.id.qAndA) {

            if (language.equals("hindi")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/Q&ACFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "प्रश्नोत्तरी");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);

            } else if (language.equals("english")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/Q&ACFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "Q & A");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);


            }
        } else if (id == R.id.weekly) {

            if (language.equals("hindi")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/MonthlyCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "साप्ताहिक");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);

            } else if (language.equals("english")) {

                Intent intent = new Intent(MainActivity.this, DateActivity.class);
                intent.putExtra("LINK", "/MonthlyCFHindi");
                intent.putExtra("LINK2", "/0Months");
                intent.putExtra("LINK3", "Weekly Highlights");
                startActivity(intent);
                Animatoo.animateFade(MainActivity.this);


            }
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Runs for every item, including ones that open a dialog or another app; returning true
        // marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //最新的当前的
    public void latestCF(View view) {

        // Sends the same extras as the oneLiner drawer item. Nothing in this class calls it; its
        // public View-taking signature is the one a layout onClick handler needs.
        if (language.equals("hindi")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/LatestCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "वन लाइनर");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);

        } else if (language.equals("english")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/LatestCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "One Liner");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);


        }

    }

    //每日当前事务
    public void dailyCF(View view) {

        // Sends the same extras as the topUpdate drawer item.
        if (language.equals("hindi")) {

            Intent intent = new Intent(this, DateActivity.class);
            intent.putExtra("LINK", "/DailyCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "टॉप अपडेट");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);

        } else if (language.equals("english")) {


            Intent intent = new Intent(this, DateActivity.class);
            intent.putExtra("LINK", "/DailyCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "Top Updates");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);


        }


    }

    //每周的当前事务
    public void weeklyCF(View view) {

        // Sends the same extras as the weekly drawer item.
        if (language.equals("hindi")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/MonthlyCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "साप्ताहिक");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);

        } else if (language.equals("english")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/MonthlyCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "Weekly Highlights");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);


        }

    }

    //qandaCF 问答 当前事务
    public void qandaCF(View view) {

        // Sends the same extras as the qAndA drawer item.
        if (language.equals("hindi")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/Q&ACFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "प्रश्नोत्तरी");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);

        } else if (language.equals("english")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/Q&ACFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "Q & A");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);


        }


    }

    //quizCF 测验当前事务
    public void quizCF(View view) {

        // Sends the same extras as the quizMCQ drawer item.
        if (language.equals("hindi")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/QuizCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "क्विज (MCQ)");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);

        } else if (language.equals("english")) {

            Intent intent = new Intent(MainActivity.this, DateActivity.class);
            intent.putExtra("LINK", "/QuizCFHindi");
            intent.putExtra("LINK2", "/0Months");
            intent.putExtra("LINK3", "Quiz (MCQ)");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);


        }


    }

    //最后几个月的当前事务
    public void lastMonthsCF(View view) {

        // Only LINK3 is sent; LastMonthsActivity gets no data paths from here.
        if (language.equals("hindi")) {

            Intent intent = new Intent(MainActivity.this, LastMonthsActivity.class);
            intent.putExtra("LINK3", "पिछला महीना");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);

        } else if (language.equals("english")) {

            Intent intent = new Intent(MainActivity.this, LastMonthsActivity.class);
            intent.putExtra("LINK3", "Last Months");
            startActivity(intent);
            Animatoo.animateFade(MainActivity.this);


        }


    }

    String Link, Link2, Link3;

    //共享偏好链接
    public void sharedPrefLinks() {

        SharedPreferences.Editor sharedData = sharedPreferences.edit();

        if (sharedData == null) {
            //如果 NULL 推送数据进行收集
            sharedData.putString("LINK", Link);
            sharedData.putString("LINK2", Link2);
            sharedData.putString("LINK3", Link3);
            sharedData.apply();
        } else {
            //否则删除&重新加载
            sharedData.clear();
            sharedData.putString("LINK", Link);
            sharedData.putString("LINK2", Link2);
            sharedData.putString("LINK3", Link3);
            sharedData.apply();

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the press and only closes. Otherwise the first press sets the flag
        // and shows the toast, and any later press finishes the activity and ends the process with
        // System.exit(0). The flag is never cleared, so every such press after the first one exits.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            // System.exit does not return, so the lines below run only on the press that sets the
            // flag, which is also the only time AppRater.app_launched is reached from here.
            System.exit(0);
        }
        this.doubleBackToExitPressedOnce = true;
        AppRater.app_launched(MainActivity.this);
        Toast.makeText(this, " press again to exit", Toast.LENGTH_SHORT).show();

    }

    /**
     * 应用程序的主题
     */

    private void setAppTheme(int res) {
        setTheme(res);
    }

    private void takeScreenshot(ScreenshotType screenshotType) {
        // ScreenshotUtils renders linearLayout to a bitmap; a null result means nothing is stored
        // and the failure toast shows instead.
        Bitmap bitmap = ScreenshotUtils.getScreenShot(linearLayout);
        if (bitmap != null) {
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);
            // The name is "screenshot" plus the type's string form plus ".jpg", so each type
            // always maps to the same file name in that directory.
            File file = ScreenshotUtils.store(bitmap, "screenshot" + screenshotType + ".jpg", saveFile);
            shareScreenshot(file);
            Toast.makeText(this, "Ready to share...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Failed to share!", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File file) {
        try {
            String shareBody = "*डेली करेंट अफेयर्स ऐप :*  \nhttp://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // The intent targets one package. getUriForFile needs an authority matching a
            // FileProvider declared in the manifest and throws IllegalArgumentException for files
            // outside its configured paths; the catch below turns any exception into the "No App
            // Found" toast.
            intent.setPackage("com.whatsapp");
            Uri uri = FileProvider.getUriForFile(this, "com.evreno.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share Via..."));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "No App Found", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void setLocale(String lang) {

        // Sets the locale on the app resources' configuration and pushes it with
        // updateConfiguration, so strings and layouts loaded afterwards use it. Views already
        // inflated keep their text, which is why a language change restarts the activity.
        myLocale = new Locale(lang);

        Resources res = getResources();

        DisplayMetrics dm = res.getDisplayMetrics();

        Configuration conf = res.getConfiguration();

        conf.locale = myLocale;

        res.updateConfiguration(conf, dm);

    }

    /**
     * Holds the most recent language dialog, created by either the header click or the drawer's
     * language item; the language buttons cancel it.
     */
    AlertDialog alertDialog;

    LinearLayout LangSelection;

    public void hindiLanguage(View view) {

        if (language.equals("hindi")) {
            // do nothing
        } else if (language.equals("english")) {
            //do nothing
        }

        // Highlights the tapped option so the choice shows during the delay before the restart.
        view.setBackgroundResource(R.color.colorPrimary);
        myLanguage = sharedPreferences.edit();

        myLanguage.putString("language", "hindi");
        myLanguage.apply();
        myLanguage.commit();

        // After 500 ms the dialog closes, the activity finishes, and the same intent starts a
        // fresh instance whose onCreate reads the stored language and applies the locale before
        // inflating.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                alertDialog.cancel();
                finish();
                startActivity(getIntent());

            }
        }, 500);


    }

    public void englishLanguage(View view) {

        if (language.equals("hindi")) {
            // do nothing
        } else if (language.equals("english")) {
            //do nothing
        }

        view.setBackgroundResource(R.color.colorPrimary);
        myLanguage = sharedPreferences.edit();

        myLanguage.putString("language", "english");
        myLanguage.apply();
        myLanguage.commit();

        // Same delayed restart as hindiLanguage, with english stored instead.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                alertDialog.cancel();
                finish();
                startActivity(getIntent());

            }
        }, 500);


    }

    SharedPreferences.Editor myLanguage;
    Locale myLocale;

    /**
     * Set in onCreate; every navigation method compares it with "hindi" and "english", and a new
     * choice takes effect only through the restart.
     */
    String language;

    TextView hindi_textView, english_textView;

    /**
     * 屏幕截图查看视图
     */
    LinearLayout linearLayout;

    @Override
    public void onInAppUpdateError(int code, Throwable error) {
    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        // Shown only once the status reports a download; the indefinite length keeps it on screen,
        // and RESTART calls completeUpdate to finish installing.
        if (status.isDownloaded()) {
            Snackbar snackbar = Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inAppUpdateManager.completeUpdate();
                }
            });
            snackbar.show();
        }
    }

}
