/*
 * Robolectric test of the option dialogs' single-choice adapter. It builds and binds two rows by
 * hand, checks each row's subtitle visibility, then taps both rows and reads what the adapter's
 * callback collected.
 */
package app.choice;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.symero.planyourgramScheduler.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The single-choice list of the option dialogs: a row shows its subtitle only when it has one, and a tap hands on its title. */
@RunWith(RobolectricTestRunner.class)
public class SingleChoiceListTest {

    @Test
    public void aTappedRowHandsItsTitleToTheDialog() {
        List<Integer> chosen = new ArrayList<>();
        // The callback adds each title resource it is handed to chosen, so the list records taps
        // in the order they happen.
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(chosen::add);
        // With nothing shown yet, ListAdapter takes this first list at once without diffing, so
        // both positions can be bound right after.
        adapter.submitList(Arrays.asList(
                new SingleChoiceItem(R.string.no_content, null, true),
                new SingleChoiceItem(R.string.unscheduled, R.string.grid_pinned, false)));
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

        SingleChoiceViewHolder first = (SingleChoiceViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        SingleChoiceViewHolder second = (SingleChoiceViewHolder) adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(second, 1);

        assertEquals(View.GONE, first.binding.nameText.getVisibility());
        assertEquals(View.VISIBLE, second.binding.nameText.getVisibility());
        second.itemView.performClick();
        first.itemView.performClick();
        // The taps ran in reverse order, so the second title comes first: each row hands on its
        // own item's title.
        assertEquals(Arrays.asList(R.string.unscheduled, R.string.no_content), chosen);
    }
}
