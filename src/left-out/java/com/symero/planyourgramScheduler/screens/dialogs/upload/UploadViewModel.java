/*
 * Holds the upload picker's state in one UploadState that is replaced wholesale through
 * copy$default, never edited, and exposes derived values through LiveData fields. refreshSelection
 * is the main path. It rebuilds the media list so each item's selection flag matches selectedIds,
 * collects the selected media and swaps in a new state. It then hands the counts and the list to
 * the LiveData fields. getRemainingUploads, getMediaPaths and getVideos read whichever state is
 * current, so their results change only after that swap. The uploaded count and the upload limit
 * both feed one shared mediator.
 */
package com.symero.planyourgramScheduler.screens.dialogs.upload;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g_2;

import app.media.preview.IdentifiedItem;
import app.media.preview.MediaPreviewItem;
import app.media.preview.PhotoMediaPreviewItem;
import app.media.preview.VideoMediaPreviewItem;

import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionFeatureRepository;
import com.symero.planyourgramScheduler.data.source.subscriptionFeatureList.SubscriptionType;
import com.symero.planyourgramScheduler.utils.SingleLiveEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class UploadViewModel extends ViewModel {
    public final DataSource repository;
    public final SubscriptionFeatureRepository subscriptionFeatureRepository;
    /**
     * Replaced, not edited, on each refresh; readers see the old state until the assignment in
     * refreshSelection.
     */
    public UploadState uploadState;
    public final MutableLiveData uploadedCountLive;
    public final MutableLiveData mediaItemsLive;
    public final MutableLiveData selectedCountLive;
    public final SingleLiveEvent errorEvent;
    public final MutableLiveData uploadedMediaCountLive;
    public final MutableLiveData uploadsCountLimitLive;
    public final MediatorLiveData uploadedMediaState;
    public final MediatorLiveData uploadedMediaStateView;

    public UploadViewModel(DataSource repository, SubscriptionFeatureRepository subscriptionFeatureRepository) {
        this.repository = repository;
        this.subscriptionFeatureRepository = subscriptionFeatureRepository;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starting state: three empty lists, zero counts, no values for the nullable fields and
        // the free subscription tier.
        this.uploadState = new UploadState("Nude", emptyList, emptyList, emptyList, 0, 0, true, null, null, null, SubscriptionType.plann_free);
        this.uploadedCountLive = new MutableLiveData();
        this.mediaItemsLive = new MutableLiveData();
        this.selectedCountLive = new MutableLiveData();
        this.errorEvent = new SingleLiveEvent();
        this.uploadedMediaCountLive = new MutableLiveData();
        this.uploadsCountLimitLive = new MutableLiveData();
        // One mediator listens to both the uploaded count and the limit, each source with its own
        // handler built around this view model, so a change to either reaches the mediator.
        MediatorLiveData mediatorLiveData = new MediatorLiveData();
        UploadViewModel$_uploadedMediaState$1$1 onUploadedCountChanged = new UploadViewModel$_uploadedMediaState$1$1(this);
        mediatorLiveData.addSource(this.uploadedMediaCountLive, new g_2(onUploadedCountChanged, 9));
        UploadViewModel$_uploadedMediaState$1$2 onUploadsLimitChanged = new UploadViewModel$_uploadedMediaState$1$2(this);
        mediatorLiveData.addSource(this.uploadsCountLimitLive, new g_2(onUploadsLimitChanged, 9));
        this.uploadedMediaState = mediatorLiveData;
        // Both fields point at the same mediator object.
        this.uploadedMediaStateView = mediatorLiveData;
    }

    /**
     * With no limit the result is Integer.MAX_VALUE. With limit 10 and 3 uploaded it gives 7; with
     * 12 uploaded the difference -2 is clamped to 0.
     */
    public final int getRemainingUploads() {
        Integer limit = this.uploadState.uploadsCountLimit;
        return limit == null ? Integer.MAX_VALUE : Math.max(limit.intValue() - this.uploadState.uploadedMediaCount, 0);
    }

    /**
     * Keeps selection order. The list is presized from the selection's size when it is a
     * collection, otherwise from 10.
     */
    public final ArrayList getMediaPaths() {
        Iterable iterable = (Iterable) this.uploadState.selectedMedia;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((MediaPreviewItem) it.next()).getMediaPath());
        }
        return arrayList;
    }

    /**
     * Returns an empty list when nothing is selected or only photos are selected.
     */
    public final ArrayList getVideos() {
        Iterable iterable = (Iterable) this.uploadState.selectedMedia;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof VideoMediaPreviewItem) {
                arrayList.add(item);
            }
        }
        return arrayList;
    }

    /**
     * Brings the item list and the selected media into line with selectedIds, then passes the new
     * values to the LiveData fields.
     */
    public final void refreshSelection() {
        // The state from before this refresh, used as the base for the copy below.
        UploadState uploadState = this.uploadState;
        Iterable iterable = (Iterable) uploadState.mediaItems;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        // Rebuild each item with its current selection flag
        while (it.hasNext()) {
            IdentifiedItem item = (IdentifiedItem) it.next();
            if (item instanceof PhotoMediaPreviewItem) {
                PhotoMediaPreviewItem photoMediaPreviewItem = (PhotoMediaPreviewItem) item;
                boolean contains = this.uploadState.selectedIds.contains(item.getId());
                String id = photoMediaPreviewItem.id;
                long date = photoMediaPreviewItem.date;
                String mediaPath = photoMediaPreviewItem.mediaPath;
                // Items are rebuilt rather than changed, so any old reference keeps its earlier
                // flag.
                item = new PhotoMediaPreviewItem(date, id, mediaPath, contains);
            } else if (item instanceof VideoMediaPreviewItem) {
                VideoMediaPreviewItem videoMediaPreviewItem = (VideoMediaPreviewItem) item;
                boolean contains2 = this.uploadState.selectedIds.contains(item.getId());
                String id2 = videoMediaPreviewItem.id;
                item = new VideoMediaPreviewItem(id2, videoMediaPreviewItem.mediaPath, videoMediaPreviewItem.date, contains2, videoMediaPreviewItem.duration);
            }
            // Items that are neither photo nor video are added unchanged.
            arrayList.add(item);
        }
        // Reads the old list, because the state has not been replaced yet, so the selected items
        // collected here carry their flags from before this refresh.
        Iterable iterable2 = (Iterable) this.uploadState.mediaItems;
        ArrayList arrayList2 = new ArrayList();
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            Object item2 = it2.next();
            if (this.uploadState.selectedIds.contains(((IdentifiedItem) item2).getId())) {
                arrayList2.add(item2);
            }
        }
        // Drops selected entries that are not MediaPreviewItem, so only previewable media reach
        // the selection.
        ArrayList arrayList3 = new ArrayList();
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            Object item3 = it3.next();
            if (item3 instanceof MediaPreviewItem) {
                arrayList3.add(item3);
            }
        }
        // Installs the new state, built from the old one with the filtered selection and the
        // rebuilt list.
        this.uploadState = UploadState.copy$default(uploadState, null, null, arrayList3, arrayList, 0, 0, false, null, null, null, null, 2035);
        // This field receives the size of selectedIds, while selectedCountLive below gets the
        // number of selected media found in the list. The two differ when an id has no matching
        // item.
        this.uploadedCountLive.i(Integer.valueOf(this.uploadState.selectedIds.size()));
        this.selectedCountLive.i(Integer.valueOf(arrayList3.size()));
        List list = this.uploadState.mediaItems;
        // The list comes last, read from the state that is already in place.
        this.mediaItemsLive.i(list);
    }
}
