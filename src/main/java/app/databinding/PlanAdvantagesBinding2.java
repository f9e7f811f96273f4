/*
 * Binds a plan-advantages table built from six included layouts, a header, four item rows and a
 * footer, and fills them with fixed string resources. The constructor links each included binding
 * back to this one, tags the root and calls g, which sets bit 1 here and calls g on every child. b
 * pushes the strings into the children only while bit 1 is set, and calls c on every child on each
 * pass; e is true while this binding or any child still has dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.q_2;

import com.symero.planyourgramScheduler.R;

import ly.img.android.pesdk.ui.panels.u0_2;

public final class PlanAdvantagesBinding2 extends ViewBindingBase {

    public static final app.core.TaskHolder sIncludes;

    static {
        // Names, layout ids and slots 2 to 7 line up by position: slot 2 is the header, slots 3 to
        // 6 the four items and slot 7 the footer, matching the constructor's fields; 8 covers
        // slots 0 to 7, with slot 1 the TableLayout.
        String[] layouts = {"layout_plans_advantages_header", "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_footer"};
        sIncludes = new app.core.TaskHolder(8);
        sIncludes.setIncludes(1, new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.layout_plans_advantages_header, R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_footer}, layouts);
    }

    /**
     * Starts with every bit set; g resets it to 1, the only bit b tests before pushing strings.
     */
    public long dirtyFlags = -1L;
    public final VisibilityBinding header;
    public final TableRowBinding2 itemOne;
    public final TableRowBinding2 itemTwo;
    public final TableRowBinding2 itemThree;
    public final TableRowBinding2 itemFour;
    public final AdvantageRowBinding footer;

    public PlanAdvantagesBinding2(View root) {
        this(root, q_2.i(root, 8, sIncludes, null));
    }

    private PlanAdvantagesBinding2(View root, Object[] bindings) {
        super(root, null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        ((TableLayout) bindings[1]).setTag(null);
        // Each included binding that is present gets this binding stored in its i field before the
        // root is tagged and g runs.
        header = (VisibilityBinding) bindings[2];
        if (header != null) {
            header.i = this;
        }
        itemOne = (TableRowBinding2) bindings[3];
        if (itemOne != null) {
            itemOne.i = this;
        }
        itemTwo = (TableRowBinding2) bindings[4];
        if (itemTwo != null) {
            itemTwo.i = this;
        }
        itemThree = (TableRowBinding2) bindings[5];
        if (itemThree != null) {
            itemThree.i = this;
        }
        itemFour = (TableRowBinding2) bindings[6];
        if (itemFour != null) {
            itemFour.i = this;
        }
        footer = (AdvantageRowBinding) bindings[7];
        if (footer != null) {
            footer.i = this;
        }
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public final void b() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a g call made while the strings
            // below are pushed sets bits for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            // The header must be a VisibilityRowBinding and the footer a TableRowBinding, or these
            // casts throw ClassCastException; visible set to TRUE with bit 1 makes the header's b
            // show its image.
            VisibilityRowBinding headerRow = (VisibilityRowBinding) header;
            headerRow.visible = Boolean.TRUE;
            synchronized (headerRow) {
                headerRow.dirtyFlags |= 1L;
            }
            headerRow.notifyPropertyChanged(6);
            headerRow.j();

            // Details Table Row 4
            u0_2.i(d, R.string.plan_advantages_desktop_text_item_row_4_cell_1, itemOne);
            itemOne.setSubtitle(d.getResources().getString(R.string.plan_advantages_text_limited));
            u0_2.q(d, R.string.plan_advantages_text_unlimited, itemOne);

            // Details Table Row 5
            u0_2.i(d, R.string.plan_advantages_desktop_text_item_row_5_cell_1, itemTwo);
            itemTwo.setSubtitle(null);
            u0_2.q(d, R.string.plan_advantages_text_advanced, itemTwo);

            // Details Table Row 6
            u0_2.i(d, R.string.plan_advantages_desktop_text_item_row_6_cell_1, itemThree);
            itemThree.setSubtitle(d.getResources().getString(R.string.plan_advantages_text_integrated));
            u0_2.q(d, R.string.plan_advantages_text_unlimited, itemThree);

            // Details Table Row 7
            u0_2.i(d, R.string.plan_advantages_desktop_text_item_row_7_cell_1, itemFour);
            itemFour.setSubtitle(d.getResources().getString(R.string.plan_advantages_text_limited));
            u0_2.q(d, R.string.plan_advantages_text_unlimited, itemFour);

            // Details Table Row 8
            {
                String title = d.getResources().getString(R.string.plan_advantages_desktop_text_item_row_8_cell_1);
                // Each footer field is followed by its own bit, 4 for title, 1 for subtitle and 2
                // for value, which TableRowBinding's b maps to first text, second text with icon,
                // and third text; with this non-null subtitle, the footer shows its second text
                // and hides its icon.
                TableRowBinding footerRow = (TableRowBinding) footer;
                footerRow.titleText = title;
                synchronized (footerRow) {
                    footerRow.dirtyFlags |= 4L;
                }
                footerRow.notifyPropertyChanged(3);
                footerRow.j();

                String subtitle = d.getResources().getString(R.string.plan_advantages_text_limited);
                footerRow.subtitleText = subtitle;
                synchronized (footerRow) {
                    footerRow.dirtyFlags |= 1L;
                }
                footerRow.notifyPropertyChanged(4);
                footerRow.j();

                String value = d.getResources().getString(R.string.plan_advantages_text_unlimited);
                footerRow.valueText = value;
                synchronized (footerRow) {
                    footerRow.dirtyFlags |= 2L;
                }
                footerRow.notifyPropertyChanged(5);
                footerRow.j();
            }
        }
        header.c();
        itemOne.c();
        itemTwo.c();
        itemThree.c();
        itemFour.c();
        footer.c();
    }

    /**
     * Checks this binding's flags under the lock first, then asks each child in order and stops at
     * the first that returns true; the lock is released before any child is asked.
     */
    @Override
    public final boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (header.e()) {
            return true;
        }
        if (itemOne.e()) {
            return true;
        }
        if (itemTwo.e()) {
            return true;
        }
        if (itemThree.e()) {
            return true;
        }
        if (itemFour.e()) {
            return true;
        }
        if (footer.e()) {
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1 here and runs every child's own g, so each child also gets its full-refresh bit,
     * before j is called once for the whole tree.
     */
    @Override
    public final void g() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        header.g();
        itemOne.g();
        itemTwo.g();
        itemThree.g();
        itemFour.g();
        footer.g();
        j();
    }
}
