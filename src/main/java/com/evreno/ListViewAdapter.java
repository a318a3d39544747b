/*
 * Builds each row of a quiz-result list. The question and its result flag come from a ListModel,
 * while the four choices and the answer come from parallel string lists read at the same position.
 * The display language is read from the "language" preferences once, in the constructor, so a
 * later change shows only in a new adapter. Rows are recycled through convertView.
 */
package com.evreno;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListViewAdapter extends ArrayAdapter<ListModel> {

    Context mContext;
    ArrayList<ListModel> qlist = new ArrayList<ListModel>();
    ArrayList<String> listA;
    ArrayList<String> listB;
    ArrayList<String> listC;
    ArrayList<String> listD;
    ArrayList<String> listAns;
    String share_date,language;

    /**
     * Each string list is read at the same index as fQuestionList, so entry i of every list must
     * belong to question i.
     */
    public ListViewAdapter(Context context, ArrayList<ListModel> fQuestionList,ArrayList<String> fListA,ArrayList<String> fListB,ArrayList<String> fListC,ArrayList<String> fListD,ArrayList<String> fListAns,String date) {
        super(context, 0 ,fQuestionList);
        mContext = context;
        qlist = fQuestionList;
        listA = fListA;
        listB = fListB;
        listC = fListC;
        listD = fListD;
        listAns = fListAns;
        share_date = date;

        // The empty default matches neither language branch in getView, so the result line is then
        // left as the layout or the recycled row had it.
        language = mContext.getSharedPreferences("language",Context.MODE_PRIVATE).getString("language","");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        // A row is inflated only when there is none to reuse. A reused row keeps its old texts
        // until they are overwritten below.
        if(listItem == null)
            listItem = LayoutInflater.from(mContext).inflate(R.layout.list_item,parent,false);

        ListModel currentListModel = qlist.get(position);

        TextView text_question = listItem.findViewById(R.id.text_question);
        TextView text_answer = listItem.findViewById(R.id.your_answer);
        TextView text_choice1 = listItem.findViewById(R.id.text_choice1);
        TextView text_choice2 = listItem.findViewById(R.id.text_choice2);
        TextView text_choice3 = listItem.findViewById(R.id.text_choice3);
        TextView text_choice4 = listItem.findViewById(R.id.text_choice4);
        TextView text_answer_choice = listItem.findViewById(R.id.text_answer);

        text_question.setText(currentListModel.getQ());

        // If any list is shorter than the question list, get throws and the trace is printed. That
        // line and the ones after it then keep their earlier text: at position 3 with a listC of
        // size 3, A and B update, but C, D and Ans do not.
        try {
            text_choice1.setText("A. "+listA.get(position));
            text_choice2.setText("B. "+listB.get(position));
            text_choice3.setText("C. "+listC.get(position));
            text_choice4.setText("D. "+listD.get(position));
            text_answer_choice.setText("Ans. "+listAns.get(position));
        }catch (Exception e){
            e.printStackTrace();
        }

        // A result flag of Y, N or SKIP picks green, orange or purple text. Any other flag, or a
        // language other than hindi or english, leaves the result line unchanged.
        if (language.equals("hindi")){
            if (currentListModel.getWr().equals("N")){
                text_answer.setTextColor(Color.parseColor("#ff5900"));
                text_answer.setText("आपका जवाब :  गलत है ");
            }
            else if(currentListModel.getWr().equals("Y")){
                text_answer.setTextColor(Color.parseColor("#FF23A50C"));
                text_answer.setText("आपका जवाब :  सही है ");
            }
            else if (currentListModel.getWr().equals("SKIP")){
                text_answer.setTextColor(Color.parseColor("#FF8505E4"));
                text_answer.setText("आपका जवाब :  आपने जवाब नहीं दिया है");
            }
        }else if(language.equals("english")){
            if (currentListModel.getWr().equals("N")){
                text_answer.setTextColor(Color.parseColor("#ff5900"));
                text_answer.setText("Your Answer :  Wrong ");
            }
            else if(currentListModel.getWr().equals("Y")){
                text_answer.setTextColor(Color.parseColor("#FF23A50C"));
                text_answer.setText("Your Answer :  Correct ");
            }
            else if (currentListModel.getWr().equals("SKIP")){
                text_answer.setTextColor(Color.parseColor("#FF8505E4"));
                text_answer.setText("Your Answer :  Skipped");
            }
        }

        return listItem;
    }

}
