/*
 * Looks up a fixed set of pricing views and hands them to the GridItemBinding superclass; it binds
 * no variables. The static table assigns indices 1 to 19 to view ids, and in the array returned by
 * q_2.i index 0 is the root LinearLayoutCompat. g() sets the mask to 1 and b() clears it without
 * touching any view, so e() reports pending work only between an invalidation and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

public final class PlansPricingBinding extends GridItemBinding
{
    /**
     * Each id's index is its slot in the array returned by q_2.i, and the constructor reads slots
     * by these numbers, so changing an index here means changing the matching cast below.
     */
    public static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
    static {
        SPARSE_VIEW_IDS.put(R.id.card_annually, 1);
        SPARSE_VIEW_IDS.put(R.id.layout_top_annually, 2);
        SPARSE_VIEW_IDS.put(R.id.text_view_current_annually, 3);
        SPARSE_VIEW_IDS.put(R.id.layout_period_annually, 4);
        SPARSE_VIEW_IDS.put(R.id.layout_bottom_annually, 5);
        SPARSE_VIEW_IDS.put(R.id.layout_price_annually, 6);
        SPARSE_VIEW_IDS.put(R.id.text_view_price_per_month_annually, 7);
        SPARSE_VIEW_IDS.put(R.id.text_view_price_totals_annually, 8);
        SPARSE_VIEW_IDS.put(R.id.text_view_discount_annually, 9);
        SPARSE_VIEW_IDS.put(R.id.block_black_friday_offer, 10);
        SPARSE_VIEW_IDS.put(R.id.card_annual_black_friday_offer, 11);
        SPARSE_VIEW_IDS.put(R.id.text_view_price_black_friday, 12);
        SPARSE_VIEW_IDS.put(R.id.text_view_discount_black_friday, 13);
        SPARSE_VIEW_IDS.put(R.id.card_monthly, 14);
        SPARSE_VIEW_IDS.put(R.id.layout_top_monthly, 15);
        SPARSE_VIEW_IDS.put(R.id.text_view_current_monthly, 16);
        SPARSE_VIEW_IDS.put(R.id.layout_period_monthly, 17);
        SPARSE_VIEW_IDS.put(R.id.layout_bottom_monthly, 18);
        SPARSE_VIEW_IDS.put(R.id.text_view_price_monthly, 19);
    }


    public long dirtyFlags = -1;

    public PlansPricingBinding( @NonNull View root) {
        this( root, q_2.i(root, 20, null, SPARSE_VIEW_IDS));
    }

    @Override
    public final void g() {
        synchronized(this) {
                // Any nonzero value would work here, since b() only clears the mask and e() only
                // tests it against zero.
                dirtyFlags = 1;
        }
        j();
    }

    @Override
    public final boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private PlansPricingBinding( @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: the first is slot 10
        // (block_black_friday_offer), then slot 11, then slot 1. Reordering them silently swaps
        // views of the same type.
        super(null, root
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        View decorView = root;
        decorView.setTag(R.id.dataBinding, this);
        // Called last so that the new binding starts with a pending pass; e() returns true until
        // b() runs.
        g();
    }

    @Override
    public final void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
