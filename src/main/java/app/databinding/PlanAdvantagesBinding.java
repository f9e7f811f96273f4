/*
 * Binds a plan-advantages table built from eighteen included sub-layouts: a header, sixteen item
 * rows and a footer. The constructor takes twenty slots from q_2.i, keeps slots 2 to 19 as child
 * bindings, tags the root with itself and calls g(). g() sets the flag word to 1 and cascades to
 * every child. b() takes and clears that word; when bit 0x1 was set it writes fixed string
 * resources into every child, then calls c() on each. e() reports pending work here or in any
 * child.
 */
package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.q_2;

import app.core.TaskHolder;
import com.symero.planyourgramScheduler.R;
import ly.img.android.pesdk.ui.panels.u0_2;

/**
 * b(), e() and g() dereference all eighteen child fields without null checks, so the inflated
 * layout must contain every include.
 */
public final class PlanAdvantagesBinding extends BaseEmptyBinding
{
    public static final TaskHolder sIncludes;
    /**
     * Starts at -1, so every bit is set until the constructor's g() narrows it to 1. b() resets it
     * to 0; only bit 0x1 is ever tested.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 2; b() casts it to VisibilityRowBinding, so the header include must yield that subclass
     * or the cast throws.
     */
    public final VisibilityBinding header;
    public final TableRowBinding2 appRow4;
    public final TableRowBinding2 appRow5;
    public final TableRowBinding2 appRow6;
    public final TableRowBinding2 appRow7Cell1;
    public final TableRowBinding2 appRow7;
    public final TableRowBinding2 appRow8;
    public final TableRowBinding2 appRow9;
    public final TableRowBinding2 appRow10;
    public final AdvantageRowBinding footer;
    public final TableRowBinding2 row1;
    public final TableRowBinding2 row1Story;
    public final TableRowBinding2 row2;
    public final TableRowBinding2 row2Facebook;
    public final TableRowBinding2 row3;
    public final TableRowBinding2 row3Linkedin;
    public final TableRowBinding2 row3Pinterest;
    public final TableRowBinding2 row3Youtube;
    
    /**
     * Maps the tree into a 20-slot array using the include table; null is passed where
     * SetActionsBinding passes its id map.
     */
    public PlanAdvantagesBinding(final View root) {
        this(root, q_2.i(root, 20, PlanAdvantagesBinding.sIncludes, null));
    }
    
    /**
     * Slot 0 must be the LinearLayoutCompat root and slot 1 the TableLayout, or these casts throw;
     * their tags are cleared before the children are wired.
     */
    private PlanAdvantagesBinding(final View root, final Object[] mapBindings) {
        super(root, null);
        ((LinearLayoutCompat)mapBindings[0]).setTag((Object)null);
        ((TableLayout)mapBindings[1]).setTag((Object)null);
        // Fields are read in declaration order, not slot order: header 2, appRow4 to appRow10 11
        // to 18, footer 19, then row1 to row3Youtube 3 to 10. Each non-null child gets its i field
        // pointed back at this binding.
        this.header = (VisibilityBinding)mapBindings[2];
        if (this.header != null) {
            this.header.i = this;
        }
        this.appRow4 = (TableRowBinding2)mapBindings[11];
        if (this.appRow4 != null) {
            this.appRow4.i = this;
        }
        this.appRow5 = (TableRowBinding2)mapBindings[12];
        if (this.appRow5 != null) {
            this.appRow5.i = this;
        }
        this.appRow6 = (TableRowBinding2)mapBindings[13];
        if (this.appRow6 != null) {
            this.appRow6.i = this;
        }
        this.appRow7Cell1 = (TableRowBinding2)mapBindings[14];
        if (this.appRow7Cell1 != null) {
            this.appRow7Cell1.i = this;
        }
        this.appRow7 = (TableRowBinding2)mapBindings[15];
        if (this.appRow7 != null) {
            this.appRow7.i = this;
        }
        this.appRow8 = (TableRowBinding2)mapBindings[16];
        if (this.appRow8 != null) {
            this.appRow8.i = this;
        }
        this.appRow9 = (TableRowBinding2)mapBindings[17];
        if (this.appRow9 != null) {
            this.appRow9.i = this;
        }
        this.appRow10 = (TableRowBinding2)mapBindings[18];
        if (this.appRow10 != null) {
            this.appRow10.i = this;
        }
        this.footer = (AdvantageRowBinding)mapBindings[19];
        if (this.footer != null) {
            this.footer.i = this;
        }
        this.row1 = (TableRowBinding2)mapBindings[3];
        if (this.row1 != null) {
            this.row1.i = this;
        }
        this.row1Story = (TableRowBinding2)mapBindings[4];
        if (this.row1Story != null) {
            this.row1Story.i = this;
        }
        this.row2 = (TableRowBinding2)mapBindings[5];
        if (this.row2 != null) {
            this.row2.i = this;
        }
        this.row2Facebook = (TableRowBinding2)mapBindings[6];
        if (this.row2Facebook != null) {
            this.row2Facebook.i = this;
        }
        this.row3 = (TableRowBinding2)mapBindings[7];
        if (this.row3 != null) {
            this.row3.i = this;
        }
        this.row3Linkedin = (TableRowBinding2)mapBindings[8];
        if (this.row3Linkedin != null) {
            this.row3Linkedin.i = this;
        }
        this.row3Pinterest = (TableRowBinding2)mapBindings[9];
        if (this.row3Pinterest != null) {
            this.row3Pinterest.i = this;
        }
        this.row3Youtube = (TableRowBinding2)mapBindings[10];
        if (this.row3Youtube != null) {
            this.row3Youtube.i = this;
        }
        // This binding is attached to the root only after every child is wired, so the stored
        // object is complete.
        root.setTag(R.id.dataBinding, (Object)this);
        // Sets the flag word to 1 and marks all children, so the next b() pass writes the fixed
        // texts.
        this.g();
    }
    
    /**
     * The flag word is read and zeroed in one synchronized block. A g() racing with this either
     * lands in the snapshot or leaves 1 for the next pass, so a request to refresh is never
     * dropped.
     */
    @Override
    public final void b() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs on the first b() after any g(). Every value written is a constant resource, so
        // running it again yields the same texts.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            // Set the header's bound value directly and schedule its rebind
            final VisibilityRowBinding headerImpl = (VisibilityRowBinding)this.header;
            headerImpl.visible = Boolean.FALSE;
            synchronized (headerImpl) {
                headerImpl.dirtyFlags |= 0x1L;
            }
            headerImpl.notifyPropertyChanged(6);
            headerImpl.j();
            // Each item row takes three steps: u0_2.i with its row resource, setSubtitle with a
            // string or null, then u0_2.q with plan_advantages_text_unlimited. The one exception
            // is appRow5, which gets plan_advantages_text_advanced.
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_4_cell_1, this.appRow4);
            this.appRow4.setSubtitle(this.d.getResources().getString(R.string.plan_advantages_app_text_item_row_4_cell_2));
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.appRow4);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_5_cell_1, this.appRow5);
            this.appRow5.setSubtitle(this.d.getResources().getString(R.string.plan_advantages_app_text_item_row_5_cell_2));
            u0_2.q(this.d, R.string.plan_advantages_text_advanced, this.appRow5);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_6_cell_1, this.appRow6);
            // Ten rows pass null here: appRow6, appRow7Cell1, appRow7, appRow8, row1Story,
            // row2Facebook, row3, row3Linkedin, row3Pinterest and row3Youtube. Only appRow4,
            // appRow5, appRow9, appRow10, row1 and row2 get a subtitle.
            this.appRow6.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.appRow6);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_7_1_cell_1, this.appRow7Cell1);
            this.appRow7Cell1.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.appRow7Cell1);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_7_cell_1, this.appRow7);
            this.appRow7.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.appRow7);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_8_cell_1, this.appRow8);
            this.appRow8.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.appRow8);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_9_cell_1, this.appRow9);
            // appRow9 and appRow10 use shared plan strings rather than a row-specific cell_2
            // resource, and the footer reuses text_three_sets as well.
            this.appRow9.setSubtitle(this.d.getResources().getString(R.string.plan_advantages_text_limited));
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.appRow9);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_10_cell_1, this.appRow10);
            this.appRow10.setSubtitle(this.d.getResources().getString(R.string.plan_advantages_text_three_sets));
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.appRow10);
            // The footer must be a TableRowBinding for this cast. Its three fields are set inline:
            // assign, OR the bit under the footer's lock, announce, then j(). The pairs are
            // titleText 0x4/3, subtitleText 0x1/4 and valueText 0x2/5, so afterwards its flags
            // include 0x7.
            final TableRowBinding footerImpl = (TableRowBinding)this.footer;
            footerImpl.titleText = this.d.getResources().getString(R.string.plan_advantages_app_text_item_row_11_cell_1);
            synchronized (footerImpl) {
                footerImpl.dirtyFlags |= 0x4L;
            }
            footerImpl.notifyPropertyChanged(3);
            footerImpl.j();
            footerImpl.subtitleText = this.d.getResources().getString(R.string.plan_advantages_text_three_sets);
            synchronized (footerImpl) {
                footerImpl.dirtyFlags |= 0x1L;
            }
            footerImpl.notifyPropertyChanged(4);
            footerImpl.j();
            footerImpl.valueText = this.d.getResources().getString(R.string.plan_advantages_text_unlimited);
            synchronized (footerImpl) {
                footerImpl.dirtyFlags |= 0x2L;
            }
            footerImpl.notifyPropertyChanged(5);
            footerImpl.j();
            // Rows row1 to row3Youtube are written last, although they hold the lower slots 3 to
            // 10.
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_1_cell_1, this.row1);
            this.row1.setSubtitle(this.d.getResources().getString(R.string.plan_advantages_app_text_item_row_1_cell_2));
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row1);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_1_story_cell_1, this.row1Story);
            this.row1Story.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row1Story);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_2_cell_1, this.row2);
            this.row2.setSubtitle(this.d.getResources().getString(R.string.plan_advantages_app_text_item_row_2_cell_2));
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row2);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_2_facebook_cell_1, this.row2Facebook);
            this.row2Facebook.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row2Facebook);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_3_cell_1, this.row3);
            this.row3.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row3);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_3_cell_1_linkedin, this.row3Linkedin);
            this.row3Linkedin.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row3Linkedin);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_3_cell_1_pinterest, this.row3Pinterest);
            this.row3Pinterest.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row3Pinterest);
            u0_2.i(this.d, R.string.plan_advantages_app_text_item_row_3_cell_1_youtube, this.row3Youtube);
            this.row3Youtube.setSubtitle((String)null);
            u0_2.q(this.d, R.string.plan_advantages_text_unlimited, this.row3Youtube);
        }
        // This sits outside the 0x1 check, so c() reaches each child on every pass. The order is
        // header, row1 to row3Youtube, appRow4 to appRow10, footer, the same as in e() and g().
        this.header.c();
        this.row1.c();
        this.row1Story.c();
        this.row2.c();
        this.row2Facebook.c();
        this.row3.c();
        this.row3Linkedin.c();
        this.row3Pinterest.c();
        this.row3Youtube.c();
        this.appRow4.c();
        this.appRow5.c();
        this.appRow6.c();
        this.appRow7Cell1.c();
        this.appRow7.c();
        this.appRow8.c();
        this.appRow9.c();
        this.appRow10.c();
        this.footer.c();
    }
    
    /**
     * Checks its own word under the lock, then the children in b()'s order, and stops at the first
     * child that returns true.
     */
    @Override
    public final boolean e() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.e()) {
            return true;
        }
        if (this.row1.e()) {
            return true;
        }
        if (this.row1Story.e()) {
            return true;
        }
        if (this.row2.e()) {
            return true;
        }
        if (this.row2Facebook.e()) {
            return true;
        }
        if (this.row3.e()) {
            return true;
        }
        if (this.row3Linkedin.e()) {
            return true;
        }
        if (this.row3Pinterest.e()) {
            return true;
        }
        if (this.row3Youtube.e()) {
            return true;
        }
        if (this.appRow4.e()) {
            return true;
        }
        if (this.appRow5.e()) {
            return true;
        }
        if (this.appRow6.e()) {
            return true;
        }
        if (this.appRow7Cell1.e()) {
            return true;
        }
        if (this.appRow7.e()) {
            return true;
        }
        if (this.appRow8.e()) {
            return true;
        }
        if (this.appRow9.e()) {
            return true;
        }
        if (this.appRow10.e()) {
            return true;
        }
        if (this.footer.e()) {
            return true;
        }
        return false;
    }
    
    /**
     * Assigns rather than ORs, leaving only bit 0x1. All children are marked before j() is called,
     * so the whole tree is flagged by then.
     */
    @Override
    public final void g() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.header.g();
        this.row1.g();
        this.row1Story.g();
        this.row2.g();
        this.row2Facebook.g();
        this.row3.g();
        this.row3Linkedin.g();
        this.row3Pinterest.g();
        this.row3Youtube.g();
        this.appRow4.g();
        this.appRow5.g();
        this.appRow6.g();
        this.appRow7Cell1.g();
        this.appRow7.g();
        this.appRow8.g();
        this.appRow9.g();
        this.appRow10.g();
        this.footer.g();
        this.j();
    }
    
    static {
        sIncludes = new TaskHolder(20);
        // Layouts included into the table at binding indexes 2..19
        final String[] array = {"layout_plans_advantages_header", "layout_plans_advantages_item", "layout_plans_advantages_item",
                "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_item",
                "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_item",
                "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_item",
                "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_item",
                "layout_plans_advantages_item", "layout_plans_advantages_item", "layout_plans_advantages_footer"};
        // The three arrays are parallel and must each hold eighteen entries. Slot 2 is the header
        // layout, slots 3 to 18 the item layout and slot 19 the footer layout, all placed under
        // slot 1.
        PlanAdvantagesBinding.sIncludes.setIncludes(1, new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19},
                new int[]{R.layout.layout_plans_advantages_header, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_item,
                R.layout.layout_plans_advantages_item, R.layout.layout_plans_advantages_footer}, array);
    }
}
