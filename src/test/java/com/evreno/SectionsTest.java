/*
 * Every test starts from a fresh MainActivity after clearing FileProvider's cached roots, then
 * moves on by clicking views and feeding each started intent into the next screen. openFirstDate
 * taps a card, starts DateActivity with the intent the card started, taps the first date and
 * returns the intent that date starts. The helpers start, idle, row, text and next do the
 * building, looper draining, scrolling and reading. changeDatabase rewrites the JSON file and
 * points the firebase.database.file property at the copy, which tests use to see whether screens
 * follow changes. @After restores the property to the path saved at class load.
 */
package com.evreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;

/**
 * The online sections, each from the main screen's card to its screen, on the test database
 * (src/test/resources/database.json).
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    /**
     * Read once when the class loads, so it keeps the original path after changeDatabase has
     * pointed the property elsewhere. The property must be set, since restoring a null value
     * throws NullPointerException.
     */
    private static final String DATABASE = System.getProperty("firebase.database.file");
    private MainActivity main;

    @Before
    public void startMainScreen() throws Exception {
        forgetFileProviderRoots();
        main = start(MainActivity.class, new Intent());
    }

    @After
    public void backToTheTestDatabase() {
        // Without this, later tests would read the changed copy.
        System.setProperty("firebase.database.file", DATABASE);
    }

    /** The test database with each pair of texts replaced, once the screens have read it again. */
    private static void changeDatabase(String... replacements) throws IOException {
        // Replacements come in pairs of text and new text, applied in order to every occurrence;
        // an odd count throws ArrayIndexOutOfBoundsException at i + 1.
        String json = new String(Files.readAllBytes(Paths.get(DATABASE)), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        // The copy goes to target/ under the working directory, which must exist; Files.write
        // replaces an earlier copy.
        Path changed = Files.write(Paths.get("target/changed-database.json"), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", changed.toString());
        // The one-second idle runs whatever the change sets off before the caller's checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * FileProvider keeps each authority's roots for the life of the process, while Robolectric
     * gives every test a files folder of its own.
     */
    public static void forgetFileProviderRoots() throws Exception {
        // sCache is private, so reflection opens it. After clear, the next getUriForFile builds
        // the roots again for the current files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create and resume, then the
        // looper is drained.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due, and the next frame's layout. */
    public static void idle() {
        // idleFor also advances the clock, so tasks delayed by up to 50 ms run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static Intent next(Activity activity) {
        // Removes the intent from the shadow's queue, so each call returns the next one, or null
        // when nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static View row(RecyclerView list, int position) {
        // Scrolling and then idling gets the row laid out; otherwise
        // findViewHolderForAdapterPosition returns null and .itemView throws.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The section's date list, opened from its card, and the screen its first date opens. */
    private Intent openFirstDate(int card) {
        main.findViewById(card).performClick();
        // Under Robolectric a click only records the started intent, so the date screen is built
        // here from it.
        DateActivity dates = start(DateActivity.class, next(main));
        RecyclerView list = dates.findViewById(R.id.date_recyclerView);
        row(list, 0).findViewById(R.id.date_cardView).performClick();
        return next(dates);
    }

    @Test
    public void dateListShowsTheSectionsDatesAndOpensTheTappedOne() {
        main.findViewById(R.id.daily_cv).performClick();
        Intent intent = next(main);
        // The Daily card points DateActivity at the Hindi daily node, since the default language
        // is Hindi.
        assertEquals("/DailyCFHindi", intent.getStringExtra("LINK"));
        DateActivity dates = start(DateActivity.class, intent);

        assertEquals("टॉप अपडेट", text(dates.getWindow().getDecorView(), R.id.title_view));
        RecyclerView list = dates.findViewById(R.id.date_recyclerView);
        // The section has one date, and avi is GONE after loading.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("02 May 2026", text(row(list, 0), R.id.date_textView));
        assertEquals(View.GONE, dates.findViewById(R.id.avi).getVisibility());

        row(list, 0).findViewById(R.id.date_cardView).performClick();
        Intent opened = next(dates);
        // The tapped date opens DailyCFActivity, carrying the date and the section title.
        assertEquals(DailyCFActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("02 May 2026", opened.getStringExtra("DATE"));
        assertEquals("टॉप अपडेट", opened.getStringExtra("TITLE"));
    }

    @Test
    public void topUpdatesPagesTheDatesItemsAndSharesAScreenshot() {
        DailyCFActivity daily = start(DailyCFActivity.class, openFirstDate(R.id.daily_cv));
        ViewPager2 pager = daily.findViewById(R.id.detail_viewPager);
        // There are two items on this date, one page each. The pager's first child is its internal
        // RecyclerView, so row() can reach page 0.
        assertEquals(2, pager.getAdapter().getItemCount());
        View page = row((RecyclerView) pager.getChildAt(0), 0);
        assertEquals("शीर्षक 1", text(page, R.id.detail_textView));
        assertEquals("विवरण 1", text(page, R.id.detail_textView2));
        assertEquals("02 May 2026", text(page, R.id.detail_date_textView));

        // Sharing captures the screen into screenshots/screenshotFULL.jpg under the files folder,
        // with FULL from ScreenshotType in the name, and wraps its content Uri in a chooser.
        daily.findViewById(R.id.detail_share_imageView).performClick();
        Intent chooser = next(daily);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evreno.provider", image.getAuthority());
        assertTrue(new File(daily.getFilesDir(), "screenshots/screenshotFULL.jpg").length() > 0);

        daily.onBackPressed();
        assertTrue(daily.isFinishing());
    }

    @Test
    public void oneLinerListsTheDatesLines() throws Exception {
        OneLinerActivity oneLiner = start(OneLinerActivity.class, openFirstDate(R.id.latest_cv));
        // The title joins the date and the section name.
        assertEquals("03 May 2026 | वन लाइनर", text(oneLiner.getWindow().getDecorView(), R.id.title_view));
        RecyclerView list = oneLiner.findViewById(R.id.oneLiner_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second line, scrolled into view by row().
        assertEquals("वन लाइनर 2", text(row(list, 1), R.id.oneliner_textView));

        oneLiner.findViewById(R.id.share_Screenshots).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(oneLiner).getAction());

        // a change at the date's node replaces the lines
        changeDatabase("वन लाइनर 2", "वन लाइनर दो");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("वन लाइनर दो", text(row(list, 1), R.id.oneliner_textView));
    }

    @Test
    public void qandaRowExpandsToItsAnswer() throws Exception {
        QandACFActivity qanda = start(QandACFActivity.class, openFirstDate(R.id.qnada_cv));
        RecyclerView list = qanda.findViewById(R.id.qanda_recyclerView);
        View first = row(list, 0);
        // Rows are numbered from 1 with a trailing dot.
        assertEquals("1.", text(first, R.id.count_text));
        assertEquals("प्रश्न 1", text(first, R.id.question_textView));
        ExpandableRelativeLayout answer = first.findViewById(R.id.expandableLayout1);
        assertFalse(answer.isExpanded());

        // A tap toggles the row's expandable answer, and idle lets the expand run before
        // isExpanded is read.
        first.performClick();
        idle();
        assertTrue(answer.isExpanded());
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("उत्तर 1", text(first, R.id.answer_textView));

        // A second tap collapses it again.
        first.performClick();
        idle();
        assertFalse(answer.isExpanded());

        // a change at the date's node replaces the questions
        changeDatabase("प्रश्न 2", "प्रश्न दो");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("प्रश्न दो", text(row(list, 1), R.id.question_textView));
    }

    @Test
    public void screensLeftNoLongerFollowTheDatabase() throws Exception {
        main.findViewById(R.id.daily_cv).performClick();
        // Each controller stops at resume, so the test can later run pause, stop and destroy
        // itself. This first next(main) takes the intent from the click above; openFirstDate then
        // clicks cards again for the other two screens.
        ActivityController<DateActivity> dates = Robolectric.buildActivity(DateActivity.class, next(main)).setup();
        ActivityController<DailyCFActivity> daily = Robolectric.buildActivity(DailyCFActivity.class, openFirstDate(R.id.daily_cv)).setup();
        ActivityController<QandACFActivity> qanda = Robolectric.buildActivity(QandACFActivity.class, openFirstDate(R.id.qnada_cv)).setup();
        idle();
        // These are the adapters shown before the change. After destroy and a database change the
        // same instances must still be set, which shows nothing replaced them.
        Object[] shown = {dates.get().recyclerView.getAdapter(), daily.get().viewPager.getAdapter(),
                qanda.get().recyclerView.getAdapter()};
        for (ActivityController<?> screen : new ActivityController<?>[]{dates, daily, qanda}) {
            screen.pause().stop().destroy();
        }

        // every node the screens read changes: dates, headlines, questions
        changeDatabase("{\"d\": \"0", "{\"d\": \"1", " 1\"", " एक\"");
        assertSame(shown[0], dates.get().recyclerView.getAdapter());
        assertSame(shown[1], daily.get().viewPager.getAdapter());
        assertSame(shown[2], qanda.get().recyclerView.getAdapter());
    }

    /**
     * Finds, among the four choice buttons, the one showing the text, and throws AssertionError
     * when none does.
     */
    private static Button choice(Activity quiz, String text) {
        for (int id : new int[]{R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4}) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    @Test
    public void quizOfTenEndsOnTheScoreScreenWithItsAnswerSheet() {
        Intent intent = openFirstDate(R.id.quiz_cv);
        assertEquals(QuizCFActivity.class.getName(), intent.getComponent().getClassName());
        QuizCFActivity quiz = start(QuizCFActivity.class, intent);
        View nextButton = quiz.findViewById(R.id.next_button);
        // The data answers question n with choice n + 2; question 1's answer is 3. Question 1
        // picks 1, which is wrong, and question 2 picks nothing, so it is skipped. Questions 3 to
        // 10 pick n + 2, which is right. That gives 8 right, 1 wrong and 1 skipped, hence 8 / 10
        // on the score screen.
        for (int n = 1; n <= 10; n++) {
            assertEquals("Q. " + n, text(quiz.getWindow().getDecorView(), R.id.question_number_text));
            assertEquals("प्रश्न " + n, text(quiz.getWindow().getDecorView(), R.id.question));
            if (n == 1) {
                choice(quiz, String.valueOf(n)).performClick();       // wrong
            } else if (n != 2) {                                       // question 2 is skipped
                choice(quiz, String.valueOf(n + 2)).performClick();   // right
            }
            // Next also closes the tenth question, which starts the score screen.
            nextButton.performClick();
            idle();
        }

        Intent scoreIntent = next(quiz);
        assertEquals(ScoreActivity.class.getName(), scoreIntent.getComponent().getClassName());
        // The score travels in the Link extra that ScoreActivity reads.
        assertEquals(8, scoreIntent.getIntExtra("Link", -1));
        ScoreActivity score = start(ScoreActivity.class, scoreIntent);
        assertEquals("8 / 10", text(score.getWindow().getDecorView(), R.id.score_textView));
        assertEquals("सही : 8   गलत : 1   छोड़े गए : 1", text(score.getWindow().getDecorView(), R.id.totals_textView));

        ListView sheet = score.findViewById(R.id.answer_sheet_listView);
        assertEquals(10, sheet.getAdapter().getCount());
        // getView with no recycled view builds each row fresh for reading.
        View wrong = sheet.getAdapter().getView(0, null, sheet);
        assertEquals("प्रश्न 1", text(wrong, R.id.text_question));
        assertEquals("Ans. 3", text(wrong, R.id.text_answer));
        // Row 0 shows the correct answer and marks the reply wrong; row 1 is unanswered and row 2
        // right.
        assertEquals("आपका जवाब :  गलत है ", text(wrong, R.id.your_answer));
        assertEquals("आपका जवाब :  आपने जवाब नहीं दिया है", text(sheet.getAdapter().getView(1, null, sheet), R.id.your_answer));
        assertEquals("आपका जवाब :  सही है ", text(sheet.getAdapter().getView(2, null, sheet), R.id.your_answer));
    }

    @Test
    public void quizOfADateWithNoQuestionsOpensEmpty() {
        // This is a DATE with no questions in the file; the only check is that avi ends GONE
        // rather than staying visible.
        QuizCFActivity empty = start(QuizCFActivity.class, new Intent().putExtra("DATE", "08 May 2026"));
        assertEquals(View.GONE, empty.findViewById(R.id.avi).getVisibility());
    }

    @Test
    public void quizMarksTheRightChoiceAndOpensTheAnswerDetailOnlyAfterAnAnswer() throws Exception {
        QuizCFActivity quiz = start(QuizCFActivity.class, openFirstDate(R.id.quiz_cv));
        // a change at the date's node shows the changed question
        changeDatabase("प्रश्न 1\"", "प्रश्न एक\"");
        // The quote in the replaced text matches question 1 exactly, leaving question 10, whose
        // text continues past the 1, unchanged.
        assertEquals("प्रश्न एक", text(quiz.getWindow().getDecorView(), R.id.question));
        View detail = quiz.findViewById(R.id.view_detail_answer);
        // Asking for the detail before any answer only shows a toast.
        detail.performClick();
        assertEquals("पहले अपना उत्तर दीजिये!", ShadowToast.getTextOfLatestToast());

        Button wrong = choice(quiz, "1");
        Button right = choice(quiz, "3");
        // A wrong pick turns red, the right choice is marked green either way, and the score stays
        // 0.
        wrong.performClick();
        assertEquals(Color.RED, ((ColorDrawable) wrong.getBackground()).getColor());
        assertEquals(Color.parseColor("#05C800"), ((ColorDrawable) right.getBackground()).getColor());
        assertEquals("0", text(quiz.getWindow().getDecorView(), R.id.score));

        detail.performClick();
        idle();
        // After an answer, the detail panel expands with the answer and its detail text.
        assertTrue(((ExpandableRelativeLayout) quiz.findViewById(R.id.expandableLayoutQuiz)).isExpanded());
        assertEquals("उत्तर :3", text(quiz.getWindow().getDecorView(), R.id.answer_textView_quiz));
        assertEquals("विवरण 1", text(quiz.getWindow().getDecorView(), R.id.answer_detail_textView_quiz));

        // question 2 has no detail: a notice instead
        quiz.findViewById(R.id.next_button).performClick();
        idle();
        // Choice 4 is right for question 2 (n + 2), which raises the score to 1.
        choice(quiz, "4").performClick();
        assertEquals("1", text(quiz.getWindow().getDecorView(), R.id.score));
        detail.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("4 जनवरी 2020"));

        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());

        // a new quiz scores the question that scored in the one left
        QuizCFActivity again = start(QuizCFActivity.class, quiz.getIntent());
        again.findViewById(R.id.next_button).performClick();
        idle();
        choice(again, "4").performClick();
        // The score reads 1, not 2, so the new screen counts from zero rather than carrying the
        // earlier score.
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.score));
        again.onBackPressed();
    }

    @Test
    public void weeklyShowsTheWeeksItems() {
        Intent intent = openFirstDate(R.id.monthly_cv);
        // The monthly card leads to WeeklyCFActivity. Its list keeps the qanda_recyclerView id
        // because it is QandACFActivity with another node.
        assertEquals(WeeklyCFActivity.class.getName(), intent.getComponent().getClassName());
        WeeklyCFActivity weekly = start(WeeklyCFActivity.class, intent);
        assertEquals("06 May 2026 | साप्ताहिक", text(weekly.getWindow().getDecorView(), R.id.title_view));
        RecyclerView list = weekly.findViewById(R.id.qanda_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("साप्ताहिक शीर्षक 1", text(row(list, 0), R.id.question_textView));
    }

    @Test
    public void detailActivityShowsItsLayoutUnderItsCustomBar() {
        // Started with an empty intent, the checks test bits of the display options mask and that
        // the custom bar view holds share_Screenshots.
        AppCompatActivity detail = start(DetailActivity.class, new Intent());
        ActionBar bar = detail.getSupportActionBar();
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM) != 0);
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(R.id.share_Screenshots, bar.getCustomView().findViewById(R.id.share_Screenshots).getId());
    }
}
