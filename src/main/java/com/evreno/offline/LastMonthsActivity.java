/*
 * An offline section menu that shows the incoming "LINK3" title followed by " | OFFLINE". It picks
 * four section labels in Hindi or English from the "language" shared preference and opens
 * MonthActivityOffline with the chosen label as TITLE. The labels are more than display text:
 * MonthActivityOffline and DateOfflineAdapter compare them verbatim to choose asset lists and
 * destination screens, so these spellings must stay identical across all three classes.
 */
package com.evreno.offline;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.evreno.R;

public class LastMonthsActivity extends AppCompatActivity {
    TextView Title_View;
    /**
     * imp, qz, ol and qa receive the Top Updates, Quiz (MCQ), One Liner and Q & A labels in the
     * chosen language.
     */
    String title, imp, qz, ol, qa, language;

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
        setContentView(com.evreno.R.layout.activity_last_months);

        title = getIntent().getStringExtra("LINK3");
        Title_View = findViewById(com.evreno.R.id.title_view);
        // A missing "LINK3" extra yields null, which string concatenation renders as "null |
        // OFFLINE".
        Title_View.setText(title + " | OFFLINE");

        SharedPreferences preferences = getSharedPreferences("language", Context.MODE_PRIVATE);
        // The default "" matches neither branch, so when no language is stored the four labels
        // stay null and are sent as a null TITLE.
        language = preferences.getString("language", "");
        if (language.equals("hindi")) {
            //Hindi
            imp = "टॉप अपडेट";
            qz = "क्विज (MCQ)";
            ol = "वन लाइनर";
            qa = "प्रश्नोत्तरी";

        } else if (language.equals("english")) {
            //english
            imp = "Top Updates";
            qz = "Quiz (MCQ)";
            ol = "One Liner";
            qa = "Q & A";
        }
    }

    /**
     * This is a public void method taking a View, the form used for click handlers named in a
     * layout. The four handlers differ only in which label they pass as TITLE.
     */
    public void topUpdateActivity(View view) {
        Intent intent = new Intent(LastMonthsActivity.this, MonthActivityOffline.class);
        intent.putExtra("TITLE", imp);
        startActivity(intent);
    }

    public void quizActivity(View view) {
        Intent intent = new Intent(LastMonthsActivity.this, MonthActivityOffline.class);
        intent.putExtra("TITLE", qz);
        startActivity(intent);
    }

    public void qAndaActivity(View view) {
        Intent intent = new Intent(LastMonthsActivity.this, MonthActivityOffline.class);
        intent.putExtra("TITLE", qa);
        startActivity(intent);
    }

    public void oneLinerActivity(View view) {
        Intent intent = new Intent(LastMonthsActivity.this, MonthActivityOffline.class);
        intent.putExtra("TITLE", ol);
        startActivity(intent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Finishes before applying the fade, so that fade is used for this activity's exit.
            finish();
            Animatoo.animateFade(this);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        Animatoo.animateFade(this);
    }
}
