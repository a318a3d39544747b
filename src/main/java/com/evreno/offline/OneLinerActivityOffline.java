package com.evreno.offline;

import com.evreno.OneLinerActivity;

/**
 * One Liner of one archived date: OneLinerActivity with its items read from the month asset that the
 * JDATA extra names (DateOfflineAdapter), not from the database.
 */
public class OneLinerActivityOffline extends OneLinerActivity {
}
