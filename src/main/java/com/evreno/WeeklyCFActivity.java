package com.evreno;

/**
 * Weekly Highlights: the items of one week, read from "MonthlyCFHindi/<DATE>" and shown as the
 * Q & A screen shows its items (headline, tap for the text), with its title, ads and Back/Up.
 */
public class WeeklyCFActivity extends QandACFActivity {
    public WeeklyCFActivity() {
        node = "MonthlyCFHindi/";
    }
}
