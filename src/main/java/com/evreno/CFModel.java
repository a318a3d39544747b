package com.evreno;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One item of the database and of the offline assets. s and d are the Hindi headline and text, es
 * and ed the English ones, i the image; a quiz item holds the question, its four choices, the
 * answer and its detail, in Hindi and (with an e in front) in English.
 */
public class CFModel {
    private String s, d, es, ed, i;
    private String question, choice1, choice2, choice3, choice4, answer, ansdetail;
    private String equestion, echoice1, echoice2, echoice3, echoice4, eanswer, eansdetail;

    public CFModel() {
    }

    /**
     * The items of one date in an offline month asset, in the asset's order. The asset holds
     * {"0Months": {key: {"d": date}, ...}, date: {key: item, ...}, ...}.
     */
    public static List<CFModel> fromAsset(String json, String date) {
        List<CFModel> items = new ArrayList<>();
        try {
            JSONObject day = new JSONObject(json).getJSONObject(date);
            for (Iterator<String> keys = day.keys(); keys.hasNext(); ) {
                items.add(new Gson().fromJson(day.getJSONObject(keys.next()).toString(), CFModel.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    public String getS() {
        return s;
    }

    public String getD() {
        return d;
    }

    public String getEs() {
        return es;
    }

    public String getEd() {
        return ed;
    }

    public String getI() {
        return i;
    }

    public String getQuestion() {
        return question;
    }

    public String getChoice1() {
        return choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public String getChoice3() {
        return choice3;
    }

    public String getChoice4() {
        return choice4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnsdetail() {
        return ansdetail;
    }

    public String getEquestion() {
        return equestion;
    }

    public String getEchoice1() {
        return echoice1;
    }

    public String getEchoice2() {
        return echoice2;
    }

    public String getEchoice3() {
        return echoice3;
    }

    public String getEchoice4() {
        return echoice4;
    }

    public String getEanswer() {
        return eanswer;
    }

    public String getEansdetail() {
        return eansdetail;
    }
}
