/*
 * Builds the result screen from its starting Intent alone. The date becomes the title, and the
 * "Link" extra over the question count becomes the score. The tright, twrong and tskip counts fill
 * the totals line, in Hindi or English according to the saved "language" choice. The question and
 * result lists are paired by index into ListModel rows. Those rows, the four choice lists, the
 * answers and the date go to ListViewAdapter for the answer sheet. Back and Up both finish with a
 * fade.
 */
package com.evreno;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;

import java.util.ArrayList;

/**
 * The end of a quiz, started by QuizCFActivity.scoreActivity(): the score, the right, wrong and
 * skipped totals, and the answer sheet with one row a question.
 */
public class ScoreActivity extends AppCompatActivity {
    TextView Title_View, score_textView, totals_textView;
    ListView answer_sheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of these calls dereferences getSupportActionBar(), so the theme must supply an
        // action bar.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_custom_text);
        getSupportActionBar().setElevation(0);
        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);
        // SRC_ATOP keeps the arrow's shape and paints it white.
        upArrow.setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_score);

        Intent intent = getIntent();
        String date = intent.getStringExtra("Date");
        ArrayList<String> questions = list("BUNDLE", "ARRAYLIST");
        ArrayList<String> results = list("BUNDLE2", "ARRAYLIST2");
        int right = intent.getIntExtra("tright", 0);
        int wrong = intent.getIntExtra("twrong", 0);
        int skip = intent.getIntExtra("tskip", 0);

        Title_View = findViewById(R.id.title_view);
        Title_View.setText(date);
        score_textView = findViewById(R.id.score_textView);
        // For 8 right answers out of 10 questions this shows "8 / 10"; a missing extra shows 0.
        score_textView.setText(intent.getIntExtra("Link", 0) + " / " + questions.size());
        totals_textView = findViewById(R.id.totals_textView);
        // Only the exact value "hindi" picks the Hindi line; an empty or any other value gets the
        // English one.
        String language = getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "");
        if (language.equals("hindi")) {
            totals_textView.setText("सही : " + right + "   गलत : " + wrong + "   छोड़े गए : " + skip);
        } else {
            totals_textView.setText("Right : " + right + "   Wrong : " + wrong + "   Skipped : " + skip);
        }

        ArrayList<ListModel> rows = new ArrayList<>();
        // Results are read at the same index as questions, so the results list must be at least as
        // long, or get throws IndexOutOfBoundsException.
        for (int n = 0; n < questions.size(); n++) {
            rows.add(new ListModel(questions.get(n), results.get(n)));
        }
        answer_sheet = findViewById(R.id.answer_sheet_listView);
        answer_sheet.setAdapter(new ListViewAdapter(this, rows, list("BUNDLEC1", "ARRAYLISTC1"),
                list("BUNDLEC2", "ARRAYLISTC2"), list("BUNDLEC3", "ARRAYLISTC3"),
                list("BUNDLEC4", "ARRAYLISTC4"), list("BUNDLEANS", "ARRAYLISTANS"), date));
    }

    /**
     * One of the lists QuizCFActivity hands over, each in a Bundle of its own.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<String> list(String bundle, String key) {
        // Each bundle must be present, since a missing one makes getBundleExtra return null. The
        // cast is unchecked, so a list of another element type fails only where an element is
        // used.
        return (ArrayList<String>) getIntent().getBundleExtra(bundle).getSerializable(key);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Runs after finish so the fade replaces the default closing transition.
            Animatoo.animateFade(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        Animatoo.animateFade(this);
    }
}
