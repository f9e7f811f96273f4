/*
 * BaseArgs subclass that adds one mutable Uri, null until set, beside the inherited extras.
 */
package app.diagnostics;

import android.net.Uri;

public final class UriArgument extends BaseArgs {
    public Uri uri;
}
