/*
 * Shows one date's one-liner items in a single-column list, loaded either from a bundled JSON
 * asset or from a live database node. onCreate reads DATE, TITLE and JDATA from the intent, sets
 * up the banner and interstitial ads, and picks the data source. Both paths end in showItems,
 * which wraps the shared cfModelslist2 in a new OneLinerAdapter and hides the spinner. Leaving by
 * back or up first shows the interstitial if one is loaded and finishes when it closes. A share
 * button captures the root layout as an image and passes it to a share chooser.
 */
package com.evreno;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OneLinerActivity extends AppCompatActivity {

    TextView Title_View;
    String date;
    String title,jdata;
    private FirebaseDatabase mFirebaseInstance;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    RecyclerView recyclerView;
    private List<CFModel>cfModelslist2 = new ArrayList<>();
    RecyclerView.Adapter adapter;
    ArrayList<String>oneLiner = new ArrayList<>();
    InterstitialAd mInterstitialAd;
    LinearLayout linearLayout;
    ImageView   share_Screenshots;
    private AVLoadingIndicatorView avi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content is set, so this comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_custom_text2);
        getSupportActionBar().setElevation(0.0f);
        // SRC_ATOP tints the back arrow white while keeping its shape.
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);
        upArrow.setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_one_liner);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this);
        // The interstitial starts loading now so it may be ready when the user leaves.
        // onBackPressed and the home button only show it if isLoaded is true.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        linearLayout = findViewById(R.id.root_content);
        share_Screenshots = findViewById(R.id.share_Screenshots);
        Title_View = findViewById(R.id.title_view);
        // DATE is used both in the title text and in the database path. A missing extra turns into
        // the word null when concatenated, giving a title of "null | null" and a node of
        // LatestCFHindi/null.
        date = getIntent().getStringExtra("DATE");
        title = getIntent().getStringExtra("TITLE");
        jdata = getIntent().getStringExtra("JDATA");
        avi = findViewById(R.id.avi);
        avi.show();
        Title_View.setText(date+" | "+title);

        share_Screenshots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enum value becomes part of the saved file name.
                takeScreenshot(ScreenshotType.FULL);
            }
        });

        recyclerView = findViewById(R.id.oneLiner_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This one-column grid manager replaces the linear manager set on the line before, so the
        // list ends up as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        // The offline screen (OneLinerActivityOffline) names a month asset in JDATA and takes the
        // date's items from there instead of the database.
        if (jdata != null) {
            // loadJSONFromAsset returns null when the asset cannot be opened or read, and that
            // null is passed straight on to fromAsset.
            cfModelslist2.addAll(CFModel.fromAsset(loadJSONFromAsset(), date));
            showItems();
            return;
        }
        mFirebaseInstance = FirebaseDatabase.getInstance();
        // Each child under LatestCFHindi/<date> becomes one list item, in the order the snapshot
        // lists its children.
        databaseReference = mFirebaseInstance.getReference("LatestCFHindi/"+date);

        // Runs once with the current data and again on every change under the node, until
        // onDestroy removes it. A new adapter is built each time.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A repeated call replaces the items rather than appending to them.
                cfModelslist2.clear();
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()){
                    // getValue maps the child's fields onto CFModel's properties by name.
                    CFModel singleModel = postSnapshot.getValue(CFModel.class);
                    cfModelslist2.add(singleModel);
                }
                showItems();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // When the read fails, the spinner stops and the database's message is shown, and
                // the list stays empty.
                avi.hide();
                Toast.makeText(OneLinerActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call builds a new adapter over the shared list and sets it on the list, instead of
     * notifying the old adapter.
     */
    private void showItems() {
        adapter = new OneLinerAdapter(OneLinerActivity.this,cfModelslist2,oneLiner,title);
        recyclerView.setAdapter(adapter);
        avi.hide();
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
        // When an ad is ready, it is shown and finishing waits for onAdClosed. Otherwise the
        // screen finishes at once with a fade.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Code to be executed when when the interstitial ad is closed.

                    finish();
                    Animatoo.animateFade(OneLinerActivity.this);
                }
            });
        } else {
            finish();
            Animatoo.animateFade(OneLinerActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button takes the same path as back: the interstitial first if it is loaded,
        // otherwise finish with a fade. The event is then still passed to super.
        if (item.getItemId() == android.R.id.home){

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when when the interstitial ad is closed.

                        finish();
                        Animatoo.animateFade(OneLinerActivity.this);
                    }
                });
            } else {
                finish();
                Animatoo.animateFade(OneLinerActivity.this);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    private void takeScreenshot(ScreenshotType screenshotType) {
        // The bitmap is drawn from linearLayout. If it is null, only the failure toast appears and
        // nothing is stored or shared.
        Bitmap b = ScreenshotUtils.getScreenShot(linearLayout);
        if (b != null) {
            File savedPath = ScreenshotUtils.getMainDirectoryName(this);
            // The image is stored in the directory from getMainDirectoryName, under a name built
            // from the screenshot type.
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg",savedPath);
            shareScreenshot(file);
            Toast.makeText(OneLinerActivity.this,"Ready to share...",Toast.LENGTH_SHORT).show();
        } else
        //If bitmap is null show toast message
            Toast.makeText(this, "Failed to share!", Toast.LENGTH_SHORT).show();
    }

    private void shareScreenshot(File file) {
        // The caption is a heading plus a store link built from this app's package name at
        // runtime.
        String str = "*Current Affairs :*  "
                +"\n"+ "http://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // getUriForFile turns the file into a content URI under the com.evreno.provider authority
        // so the receiving app can read it. That authority must match a FileProvider declared for
        // the app, or the call throws.
        Uri uri = FileProvider.getUriForFile(this, "com.evreno.provider",file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT,str);
        // A null title makes the chooser use the system's default heading.
        startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Reads the asset named by JDATA plus ".json", so JDATA "march" opens march.json. The buffer
     * is sized by available(), filled by a single read, and decoded as UTF-8. An IOException
     * returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open(jdata+".json");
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
}
