package com.symero.planyourgramScheduler.screens.ai_caption.social_starters;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.symero.planyourgramScheduler.data.source.DataSource;

import caption.CaptionItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.i0_2;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.d0_2;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.t_2;

import collection.CollectionUtils;

import maps.ToastUtils;

import com.symero.planyourgramScheduler.screens.ai_caption.social_starters.categories.CategoryItem;

/**
 * Lifecycle-aware view model; onCreate starts the loading coroutines, and every state change
 * replaces the whole state before pushing values to the LiveData.
 */
public final class SocialStartersViewModel extends ViewModel implements DefaultLifecycleObserver {
    public final DataSource repository;
    public SocialStartersData state;
    public final MutableLiveData searchQueryLiveData;
    public final MutableLiveData searchQuery;
    public final MutableLiveData categoriesLiveData;
    public final MutableLiveData categories;
    public final MutableLiveData selectedCategoryStartersLiveData;
    public final MutableLiveData selectedCategoryStarters;
    public final MutableLiveData accountPlatformLiveData;
    public final MutableLiveData accountPlatform;
    public final MutableLiveData showLimitsLiveData;
    public final MutableLiveData showLimits;
    public final MutableLiveData hasSelectedStarterLiveData;
    public final MutableLiveData hasSelectedStarter;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData loading;
    public final MutableSharedFlow eventsFlow;

    public SocialStartersViewModel(DataSource repository) {
        io.sentry.util.a.p(repository, "repository");
        this.repository = repository;
        // Starts with limits shown, an empty platform, no selection and no starters until the
        // fetch fills them in.
        this.state = new SocialStartersData(true, "", null, null, MapsKt.emptyMap());
        MutableLiveData mutableLiveData = new MutableLiveData();
        this.searchQueryLiveData = mutableLiveData;
        this.searchQuery = mutableLiveData;
        MutableLiveData mutableLiveData2 = new MutableLiveData();
        this.categoriesLiveData = mutableLiveData2;
        this.categories = mutableLiveData2;
        MutableLiveData mutableLiveData3 = new MutableLiveData();
        this.selectedCategoryStartersLiveData = mutableLiveData3;
        this.selectedCategoryStarters = mutableLiveData3;
        MutableLiveData mutableLiveData4 = new MutableLiveData();
        this.accountPlatformLiveData = mutableLiveData4;
        this.accountPlatform = mutableLiveData4;
        MutableLiveData mutableLiveData5 = new MutableLiveData();
        this.showLimitsLiveData = mutableLiveData5;
        this.showLimits = mutableLiveData5;
        MutableLiveData mutableLiveData6 = new MutableLiveData();
        this.hasSelectedStarterLiveData = mutableLiveData6;
        this.hasSelectedStarter = mutableLiveData6;
        MutableLiveData mutableLiveData7 = new MutableLiveData();
        this.loadingLiveData = mutableLiveData7;
        this.loading = mutableLiveData7;
        // Replay of 1, so a late collector still receives the most recent event.
        this.eventsFlow = t_2.b(1, 0, null, 6);
    }

    /**
     * Must run on the main thread, because it calls setValue.
     */
    public final void selectCategory(String category) {
        String previousCategory = this.state.selectedCategory;
        this.state = SocialStartersData.copy$default(this.state, false, null, null, category, null, 23);
        this.searchQueryLiveData.setValue(category);
        // The selected category always comes first, followed by the other keys in map order.
        Collection categoryItems = CollectionUtils.mutableListOf(new CategoryItem[]{new CategoryItem(category, true)});
        Iterator it = i0_2.s(this.state.socialStarters.keySet(), category).iterator();
        while (it.hasNext()) {
            categoryItems.add(new CategoryItem((String) it.next(), false));
        }
        this.categoriesLiveData.setValue(categoryItems);
        // A category change while a starter is selected clears that starter; selectSocialStarter
        // then publishes the starters list, so this path returns early to avoid publishing it
        // twice.
        if (!io.sentry.util.a.j(previousCategory, this.state.selectedCategory) && this.state.selectedSocialStarter != null) {
            selectSocialStarter(null);
            return;
        }
        MutableLiveData mutableLiveData = this.selectedCategoryStartersLiveData;
        // An unknown category shows an empty list instead of null.
        List list = (List) this.state.socialStarters.get(category);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        mutableLiveData.setValue(list);
    }

    /**
     * Passing null, or the starter that is already selected, clears the selection; equality is
     * checked by captionId only.
     */
    public final void selectSocialStarter(CaptionItem socialStarter) {
        String selectedId;
        String requestedId = socialStarter != null ? socialStarter.captionId : null;
        CaptionItem currentStarter = this.state.selectedSocialStarter;
        // Selecting the already selected starter clears the selection.
        CaptionItem newStarter = io.sentry.util.a.j(requestedId, currentStarter != null ? currentStarter.captionId : null) ? null : socialStarter;
        SocialStartersData socialStartersData = this.state;
        Map socialStarters = socialStartersData.socialStarters;
        if (newStarter != null) {
            selectedId = newStarter.captionId;
        } else {
            selectedId = null;
        }
        io.sentry.util.a.p(socialStarters, "<this>");
        // Rebuilds the whole map so that the selected flag is set on every item carrying the
        // chosen captionId, in every category, and cleared on all the others.
        LinkedHashMap linkedHashMap = new LinkedHashMap(ToastUtils.mapCapacity(socialStarters.size()));
        for (Object entryObject : socialStarters.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            Object key = entry.getKey();
            Iterable iterable = (List) entry.getValue();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                CaptionItem item = (CaptionItem) it.next();
                arrayList.add(CaptionItem.copy$default(item, false, io.sentry.util.a.j(item.captionId, selectedId), 11));
            }
            linkedHashMap.put(key, arrayList);
        }
        // Mask 11 replaces only the selected starter and the map, keeping showLimits, the platform
        // and the category.
        this.state = SocialStartersData.copy$default(socialStartersData, false, null, newStarter, null, linkedHashMap, 11);
        MutableLiveData mutableLiveData = this.selectedCategoryStartersLiveData;
        List list = (List) this.state.socialStarters.get(this.state.selectedCategory);
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        mutableLiveData.setValue(list);
        this.hasSelectedStarterLiveData.setValue(newStarter != null);
    }

    /**
     * Launches three independent coroutines in the view model scope; they run concurrently with no
     * ordering among the fetch and the two subscriptions.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
        io.sentry.util.a.p(owner, "owner");
        DefaultLifecycleObserver.super.onCreate(owner);
        d0_2.D(ViewModelKt.getViewModelScope(this), Dispatchers.c, null, new SocialStartersViewModel$fetchSocialStarters$1(this, null), 2);
        d0_2.D(ViewModelKt.getViewModelScope(this), Dispatchers.c, null, new SocialStartersViewModel$subscribeAccountFlow$1(this, null), 2);
        d0_2.D(ViewModelKt.getViewModelScope(this), Dispatchers.c, null, new SocialStartersViewModel$subscribeSocialStarters$1(this, null), 2);
    }
}
