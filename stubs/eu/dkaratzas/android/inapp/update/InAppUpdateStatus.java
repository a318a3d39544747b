/*
 * Stand-in for the Play Store in-app update library (app store, not rebuilt): the state of an
 * update. Only a test's own call makes a downloaded one.
 */
package eu.dkaratzas.android.inapp.update;

public class InAppUpdateStatus {
    private final boolean downloaded;

    public InAppUpdateStatus(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isDownloaded() {
        return downloaded;
    }
}
