/*
 * Robolectric tests of two generated bindings. One is a data binding built over an already
 * inflated feedback row, checked for its id-to-field mapping, its root tag and a clean state once
 * its bindings run. The other is the account view binding inflated from the single-choice layout,
 * checked for which ids fill its fields.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.symero.planyourgramScheduler.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void dataBindingMapsItsViewsByIdAndTagsTheRoot() {
        // With attachToRoot false, the row takes the FrameLayout's layout params but is not added
        // to it.
        View root = inflater.inflate(R.layout.item_plan_feedback, new FrameLayout(inflater.getContext()), false);

        FeedbackItemBindingImpl binding = new FeedbackItemBindingImpl(root);
        binding.executePendingBindings();

        // Slots 5 and 6 reach the base in swapped order: each field still holds the view of its own id.
        assertSame(root.findViewById(R.id.text_view_username), binding.username);
        assertSame(root.findViewById(R.id.text_view_user_account), binding.userAccount);
        // The binding registers itself on its root under the dataBinding tag id, so the root leads
        // back to its binding.
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void viewBindingOfTheSingleChoiceLayoutFillsTheAccountSlots() {
        ViewGroup parent = new FrameLayout(inflater.getContext());

        AccountItemBinding binding = AccountItemBinding.inflateSingleChoice(inflater, parent);

        assertEquals(R.id.iv_selected, binding.avatarIcon.getId());
        assertEquals(R.id.tv_name, binding.connectText.getId());
        assertEquals(R.id.tv_subtitle, binding.nameText.getId());
        // The parent stays empty: the row is not attached, as a RecyclerView must add it itself.
        assertEquals(0, parent.getChildCount());
    }
}
