/*
 * Binds one-liner items to single text rows. A row shows getD when the saved language is hindi and
 * getEd when it is english, with the language read from preferences when the adapter is built. The
 * OneLiner list and the title are stored next to the items, and the row count is the size of the
 * item list.
 */
package com.evreno;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OneLinerAdapter extends RecyclerView.Adapter<OneLinerAdapter.ViewHolder> {
    List<CFModel>MainDataList2;
    ArrayList<String>OneLiner;
    String title;
    Context context;
    String language;

    public OneLinerAdapter(Context context,List<CFModel>MainDataList2,ArrayList<String>OneLiner,String title){
        this.MainDataList2 = MainDataList2;
        this.OneLiner = OneLiner;
        this.title = title;
        this.context = context;
        // The language is read only once, here, so rows bound later still follow the value stored
        // at construction.
        language = context.getSharedPreferences("language",Context.MODE_PRIVATE).getString("language","");
    }

    @NonNull
    @Override
    public OneLinerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.one_liner_list,parent,false);
        return new OneLinerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull OneLinerAdapter.ViewHolder holder, final int position) {
        final CFModel cfModel = MainDataList2.get(position);

        // With any other stored language no text is set, so a recycled row keeps the text it last
        // showed.
        if (language.equals("hindi")) {
            holder.oneliner_textView.setText(cfModel.getD());
        } else if (language.equals("english")) {
            holder.oneliner_textView.setText(cfModel.getEd());
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor. The activity clears and refills
        // that list before it builds each new adapter.
        return MainDataList2.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView oneliner_textView;
        public ViewHolder(View v){
            super(v);
            oneliner_textView = v.findViewById(R.id.oneliner_textView);

        }
    }
}
