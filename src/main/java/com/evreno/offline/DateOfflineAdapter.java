/*
 * Binds date strings into cards and, on a tap, opens one of four offline content screens chosen by
 * the section title, passing along the tapped date and the asset name. The constructor initialises
 * Mobile Ads and requests a single interstitial. Each tap shows that ad if it has loaded and waits
 * until it is closed before navigating; otherwise it navigates at once. Both paths repeat the same
 * title-to-screen mapping, so any change to titles, screens or extras must be made in both places.
 * Titles are matched in English and in Hindi and must exactly equal the labels that
 * LastMonthsActivity sets.
 */
package com.evreno.offline;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.evreno.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class DateOfflineAdapter extends RecyclerView.Adapter<DateOfflineAdapter.ViewHolder> {
    /**
     * Stores the caller's list reference. Binding and getItemCount read it directly, so an item
     * added to that list later appears only after the adapter is notified.
     */
    ArrayList<String> MainDataList;
    Context context;
    /**
     * json is the asset base name, forwarded as the "JDATA" extra. title selects the destination
     * screen.
     */
    String json, title;
    InterstitialAd mInterstitialAd;

    public DateOfflineAdapter(ArrayList<String> mainDatalist, String title, String json, Context context) {
        this.MainDataList = mainDatalist;
        this.context = context;
        this.json = json;
        this.title = title;
        // Ad setup runs once for each adapter instance, and DateActivityOffline builds a new
        // adapter in every onCreate, so each visit initialises Mobile Ads and requests a fresh
        // interstitial.
        MobileAds.initialize(context);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public DateOfflineAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_list, parent, false);
        return new DateOfflineAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DateOfflineAdapter.ViewHolder holder, final int position) {
        // The click listener captures position and reads MainDataList.get(position) again when the
        // tap happens.
        final String main = MainDataList.get(position);
        holder.date_textView.setText(main);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When an ad is ready, navigation is deferred to the listener's onAdClosed, so the
                // next screen opens only after the user dismisses the ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            // "Top Updates" opens DailyCFActivityOffline, "Quiz (MCQ)" opens
                            // QuizActivityOffline, "Q & A" opens QandAActivityOffline and "One
                            // Liner" opens OneLinerActivityOffline, and each Hindi label maps the
                            // same way. A title that matches none of these opens nothing.
                            if (title.equals("Top Updates") || title.equals("टॉप अपडेट")) {
                                Intent intent = new Intent(context, DailyCFActivityOffline.class);
                                // DATE and JDATA carry the tapped date and the asset name. Only
                                // the Q & A and One Liner screens also receive TITLE.
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("JDATA", json);
                                context.startActivity(intent);
                                // The fade is applied to the launch just started. context is the
                                // activity that created this adapter.
                                Animatoo.animateFade(context);
                            } else if (title.equals("Quiz (MCQ)") || title.equals("क्विज (MCQ)")) {
                                Intent intent = new Intent(context, QuizActivityOffline.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("JDATA", json);
                                context.startActivity(intent);
                                Animatoo.animateFade(context);
                            } else if (title.equals("Q & A") || title.equals("प्रश्नोत्तरी")) {
                                Intent intent = new Intent(context, QandAActivityOffline.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("JDATA", json);
                                intent.putExtra("TITLE", title);
                                context.startActivity(intent);
                                Animatoo.animateFade(context);
                            } else if (title.equals("One Liner") || title.equals("वन लाइनर")) {
                                Intent intent = new Intent(context, OneLinerActivityOffline.class);
                                intent.putExtra("DATE", MainDataList.get(position));
                                intent.putExtra("JDATA", json);
                                intent.putExtra("TITLE", title);
                                context.startActivity(intent);
                                Animatoo.animateFade(context);
                            }
                        }
                    });

                } else {
                    // Uses the same mapping as the onAdClosed branch, for the case where no
                    // interstitial has loaded yet, so the tap navigates immediately.
                    if (title.equals("Top Updates") || title.equals("टॉप अपडेट")) {
                        Intent intent = new Intent(context, DailyCFActivityOffline.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("JDATA", json);
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    } else if (title.equals("Quiz (MCQ)") || title.equals("क्विज (MCQ)")) {
                        Intent intent = new Intent(context, QuizActivityOffline.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("JDATA", json);
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    } else if (title.equals("Q & A") || title.equals("प्रश्नोत्तरी")) {
                        Intent intent = new Intent(context, QandAActivityOffline.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("JDATA", json);
                        intent.putExtra("TITLE", title);
                        context.startActivity(intent);
                        Animatoo.animateFade(context);
                    } else if (title.equals("One Liner") || title.equals("वन लाइनर")) {
                        Intent intent = new Intent(context, OneLinerActivityOffline.class);
                        intent.putExtra("DATE", MainDataList.get(position));
                        intent.putExtra("JDATA", json);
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
        // The count equals the size of the date list, so an empty list shows no cards.
        return MainDataList.size();
    }

    /**
     * Caches the text and card views from R.layout.date_list. Binding writes only date_textView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView date_textView;
        public CardView date_cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            date_textView = itemView.findViewById(R.id.date_textView);
            date_cardView = itemView.findViewById(R.id.date_cardView);
        }
    }
}
