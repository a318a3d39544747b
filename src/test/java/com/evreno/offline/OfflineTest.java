/*
 * Walks the offline archive from the main screen's card. A category row opens the list of months,
 * a month row opens its dates, and a date row opens that category's reading screen. Each screen is
 * started from the intent taken from the screen that was clicked. The @Before method leaves
 * lastMonths open for every test, and months and tap chain the later steps. The tests check titles
 * and counts from the bundled data, run a quiz through to the score screen, sweep every category,
 * month and date, and open the month list with a title that names no category.
 */
package com.evreno.offline;

import static com.evreno.SectionsTest.idle;
import static com.evreno.SectionsTest.next;
import static com.evreno.SectionsTest.row;
import static com.evreno.SectionsTest.start;
import static com.evreno.SectionsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evreno.MainActivity;
import com.evreno.QandACFActivity;
import com.evreno.QuizCFActivity;
import com.evreno.R;
import com.evreno.ScoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The archive of past months, from the main screen's "Last Months" card, all from the bundled
 * assets.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {
    /**
     * The order must match the screens array in the sweep test, which pairs each row with the
     * screen class its dates open.
     */
    private static final int[] CATEGORIES = {R.id.top_update_row, R.id.quiz_row, R.id.qanda_row, R.id.one_liner_row};
    private LastMonthsActivity lastMonths;

    /**
     * JUnit runs this before each test, so every test starts on a freshly opened
     * LastMonthsActivity.
     */
    @Before
    public void openLastMonths() {
        MainActivity main = start(MainActivity.class, new Intent());
        main.findViewById(R.id.important_cv).performClick();
        lastMonths = start(LastMonthsActivity.class, next(main));
    }

    /**
     * Clicks a category row on the shared lastMonths and starts the month list from it, so
     * repeated calls in one test each get a fresh MonthActivityOffline.
     */
    private MonthActivityOffline months(int category) {
        lastMonths.findViewById(category).performClick();
        return start(MonthActivityOffline.class, next(lastMonths));
    }

    /**
     * Works for both month and date lists, since both use date_recyclerView: it clicks the row at
     * position and starts the given class from the intent that follows.
     */
    private static Activity tap(Activity list, int position, Class<? extends Activity> screen) {
        row((RecyclerView) list.findViewById(R.id.date_recyclerView), position).performClick();
        return start(screen, next(list));
    }

    /** How many items an offline screen shows (the quiz: whether its question is there). */
    private static int items(Activity screen) {
        // The quiz has no list to count, so a non-empty question counts as one item. Any screen
        // that matches none of the checks is read as a one-liner list.
        if (screen instanceof QuizCFActivity) {
            return text(screen.getWindow().getDecorView(), R.id.question).isEmpty() ? 0 : 1;
        }
        if (screen instanceof DailyCFActivityOffline) {
            return ((ViewPager2) screen.findViewById(R.id.detail_viewPager)).getAdapter().getItemCount();
        }
        int list = screen instanceof QandACFActivity ? R.id.qanda_recyclerView : R.id.oneLiner_recyclerView;
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void topUpdatesOfAPastMonthComeFromTheAsset() {
        assertEquals("पिछला महीना | OFFLINE", text(lastMonths.getWindow().getDecorView(), R.id.title_view));
        MonthActivityOffline months = months(R.id.top_update_row);
        RecyclerView monthList = months.findViewById(R.id.date_recyclerView);
        // Seven months, starting at January 2020, so row 0 is January and row 6 is July.
        assertEquals(7, monthList.getAdapter().getItemCount());
        assertEquals("January 2020", text(row(monthList, 0), R.id.date_textView));

        Activity dates = tap(months, 0, DateActivityOffline.class);
        assertEquals("टॉप अपडेट | January 2020", text(dates.getWindow().getDecorView(), R.id.title_view));
        assertEquals("15 January 2020", text(row((RecyclerView) dates.findViewById(R.id.date_recyclerView), 0), R.id.date_textView));

        Activity daily = tap(dates, 0, DailyCFActivityOffline.class);
        ViewPager2 pager = daily.findViewById(R.id.detail_viewPager);
        assertEquals(2, pager.getAdapter().getItemCount());
        // A ViewPager2's child 0 is the RecyclerView that holds its pages, so row 0 is the first
        // page.
        View page = row((RecyclerView) pager.getChildAt(0), 0);
        assertEquals("शीर्षक 1, 15 जनवरी 2020", text(page, R.id.detail_textView));
    }

    @Test
    public void offlineQandAIsTitledWithItsCategory() {
        // Month row 2 is March 2020, and its first date gives the title checked next.
        Activity qanda = tap(tap(months(R.id.qanda_row), 2, DateActivityOffline.class), 0, QandAActivityOffline.class);
        assertEquals("15 March 2020 | प्रश्नोत्तरी", text(qanda.getWindow().getDecorView(), R.id.title_view));
    }

    @Test
    public void offlineQuizEndsOnTheScoreScreen() {
        // Month row 6 is July 2020, the date the score intent must carry.
        Activity quiz = tap(tap(months(R.id.quiz_row), 6, DateActivityOffline.class), 0, QuizActivityOffline.class);
        // For question n this clicks the choice labelled n + 2: "3" for question 1, "12" for
        // question 10. The bundled quiz must have those as its right answers, or tright would come
        // out below 10.
        for (int n = 1; n <= 10; n++) {
            for (int id : new int[]{R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4}) {
                Button choice = quiz.findViewById(id);
                if (choice.getText().toString().equals(String.valueOf(n + 2))) {
                    choice.performClick();
                }
            }
            quiz.findViewById(R.id.next_button).performClick();
            // Lets the quiz's posted work finish before the next question's buttons are read.
            idle();
        }
        // After the tenth next, the quiz must have asked for ScoreActivity, with its right-answer
        // count and date as extras.
        Intent score = next(quiz);
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(10, score.getIntExtra("tright", 0));
        assertEquals("15 July 2020", score.getStringExtra("Date"));
    }

    @Test
    public void everyCategoryOfEveryMonthOpensItsDatesAndEachDateItsScreen() {
        Class<?>[] screens = {DailyCFActivityOffline.class, QuizActivityOffline.class, QandAActivityOffline.class, OneLinerActivityOffline.class};
        for (int c = 0; c < CATEGORIES.length; c++) {
            MonthActivityOffline months = months(CATEGORIES[c]);
            for (int m = 0; m < months.months.length; m++) {
                Activity dates = tap(months, m, DateActivityOffline.class);
                RecyclerView list = dates.findViewById(R.id.date_recyclerView);
                for (int d = 0; d < list.getAdapter().getItemCount(); d++) {
                    @SuppressWarnings("unchecked")
                    Activity screen = tap(dates, d, (Class<? extends Activity>) screens[c]);
                    // The message names the month and screen class, so a failure shows which date
                    // opened an empty screen.
                    assertTrue(months.months[m] + " " + screens[c].getSimpleName(), items(screen) > 0);
                }
                // An empty month would skip the date loop with no failure, so this catches it.
                assertTrue(months.months[m], list.getAdapter().getItemCount() > 0);
            }
        }
    }

    @Test
    public void aTitleOfNoCategoryListsNoMonths() {
        // "Archive" matches no category, so the list gets no adapter and the loading bar avi stays
        // visible.
        MonthActivityOffline months = start(MonthActivityOffline.class, new Intent().putExtra("TITLE", "Archive"));
        assertNull(((RecyclerView) months.findViewById(R.id.date_recyclerView)).getAdapter());
        assertEquals(View.VISIBLE, months.findViewById(R.id.avi).getVisibility());
    }
}
