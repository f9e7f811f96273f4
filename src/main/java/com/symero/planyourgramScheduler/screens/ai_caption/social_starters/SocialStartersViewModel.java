/*
 * Drives the social-starters screen from one SocialStartersData snapshot that each change replaces
 * via copy$default, then pushes the affected pieces into LiveData. As a lifecycle observer,
 * onCreate starts a fetch on the IO dispatcher and two collectors on the main dispatcher.
 * selectCategory rebuilds the category list with the chosen one first and shows its starters.
 * selectSocialStarter toggles a selection, rebuilds the whole map with per-item flags and
 * republishes the current category's starters. Both selection methods call LiveData.setValue and
 * so must run on the main thread.
 */
package com.symero.planyourgramScheduler.screens.ai_caption.social_starters;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;

import model.CaptionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoryItem;
import kotlin.jvm.internal.Intrinsics;

public final class SocialStartersViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final DataSource repository;
    /**
     * Current snapshot; each selection method reads it and stores a replacement, so every call
     * works from the value the previous call left.
     */
    public SocialStartersData state;
    public final MutableLiveData<String> searchQueryLiveData;
    public final MutableLiveData<String> searchQuery;
    public final MutableLiveData<List<CategoryItem>> categoriesLiveData;
    public final MutableLiveData<List<CategoryItem>> categories;
    public final MutableLiveData<List<CaptionItem>> selectedCategoryStartersLiveData;
    public final MutableLiveData<List<CaptionItem>> selectedCategoryStarters;
    public final MutableLiveData<String> accountPlatformLiveData;
    public final MutableLiveData<String> accountPlatform;
    public final MutableLiveData<Boolean> showLimitsLiveData;
    public final MutableLiveData<Boolean> showLimits;
    public final MutableLiveData<Boolean> hasSelectedStarterLiveData;
    public final MutableLiveData<Boolean> hasSelectedStarter;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<String> errorMessage;
    public final MutableSharedFlow<Boolean> eventsFlow;

    public SocialStartersViewModel(DataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Starts with limits shown, no selection, no category and an empty map, so every starter
        // lookup publishes an empty list while the map is empty.
        this.state = new SocialStartersData(true, "", null, null, MapsKt.emptyMap());
        // Each pair of fields shares one MutableLiveData instance, so a value set through the
        // LiveData-suffixed field reaches observers of its shorter-named twin.
        MutableLiveData searchQueryData = new MutableLiveData();
        this.searchQueryLiveData = searchQueryData;
        this.searchQuery = searchQueryData;
        MutableLiveData categoriesData = new MutableLiveData();
        this.categoriesLiveData = categoriesData;
        this.categories = categoriesData;
        MutableLiveData startersData = new MutableLiveData();
        this.selectedCategoryStartersLiveData = startersData;
        this.selectedCategoryStarters = startersData;
        MutableLiveData platformData = new MutableLiveData();
        this.accountPlatformLiveData = platformData;
        this.accountPlatform = platformData;
        MutableLiveData showLimitsData = new MutableLiveData();
        this.showLimitsLiveData = showLimitsData;
        this.showLimits = showLimitsData;
        MutableLiveData hasSelectedData = new MutableLiveData();
        this.hasSelectedStarterLiveData = hasSelectedData;
        this.hasSelectedStarter = hasSelectedData;
        MutableLiveData loadingData = new MutableLiveData();
        this.loadingLiveData = loadingData;
        this.loading = loadingData;
        // Replays the latest value to each new collector with no extra buffer; with no subscribers
        // an emit just replaces the replayed value, otherwise it suspends until the slowest
        // subscriber has taken the previous one.
        this.eventsFlow = SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.errorMessage = new MutableLiveData<>();
    }

    public final void selectCategory(String category) {
        String previousCategory = this.state.selectedCategory;
        // Mask 23 changes only the category; the old selection is kept so the check below can see
        // it.
        this.state = SocialStartersData.copy$default(this.state, false, null, null, category, null, 23);
        // The search query is set to the category name.
        this.searchQueryLiveData.setValue(category);
        // The chosen category comes first and is flagged, followed by every other map key,
        // unflagged, in key order; a category missing from the map still appears first and gets an
        // empty starter list.
        List categoryItems = CollectionsKt.mutableListOf(new CategoryItem(category, true));
        Iterator it = SetsKt.minus(this.state.socialStarters.keySet(), category).iterator();
        while (it.hasNext()) {
            categoryItems.add(new CategoryItem((String) it.next(), false));
        }
        this.categoriesLiveData.setValue(categoryItems);
        // Moving to a different category while a starter is selected clears that selection;
        // selectSocialStarter(null) then publishes the new category's starters and a false flag,
        // so returning here avoids publishing them twice.
        if (!Intrinsics.areEqual(previousCategory, this.state.selectedCategory) && this.state.selectedSocialStarter != null) {
            selectSocialStarter(null);
            return;
        }
        MutableLiveData startersLiveData = this.selectedCategoryStartersLiveData;
        List starters = (List) this.state.socialStarters.get(category);
        // A category with no entry publishes an empty list, not null.
        if (starters == null) {
            starters = EmptyList.INSTANCE;
        }
        startersLiveData.setValue(starters);
    }

    public final void selectSocialStarter(CaptionItem socialStarter) {
        String selectedId;
        String requestedId = socialStarter != null ? socialStarter.getId() : null;
        CaptionItem currentStarter = this.state.selectedSocialStarter;
        // Selecting the already selected starter clears the selection.
        CaptionItem newStarter = Intrinsics.areEqual(requestedId, currentStarter != null ? currentStarter.getId() : null) ? null : socialStarter;
        SocialStartersData socialStartersData = this.state;
        Map socialStarters = socialStartersData.socialStarters;
        if (newStarter != null) {
            selectedId = newStarter.getId();
        } else {
            selectedId = null;
        }
        Intrinsics.checkNotNullParameter(socialStarters, "<this>");
        // The whole map is rebuilt, not just the current category, so a starter's flag is cleared
        // in every category when the selection moves or is cleared; LinkedHashMap keeps the key
        // order.
        LinkedHashMap updatedStarters = new LinkedHashMap(MapsKt.mapCapacity(socialStarters.size()));
        for (Object entryObject : socialStarters.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Object key = entry.getKey();
            Iterable items = (List) entry.getValue();
            ArrayList updatedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator it = items.iterator();
            while (it.hasNext()) {
                CaptionItem item = (CaptionItem) it.next();
                // Each item is recreated with its selected flag true only when its id equals the
                // new selection's id; with no selection the id compared is null.
                updatedItems.add(new CaptionItem(item.getId(), item.isFree(), Intrinsics.areEqual(item.getId(), selectedId), item.getContent()));
            }
            updatedStarters.put(key, updatedItems);
        }
        // Mask 11 keeps showLimits, platform and category, replacing only the selection and the
        // rebuilt map.
        this.state = SocialStartersData.copy$default(socialStartersData, false, null, newStarter, null, updatedStarters, 11);
        MutableLiveData startersLiveData = this.selectedCategoryStartersLiveData;
        // Publishes the currently selected category's starters so the list shows the new flags;
        // with no category or no entry, an empty list is published.
        List starters = (List) this.state.socialStarters.get(this.state.selectedCategory);
        if (starters == null) {
            starters = EmptyList.INSTANCE;
        }
        startersLiveData.setValue(starters);
        // True only when a starter is still selected after the toggle.
        this.hasSelectedStarterLiveData.setValue(newStarter != null);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        // The fetch runs off the main thread (the repository reads the database); the two subscriptions
        // collect on the main thread, which the selection's LiveData need.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SocialStartersViewModel$fetchSocialStarters$1(this, null));
        // All three coroutines belong to viewModelScope and are cancelled when the ViewModel is
        // cleared; each onCreate call starts another three.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SocialStartersViewModel$subscribeAccountFlow$1(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new SocialStartersViewModel$subscribeSocialStarters$1(this, null));
    }
}
