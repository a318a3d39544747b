package com.evreno.offline;

import com.evreno.QandACFActivity;

/**
 * Q & A of one archived date: QandACFActivity with its items read from the month asset that the
 * JDATA extra names (DateOfflineAdapter), not from the database.
 */
public class QandAActivityOffline extends QandACFActivity {
}
