/*
 * Holds the collections list screen's state as one EllaRioViewState, replaced through
 * copy$default, and pushes values derived from it to the screen through LiveData fields and
 * single-fire events. The constructor joins three data source streams (user with account and
 * brand, collections with containers, media to upload) in one MediatorLiveData that forwards each
 * value to its handler; the same object also carries the filtered list the screen shows. Work that
 * changes data runs as coroutines on the IO dispatcher in the view model scope. Synchronous
 * updates chain together: toggleSelectionMode calls refreshCollectionItems, which ends in
 * updateEmptyState, and updateItemsState also refreshes select-all before filtering.
 */
package com.symero.planyourgramScheduler.screens.ellaRio.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import ellario.MediaCollection;

import com.symero.planyourgramScheduler.data.model.user.User;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.screens.main.home.grid.viewData.PlatformType;
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;
import com.symero.planyourgramScheduler.utils.rv.delegate.DelegateItem;

import ui.collection.ContainerDeleteModel;
import ui.collection.ContainerMoveModel;
import ui.collection.MediaBase;
import android.content.Intent;
import com.symero.planyourgramScheduler.screens.ellaRio.dialog.entity.MoveToGridOptions;
import kotlin.Pair;
import com.symero.planyourgramScheduler.data.model.user.UserWithAccountWithBusinessWithBrand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.jalmeria.CollectionHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EllaRioViewModel extends ViewModel {
    public boolean canSelect;
    /**
     * Only when true can an empty list outside search mode report the FETCH empty state.
     */
    public boolean hasFetched;
    public boolean fetchInProgress;
    public final DataSource dataSource;

    public final SubscriptionFeatureRepository subscriptionFeatureRepository;

    /**
     * Usually swapped for a copy, but addExpandedCollectionIds edits its expanded ids list in
     * place.
     */
    public EllaRioViewState state;

    public final MutableLiveData<Boolean> loadingLive;
    public final MutableLiveData<Boolean> dirtyLive;
    public final MutableLiveData<Boolean> selectionModeLive;
    public final MutableLiveData<Boolean> searchActiveLive;
    public final MutableLiveData<Integer> selectedCountLive;
    public final MutableLiveData<Boolean> selectAllEnabledLive;
    public final MutableLiveData<Boolean> deleteEnabledLive;
    public final MutableLiveData<Boolean> actionLive;
    public final SingleLiveEvent<String> toastLive;
    public final SingleLiveEvent<Pair<String, String>> navigationLive;
    public final SingleLiveEvent<Unit> permissionDeniedLive;
    public final SingleLiveEvent<Integer> limitReachedLive;
    public final SingleLiveEvent<EmptyStateType> emptyStateLive;
    public final MutableLiveData<String> scrollToTopLive;
    public final SingleLiveEvent<String> messageLive;
    public final SingleLiveEvent<Boolean> progressLive;
    public final SingleLiveEvent dialogLive;
    public final SingleLiveEvent snackbarLive;
    public final SingleLiveEvent<Unit> shareLive;
    public final SingleLiveEvent uploadLive;
    public final SingleLiveEvent deleteConfirmLive;
    public final SingleLiveEvent<MediaBase> containerClickLive = new SingleLiveEvent<>();
    public final SingleLiveEvent<MoveToGridOptions> moveSelectedToGridLive = new SingleLiveEvent<>();
    public final SingleLiveEvent<Pair<String, MoveToGridOptions>> moveToGridLive = new SingleLiveEvent<>();
    /**
     * Observers get the filtered list posted by updateEmptyState, not the full list kept in state.
     */
    public final MediatorLiveData<List<MediaCollection>> ellaRioLive;
    public final MediatorLiveData<List<MediaCollection>> collectionsLive;

    public EllaRioViewModel(DataSource dataSource, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        Intrinsics.checkNotNullParameter(subscriptionFeatureRepository, "subscriptionFeatureRepository");
        this.dataSource = dataSource;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        // Starts on page 1 with brand id -1, an empty collection list, a blank User, selection and
        // search modes off and the free subscription type.
        this.state = new EllaRioViewState(EmptyList.INSTANCE, 1, new User(), null, null, -1, false, false, false, new ArrayList<>(), "", "", -1, -1, new LinkedHashMap<>(), new ArrayList<>(), "Nude", PlatformType.None, null, 0, null, null, null, SubscriptionType.plann_free);
        this.loadingLive = new MutableLiveData();
        this.dirtyLive = new MutableLiveData();
        this.selectionModeLive = new MutableLiveData();
        this.searchActiveLive = new MutableLiveData();
        this.selectedCountLive = new MutableLiveData();
        this.selectAllEnabledLive = new MutableLiveData();
        this.deleteEnabledLive = new MutableLiveData();
        this.actionLive = new MutableLiveData();
        this.toastLive = new SingleLiveEvent();
        this.navigationLive = new SingleLiveEvent();
        this.permissionDeniedLive = new SingleLiveEvent();
        this.limitReachedLive = new SingleLiveEvent();
        this.emptyStateLive = new SingleLiveEvent();
        this.scrollToTopLive = new MutableLiveData();
        this.messageLive = new SingleLiveEvent();
        this.progressLive = new SingleLiveEvent();
        this.dialogLive = new SingleLiveEvent();
        this.snackbarLive = new SingleLiveEvent();
        this.shareLive = new SingleLiveEvent();
        this.uploadLive = new SingleLiveEvent();
        this.deleteConfirmLive = new SingleLiveEvent();
        final LiveData mediaToUploadLive = dataSource.getMediaToUploadLive();
        final LiveData userWithAccountWithBusinessWithBrandLiveData = dataSource.getUserWithAccountWithBusinessWithBrandLiveData();
        final LiveData ellaRioWithContainersLive = dataSource.getEllaRioWithContainersLive();
        // Each of the three sources passes this view model and the new value to its handler, so
        // any of them can update state.
        MediatorLiveData mediator = new MediatorLiveData();
        mediator.addSource(userWithAccountWithBusinessWithBrandLiveData, user -> ActiveAccountAndBusinessReferenceKt.getActiveAccountAndBusiness(this, (UserWithAccountWithBusinessWithBrand) user));
        mediator.addSource(ellaRioWithContainersLive, ellaRio -> OnUpdateEllaRioReferenceKt.onUpdateEllaRio(this, (List) ellaRio));
        mediator.addSource(mediaToUploadLive, uploads -> OnUpdateUploadReferenceKt.onUpdateUpload(this, (List) uploads));
        this.ellaRioLive = mediator;
        // Both names refer to the same mediator, so a post to one is seen by observers of either.
        this.collectionsLive = this.ellaRioLive;
    }

    private void launch(kotlin.jvm.functions.Function2 block) {
        // Coroutines run off the main thread and are cancelled with the view model scope when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    /** A typed query searches the titles; an empty one shows every collection again. */
    public final void onSearchQueryChanged(String query) {
        // Search mode is on exactly when the query is non-empty, so clearing the query restores
        // the full list; the list is then filtered again.
        this.state = EllaRioViewState.copy$default(this.state, null, 0, null, null, null, 0, false, false, !query.isEmpty(), null, null, query, 0, 0, null, null, null, null, null, 0, null, null, null, null, 16774911);
        updateEmptyState();
    }

    /** The composer saved media into a collection's container: the collections are fetched again. */
    public final void onMediaPicked(Intent result) {
        // The result intent is not read; the collections are simply fetched again from page 1.
        retry();
    }

    public final void createNewCollectionWithoutCheckingPermissions() {
        launch(new EllaRioViewModel$createNewCollectionWithoutCheckingPermissions$1(this, null));
    }

    public final void deleteSelectedContainers() {
        launch(new EllaRioViewModel$deleteSelectedContainers$1(this, null));
    }

    public final void deleteMediaCollection(String collectionId) {
        launch(new EllaRioViewModel$deleteMediaCollection$1(this, collectionId, null));
    }

    public final void removeUploads() {
        launch(new EllaRioViewModel$removeUploads$1(this, null));
    }

    public final void subscribeFeatureLimitationFlow() {
        launch(new EllaRioViewModel$subscribeFeatureLimitationFlow$1(this, null));
    }

    public final void onUpdateTitle(String collectionId, String newTitle) {
        launch(new EllaRioViewModel$onUpdateTitle$1(this, collectionId, newTitle, null));
    }

    public final void onFinishMovingMediaCollection(int oldPosition, int newPosition) {
        launch(new EllaRioViewModel$onFinishMovingMediaCollection$1(this, oldPosition, newPosition, null));
    }

    public final void onFinishMovingContainers(String collectionId, List<String> newOrder) {
        launch(new EllaRioViewModel$onFinishMovingContainers$1(this, collectionId, newOrder, null));
    }

    public final void fetchCollections(int brandId) {
        // The fetch coroutine takes the brand id as given; retry and resetAndFetch pass the one
        // stored in state.
        launch(new EllaRioViewModel$fetch$1(this, brandId, null));
    }

    /**
     * Non-editors return at once, so no save coroutine starts for them.
     */
    // held back until the save-to-grid dialogs (dialog/SaveContainerDialog) are in the build
    /*
    public final void saveMediaToGrid(int position) {
        if (!this.state.isEditor) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new EllaRioViewModel$onSaveMediaToGrid$1(this, position, null));
    }
    */

    public final void updateEmptyState() {
        EllaRioViewState current = this.state;
        List lastListData;
        // Example: with titles "Summer" and "Winter" and the query "sum", only "Summer" is kept,
        // because the match is a case-insensitive substring test.
        if (current.isSearchMode) {
            lastListData = new ArrayList<>();
            for (Object item : current.ellaRio) {
                if (StringsKt.contains(((MediaCollection) item).title, this.state.searchQuery, true)) {
                    lastListData.add(item);
                }
            }
        } else {
            // Outside search mode the full list in state is shown unchanged.
            lastListData = current.ellaRio;
        }
        boolean empty = lastListData.isEmpty();
        // SEARCH takes priority over FETCH, and a non-empty list is always NONE, whatever
        // hasFetched holds.
        EmptyStateType type = empty && this.state.isSearchMode ? EmptyStateType.SEARCH
                : empty && this.hasFetched ? EmptyStateType.FETCH : EmptyStateType.NONE;
        // postValue hands both values to the main thread, so this method may run inside IO
        // coroutines, but observers see the values only later.
        this.emptyStateLive.postValue(type);
        this.ellaRioLive.postValue(lastListData);
    }

    public final void retry() {
        // Mask 16777213 clears only bit 1, so every field is kept except the page, which returns
        // to 1.
        this.state = EllaRioViewState.copy$default(this.state, null, 1, null, null, null, 0, false, false, false, null, null, null, 0, 0, null, null, null, null, null, 0, null, null, null, null, 16777213);
        fetchCollections(this.state.brandId);
    }

    /** The brand the main screen's media tab shows: its collections are fetched from the first page. */
    public final void resetAndFetch(Integer brandId) {
        // The mask keeps every field but the page (back to 1) and the brand id.
        this.state = EllaRioViewState.copy$default(this.state, null, 1, null, null, null, brandId != null ? brandId : this.state.brandId, false, false, false, null, null, null, 0, 0, null, null, null, null, null, 0, null, null, null, null, 16777181);
        // A null brand id keeps the one already stored, and the fetch uses that.
        fetchCollections(this.state.brandId);
    }

    /** The collections of these ids are shown open. */
    public final void addExpandedCollectionIds(List<?> ids) {
        // String.valueOf turns each id into text, so the number 5 and the string "5" become one
        // entry; ids already present are skipped, which keeps the list free of duplicates.
        for (Object id : ids) {
            if (!this.state.expandedEllaRioIds.contains(String.valueOf(id))) {
                this.state.expandedEllaRioIds.add(String.valueOf(id));
            }
        }
        // The items are rebuilt so their expanded flags match the updated ids.
        updateItemsState();
    }

    public final void updateSelectAllEnabled() {
        EllaRioViewState it = this.state;
        // Select-all is enabled only for an editor with selection mode off, search off and no
        // collection expanded.
        Boolean enabled = !it.isSelectionMode && !it.isSearchMode && it.expandedEllaRioIds.isEmpty() && this.state.isEditor;
        this.selectAllEnabledLive.postValue(enabled);
    }

    public final void toggleSelectionMode() {
        EllaRioViewState state = this.state;
        // setValue needs the main thread, as when this is called from a click.
        if (!state.isEditor) {
            this.permissionDeniedLive.setValue(Unit.INSTANCE);
            return;
        }
        boolean selectionMode = !state.isSelectionMode;
        this.selectionModeLive.postValue(selectionMode);
        this.selectedCountLive.postValue(0);
        // The mask clears bits 7, 14 and 15: selection mode takes the new value and two state
        // collections are replaced by new empty ones, matching the selected count reset to 0.
        this.state = EllaRioViewState.copy$default(this.state, null, 0, null, null, null, 0, false, selectionMode, false, null, null, null, 0, 0, new LinkedHashMap<>(), new ArrayList<>(), null, null, null, 0, null, null, null, null, 16727935);
        // Items are rebuilt before select-all, so both reflect the new mode.
        refreshCollectionItems();
        updateSelectAllEnabled();
    }

    public final void refreshCollectionItems() {
        EllaRioViewState current = this.state;
        // In selection mode the first PUBLISHED collection found is collapsed; when there is none
        // its id is null and nothing is removed.
        if (current.isSelectionMode) {
            MediaCollection published = null;
            for (Object item : current.ellaRio) {
                if (((MediaCollection) item).type == CollectionType.PUBLISHED) {
                    published = (MediaCollection) item;
                    break;
                }
            }
            String publishedCollectionId = published != null ? published.id : null;
            Collection expandedIds = this.state.expandedEllaRioIds;
            expandedIds.removeIf(id -> id.equals(publishedCollectionId));
        }
        EllaRioViewState viewState = this.state;
        List ellaRio = viewState.ellaRio;
        ArrayList collections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ellaRio, 10));
        for (MediaCollection collection : (Iterable<MediaCollection>) ellaRio) {
            String id = collection.id;
            boolean isExpanded = viewState.expandedEllaRioIds.contains(id);
            CollectionType type = collection.type;
            boolean isActive = viewState.isSelectionMode;
            // In selection mode PUBLISHED collections are disabled; outside it every collection is
            // enabled.
            boolean enabled = !isActive || type != CollectionType.PUBLISHED;
            // Example: an editor outside selection mode can select a BASE collection but not a
            // PUBLISHED one; in selection mode, or for a non-editor, no collection is selectable.
            boolean selectable = viewState.isEditor && !isActive && type != CollectionType.PUBLISHED;
            Iterable containers = (Iterable) collection.containers;
            ArrayList updatedContainers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(containers, 10));
            for (DelegateItem container : (Iterable<DelegateItem>) containers) {
                // Delete and move containers are copied with their selected flag worked out from
                // the current state; any other item kind is kept as it is.
                if (container instanceof ContainerDeleteModel) {
                    container = ContainerDeleteModel.copy((ContainerDeleteModel) container, CollectionHelper.isSelected((MediaBase) container, viewState), false, 16367);
                } else if (container instanceof ContainerMoveModel) {
                    container = ContainerMoveModel.copy((ContainerMoveModel) container, CollectionHelper.isSelected((MediaBase) container, viewState), false, 1019);
                }
                updatedContainers.add(container);
            }
            collections.add(MediaCollection.copy$default(collection, updatedContainers, false, isExpanded, selectable, enabled, 47));
        }
        // Mask 16777214 clears only bit 0, so just the collection list is replaced.
        this.state = EllaRioViewState.copy$default(this.state, collections, 0, null, null, null, 0, false, false, false, null, null, null, 0, 0, null, null, null, null, null, 0, null, null, null, null, 16777214);
        // The rebuilt list is then filtered and posted along with its empty state.
        updateEmptyState();
    }

    public final void updateItemsState() {
        EllaRioViewState viewState = this.state;
        List ellaRio = viewState.ellaRio;
        ArrayList collections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ellaRio, 10));
        for (MediaCollection collection : (Iterable<MediaCollection>) ellaRio) {
            String id = collection.id;
            // Only the collection whose id equals collectionIdWithEditTitleMode is in title edit
            // mode; a null id matches none of the non-null collection ids.
            collections.add(MediaCollection.copy$default(collection, null, Intrinsics.areEqual(viewState.collectionIdWithEditTitleMode, id), viewState.expandedEllaRioIds.contains(collection.id), false, false, 415));
        }
        // As in refreshCollectionItems, only the collection list is replaced.
        this.state = EllaRioViewState.copy$default(this.state, collections, 0, null, null, null, 0, false, false, false, null, null, null, 0, 0, null, null, null, null, null, 0, null, null, null, null, 16777214);
        updateSelectAllEnabled();
        updateEmptyState();
    }
}
