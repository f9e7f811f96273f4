/*
 * Fills three included benefit rows with fixed title and description strings taken from resources.
 * The static table passes index 0, indices 1 to 3 and the same row layout three times to
 * setIncludes, matching the three child bindings that the constructor reads from those indices.
 * g() and e() also visit all three children, and b() ends by calling c() on each, so invalidating
 * and checking cover the whole tree.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.q_2;

import app.core.TaskHolder;
import com.symero.planyourgramScheduler.R;

public final class PlansBenefitsBinding extends TripleCardBinding
{
    public static final TaskHolder INCLUDED_LAYOUTS = new TaskHolder(4);

    static {
        String[] includes0 = new String[]{"layout_plans_benefits_item", "layout_plans_benefits_item", "layout_plans_benefits_item"};
        INCLUDED_LAYOUTS.setIncludes(0,              new int[]{1, 2, 3},              new int[]{R.layout.layout_plans_benefits_item, R.layout.layout_plans_benefits_item, R.layout.layout_plans_benefits_item}, includes0);
    }


    public long dirtyFlags = -1;

    public PlansBenefitsBinding( @NonNull View root) {
        this( root, q_2.i(root, 4, INCLUDED_LAYOUTS, null));
    }

    @Override
    public final void g() {
        synchronized(this) {
                // Bit 8 is the only flag this class tests; b() checks it before loading the six
                // strings.
                dirtyFlags = 8;
        }
        leftSlot.g();
        centerSlot.g();
        rightSlot.g();
        j();
    }

    @Override
    public final boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here. The children are checked in left,
        // center, right order, stopping at the first hit.
        if (leftSlot.e()) {
            return true;
        }
        if (centerSlot.e()) {
            return true;
        }
        if (rightSlot.e()) {
            return true;
        }
        return false;
    }

    private PlansBenefitsBinding( @NonNull View root, @NonNull Object[] bindings) {
        super(null, root
            , (BenefitTextBaseBinding) bindings[1]
            , (BenefitTextBaseBinding) bindings[2]
            , (BenefitTextBaseBinding) bindings[3]
            );
        // Link the included bindings back to this containing binding
        if (this.leftSlot != null) {
            this.leftSlot.i = this;
        }
        if (this.centerSlot != null) {
            this.centerSlot.i = this;
        }
        if (this.rightSlot != null) {
            this.rightSlot.i = this;
        }
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        View decorView = root;
        decorView.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction the mask is 8, so the first pass sets all six strings;
        // later passes with a zero mask skip them.
        if ((dirtyFlags & 0x8L) != 0) {
            leftSlot.setTitle(d.getResources().getString(R.string.plan_benefit_title_1));
            leftSlot.setDescription(d.getResources().getString(R.string.plan_benefit_description_1));
            centerSlot.setTitle(d.getResources().getString(R.string.plan_benefit_title_2));
            centerSlot.setDescription(d.getResources().getString(R.string.plan_benefit_description_2));
            rightSlot.setTitle(d.getResources().getString(R.string.plan_benefit_title_3));
            rightSlot.setDescription(d.getResources().getString(R.string.plan_benefit_description_3));
        }
        // c() runs on every child on every pass, whether or not the strings were just set.
        leftSlot.c();
        centerSlot.c();
        rightSlot.c();
    }
}
