package com.evreno.offline;

import com.evreno.QuizCFActivity;

/**
 * The quiz of one archived date: QuizCFActivity with its items read from the month asset that the
 * JDATA extra names (DateOfflineAdapter), not from the database.
 */
public class QuizActivityOffline extends QuizCFActivity {
}
