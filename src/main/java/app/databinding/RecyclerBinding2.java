/*
 * holds one RecyclerView as a final field, assigned from the constructor argument without any
 * checks
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding2 implements j5.a {
    public final RecyclerView recyclerView;

    public RecyclerBinding2(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
