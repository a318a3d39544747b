/*
 * Shows each date string as a tappable card. A tap opens the screen that matches the section title
 * and passes the date along. Each screen accepts an English or a Hindi title: One Liner, Q & A,
 * Top Updates, Quiz (MCQ) and Weekly Highlights open OneLinerActivity, QandACFActivity,
 * DailyCFActivity, QuizCFActivity and WeeklyCFActivity. An interstitial is requested when the
 * adapter is built. A tap shows it if it has loaded and opens the screen when it closes; otherwise
 * the screen opens at once. The routing branches are written twice, once for each path, so a
 * routing change has to be made in both.
 */
package com.evreno;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class DateApapter extends RecyclerView.Adapter<DateApapter.ViewHolder> {
    /**
     * Held by reference; DateActivity clears and refills this same list before building each new
     * adapter.
     */
    ArrayList<String> MainDataList;
    InterstitialAd mInterstitialAd;
    Context context;
    String title;

    /**
     * Stores the list and title, then starts an interstitial request. Every construction repeats
     * the MobileAds initialisation and makes a new ad request.
     */
    public DateApapter(ArrayList<String> mainDataList, String title, Context context) {
        this.MainDataList = mainDataList;
        this.context = context;
        this.title = title;

        MobileAds.initialize(context);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.date_textView.setText(MainDataList.get(position));
        // The listener is set again on each bind, replacing the one from the view's earlier
        // position, so a tap acts on the date currently shown.
        holder.date_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When an ad is ready, navigation waits for onAdClosed, so the chosen screen opens
                // only after the user dismisses the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // A title that matches none of the five pairs opens nothing, so the
                            // tap has no effect beyond the ad.
                            if (title.equals("वन लाइनर") || title.equals("One Liner")) {
                                // context is the DateActivity given at construction, which lets
                                // startActivity run without a new-task flag.
                                Intent intent = new Intent(context, OneLinerActivity.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("TITLE", title);
                                context.startActivity(intent);
                                Animatoo.animateFade(context);

                            } else if (title.equals("Q & A") || title.equals("प्रश्नोत्तरी")) {
                                Intent intent = new Intent(context, QandACFActivity.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("TITLE", title);
                                context.startActivity(intent);
                                Animatoo.animateFade(context);
                            } else if (title.equals("Top Updates") || title.equals("टॉप अपडेट")) {
                                Intent intent = new Intent(context, DailyCFActivity.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("TITLE", title);
                                context.startActivity(intent);
                                Animatoo.animateFade(context);

                            } else if (title.equals("Quiz (MCQ)") || title.equals("क्विज (MCQ)")) {
                                // The quiz screen receives only DATE; unlike the other screens, it
                                // gets no TITLE.
                                Intent intent = new Intent(context, QuizCFActivity.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                context.startActivity(intent);
                                Animatoo.animateFade(context);

                            } else if (title.equals("साप्ताहिक") || title.equals("Weekly Highlights")) {
                                Intent intent = new Intent(context, WeeklyCFActivity.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("TITLE", title);
                                context.startActivity(intent);
                                Animatoo.animateFade(context);
                            }
                        }

                    });
                } else {
                    // Same routing as in onAdClosed, used when no ad has loaded, so the screen
                    // opens on the tap itself.
                    if (title.equals("वन लाइनर") || title.equals("One Liner")) {
                        Intent intent = new Intent(context, OneLinerActivity.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("TITLE", title);
                        context.startActivity(intent);
                        Animatoo.animateFade(context);

                    } else if (title.equals("Q & A") || title.equals("प्रश्नोत्तरी")) {
                        Intent intent = new Intent(context, QandACFActivity.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("TITLE", title);
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    } else if (title.equals("Top Updates") || title.equals("टॉप अपडेट")) {
                        Intent intent = new Intent(context, DailyCFActivity.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("TITLE", title);
                        context.startActivity(intent);
                        Animatoo.animateFade(context);

                    } else if (title.equals("Quiz (MCQ)") || title.equals("क्विज (MCQ)")) {
                        Intent intent = new Intent(context, QuizCFActivity.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        context.startActivity(intent);
                        Animatoo.animateFade(context);

                    } else if (title.equals("साप्ताहिक") || title.equals("Weekly Highlights")) {
                        Intent intent = new Intent(context, WeeklyCFActivity.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("TITLE", title);
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One card per date string, including null entries from children without a d field.
        return MainDataList.size();
    }

    /**
     * Looks up the date text and the card once per inflated view; the card is the tap target set
     * up in onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date_textView;
        public CardView date_cardView;


        public ViewHolder(View view) {
            super(view);
            date_textView = view.findViewById(R.id.date_textView);
            date_cardView = view.findViewById(R.id.date_cardView);
        }
    }
}
