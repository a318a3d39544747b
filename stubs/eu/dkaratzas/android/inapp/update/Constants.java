/*
 * Stand-in for the Play Store in-app update library (app store, not rebuilt).
 */
package eu.dkaratzas.android.inapp.update;

public class Constants {
    public enum UpdateMode {
        FLEXIBLE, IMMEDIATE
    }
}
