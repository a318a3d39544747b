/*
 * Lists seven months for one offline section and hands MonthOfflineAdapter the month names
 * together with the matching asset base names. onCreate reads TITLE, shows it, and picks one of
 * four asset-name arrays by comparing the title to the English and Hindi labels. If the title
 * matches none of them, no adapter is set and the loading indicator stays visible. This activity
 * reuses the activity_date layout that DateActivityOffline also inflates.
 */
package com.evreno.offline;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.evreno.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.wang.avi.AVLoadingIndicatorView;

public class MonthActivityOffline extends AppCompatActivity {
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    String Title;
    TextView Title_View;
    private AVLoadingIndicatorView avi;
    /**
     * months and every json_ array are parallel, meaning index i in each names the same month, so
     * all five must keep the same length and order. For example, index 2 pairs "March 2020" with
     * "topmar2020", "qzmar2020", "qamar2020" and "olmar2020".
     */
    String months[] = {"January 2020", "February 2020", "March 2020", "April 2020", "May 2020", "June 2020", "July 2020"};
    /**
     * These are asset base names without the ".json" extension, passed to MonthOfflineAdapter
     * unchanged.
     */
    String json_top[] = {"topjan2020", "topfeb2020", "topmar2020", "topapr2020", "topmay2020", "topjun2020", "topjul"};
    String json_quiz[] = {"qzjan2020", "qzfeb2020", "qzmar2020", "qzapr2020", "qzmay2020", "qzjun2020", "qzjul2020"};
    String json_qanda[] = {"qajan2020", "qafeb2020", "qamar2020", "qaapr2020", "qamay2020", "qajun2020", "qajul2020"};
    String json_oneliner[] = {"oljan2020", "olfeb2020", "olmar2020", "olapr2020", "olmay2020", "oljun2020", "oljul2020"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(com.evreno.R.layout.action_bar_custom_text);
        getSupportActionBar().setElevation(0);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);
        upArrow.setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(com.evreno.R.layout.activity_date);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // getExtras() and TITLE must both be non-null, because every branch below calls equals on
        // Title.
        Title = getIntent().getExtras().getString("TITLE");
        Title_View = findViewById(com.evreno.R.id.title_view);
        Title_View.setText(Title);

        avi = findViewById(com.evreno.R.id.avi);
        avi.show();

        recyclerView = findViewById(com.evreno.R.id.date_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(MonthActivityOffline.this));
        // A grid with a span count of 1 replaces the linear manager set just before, giving a
        // single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

        // Each label belongs to exactly one branch, so the order of the checks does not change the
        // result. The branches differ only in which asset array they pass.
        if (Title.equals("टॉप अपडेट") || Title.equals("Top Updates")) {
            adapter = new MonthOfflineAdapter(MonthActivityOffline.this, months, json_top, Title);
            recyclerView.setAdapter(adapter);
            // The adapter is set synchronously, so the indicator can be hidden immediately.
            avi.hide();
        } else if (Title.equals("Quiz (MCQ)") || Title.equals("क्विज (MCQ)")) {
            adapter = new MonthOfflineAdapter(MonthActivityOffline.this, months, json_quiz, Title);
            recyclerView.setAdapter(adapter);
            avi.hide();
        } else if (Title.equals("Q & A") || Title.equals("प्रश्नोत्तरी")) {
            adapter = new MonthOfflineAdapter(MonthActivityOffline.this, months, json_qanda, Title);
            recyclerView.setAdapter(adapter);
            avi.hide();
        } else if (Title.equals("वन लाइनर") || Title.equals("One Liner")) {
            adapter = new MonthOfflineAdapter(MonthActivityOffline.this, months, json_oneliner, Title);
            recyclerView.setAdapter(adapter);
            avi.hide();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Finishing before the fade makes this exit use the fade animation; super still
            // receives the item afterwards.
            finish();
            Animatoo.animateFade(this);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the explicit finish and fade
        // give the exit the same animation as the home button.
        super.onBackPressed();
        finish();
        Animatoo.animateFade(this);
    }
}
