package com.evreno.offline;

import com.evreno.DailyCFActivity;

/**
 * Top Updates of one archived date: DailyCFActivity with its items read from the month asset that the
 * JDATA extra names (DateOfflineAdapter), not from the database.
 */
public class DailyCFActivityOffline extends DailyCFActivity {
}
