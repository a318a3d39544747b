/*
 * Binds question-and-answer items to rows that show a number, a question, and an answer inside an
 * expandable section, which a tap on the row toggles. The question and answer texts come from
 * CFModel fields chosen by the language stored in preferences, read once in the constructor. The
 * row count is the size of the item list.
 */
package com.evreno;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class QandACFAdapter extends  RecyclerView.Adapter<QandACFAdapter.ViewHolder>{
    List<CFModel>MainDataList2;
    ArrayList<String>Questions;
    ArrayList<String>Answers;
    String title;
    String language;
    Context context;

    public QandACFAdapter(Context context,List<CFModel>MainDataList2,ArrayList<String>Questions,ArrayList<String>Answers,String title){
        this.MainDataList2 = MainDataList2;
        this.Questions = Questions;
        this.Answers = Answers;
        this.title = title;
        this.context = context;
        // If the stored value is neither hindi nor english, binding sets neither text and the row
        // keeps what it showed before.
        language = context.getSharedPreferences("language",Context.MODE_PRIVATE).getString("language","");
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.qanda_list,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CFModel cfModel = MainDataList2.get(position);

        if (language.equals("hindi")){
            holder.question_textView.setText(cfModel.getS());
            holder.answer_textView.setText(cfModel.getD());
        }else if (language.equals("english")){
            holder.question_textView.setText(cfModel.getEs());
            holder.answer_textView.setText(cfModel.getEd());
        }

        // Numbering is one-based, taken from the adapter position, so position 0 shows "1." and
        // position 9 shows "10.".
        holder.count_text.setText((position+1)+".");

        // Every bind starts collapsed, with the collapsed arrow, so a recycled holder does not
        // carry over the open state of the row it last showed.
        holder.expandableLayout1.collapse();
        holder.expend_arrow.setImageResource(R.drawable.ic_expand_more_black_24dp);
        // Each bind installs a new listener that captures this holder, so a tap acts on the row
        // the holder currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.expandableLayout1.toggle();
                if (holder.expandableLayout1.isExpanded()){
                    holder.expend_arrow.setImageResource(R.drawable.ic_expand_more_black_24dp);
                }else {
                    holder.expend_arrow.setImageResource(R.drawable.ic_expand_less_black_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return MainDataList2.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView question_textView;
        TextView answer_textView;
        TextView count_text;
        ExpandableRelativeLayout expandableLayout1;
        ImageView expend_arrow;
        public ViewHolder(View v){
            super(v);
            question_textView = v.findViewById(R.id.question_textView);
            answer_textView = v.findViewById(R.id.answer_textView);
            count_text = v.findViewById(R.id.count_text);
            expend_arrow = v.findViewById(R.id.expend_arrow);
            expandableLayout1 = v.findViewById(R.id.expandableLayout1);
        }
    }
}
