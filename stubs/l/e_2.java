/*
 * Stand-in for the photo editor SDK's R8-merged async inflater callback (in no file, not served): told the view
 * inflated for a request, its layout id and the parent it was inflated for.
 */
package l;

import android.view.View;
import android.view.ViewGroup;

public interface e_2 {
    void onInflateFinished(View view, int resid, ViewGroup parent);
}
