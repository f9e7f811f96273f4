/*
 * List adapter that renders invocation options from a mutable list into recycled rows. The views
 * of each row are found once and cached in a view holder stored as the row's tag, and the holder
 * comes back from the tag when a row is reused. The first inflated row also records the layout's
 * original title and description margins. Rows with an icon get those margins back, while rows
 * without an icon get fixed margins. When the parent is an AbsListView and a library check passes,
 * a click on a row's container is routed back through the list's item click.
 */
package app.bug.prompt;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.i_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class InvocationOptionsAdapter extends BaseAdapter {
    public static final int ITEM_TYPE = 0;
    /**
     * Positions passed to the adapter index straight into this list.
     */
    public ArrayList<i_2> items = new ArrayList<>();
    /**
     * Margins in left, top, right, bottom order, taken from the first inflated row; null until
     * then, or when the view lacks margin layout params.
     */
    private int[] titleMargins;
    private int[] descriptionMargins;

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Ids are the positions, which hasStableIds reports as stable; that holds only while items
        // keep their positions.
        return position;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Without a parent there is no context to inflate from, so no view is returned.
        if (parent == null) {
            return null;
        }
        OptionViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ib_dialog_list_item, parent, false);
            vh = new OptionViewHolder(convertView);
            convertView.setTag(vh);
            // Captured once from a freshly inflated layout, before any margins are altered below,
            // so later rows can restore them.
            if (this.titleMargins == null) {
                this.titleMargins = marginsOf(vh.title);
            }
            if (this.descriptionMargins == null) {
                this.descriptionMargins = marginsOf(vh.description);
            }
        } else {
            vh = (OptionViewHolder) convertView.getTag();
        }
        if ((parent instanceof AbsListView) && com.instabug.library.util.h_2.X()) {
            // The listener captures this row and its current position, so it is rebuilt on every
            // bind to keep the position right for a recycled row.
            OptionClickListener listener = new OptionClickListener(this, parent, convertView, position);
            if (vh.container != null) {
                vh.container.setOnClickListener(listener);
                /* ViewCompat's view map, R8's inlined read (androidx.core.view.f1_2.a): nothing to read in the real API:
                WeakHashMap viewCompatState = f1_2.a;
                */
                vh.container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }
        i_2 model = this.items.get(position);
        if (vh.title != null) {
            vh.title.setText(model.h());
        }
        if (vh.description != null) {
            TextView description = vh.description;
            // A null or empty description hides the view, so a recycled row does not keep showing
            // the previous item's text.
            if (TextUtils.isEmpty(model.b())) {
                description.setVisibility(View.GONE);
            } else {
                description.setVisibility(View.VISIBLE);
                description.setText(model.b());
                ViewCompat.setAccessibilityDelegate(description, new androidx.drawerlayout.widget.b_2(1, this, model));
            }
        }
        if (vh.icon != null) {
            // A nonzero value is used as a drawable resource id; zero means the item has no icon.
            if (model.f() != 0) {
                vh.icon.setImageResource(model.f());
                vh.icon.setVisibility(View.VISIBLE);
                // Restoring the captured margins undoes the fixed margins that a recycled row
                // without an icon may have set.
                applyMargins(vh.title, this.titleMargins);
                applyMargins(vh.description, this.descriptionMargins);
                Drawable drawable = vh.icon.getDrawable();
                com.instabug.library.settings.a.m().getClass();
                // SRC_IN tints the icon in place so only its shape shows, in the colour returned
                // by the settings call.
                drawable.setColorFilter(com.instabug.library.settings.a.q(), PorterDuff.Mode.SRC_IN);
            } else {
                vh.icon.setVisibility(View.GONE);
                TextView title = vh.title;
                if (title != null && (title.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
                    // Raw pixel values with no density scaling: the title loses all margins and
                    // the description keeps a top margin of 4.
                    iconParams.setMargins(0, 0, 0, 0);
                    title.requestLayout();
                }
                TextView descriptionView = vh.description;
                if (descriptionView != null && (descriptionView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
                    ViewGroup.MarginLayoutParams descriptionParams = (ViewGroup.MarginLayoutParams) descriptionView.getLayoutParams();
                    descriptionParams.setMargins(0, 4, 0, 0);
                    descriptionView.requestLayout();
                }
            }
        }
        return convertView;
    }

    /**
     * Returns null for a null view or for one without margin params, which applyMargins then
     * treats as nothing to apply.
     */
    private static int[] marginsOf(View view) {
        if (view != null && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            return new int[]{p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin};
        }
        return null;
    }

    private static void applyMargins(View view, int[] margins) {
        if (view != null && margins != null && (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.requestLayout();
        }
    }
}
