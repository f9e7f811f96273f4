/*
 * Holds one visited screen step: its index, title, screen name, screenshot URI and bitmap, all
 * fixed at construction. Two steps are equal when index and screenName match, and hashCode is a
 * constant, so equal steps always share a hash.
 */
package bug.ixredex.model;

import android.graphics.Bitmap;

public class ReproStep {

    public final int index;
    public final String title;
    public final Bitmap screenshot;
    public final String screenName;
    public final String screenshotUri;

    public ReproStep(int index, String title, String screenName, String screenshotUri, Bitmap screenshot) {
        this.index = index;
        this.title = title;
        this.screenName = screenName;
        this.screenshotUri = screenshotUri;
        this.screenshot = screenshot;
    }

    @Override
    public boolean equals(Object other) {
        // A null screenName on this step throws NullPointerException; title, URI and bitmap play
        // no part.
        return other instanceof ReproStep && index == ((ReproStep) other).index && screenName.equals(((ReproStep) other).screenName);
    }

    @Override
    public int hashCode() {
        return 88;
    }
}
