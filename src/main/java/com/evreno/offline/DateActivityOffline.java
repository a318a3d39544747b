/*
 * Shows a one-column list of date strings read from a bundled JSON asset, with a banner ad and a
 * loading indicator. onCreate reads the month, the asset name and the section title from the
 * launching intent. It then calls loadJSONFromAsset, collects the "d" value of every entry under
 * the "0Months" object, and hands that list, the title and the asset name to DateOfflineAdapter.
 * The json field must be set before loadJSONFromAsset runs, because that method reads it to pick
 * the file.
 */
package com.evreno.offline;

import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateActivityOffline extends AppCompatActivity {
    RecyclerView.Adapter adapter;
    RecyclerView recyclerView;
    /**
     * Holds the date strings in the order they were read from the asset. The adapter receives this
     * list itself as its backing list.
     */
    ArrayList<String> datalist1 = new ArrayList<>();
    private String data, json, Title;
    TextView Title_View;
    private AVLoadingIndicatorView avi;
    String cf = " करेंट अफेयर्स";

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

        // getExtras() returns null when the intent carries no extras, so the launching code must
        // supply MONTHS, JSON and TITLE.
        data = getIntent().getExtras().getString("MONTHS");
        json = getIntent().getExtras().getString("JSON");
        Title = getIntent().getExtras().getString("TITLE");
        Title_View = findViewById(com.evreno.R.id.title_view);
        // A title of "Quiz (MCQ)" and a month of "March 2020" give "Quiz (MCQ) | March 2020".
        Title_View.setText(Title + " | " + data);

        recyclerView = findViewById(com.evreno.R.id.date_recyclerView);
        avi = findViewById(com.evreno.R.id.avi);
        avi.show();
        recyclerView = findViewById(com.evreno.R.id.date_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(DateActivityOffline.this));
        // This second layout manager replaces the first one, and a grid with a span count of 1
        // lays the items out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

        try {
            // The asset must have the shape {"0Months": {"<key>": {"d": "<date>"}, ...}}. Any
            // other shape throws a JSONException, which is only logged, and the list keeps
            // whatever entries were added before the failure.
            JSONObject jsonObject = new JSONObject(loadJSONFromAsset());
            JSONObject newJson = jsonObject.getJSONObject("0Months");
            JSONArray ja2 = newJson.names();
            for (int j = 0; j < ja2.length(); j++) {
                JSONObject j2 = newJson.getJSONObject(ja2.optString(j));
                // Each entry's "d" must be a JSON string, because the cast throws
                // ClassCastException for any other type and the catch below handles only
                // JSONException.
                String date = (String) j2.get("d");
                datalist1.add(date);
                Log.d("my question", date);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is built even after a parse failure, so the list may be empty. Parsing runs
        // synchronously, so the indicator is hidden right after the adapter is set.
        adapter = new DateOfflineAdapter(datalist1, Title, json, DateActivityOffline.this);
        recyclerView.setAdapter(adapter);
        avi.hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            Animatoo.animateFade(this);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity; the fade is applied to that
        // exit.
        super.onBackPressed();
        finish();
        Animatoo.animateFade(this);
    }
    /**
     * Opens the asset named by json plus ".json", so "qzmar2020" opens "qzmar2020.json". It sizes
     * the buffer from available(), reads once, decodes the bytes as UTF-8, and returns null on an
     * IOException.
     */
    public String loadJSONFromAsset() {
        String loadJson;
        try {
            InputStream inputStream = getAssets().open(json + ".json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            loadJson = new String(buffer, "UTF-8");
            return loadJson;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
