/*
 * Lists the dates stored under one database section and opens the chosen date through DateApapter.
 * The launching intent supplies LINK and LINK2, joined into the path LINK/LINK2, and LINK3 as the
 * section title, which is shown on screen and passed to the adapter to pick the target screen. A
 * value listener reads the d field of each entry into the date list and builds a new adapter each
 * time the data changes; onDestroy removes that listener. Back and the up arrow both close the
 * screen with a fade.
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
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class DateActivity extends AppCompatActivity {
    RecyclerView.Adapter adapter;
    ArrayList<String> datalist1 = new ArrayList<>();
    private AVLoadingIndicatorView avi;
    private String Title;
    TextView Title_View;
    /**
     * data and data2 form the database path; Title decides which screen DateApapter opens for a
     * tapped date.
     */
    private String data, data2;
    private FirebaseDatabase mFirebaseInstance;
    RecyclerView recyclerView;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    String cf =" करेंट अफेयर्स";

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom display option replaces the standard title with action_bar_custom_text; the
        // back arrow is tinted white before it becomes the up indicator.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_custom_text);
        getSupportActionBar().setElevation(0);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);
        upArrow.setColorFilter(this.getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_date);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // getExtras() is dereferenced directly, so this screen must be started with an intent that
        // carries these extras.
        data = getIntent().getExtras().getString("LINK");
        data2 = getIntent().getExtras().getString("LINK2");
        Title = getIntent().getExtras().getString("LINK3");
        Title_View = findViewById(R.id.title_view);

        Title_View.setText(Title);
        recyclerView = findViewById(R.id.date_recyclerView);

        avi = findViewById(R.id.avi);
        avi.show();



        recyclerView = findViewById(R.id.date_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The one-span grid replaces the linear manager set just before, so the list is a single
        // column.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));

        mFirebaseInstance = FirebaseDatabase.getInstance();
        databaseReference = mFirebaseInstance.getReference(data + "/" + data2);

        // Called again on every change at the path, until onDestroy removes it.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                datalist1.clear();
                for (DataSnapshot data : snapshot.getChildren()) {
                    // Only the d field of each child is read; a child without it adds null, which
                    // shows as an empty row.
                    String date = data.child("d").getValue(String.class);
                    datalist1.add(date);
                }


                // Every firing passes the same list to a new DateApapter, and each construction
                // also initialises ads and requests its own interstitial.
                adapter = new DateApapter(datalist1, Title, DateActivity.this);
                recyclerView.setAdapter(adapter);
                avi.hide();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                avi.hide();
                Toast.makeText(DateActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener would otherwise outlive the screen and keep building adapters for it.
        databaseReference.removeEventListener(valueEventListener);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow arrives as android.R.id.home and closes the screen like
            // back does.
            case android.R.id.home:
                finish();
                Animatoo.animateFade(DateActivity.this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The fade replaces the default exit animation.
        Animatoo.animateFade(DateActivity.this);
    }


}
