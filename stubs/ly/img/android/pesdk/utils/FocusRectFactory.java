/*
 * Stand-in for the photo editor SDK's pool of TransformedVector (not served, in no file): a pooled vector, reset,
 * or a new one; a recycled one taken back.
 */
package ly.img.android.pesdk.utils;

import ly.img.android.pesdk.backend.operator.rox.models.Pool;

public final class FocusRectFactory extends Pool<TransformedVector> {
    public FocusRectFactory() {
        super(TransformedVector::new);
    }
}
