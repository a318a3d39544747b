/*
 * Binds each CFModel in a list to one pager page that shows a headline, a description, the date
 * and an image. The value saved under the "language" preference picks the text: hindi uses getS
 * and getD, english uses getEs and getEd. The list is kept by reference, so the pager shows
 * changes to the caller's list only after the adapter is notified or replaced.
 */
package com.evreno;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class DailyDetailAdapter extends RecyclerView.Adapter<DailyDetailAdapter.MyViewHolder> {

    List<CFModel> dataList;
    private Context context;
    String date;
    String language;

    public DailyDetailAdapter(Context context, List<CFModel> cfModelslist2, String date) {
        this.dataList = cfModelslist2;
        this.context = context;
        this.date = date;
        // The language is read once, here; a language change takes effect only when a new adapter
        // is built. A missing preference gives an empty string.
        SharedPreferences sharedPreferences = context.getSharedPreferences("language", Context.MODE_PRIVATE);
        language = sharedPreferences.getString("language", "");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_detail_viewpager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CFModel cfModel = dataList.get(position);
        // Any value other than hindi or english leaves both text views untouched, so a recycled
        // page can still show an earlier item's text.
        if (language.equals("hindi")) {
            holder.headlines.setText(cfModel.getS());
            holder.description.setText(cfModel.getD());
        } else if (language.equals("english")) {
            holder.headlines.setText(cfModel.getEs());
            holder.description.setText(cfModel.getEd());
        }
        holder.date_textView.setText(date);
        // Glide fetches the image from getI asynchronously and crops it to fill the view.
        Glide.with(context).load(cfModel.getI()).centerCrop().into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView headlines, description, date_textView;
        ImageView imageView;

        Button read_more;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            headlines = itemView.findViewById(R.id.detail_textView);
            description = itemView.findViewById(R.id.detail_textView2);
            date_textView = itemView.findViewById(R.id.detail_date_textView);
            imageView = itemView.findViewById(R.id.detail_imageView);

        }
    }
}
