/*
 * Robolectric test of the home grid's delegation adapter with the photo cell delegate. A
 * placeholder delegate and a photo delegate go into RecyclerDelegationAdapter on a 3-column grid.
 * Lists reach the adapter through setItemsWithDiff with a DelegatingDiffCallback. A first list
 * binds the cell in full. A second list holds the same photo, now selected and pinned, and must
 * update that same holder through a payload. The test tells the two kinds of bind apart by a view
 * that the payload must leave alone.
 */
package app.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workspace.NoMessagesState;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.screens.main.home.grid.view.ContainerActionsView;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegatingDiffCallback;
import com.symero.planyourgramScheduler.utils.rv.delegate.RecyclerDelegationAdapter;
import grid.photo.GridPhotoViewData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home grid's photo cell in its adapter: a payload rebinds only its part of the same cell; taps reach the grid. */
@RunWith(RobolectricTestRunner.class)
public class GridDelegatesTest {

    /**
     * Only selected and pinned vary between calls; id p1 and container 7 stay fixed, so two photos
     * differ in just those fields.
     */
    private static PhotoContainerItemModel photo(boolean selected, boolean pinned) {
        return new PhotoContainerItemModel("p1", 7, null, selected, new NoMessagesState(false), false, 1f,
                CardSelectorType.All, new GridPhotoViewData(null, false, false, false), false, 1,
                PlatformType.Instagram, false, false, pinned);
    }

    private static void layOut(RecyclerView recyclerView) {
        // A 900 by 900 px measure and layout makes the RecyclerView create and bind its visible
        // holders; before a layout pass findViewHolderForAdapterPosition finds none.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 900, 900);
    }

    @Test
    public void aSelectionChangeRebindsOnlyItsPartOfTheSameCellAndTapsReachTheGrid() {
        List<Object> taps = new ArrayList<>();
        List<Object> presses = new ArrayList<>();
        RecyclerDelegationAdapter adapter = new RecyclerDelegationAdapter(null);
        adapter.addDelegates(new PlaceholderDelegate(), new PhotoContainerDelegate(
                item -> { taps.add(item); return Unit.INSTANCE; },
                item -> { presses.add(item); return Unit.INSTANCE; }));
        RecyclerView recyclerView = new RecyclerView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        // With no item animator, nothing is animating, so the views read right after a layout
        // already show their final state.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        HashMap differs = new HashMap();
        // The diff callback is given this map from item class to the diff it uses, here
        // PublishedItemDiff for photos.
        differs.put(PhotoContainerItemModel.class, PublishedItemDiff.INSTANCE);

        List<PhotoContainerItemModel> shown = Arrays.asList(photo(false, false));
        // The old list is empty and the new one holds the single photo, so the diff inserts it at
        // position 0.
        adapter.setItemsWithDiff(shown, new DelegatingDiffCallback(new ArrayList(), new ArrayList(shown), differs), null);
        layOut(recyclerView);
        GridItemViewHolder cell = (GridItemViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, cell.binding.selectedStateView.getVisibility());
        // A view that only a full bind sets: the selection payload leaves it as it is.
        autoPost(cell).setVisibility(View.VISIBLE);

        PhotoContainerItemModel selected = photo(true, true);
        // The old list is what the adapter now shows and the new one is the selected, pinned copy,
        // so the diff compares the same photo in two states.
        adapter.setItemsWithDiff(Arrays.asList(selected),
                new DelegatingDiffCallback(new ArrayList(adapter.getItems()), new ArrayList(Arrays.asList(selected)), differs), null);
        layOut(recyclerView);

        // The very same holder is still at position 0, so the change was bound onto it rather than
        // onto a new cell.
        assertSame(cell, recyclerView.findViewHolderForAdapterPosition(0));
        assertEquals(View.VISIBLE, cell.binding.selectedStateView.getVisibility());
        assertEquals(View.VISIBLE, cell.binding.imgPinned.getVisibility());
        // Still visible: the rebind changed only the views its payload covers.
        assertEquals(View.VISIBLE, autoPost(cell).getVisibility());

        cell.itemView.performClick();
        cell.itemView.performLongClick();
        // The listeners are set on a full bind, so they hand on the cell's container as that bind saw it.
        assertEquals(7, ((PhotoContainerItemModel) taps.get(0)).containerId);
        // The tap and the long press hand on the same item, so the two lists match.
        assertEquals(taps, presses);
    }

    /** The auto-post badge of the cell's actions overlay. */
    private static View autoPost(GridItemViewHolder cell) {
        return ((ContainerActionsView) cell.binding.containerActionsView).binding.imgAutoPost;
    }
}
