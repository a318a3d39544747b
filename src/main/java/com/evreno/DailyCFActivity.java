/*
 * Shows one date's items as horizontally swiped pages, each page bound by DailyDetailAdapter from
 * a single shared list of CFModel. onCreate reads DATE, TITLE and JDATA from the launching intent.
 * With JDATA set, the list is filled once from a bundled JSON asset; otherwise a database listener
 * at DailyCFHindi/DATE fills it and refills it on each change. Both routes end in showPages, which
 * attaches a new adapter and the dots indicator and hides the spinner. A banner ad loads on open,
 * an interstitial is held for the back press, and the share icon captures the share layout as an
 * image and sends it through a chooser.
 */
package com.evreno;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DailyCFActivity extends AppCompatActivity {
    RecyclerView.Adapter adapter;
    ArrayList<String> headlines = new ArrayList<>();
    ArrayList<String> descriptions = new ArrayList<>();
    ArrayList<String> images = new ArrayList<>();
    private AVLoadingIndicatorView avi;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;

    SpringDotsIndicator springDotsIndicator;

    LinearLayout linearLayout;
    ImageView share_imageView;
    String date;

    InterstitialAd mInterstitialAd;
    private FirebaseDatabase mFirebaseInstance;

    String title;
    ViewPager2 viewPager;
    DailyDetailAdapter dailyDetailAdapter;
    String jdata;
    RecyclerView recyclerView;
    TextView title_view;
    /**
     * The one list used by both loading routes and handed to every adapter that showPages builds;
     * the database listener clears it before refilling, so repeated firings replace its contents
     * rather than add to them.
     */
    private List<CFModel> cfModelslist2 = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before super.onCreate and setContentView; Android
        // throws if a feature is requested after the content has been set.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().hide();
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blackColor));
        }
        setContentView(R.layout.activity_daily_cf);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        MobileAds.initialize(this);
        // The interstitial is requested now so it has time to load; onBackPressed shows it only if
        // loading has finished by then.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        avi = findViewById(R.id.avi);
        avi.show();

        Intent intent = getIntent();
        // DATE is both the database child key and the text printed on every page; JDATA, when
        // present, is the asset file name without its .json suffix.
        date = intent.getStringExtra("DATE");
        title = intent.getStringExtra("TITLE");
        jdata = intent.getStringExtra("JDATA");


        linearLayout = findViewById(R.id.share_layout);
        share_imageView = findViewById(R.id.detail_share_imageView);

        viewPager = findViewById(R.id.detail_viewPager);

        springDotsIndicator = findViewById(R.id.spring_dots_indicator);




        share_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeScreenshot(ScreenshotType.FULL);
            }
        });

        // The offline screen (DailyCFActivityOffline) names a month asset in JDATA and takes the
        // date's items from there instead of the database.
        if (jdata != null) {
            // The asset route returns before any database reference is made, so databaseReference
            // stays null and onDestroy skips the listener removal.
            cfModelslist2.addAll(CFModel.fromAsset(loadJSONFromAsset(), date));
            showPages();
            return;
        }
        mFirebaseInstance = FirebaseDatabase.getInstance();
        databaseReference = mFirebaseInstance.getReference("DailyCFHindi/" + date);

        // This listener fires once with the current data at the path. It fires again on every
        // later change until onDestroy removes it, and each firing rebuilds the whole pager.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each firing a full replacement: with 3 children at first
                // and 4 after an update, the list ends with 4 items, not 7.
                cfModelslist2.clear();
                for (DataSnapshot data : snapshot.getChildren()) {
                    CFModel cfModel2 = data.getValue(CFModel.class);
                    // Children are added in the order the snapshot yields them, and that order
                    // becomes the page order.
                    cfModelslist2.add(cfModel2);

                }
                showPages();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On failure the spinner is hidden and the error text is shown; the pager keeps
                // whatever adapter it had, or none.
                avi.hide();
                Toast.makeText(DailyCFActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Makes a new adapter on every call instead of notifying the old one. The indicator is
     * attached after the adapter is set, so it reads the current page count.
     */
    private void showPages() {
        dailyDetailAdapter = new DailyDetailAdapter(DailyCFActivity.this, cfModelslist2, date);
        viewPager.setAdapter(dailyDetailAdapter);
        viewPager.setOrientation(viewPager.ORIENTATION_HORIZONTAL);
        avi.hide();
        springDotsIndicator.setViewPager2(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener would otherwise outlive the screen and keep updating its dead views.
        if (databaseReference != null) {
            databaseReference.removeEventListener(valueEventListener);
        }
    }

    @Override
    public void onBackPressed() {
        // With an ad loaded, the screen closes only when the ad is dismissed; without one it
        // closes at once. Both paths use the fade in place of the default exit animation.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                    Animatoo.animateFade(DailyCFActivity.this);
                }
            });
        } else {
            finish();
            Animatoo.animateFade(this);
        }

    }

    /**
     * Reads the asset named by jdata plus .json into one byte buffer and decodes it as UTF-8. Any
     * IOException is logged and null is returned, and that null goes on to CFModel.fromAsset.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open(jdata + ".json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Captures the share layout as a bitmap, saves it as a JPEG whose name includes the screenshot
     * type, then shares that file. Because the name depends only on the type, each share writes to
     * the same file. A null bitmap skips saving and sharing and shows the failure toast.
     */
    private void takeScreenshot(ScreenshotType screenshotType) {
        Bitmap b = ScreenshotUtils.getScreenShot(linearLayout);
        if (b != null) {
            File saveFile = ScreenshotUtils.getMainDirectoryName(this);//get the path to save screenshot
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", saveFile);//save the screenshot to selected path
            shareScreenshot(file);//finally share screenshot
            Toast.makeText(this, "Ready to share...", Toast.LENGTH_SHORT).show();
        } else
            //If bitmap is null show toast message
            Toast.makeText(this, "Failed to share!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends the saved image and a short promotional text through a system chooser.
     */
    private void shareScreenshot(File file) {

        String sAux = "*Current Affairs App 2020 :*  \n";
        sAux = sAux + "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile needs an authority that matches a FileProvider declared by the app and a
        // file inside one of its configured paths; otherwise it throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.evreno.provider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(intent, null));


    }

}
