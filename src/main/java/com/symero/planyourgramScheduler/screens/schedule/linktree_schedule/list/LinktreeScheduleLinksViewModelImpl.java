/*
 * Runs the link editor for a scheduled post: handleEvent either updates uiState on the calling
 * thread or starts a coroutine on the IO dispatcher in viewModelScope that hands this view model
 * to a helper function. Two copies of the data coexist: state holds the baseline captured by
 * OnInit and OnImageRendered, uiState the edited lists, and differsFromOriginal compares them to
 * set hasChanges. OnInit must come before OnImageRendered, since the rendered-image branch turns
 * the tags stored by OnInit into links and tag positions. Every uiState change reads the value,
 * builds a new state, and retries with compareAndSet until no other writer got in between.
 */
package com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list;

import com.symero.planyourgramScheduler.data.model.media.LinktreeTag;
import com.symero.planyourgramScheduler.data.source.DataSource;
import com.symero.planyourgramScheduler.screens.schedule.linktree_schedule.list.model.LinktreeScheduleLinkParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.geometry.Rect;
import geometry.PackedOffset;

import kotlin.collections.EmptyList;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

import linkmodels.LinkEntry;
import linkmodels.LinkTag;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class LinktreeScheduleLinksViewModelImpl extends LinktreeScheduleLinksViewModel {
    public final DataSource repository;
    /**
     * Baseline for change detection; only the OnInit and OnImageRendered branches here write it,
     * each by swapping in a copy.
     */
    public LinksData state;
    /**
     * Events sent to the view
     */
    public final MutableSharedFlow<LinktreeListEffect> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    /**
     * Views will monitor this state flow to update themselves
     */
    public final MutableStateFlow<LinktreeScheduleLinksUIState> uiState;

    /**
     * Starts with empty lists and Rect.Companion.getZero(); ZERO marks that the image has not been
     * rendered yet.
     */
    public LinktreeScheduleLinksViewModelImpl(DataSource dataSource) {
        Intrinsics.checkNotNullParameter(dataSource, "repository");
        this.repository = dataSource;
        List emptyList = EmptyList.INSTANCE;
        this.state = new LinksData(emptyList, emptyList, emptyList, Rect.Companion.getZero());
        // Initial screen state: no changes, no media or username, and empty lists until OnInit and
        // OnImageRendered fill them.
        this.uiState = StateFlowKt.MutableStateFlow(new LinktreeScheduleLinksUIState(false, null, false, emptyList, emptyList, null));
    }

    /**
     * With no replay and no buffer, an effect emitted while nothing collects is dropped, and with
     * collectors present the emitter suspends until each has taken it.
     */
    @Override
    public final SharedFlow<LinktreeListEffect> getEvents() {
        return this.events;
    }

    /**
     * Returns false only when both lists equal the baseline element by element and in order. For
     * example, dragging a tag away and then back to exactly the same float coordinates makes
     * hasChanges false again, while reordering the same links makes it true.
     */
    public final boolean differsFromOriginal(List links, List tags) {
        if (Intrinsics.areEqual(links, this.state.uiLinks) && Intrinsics.areEqual(tags, this.state.uiLinkTags)) {
            return false;
        }
        return true;
    }

    @Override
    public final void handleEvent(LinktreeListEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MutableStateFlow uiState = this.uiState;
        // Builds the baseline links and tags from the stored tags once the image size is known;
        // this needs OnInit first, otherwise the tag list is still empty.
        if (event instanceof OnImageRendered) {
            OnImageRendered onImageRendered = (OnImageRendered) event;
            Rect imageBounds = onImageRendered.imageBounds;
            // Links and tags are built only once, when the image bounds are first known
            if (!Intrinsics.areEqual(this.state.imageBounds, Rect.Companion.getZero())) {
                return;
            }
            // Mask 7 stores only the bounds; they must be in state before the loop below reads
            // them to place tags.
            this.state = LinksData.copy$default(this.state, null, null, null, imageBounds, 7);
            List<LinktreeTag> tags = this.state.linktreeTags;
            Intrinsics.checkNotNullParameter(tags, "tags");
            ArrayList entries = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tags, 10));
            int index = 0;
            for (LinktreeTag linktreeTag : tags) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Ids are the list positions as strings, so the first tag becomes id "0" with
                // index 0.
                String id = String.valueOf(index);
                String description = linktreeTag.getDescription();
                String url = linktreeTag.getUrl();
                // With several links every link needs a title
                boolean hasTitle;
                // Example: tags described "Shop" and "" give hasTitle true and false; a single tag
                // with no description still gets true, and an empty tag list gives no links.
                if (tags.size() > 1) {
                    String title = linktreeTag.getDescription();
                    hasTitle = title != null && title.length() != 0;
                } else {
                    hasTitle = true;
                }
                entries.add(new LinkEntry(id, description, url, index, hasTitle));
                index = nextIndex;
            }
            ArrayList links = new ArrayList(entries);
            LinksData linksData = this.state;
            List<LinktreeTag> linktreeTags = linksData.linktreeTags;
            Intrinsics.checkNotNullParameter(linktreeTags, "tags");
            Rect bounds = linksData.imageBounds;
            Intrinsics.checkNotNullParameter(bounds, "imageBounds");
            ArrayList linkTags = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(linktreeTags, 10));
            int tagIndex = 0;
            for (LinktreeTag linktreeTag : linktreeTags) {
                int nextTagIndex = tagIndex + 1;
                if (tagIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Tag positions are stored as fractions of the image size
                float right = bounds.getRight();
                float left = bounds.getLeft();
                Float tagLeft = linktreeTag.getLeft();
                // Example: with left 100, right 500 and a stored fraction 0.25, x is 400 × 0.25 +
                // 100 = 200; a missing fraction puts the point on the left edge. The stored value
                // is then x - halfSize, offsetting the tag by halfSize from that point, and y is
                // handled the same way.
                float x = (right - left) * (tagLeft != null ? tagLeft.floatValue() : 0.0F) + left;
                float halfSize = LinktreeListDimens.halfSize;
                float tagX = x - halfSize;
                float bottom = bounds.getBottom();
                float top = bounds.getTop();
                Float tagTop = linktreeTag.getTop();
                float tagY = (bottom - top) * (tagTop != null ? tagTop.floatValue() : 0.0F) + top - halfSize;
                // LinkTag takes y before x.
                linkTags.add(new LinkTag(tagIndex, tagY, tagX));
                tagIndex = nextTagIndex;
            }
            // Mask 9 keeps tags and bounds and stores the new lists as the baseline; the same list
            // objects go into uiState next, so hasChanges starts false.
            this.state = LinksData.copy$default(this.state, null, links, linkTags, null, 9);
            while (true) {
                Object value = uiState.getValue();
                // Mask 38 replaces hasChanges, linkTags and links and leaves media and username as
                // they are.
                if (uiState.compareAndSet(value, LinktreeScheduleLinksUIState.copy$default((LinktreeScheduleLinksUIState) value, false, null, false, linkTags, links, null, 38))) {
                    return;
                }
            }
        } else if (event instanceof OnInit) {
            OnInit onInit = (OnInit) event;
            LinksData linksData = this.state;
            LinktreeScheduleLinkParams params = onInit.params;
            // Mask 14 replaces only linktreeTags; imageBounds is left as is, so once the image has
            // rendered a later OnInit changes the tags without rebuilding links or tag positions.
            this.state = LinksData.copy$default(linksData, params.getLinktreeTags(), null, null, null, 14);
            while (true) {
                Object value = uiState.getValue();
                // Mask 57 sets only the media URL and video flag, leaving any links already shown.
                if (uiState.compareAndSet(value, LinktreeScheduleLinksUIState.copy$default((LinktreeScheduleLinksUIState) value, false, params.getMediaUrl(), params.isVideo(), null, null, null, 57))) {
                    break;
                }
            }
            // The account subscription runs in its own IO coroutine tied to viewModelScope, so it
            // is cancelled when the view model is cleared; each OnInit starts another one.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SubscribeAccountFlowKt.subscribeAccountFlow(this, continuation));
        } else {
            if (event instanceof OnTagDragged) {
                OnTagDragged onTagDragged = (OnTagDragged) event;
                Rect imageBounds = this.state.imageBounds;
                int index = onTagDragged.index;
                Object found = null;
                // The tag is looked up by its index field in the shown state, not by list
                // position; an unknown index ignores the event.
                Iterator it = ((Iterable) ((LinktreeScheduleLinksUIState) uiState.getValue()).linkTags).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (((LinkTag) next).index == index) {
                        found = next;
                        break;
                    }
                }
                LinkTag linkTag = (LinkTag) found;
                if (linkTag == null) {
                    return;
                }
                // Keep the dragged tag inside the image
                Float x = linkTag.x;
                float draggedX = (x != null ? x.floatValue() : 0.0F) + onTagDragged.dragAmountX;
                float halfSize = LinktreeListDimens.halfSize;
                // The range keeps the stored x between left - halfSize and right - halfSize, the
                // same offset used when tags were placed. Example with bounds 100 to 500: a drag
                // past the right edge leaves x at 500 - halfSize.
                float newX = RangesKt.coerceIn(draggedX, imageBounds.getLeft() - halfSize, imageBounds.getRight() - halfSize);
                Float y = linkTag.y;
                float newY = RangesKt.coerceIn((y != null ? y.floatValue() : 0.0F) + onTagDragged.dragAmountY, imageBounds.getTop() - halfSize, imageBounds.getBottom() - halfSize);
                while (true) {
                    Object value = uiState.getValue();
                    LinktreeScheduleLinksUIState current = (LinktreeScheduleLinksUIState) value;
                    List<LinkTag> tags = current.linkTags;
                    ArrayList movedTags = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tags, 10));
                    for (LinkTag tag : tags) {
                        // Only the dragged tag gets new coordinates; the rest are reused as they
                        // are.
                        if (index == tag.index) {
                            tag = new LinkTag(tag.index, newY, newX);
                        }
                        movedTags.add(tag);
                    }
                    // Mask 54 replaces only hasChanges and linkTags; hasChanges compares the
                    // current links and the moved tags against the baseline.
                    if (uiState.compareAndSet(value, LinktreeScheduleLinksUIState.copy$default(current, differsFromOriginal(current.links, movedTags), null, false, movedTags, null, null, 54))) {
                        return;
                    }
                }
            } else if (event instanceof OnAddNewLinkFromImage) {
                // This and the following events hand this view model to a helper in a new IO
                // coroutine and return at once, so their work may finish after later events are
                // handled.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> AddNewLinkFromImageEventKt.onAddNewLinkFromImageEvent(this, ((OnAddNewLinkFromImage) event).offset, continuation));
            } else if (event instanceof OnCancel) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> HandleEventCancelKt.handleEventCancel(this, continuation));
            } else if (event instanceof OnBack) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> HandleEventGoBackKt.handleEventGoBack(this, continuation));
            } else if (event instanceof OnSave) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> SaveLinksEventKt.onSaveLinksEvent(this, ((OnSave) event).ignoreWarning, continuation));
            } else if (event instanceof OnEditLink) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> EditLinkEventKt.onEditLinkEvent(this, ((OnEditLink) event).item, continuation));
            } else if (event instanceof OnDeleteLinks) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> HandleEventDeleteLinksKt.handleEventDeleteLinks(this, continuation));
            } else if (event instanceof OnAddNewLink) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> AddNewLinkEventKt.onAddNewLinkEvent(this, continuation));
            } else if (event instanceof OnOpenLinktreeAccount) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> HandleEventShowLinktreeAccountKt.handleEventShowLinktreeAccount(this, event, continuation));
            } else if (event instanceof OnSwitchLinktreeAccount) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> HandleEventShowSwitchLinktreeAccountKt.handleEventShowSwitchLinktreeAccount(this, continuation));
            } else if (event instanceof OnLinkEdited) {
                // Edits the entry whose index field matches; if none matches, the list is copied
                // unchanged and hasChanges is still recomputed.
                OnLinkEdited onLinkEdited = (OnLinkEdited) event;
                while (true) {
                    Object value = uiState.getValue();
                    LinktreeScheduleLinksUIState current = (LinktreeScheduleLinksUIState) value;
                    List<LinkEntry> links = current.links;
                    Intrinsics.checkNotNullParameter(links, "<this>");
                    String title = onLinkEdited.title;
                    Intrinsics.checkNotNullParameter(title, "newTitle");
                    String url = onLinkEdited.url;
                    Intrinsics.checkNotNullParameter(url, "newUrl");
                    ArrayList editedLinks = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(links, 10));
                    for (LinkEntry linkEntry : links) {
                        if (linkEntry.index == onLinkEdited.index) {
                            // Mask 3 keeps id and index and replaces title, url and hasTitle;
                            // hasTitle is true when this is the only link or the new title is
                            // non-empty, and other entries keep their flags.
                            linkEntry = LinkEntry.copy$default(linkEntry, null, 0, title, url, links.size() <= 1 || title.length() > 0, 3);
                        }
                        editedLinks.add(linkEntry);
                    }
                    // Mask 46 replaces hasChanges and links and keeps the tags.
                    if (uiState.compareAndSet(value, LinktreeScheduleLinksUIState.copy$default(current, differsFromOriginal(editedLinks, current.linkTags), null, false, null, editedLinks, null, 46))) {
                        return;
                    }
                }
            } else if (event instanceof OnLinkCreated) {
                OnLinkCreated onLinkCreated = (OnLinkCreated) event;
                while (true) {
                    Object value = uiState.getValue();
                    LinktreeScheduleLinksUIState current = (LinktreeScheduleLinksUIState) value;
                    List<LinkEntry> links = current.links;
                    Intrinsics.checkNotNullParameter(links, "<this>");
                    String title = onLinkCreated.title;
                    Intrinsics.checkNotNullParameter(title, "title");
                    String url = onLinkCreated.url;
                    Intrinsics.checkNotNullParameter(url, "url");
                    // Once there is more than one link, every link needs a title
                    ArrayList revalidatedLinks = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(links, 10));
                    for (LinkEntry linkEntry : links) {
                        boolean hasTitle;
                        // Every existing entry is re-flagged by whether its own title is
                        // non-empty. Example: a single untitled link counted as valid, but once a
                        // second one is added it is marked as missing a title.
                        if (!links.isEmpty()) {
                            String entryTitle = linkEntry.title;
                            hasTitle = entryTitle != null && entryTitle.length() != 0;
                        } else {
                            hasTitle = true;
                        }
                        // Mask 15 keeps id, index, title and url and replaces only hasTitle.
                        revalidatedLinks.add(LinkEntry.copy$default(linkEntry, null, 0, null, null, hasTitle, 15));
                    }
                    ArrayList newLinks = new ArrayList(revalidatedLinks);
                    // The new entry's id and index are the current count, so with links 0 and 1 it
                    // becomes id "2", index 2.
                    String id = String.valueOf(newLinks.size());
                    int size = newLinks.size();
                    // The new link needs a title only when other links already exist.
                    boolean newHasTitle = links.isEmpty() || title.length() > 0;
                    newLinks.add(new LinkEntry(id, title, url, size, newHasTitle));
                    List<LinkTag> tags = current.linkTags;
                    Intrinsics.checkNotNullParameter(tags, "$this$addNewTag");
                    // The new tag's index is the tag count, which equals the new link's index only
                    // while both lists have the same length.
                    int tagIndex = tags.size();
                    long offset = onLinkCreated.offset;
                    // The packed offset is stored directly as the tag position, without the
                    // fraction scaling or halfSize offset used when tags are built from stored
                    // tags.
                    float x = PackedOffset.getX(offset);
                    float y = PackedOffset.getY(offset);
                    ArrayList newTags = new ArrayList(tags);
                    newTags.add(new LinkTag(tagIndex, y, x));
                    // Mask 38 replaces hasChanges, linkTags and links together so the new link and
                    // its tag appear in one state.
                    if (uiState.compareAndSet(value, LinktreeScheduleLinksUIState.copy$default(current, differsFromOriginal(newLinks, newTags), null, false, newTags, newLinks, null, 38))) {
                        return;
                    }
                }
            } else if (event instanceof OnLinkDeleted) {
                // Removes the link and the tag sharing the index, then renumbers both from 0 so
                // ids and indices stay equal to list positions.
                OnLinkDeleted onLinkDeleted = (OnLinkDeleted) event;
                while (true) {
                    Object value = uiState.getValue();
                    LinktreeScheduleLinksUIState current = (LinktreeScheduleLinksUIState) value;
                    List<LinkEntry> links = current.links;
                    Intrinsics.checkNotNullParameter(links, "<this>");
                    int index = onLinkDeleted.index;
                    ArrayList remainingLinks = new ArrayList();
                    for (LinkEntry linkEntry : links) {
                        if (linkEntry.index != index) {
                            remainingLinks.add(linkEntry);
                        }
                    }
                    // Renumber the remaining links
                    ArrayList renumberedLinks = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(remainingLinks, 10));
                    int linkIndex = 0;
                    for (Object next : remainingLinks) {
                        int nextLinkIndex = linkIndex + 1;
                        if (linkIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        LinkEntry linkEntry = (LinkEntry) next;
                        String id = String.valueOf(linkIndex);
                        boolean hasTitle;
                        if (remainingLinks.size() > 1) {
                            String entryTitle = linkEntry.title;
                            hasTitle = entryTitle != null && entryTitle.length() != 0;
                        } else {
                            hasTitle = true;
                        }
                        // Example: deleting index 1 from links 0, 1, 2 turns the old link 2 into
                        // id "1", index 1; mask 12 keeps title and url, and a lone remaining link
                        // is always flagged as titled.
                        renumberedLinks.add(LinkEntry.copy$default(linkEntry, id, linkIndex, null, null, hasTitle, 12));
                        linkIndex = nextLinkIndex;
                    }
                    List<LinkTag> tags = current.linkTags;
                    Intrinsics.checkNotNullParameter(tags, "<this>");
                    ArrayList remainingTags = new ArrayList();
                    for (LinkTag tag : tags) {
                        if (tag.index != index) {
                            remainingTags.add(tag);
                        }
                    }
                    // Renumber the remaining tags
                    ArrayList renumberedTags = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(remainingTags, 10));
                    int tagIndex = 0;
                    for (Object next : remainingTags) {
                        int nextTagIndex = tagIndex + 1;
                        if (tagIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        LinkTag tag = (LinkTag) next;
                        // Tag coordinates are kept; only the index changes.
                        renumberedTags.add(new LinkTag(tagIndex, tag.y, tag.x));
                        tagIndex = nextTagIndex;
                    }
                    // Mask 38 publishes the renumbered links and tags together; an unmatched index
                    // removes nothing but still renumbers both lists.
                    if (uiState.compareAndSet(value, LinktreeScheduleLinksUIState.copy$default(current, differsFromOriginal(renumberedLinks, renumberedTags), null, false, renumberedTags, renumberedLinks, null, 38))) {
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final StateFlow<LinktreeScheduleLinksUIState> getUiState() {
        return this.uiState;
    }
}
