/*
 * Shows one date's question-and-answer items as a numbered, expandable list. The items come from a
 * bundled JSON asset when the intent carries JDATA, and otherwise from the database path node plus
 * DATE. onCreate sets up the ads and views, then either path fills cfModelslist2 and calls
 * showItems, which wraps the list in a new QandACFAdapter and hides the spinner. The live listener
 * is removed in onDestroy. Back and up both show a loaded interstitial first and finish when it
 * closes.
 */
package com.evreno;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class QandACFActivity extends AppCompatActivity {

    String date;
    String title,jdata;
    /**
     * The database node the items are read from; WeeklyCFActivity reads another.
     */
    String node = "Q&ACFHindi/";
    private FirebaseDatabase mFirebaseInstance;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    RecyclerView recyclerView;
    private List<CFModel>cfModelslist2 = new ArrayList<>();
    RecyclerView.Adapter adapter;
    ArrayList<String>questions = new ArrayList<>();
    ArrayList<String>answers = new ArrayList<>();
    InterstitialAd mInterstitialAd;
    TextView Title_View;
    private AVLoadingIndicatorView avi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayOptions(getSupportActionBar().DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_custom_text);
        getSupportActionBar().setElevation(0.0f);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);
        upArrow.setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_qand_acf);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        // The interstitial is preloaded so it may be ready when the user leaves. Both exit paths
        // check isLoaded before showing it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Title_View = findViewById(R.id.title_view);
        date = getIntent().getStringExtra("DATE");
        title = getIntent().getStringExtra("TITLE");
        jdata = getIntent().getStringExtra("JDATA");
        // DATE and TITLE are joined as "date | title", and a missing extra shows as the word null.
        Title_View.setText(date+" | "+title);
        avi = findViewById(R.id.avi);
        avi.show();

        recyclerView = findViewById(R.id.qanda_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This one-column grid manager replaces the linear manager set just before, so the rows
        // stack in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        // The offline screen (QandAActivityOffline) names a month asset in JDATA and takes the
        // date's items from there instead of the database.
        if (jdata != null) {
            // loadJSONFromAsset gives null when the asset cannot be read, and that null is passed
            // straight to fromAsset.
            cfModelslist2.addAll(CFModel.fromAsset(loadJSONFromAsset(), date));
            showItems();
            return;
        }
        mFirebaseInstance = FirebaseDatabase.getInstance();
        // With the default node and a DATE of d, the path read is Q&ACFHindi/d.
        databaseReference = mFirebaseInstance.getReference(node+date);

        // Fires on first load and on each later change, until onDestroy removes it. Each time, a
        // fresh adapter replaces the one on the list.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A repeated call replaces the items rather than appending to them.
                cfModelslist2.clear();
                for (DataSnapshot postSnapshot: dataSnapshot.getChildren()){
                    // Each child becomes one CFModel, its fields mapped onto the model's
                    // properties by name, in the order the snapshot lists them.
                    CFModel singleModel = postSnapshot.getValue(CFModel.class);
                    cfModelslist2.add(singleModel);
                }
                showItems();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // When the read fails, the spinner stops and the database message appears, and no
                // adapter is set.
                avi.hide();
                Toast.makeText(QandACFActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showItems() {
        // The adapter takes each row's question and answer text from the CFModel items, chosen by
        // language.
        adapter = new QandACFAdapter(QandACFActivity.this,cfModelslist2,questions,answers,title);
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
        // screen finishes straight away with a fade.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Code to be executed when when the interstitial ad is closed.
                    finish();
                    Animatoo.animateFade(QandACFActivity.this);
                }
            });
        } else {
            finish();
            Animatoo.animateFade(QandACFActivity.this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            // The up button mirrors back: a loaded interstitial comes first, otherwise the screen
            // finishes with a fade.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when when the interstitial ad is closed.

                        finish();
                        Animatoo.animateFade(QandACFActivity.this);
                    }
                });
            } else {
                finish();
                Animatoo.animateFade(QandACFActivity.this);
            }

        }
        // The event still goes on to super after the branch above has handled it.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the asset named JDATA plus ".json", sizes the buffer by available(), fills it with a
     * single read, and decodes it as UTF-8. Any IOException is printed and null is returned.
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
