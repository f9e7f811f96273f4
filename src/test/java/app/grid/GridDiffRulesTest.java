package app.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.workspace.NoMessagesState;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.CardSelectorType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegatingDiffCallback;

import grid.photo.GridPhotoViewData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

/** The home grid's diff rules: which rows are the same, and which changes rebind only a part of a row. */
public class GridDiffRulesTest {

    private static StrategyContainerItem strategy(String id, int containerId, float aspectRatio, boolean selected, boolean pinned) {
        return new StrategyContainerItem(id, containerId, new NoMessagesState(false), aspectRatio, "Reel idea",
                PlatformType.Instagram, CardSelectorType.All, 1, 2, selected, pinned);
    }

    @Test
    public void aStrategyCardChangesInPartUnlessItsLayoutChanges() {
        StrategyItemDiffCallback callback = StrategyItemDiffCallback.INSTANCE;
        StrategyContainerItem shown = strategy("s1", 7, 1f, false, false);
        // The container is the row, whatever strategy it shows.
        assertTrue(callback.areItemsTheSame(shown, strategy("s2", 7, 1f, false, false)));
        assertFalse(callback.areItemsTheSame(shown, strategy("s1", 8, 1f, false, false)));
        assertEquals(Arrays.asList(SelectionStatePayload.INSTANCE, PinnedPayload.INSTANCE),
                callback.getChangePayload(shown, strategy("s1", 7, 1f, true, true)));
        // A new aspect ratio rebinds the whole row.
        assertFalse(callback.areContentsTheSame(shown, strategy("s1", 7, 0.8f, false, false)));
        assertNull(callback.getChangePayload(shown, strategy("s1", 7, 0.8f, true, false)));
    }

    private static SocialNetworkItemModel cell(float aspectRatio, String photoUrl, boolean pinned) {
        return new SocialNetworkItemModel("p1", PlatformType.Instagram, ContainerType.POST, aspectRatio, false,
                new GridPhotoViewData(photoUrl, false, false, false), pinned);
    }

    @Test
    public void aSocialNetworkCellRebindsOnlyItsPinWhenNothingElseChanged() {
        SocialNetworkDiffCallback callback = SocialNetworkDiffCallback.INSTANCE;
        SocialNetworkItemModel shown = cell(1f, "a.jpg", false);
        assertEquals(Arrays.asList(PinnedPayload.INSTANCE), callback.getChangePayload(shown, cell(1f, "a.jpg", true)));
        // A pin change together with a new aspect ratio or photo rebinds the whole cell.
        assertNull(callback.getChangePayload(shown, cell(0.8f, "a.jpg", true)));
        assertNull(callback.getChangePayload(shown, cell(1f, "b.jpg", true)));
    }

    @Test
    public void theMixedListDefersToEachClassItsOwnRule() {
        StrategyContainerItem card = strategy("a", 7, 1f, false, false);
        HorizontalPublishedItemModel published = new HorizontalPublishedItemModel("a", null, null, null, null, null);
        HashMap differs = new HashMap();
        differs.put(StrategyContainerItem.class, StrategyItemDiffCallback.INSTANCE);
        DelegatingDiffCallback diff = new DelegatingDiffCallback(
                new ArrayList(Arrays.asList(card, published)),
                new ArrayList(Arrays.asList(strategy("a", 7, 1f, true, false), published)), differs);
        // The strategy rule: the same container, only its selection changed.
        assertTrue(diff.areItemsTheSame(0, 0));
        assertEquals(Arrays.asList(SelectionStatePayload.INSTANCE), diff.getChangePayload(0, 0));
        // Without a rule for its class an item is the same by class and id: equal ids of two classes are two rows.
        assertTrue(diff.areItemsTheSame(1, 1));
        assertFalse(diff.areItemsTheSame(0, 1));
        assertNull(diff.getChangePayload(1, 1));
    }
}
