/*
 * Binds an array of month labels to date_list rows. A tap starts DateActivityOffline with three
 * extras: that row's label as MONTHS, its entry from the parallel json array as JSON, and the
 * shared title as TITLE. A fade follows the start.
 */
package com.evreno.offline;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.evreno.R;

/**
 * One row a month. A tap opens that month's dates, read from its asset (json[i] + ".json").
 */
public class MonthOfflineAdapter extends RecyclerView.Adapter<MonthOfflineAdapter.ViewHolder> {
    Context context;
    /**
     * These are parallel arrays: index i of json belongs to month i. json must be at least as long
     * as months, because months sets the row count.
     */
    String[] months, json;
    String title;

    public MonthOfflineAdapter(Context context, String[] months, String[] json, String title) {
        this.context = context;
        this.months = months;
        this.json = json;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.date_textView.setText(months[position]);
        // The listener is set again on every bind, so a recycled holder opens the month at its
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DateActivityOffline.class);
                intent.putExtra("MONTHS", months[position]);
                intent.putExtra("JSON", json[position]);
                intent.putExtra("TITLE", title);
                // The context starts the activity directly, which needs an Activity context unless
                // the intent gets FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(intent);
                Animatoo.animateFade(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return months.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView date_textView;

        public ViewHolder(View itemView) {
            super(itemView);
            date_textView = itemView.findViewById(R.id.date_textView);
        }
    }
}
