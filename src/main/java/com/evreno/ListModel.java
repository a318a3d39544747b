/*
 * Holds one reviewed quiz question: its text, a result flag (wr), four choices and the answer. The
 * values can be read through the getters but never changed, because the fields are private and
 * there are no setters.
 */
package com.evreno;

public class ListModel {
    private String q, wr ,c1,c2,c3,c4,ans;

    public ListModel(String q, String wr, String c1, String c2, String c3, String c4, String ans){
        this.q = q;
        this.wr = wr;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.ans = ans;
    }
    /**
     * Sets only the question and the result flag. The other five assignments copy each field onto
     * itself, so the choices and the answer stay null.
     */
    public ListModel(String question, String isWrong){
        this.q = question;
        this.wr = isWrong;
        this.c1 = c1;
        this.c2 = c2;
        this.c3 = c3;
        this.c4 = c4;
        this.ans = ans;
    }

    public String getQ() {
        return q;
    }
    public String getWr() {
        return wr;
    }
    public String getC1() {
        return c1;
    }
    public String getC2() {
        return c2;
    }
    public String getC3() {
        return c3;
    }
    public String getC4() {
        return c4;
    }
    public String getAns() {
        return ans;
    }
}
