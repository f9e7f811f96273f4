/*
 * keeps a RecyclerView and two text views as final fields; firstText and secondText share a type,
 * so constructor argument order matters
 */
package app.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding implements j5.a {
    public final RecyclerView listView;
    public final TextView firstText;
    public final TextView secondText;

    public ListHeaderBinding(final RecyclerView listView, final TextView firstText, final TextView secondText) {
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
