/*
 * Runs a quiz of up to ten questions for one date, then hands the results to ScoreActivity.
 * onCreate fills quizList from a JSON asset named by the JDATA extra, or else from the database
 * node for the date. Every asset read and every database update ends in updateQuestion, which
 * shows quizList[QuestionNumber] in the language stored in preferences. The four option listeners
 * grade only the first tap on a question, colour the buttons and raise the static score. next()
 * then logs that question's outcome into parallel lists and advances, showing an interstitial ad
 * after the fifth question and at the end. Progress lives in static fields that outlast the
 * activity, so the back key, the home item and scoreActivity zero them.
 */
package com.evreno;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.firebase.client.Firebase;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class QuizCFActivity extends AppCompatActivity{
    private AVLoadingIndicatorView avi;

    private static Firebase mQuestionRef;

    private static Firebase mChoice1Ref;

    private static Firebase mChoice2Ref;

    private static Firebase mChoice3Ref;

    private static Firebase mChoice4Ref;

    private static Firebase mAnswerRef;

    private static Firebase mFullAnswer;

    /**
     * The views and quiz progress are static, so they are shared with any later instance of this
     * activity; the static updateScore relies on onCreate having set mScoreView.
     */
    private static TextView mQuestion ;
    private static Button mButtonChoice1 ;
    private static Button mButtonChoice2 ;
    private static Button mButtonChoice3 ;
    private static Button mButtonChoice4 ;
    private static TextView mScoreView;
    /**
     * Points earned in the current quiz. An option listener raises it at most once per question,
     * and it is copied to nScore before scoreActivity zeroes it.
     */
    private static int mScore;
    /**
     * Correct option text for the shown question, in the display language; each option listener
     * compares a button's text against it to grade a tap.
     */
    private static String mAnswer;
    /**
     * Zero-based index into quizList of the shown question; next() raises it, and the quiz ends
     * once it reaches 9 or the last index.
     */
    private static int QuestionNumber;
    /**
     * Incremented by each updateQuestion call that shows a question, so a database refresh of the
     * same question counts again; scoreActivity sends it plus one as share_data.
     */
    private static int qCount;
    Animation startAnimation;
    static Animation startAnimation2;
    /**
     * nScore and qCountCopy are snapshots taken in scoreActivity before the live counters are
     * zeroed, so the intent still carries this quiz's values.
     */
    private static int nScore;
    private static int qCountCopy;
    /**
     * Holds the index of the last question that earned a point, so one question can add at most
     * one point. Each quiz starts it at 100, which is outside the 0..9 indexes a quiz reaches, so
     * the first correct answer always scores.
     */
    private static int QuestionNumberCopy = 100;
    String language;
    ArrayList<String> arrayListQ = new ArrayList<>();
    ArrayList<String> arrayList1 = new ArrayList<>();
    ArrayList<String> arrayList2 = new ArrayList<>();
    ArrayList<String> arrayList3 = new ArrayList<>();
    ArrayList<String> arrayList4 = new ArrayList<>();
    ArrayList<String> arrayListTotal;
    /**
     * Answer_Sheets, data_list, option_1 to option_4 and ANSWER are parallel lists: next() appends
     * one entry to each per question, so index k in every list describes the same question when
     * ScoreActivity reads them.
     */
    ArrayList<String> Answer_Sheets = new ArrayList<>();
    List<CFModel> quizList = new ArrayList<>();
    CFModel cfModels;
    private FirebaseDatabase mFirebaseInstance;
    String  data;
    CardView view_detail_answer;
    String sq;
    String s1,s2,s3,s4,sTotal;
    ArrayList<String> data_list = new ArrayList<>();
    String sqCheck = "bns",fullAnswer;
    /**
     * QN is the 1-based number shown as "Q. n"; the three totals count the outcomes logged by
     * next() and are sent to ScoreActivity.
     */
    int QN, total_skip = 0,total_right = 0,total_wrong = 0;
    /**
     * skip_right_wrong is the outcome next() logs for a question, one of "SKIP", "Y" or "N";
     * right_wrong holds the grade that the option listener set for the current tap.
     */
    String skip_right_wrong,right_wrong;
    ArrayList<String> option_1 = new ArrayList<>();
    ArrayList<String> option_2 = new ArrayList<>();
    ArrayList<String> option_3 = new ArrayList<>();
    ArrayList<String> option_4 = new ArrayList<>();
    ArrayList<String> ANSWER = new ArrayList<>();
    /**
     * btn_click is 1 while the shown question still accepts a tap and 0 once an option has graded
     * it; next() sets it back to 1 when it shows the next question. Skip becomes 1 on any option
     * tap and tells next() that the question was answered. choice_n records 1 for a correct tap
     * and 2 for a wrong tap on option n.
     */
    int btn_click = 1, choice_1 = 0,choice_2 = 0,choice_3 = 0,choice_4 = 0, Skip = 0;
    private CardView score_cardView, option_card_1, option_card_2, option_card_3, option_card_4,options_cardview;
    Animation myAnim1, myAnim2,myAnim3,myAnim4, myAnim5, myAnim_cardOption;
    private Handler handler1, handler2, handler3,handler4, handler5, handler6;
    private Runnable runnable;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;
    ImageView expend_arrow, share_Screenshots;
    ExpandableRelativeLayout expandableLayoutQuiz;
    TextView Titile_View, answer_textView_quiz,answer_detail_textView_quiz,question_number_textview;
    LinearLayout idForSaveView;
    InterstitialAd mInterstitialAd;
    int nine=9;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_bar_custom_text2);
        getSupportActionBar().setElevation(0);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24);
        upArrow.setColorFilter(getResources().getColor(R.color.whiteColor), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_quiz_cf);

        //load advertisement
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this);
        // The interstitial is requested up front so that next(), the home item and the back key
        // can show it; each of them shows it only when isLoaded() is true, and otherwise continues
        // without it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The spinner stays visible until updateQuestion shows a question or finds quizList empty,
        // or until a database error hides it.
        avi = findViewById(R.id.avi);
        avi.show();
        // The language preference picks which CFModel getters are shown; with the empty default,
        // neither language branch in updateQuestion or in the detail listener runs.
        SharedPreferences sharedlang = getSharedPreferences("language", Context.MODE_PRIVATE);
        language = sharedlang.getString("language","");
        share_Screenshots = findViewById(R.id.share_Screenshots);
        idForSaveView = findViewById(R.id.idForSaveView);

        arrayListTotal = new ArrayList<String>();

        // DATE becomes the title, the last segment of the database path and the date passed to
        // CFModel.fromAsset; getExtras() must not be null here.
        data = getIntent().getExtras().getString("DATE");
        // A new quiz: none of its questions has scored yet.
        QuestionNumberCopy = 100;

        Titile_View  = findViewById(R.id.title_view);
        Titile_View.setText(data);

        /******* For Expand detail view and Textview ******/

        expandableLayoutQuiz  = findViewById(R.id.expandableLayoutQuiz);
        answer_textView_quiz  = findViewById(R.id.answer_textView_quiz);
        answer_detail_textView_quiz  = findViewById(R.id.answer_detail_textView_quiz);
        expend_arrow  = findViewById(R.id.expend_arrow);
        view_detail_answer  = findViewById(R.id.view_detail_answer);

        //screenshot
        share_Screenshots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeScreenshot(ScreenshotType.FULL);
            }
        });

        // startAnimation blinks the correct option after a wrong tap; updateQuestion starts
        // startAnimation2 on all four buttons to replace it.
        startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
        startAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bilinking_stop_animation);

        mScoreView = findViewById(R.id.score);
        mQuestion  = findViewById(R.id.question);
        question_number_textview  = findViewById(R.id.question_number_text);
        mButtonChoice1 = findViewById(R.id.choice1);
        mButtonChoice2 = findViewById(R.id.choice2);
        mButtonChoice3 = findViewById(R.id.choice3);
        mButtonChoice4 = findViewById(R.id.choice4);
        option_card_1 = findViewById(R.id.option_card_1);
        option_card_2 = findViewById(R.id.option_card_2);
        option_card_3 = findViewById(R.id.option_card_3);
        option_card_4 = findViewById(R.id.option_card_4);
        score_cardView = findViewById(R.id.score_cardView);
        options_cardview = findViewById(R.id.options_cardview);
        LinearLayout layout = findViewById(R.id.score_layout);

        handler1 = new Handler();
        handler2 = new Handler();
        handler3 = new Handler();
        handler4 = new Handler();
        handler5 = new Handler();
        handler6 = new Handler();

        // Each animated view gets its own Animation instance, all sharing the bounce interpolator
        // set below; myAnim5 bounces the score card after a correct tap, and myAnim_cardOption
        // bounces the options card in next().
        myAnim1 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim3 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim4 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim5 = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myAnim_cardOption = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Use bounce interpolation
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 20);
        myAnim1.setInterpolator(interpolator);
        myAnim2.setInterpolator(interpolator);
        myAnim3.setInterpolator(interpolator);
        myAnim4.setInterpolator(interpolator);
        myAnim5.setInterpolator(interpolator);
        myAnim_cardOption.setInterpolator(interpolator);

        // The offline quiz (QuizActivityOffline) names a month asset in JDATA and takes the date's
        // questions from there instead of the database.
        String jdata = getIntent().getStringExtra("JDATA");
        if (jdata != null) {
            // The \\A delimiter makes next() return the whole asset as one token. If opening the
            // asset fails, quizList stays empty and updateQuestion only hides the spinner.
            try (Scanner asset = new Scanner(getAssets().open(jdata + ".json"), "UTF-8")) {
                quizList.addAll(CFModel.fromAsset(asset.useDelimiter("\\A").next(), data));
            } catch (IOException e) {
                e.printStackTrace();
            }
            updateQuestion();
        } else {
            //connecting firebase to get questions from data base
            mFirebaseInstance = FirebaseDatabase.getInstance();
            // Both languages come from this one node: each child maps to a CFModel that carries
            // the Hindi and the English fields side by side.
            databaseReference = mFirebaseInstance.getReference("QuizCFHindi/"+data);

            // The listener stays attached until onDestroy. Every later change to the node replaces
            // quizList's entries with its children and re-shows the current index. A quiz ends at
            // its tenth question or at the date's last one.
            valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    quizList.clear();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // getValue maps each child's fields onto CFModel by property name, in the
                        // order the snapshot returns the children.
                        cfModels = snapshot.getValue(CFModel.class);
                        quizList.add(cfModels);
                    }
                    updateQuestion();
                }

                @Override
                public void onCancelled(@NonNull DatabaseError databaseError) {
                    // On a read failure the spinner is hidden and the error text is toasted; if
                    // nothing had loaded, no question is ever shown.
                    avi.hide();
                    Toast.makeText(QuizCFActivity.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

        /****************************************************
         * This button is for option 1
         */
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Skip is set before the latch check, so even a tap after grading still marks the
                // question as answered.
                Skip = 1;
                // Only the first tap on a question grades it; btn_click stays 0 until next() moves
                // on, so later taps on any option change nothing else.
                if (btn_click == 1) {
                    mButtonChoice1.setEnabled(true);
                    btn_click = 0;
                    if (mButtonChoice1.getText().equals(mAnswer))
                    {
                        if (QuestionNumberCopy != QuestionNumber) {
                            mScore = mScore + 1;
                            right_wrong = "Y";
                            choice_1 = 1;
                            QuestionNumberCopy = QuestionNumber;
                        }
                        // The score card bounces and the counter refreshes on every correct tap,
                        // even when QuestionNumberCopy blocked the point.
                        score_cardView.startAnimation(myAnim5);
                        mButtonChoice1.setBackgroundColor(Color.parseColor("#05C800"));
                        updateScore(mScore);

                        android.os.Handler handlerButton = new android.os.Handler();
                        handlerButton.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                            }
                        }, 2000);
                    } else {
                        // Wrong tap: the other three buttons are checked in turn, and the first
                        // whose text equals mAnswer blinks green while the tapped one turns red.
                        // For example, if mAnswer matches choice 3, tapping choice 1 leaves choice
                        // 1 red and choice 3 blinking green.
                        right_wrong = "N";
                        choice_1 = 2;
                        if (mButtonChoice2.getText().equals(mAnswer)) {
                            mButtonChoice2.startAnimation(startAnimation);
                            mButtonChoice2.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice3.getText().equals(mAnswer)){
                            mButtonChoice3.startAnimation(startAnimation);
                            mButtonChoice3.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice4.getText().equals(mAnswer)){
                            mButtonChoice4.startAnimation(startAnimation);
                            mButtonChoice4.setBackgroundColor(Color.parseColor("#05C800"));
                        }
                        android.os.Handler handlerButtonN = new android.os.Handler();
                        handlerButtonN.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                            }
                        }, 2000);
                        mButtonChoice1.setBackgroundColor(Color.RED);
                    }
                }
            }
        });

        /******************************************************
         * This button is for option 2
         */
        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Skip = 1;
                if (btn_click == 1) {
                    mButtonChoice1.setEnabled(true);
                    btn_click = 0;
                    // Same grading as option 1, with this button as the tapped one; on a wrong
                    // tap, buttons 1, 3 and 4 are searched for the answer in that order.
                    if (mButtonChoice2.getText().equals(mAnswer))
                    {
                        if (QuestionNumberCopy != QuestionNumber) {
                            mScore = mScore + 1;
                            right_wrong = "Y";
                            choice_2 = 1;
                            QuestionNumberCopy = QuestionNumber;
                        }
                        score_cardView.startAnimation(myAnim5);
                        updateScore(mScore);
                        Handler handlerButton1 = new Handler();

                        handlerButton1.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 2000);
                        mButtonChoice2.setBackgroundColor(Color.parseColor("#05C800"));
                    }else {
                        right_wrong = "N";
                        choice_2 = 2;
                        if (mButtonChoice1.getText().equals(mAnswer)) {
                            mButtonChoice1.startAnimation(startAnimation);
                            mButtonChoice1.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice3.getText().equals(mAnswer)){
                            mButtonChoice3.startAnimation(startAnimation);
                            mButtonChoice3.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice4.getText().equals(mAnswer)){
                            mButtonChoice4.startAnimation(startAnimation);
                            mButtonChoice4.setBackgroundColor(Color.parseColor("#05C800"));
                        }
                        android.os.Handler handlerButtonN = new android.os.Handler();
                        handlerButtonN.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                            }
                        }, 2000);
                        mButtonChoice2.setBackgroundColor(Color.RED);
                    }
                }
            }
        });

        /****************************************************
         * This button is for option 3
         */
        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Skip = 1;
                if (btn_click == 1) {
                    mButtonChoice1.setEnabled(true);
                    btn_click = 0;
                    // Same grading as option 1, with this button as the tapped one; on a wrong
                    // tap, buttons 2, 1 and 4 are searched for the answer in that order.
                    if (mButtonChoice3.getText().equals(mAnswer))
                    {
                        if (QuestionNumberCopy != QuestionNumber) {
                            mScore = mScore + 1;
                            right_wrong = "Y";
                            choice_3 = 1;
                            QuestionNumberCopy = QuestionNumber;
                        }
                        score_cardView.startAnimation(myAnim5);

                        updateScore(mScore);

                        Handler handlerButton3 = new Handler();

                        handlerButton3.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 2000);
                        mButtonChoice3.setBackgroundColor(Color.parseColor("#05C800"));
                    } else {
                        right_wrong = "N";
                        choice_3 = 2;
                        if (mButtonChoice2.getText().equals(mAnswer)) {
                            mButtonChoice2.startAnimation(startAnimation);
                            mButtonChoice2.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice1.getText().equals(mAnswer)){
                            mButtonChoice1.startAnimation(startAnimation);
                            mButtonChoice1.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice4.getText().equals(mAnswer)){
                            mButtonChoice4.startAnimation(startAnimation);
                            mButtonChoice4.setBackgroundColor(Color.parseColor("#05C800"));

                        }
                        android.os.Handler handlerButtonN = new android.os.Handler();
                        handlerButtonN.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                            }
                        }, 2000);
                        mButtonChoice3.setBackgroundColor(Color.RED);
                    }
                }
            }
        });

        /****************************************************
         * This button is for option 4
         */
        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Skip = 1;
                if (btn_click == 1) {
                    mButtonChoice1.setEnabled(true);
                    btn_click = 0;
                    // Same grading as option 1, with this button as the tapped one; on a wrong
                    // tap, buttons 2, 3 and 1 are searched for the answer in that order.
                    if (mButtonChoice4.getText().equals(mAnswer))
                    {
                        if (QuestionNumberCopy != QuestionNumber) {
                            mScore = mScore + 1;
                            right_wrong = "Y";
                            choice_4 = 1;
                            QuestionNumberCopy =  QuestionNumber;
                        }
                        score_cardView.startAnimation(myAnim5);

                        updateScore(mScore);

                        Handler handlerButton1 = new Handler();

                        handlerButton1.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 2000);
                        mButtonChoice4.setBackgroundColor(Color.parseColor("#05C800"));
                    } else {
                        right_wrong = "N";
                        choice_4 = 2;
                        if (mButtonChoice2.getText().equals(mAnswer)) {
                            mButtonChoice2.startAnimation(startAnimation);
                            mButtonChoice2.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice3.getText().equals(mAnswer)){
                            mButtonChoice3.startAnimation(startAnimation);
                            mButtonChoice3.setBackgroundColor(Color.parseColor("#05C800"));
                        } else if (mButtonChoice1.getText().equals(mAnswer)){
                            mButtonChoice1.startAnimation(startAnimation);
                            mButtonChoice1.setBackgroundColor(Color.parseColor("#05C800"));
                        }
                        android.os.Handler handlerButtonN = new android.os.Handler();
                        handlerButtonN.postDelayed(new Runnable() {

                            @Override
                            public void run() {

                            }
                        }, 2000);
                        mButtonChoice4.setBackgroundColor(Color.RED);
                    }
                }
            }
        });

        view_detail_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // btn_click still being 1 means the question is unanswered, so the detail stays
                // closed until an option has been tapped; a language other than the two known ones
                // gets no message.
                if (btn_click == 1) {
                    if (language.equals("hindi")){
                        Toast.makeText(QuizCFActivity.this, "पहले अपना उत्तर दीजिये!", Toast.LENGTH_SHORT).show();
                    } else if (language.equals("english")){
                        Toast.makeText(QuizCFActivity.this, "Give Your Answer First!", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    expandableLayoutQuiz.toggle();
                    if (expandableLayoutQuiz.isExpanded()) {
                        expend_arrow.setImageResource(R.drawable.ic_expand_more_black_24dp);
                    } else {
                        expend_arrow.setImageResource(R.drawable.ic_expand_less_black_24dp);
                    }
                    // The detail is read from the current quizList entry on each toggle, so it
                    // follows the shown question; an empty detail string shows a toast instead and
                    // leaves the earlier text in the panel.
                    if (language.equals("hindi")){

                        String ansdetail = quizList.get(QuestionNumber).getAnsdetail();
                        String answer = quizList.get(QuestionNumber).getAnswer();

                        if (ansdetail.equals("")){
                            Toast.makeText(QuizCFActivity.this, "\u093fवरण 4 जनवरी 2020 से उपलब्ध है", Toast.LENGTH_SHORT).show();

                        } else {
                            answer_textView_quiz.setText("उत्तर :"+answer);
                            answer_detail_textView_quiz.setText(ansdetail);
                        }

                    } else if (language.equals("english")){
                        String eansdetail = quizList.get(QuestionNumber).getEansdetail();
                        String eanswer = quizList.get(QuestionNumber).getEanswer();


                        if (eansdetail.equals("")){
                            Toast.makeText(QuizCFActivity.this, "Detail Available from January 4th", Toast.LENGTH_SHORT).show();

                        } else {
                            answer_textView_quiz.setText("Ans :"+eanswer);
                            answer_detail_textView_quiz.setText(eansdetail);
                        }
                    }
                }
            }
        });
        answer_detail_textView_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the detail text collapses the panel and resets the arrow to its
                // collapsed icon.
                expandableLayoutQuiz.collapse();
                expend_arrow.setImageResource(R.drawable.ic_expand_more_black_24dp);
            }
        });

    }

    //function to update score on screen
    public static void updateScore(int point) {
        // Displays the static mScore; callers pass that same value as point, which the body does
        // not read.
        mScoreView.setText(""+mScore);
    }

    /**
     * Shows quizList[QuestionNumber] in the chosen language. It first stops the blinking and
     * resets all four colours left over from the previous answer. A date with no questions only
     * hides the spinner. If the language is neither "hindi" nor "english", the old question and
     * the spinner stay on screen.
     */
    public void updateQuestion() {
        mButtonChoice1.startAnimation(startAnimation2);
        mButtonChoice2.startAnimation(startAnimation2);
        mButtonChoice3.startAnimation(startAnimation2);
        mButtonChoice4.startAnimation(startAnimation2);

        mButtonChoice1.setBackgroundColor(ContextCompat.getColor(QuizCFActivity.this, R.color.quiz_option_color));
        mButtonChoice2.setBackgroundColor(ContextCompat.getColor(QuizCFActivity.this, R.color.quiz_option_color));
        mButtonChoice3.setBackgroundColor(ContextCompat.getColor(QuizCFActivity.this, R.color.quiz_option_color));
        mButtonChoice4.setBackgroundColor(ContextCompat.getColor(QuizCFActivity.this, R.color.quiz_option_color));

        if (quizList.isEmpty()) {
            avi.hide();
            return;
        }
        // Both branches read the same index, only through the Hindi or the English getters; for
        // example, QuestionNumber 0 is shown as "Q. 1".
        if (language.equals("hindi")){
            sq = quizList.get(QuestionNumber).getQuestion();
            QN =  (QuestionNumber + 1);
            qCount = qCount + 1;
            question_number_textview.setText(String.valueOf("Q. "+QN));
            mQuestion.setText(sq);
            avi.hide();
            s1 = quizList.get(QuestionNumber).getChoice1();
            mButtonChoice1.setText(s1);
            s2 = quizList.get(QuestionNumber).getChoice2();
            mButtonChoice2.setText(s2);
            s3 = quizList.get(QuestionNumber).getChoice3();
            mButtonChoice3.setText(s3);
            s4 = quizList.get(QuestionNumber).getChoice4();
            mButtonChoice4.setText(s4);
            // mAnswer must come from the same language as the button texts, or no tap could match
            // it.
            mAnswer = quizList.get(QuestionNumber).getAnswer();

        } else if (language.equals("english")){
            sq = quizList.get(QuestionNumber).getEquestion();
            QN =  (QuestionNumber + 1);
            qCount = qCount + 1;
            question_number_textview.setText(String.valueOf("Q. "+QN));
            mQuestion.setText(sq);
            avi.hide();
            s1 = quizList.get(QuestionNumber).getEchoice1();
            mButtonChoice1.setText(s1);
            s2 = quizList.get(QuestionNumber).getEchoice2();
            mButtonChoice2.setText(s2);
            s3 = quizList.get(QuestionNumber).getEchoice3();
            mButtonChoice3.setText(s3);
            s4 = quizList.get(QuestionNumber).getEchoice4();
            mButtonChoice4.setText(s4);
            mAnswer = quizList.get(QuestionNumber).getEanswer();
        }
    }

    public void next(final View view) {
        // An open answer detail is collapsed first, so the next question does not show the
        // previous explanation.
        if (expandableLayoutQuiz.isExpanded()) {
            expandableLayoutQuiz.collapse();
            expend_arrow.setImageResource(R.drawable.ic_expand_more_black_24dp);
        }
        try {
            // The tapped Next view is disabled for one second, which stops a double tap from
            // skipping a question.
            view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override public void run() { view.setEnabled(true); } },1000);
            // Skip 0 means no option was tapped, so the question counts as skipped; otherwise the
            // listener's right_wrong picks right or wrong. For example, a wrong tap gives Skip 1
            // and right_wrong "N", which adds one to total_wrong.
            if ( Skip == 0 ) {
                skip_right_wrong = "SKIP";
                total_skip =  total_skip + 1;
                Skip = 0;
            } else {
                if (right_wrong.equals("Y")){
                    skip_right_wrong = "Y";
                    total_right =  total_right + 1;
                } else if (right_wrong.equals("N")){
                    skip_right_wrong = "N";
                    total_wrong =  total_wrong + 1;
                }
            }


            // One entry per question is appended to each parallel list, in the display language,
            // before QuestionNumber moves on.
            Answer_Sheets.add(sq);
            data_list.add(skip_right_wrong);
            option_1.add(s1);
            option_2.add(s2);
            option_3.add(s3);
            option_4.add(s4);
            ANSWER.add(mAnswer);

            Handler handlerButtonNext = new Handler();
            handlerButtonNext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    options_cardview.startAnimation(myAnim_cardOption);
                }
            }, 100);


            // After the fifth question (index 4) the ad is shown, but only when a sixth question
            // exists: with five questions, 4 < 4 fails and the else branch ends the quiz instead.
            // While the ad is up the index stays put; onAdClosed advances and requests a fresh ad
            // for the end.
            if (QuestionNumber == 4 && QuestionNumber < quizList.size() - 1) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            QuestionNumber++;
                            updateQuestion();
                            btn_click = 1;
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });
                } else {
                    QuestionNumber++;
                    updateQuestion();
                    btn_click = 1;
                }



                } else {

                // Index 9 is the tenth question, so the quiz always ends there, even if quizList
                // has more entries. A date with fewer questions ends at its last one.
                if (QuestionNumber == 9 || QuestionNumber >= quizList.size() - 1) {
                    // On the last question, a loaded ad is shown first and the results open only
                    // when it closes; otherwise they open at once.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                scoreActivity();
                                finish();
                            }
                        });

                    } else {
                        scoreActivity();
                        finish();
                    }

                } else {
                    QuestionNumber++;
                    updateQuestion();
                    btn_click = 1;
                }
                    }
            // Skip is cleared for the question just shown; on the ad path this runs before
            // onAdClosed advances.
            Skip = 0;
        } catch (Exception e) {e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The statics would otherwise carry this quiz's index and score into the next
            // QuizCFActivity. A loaded ad is shown before leaving, and the finish then waits for
            // it to close.
            QuestionNumber = 0;
            mScore = 0;
            QN = 0;
            qCount = 0;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                        Animatoo.animateFade(QuizCFActivity.this);
                    }
                });
            } else {
                finish();
                Animatoo.animateFade(this);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean isConnectingToInternet(Context context) {
        // Returns true whenever getActiveNetworkInfo reports a default network, without checking
        // whether that network is connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null;
    }

    @Override
    public void onBackPressed() {
        // Same reset and ad-before-exit as the home item; super.onBackPressed is not called, so
        // finish() alone closes the activity.
        QuestionNumber = 0;
        mScore = 0;
        QN = 0;
        qCount = 0;
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    finish();
                    Animatoo.animateFade(QuizCFActivity.this);
                }
            });
        } else {
            finish();
            Animatoo.animateFade(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener would otherwise outlive the quiz and keep showing questions on its views.
        if (databaseReference != null) {
            // On the asset path no reference was created, so databaseReference is null and there
            // is nothing to detach.
            databaseReference.removeEventListener(valueEventListener);
        }
    }

    public void scoreActivity(){
        // Summary toast; for example, a ten-question quiz with 6 right, 3 wrong and 1 skipped
        // shows those three totals.
        Toast.makeText(QuizCFActivity.this, "total skip : "+total_skip+"\n total right : "+total_right+"\n total wrong : "+total_wrong, Toast.LENGTH_LONG).show();

        // Values are copied before the statics are zeroed, so a later quiz starts at index 0 with
        // no score while this intent still carries the results, for example nScore 6 sent as Link.
        qCountCopy = qCount;
        QuestionNumber = 0;
        qCount = 0;
        nScore = mScore;
        mScore = 0;
        Skip = 0;
        // The question label drops to "Q. 0" while the screen finishes.
        question_number_textview.setText(String.valueOf("Q. "+QuestionNumber));


        Intent i = new Intent(QuizCFActivity.this, ScoreActivity.class);

        i.putExtra("tskip",total_skip);
        i.putExtra("tright",total_right);
        i.putExtra("twrong",total_wrong);
        i.putExtra("Link", nScore );
        i.putExtra("share_data", qCountCopy + 1 );
        i.putExtra("Date", data);

        // Each parallel list travels as a Serializable in its own Bundle under its own key, so
        // ScoreActivity has to read the matching key pairs.
        Bundle args = new Bundle();
        args.putSerializable("ARRAYLIST",Answer_Sheets);
        i.putExtra("BUNDLE",args);

        Bundle args2 = new Bundle();
        args2.putSerializable("ARRAYLIST2",data_list);
        i.putExtra("BUNDLE2",args2);

        Bundle argsc1 = new Bundle();
        argsc1.putSerializable("ARRAYLISTC1",option_1);
        i.putExtra("BUNDLEC1",argsc1);

        Bundle argsc2 = new Bundle();
        argsc2.putSerializable("ARRAYLISTC2",option_2);
        i.putExtra("BUNDLEC2",argsc2);

        Bundle argsc3 = new Bundle();
        argsc3.putSerializable("ARRAYLISTC3",option_3);
        i.putExtra("BUNDLEC3",argsc3);

        Bundle argsc4 = new Bundle();
        argsc4.putSerializable("ARRAYLISTC4",option_4);
        i.putExtra("BUNDLEC4",argsc4);

        Bundle argsans = new Bundle();
        argsans.putSerializable("ARRAYLISTANS",ANSWER);
        i.putExtra("BUNDLEANS",argsans);

        startActivity(i);
        finish();
        Animatoo.animateFade(QuizCFActivity.this);
    }


    //screenshots
    private void takeScreenshot(ScreenshotType screenshotType) {
        // The capture covers only idForSaveView; a null bitmap from ScreenshotUtils ends in the
        // failure toast, and nothing is shared.
        Bitmap b = ScreenshotUtils.getScreenShot(idForSaveView);
        if (b != null) {
            File savedFile = ScreenshotUtils.getMainDirectoryName(this);
            // The file name is built from the type, so each ScreenshotType writes under one fixed
            // name.
            File file = ScreenshotUtils.store(b, "screenshot" + screenshotType + ".jpg", savedFile);
            shareScreenshot(file);
            Toast.makeText(this, "Ready to share...", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "Failed to share!", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareScreenshot(File file) {
        String message = "*न्यू करेंट अफेयर्स ऐप (Hindi & English):*  " + "\n" + "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() ;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The file is exposed through the FileProvider authority "com.evreno.provider", which has
        // to match the provider declared for the app, or getUriForFile cannot build the URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.evreno.provider", file));
        intent.putExtra(Intent.EXTRA_TEXT, message);

        // A chooser with no title lets the user pick the app that receives the image together with
        // the store message.
        startActivity(Intent.createChooser(intent, null));
    }
}
