package com.symero.planyourgramScheduler.screens.schedule.hashtagsFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.core.ktx.lifecycle.LifecycleExtensionsKt;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagModel;
import com.symero.planyourgramScheduler.data.model.hashtags.HashtagSetModel;
import com.symero.planyourgramScheduler.utils.DensityUtils;

import app.databinding.BaseSetItemBinding;
import app.databinding.ButtonBarBinding;
import app.databinding.SaveActionsBinding;
import app.databinding.SaveSetBinding;
import app.databinding.SetActionsBinding2;
import app.databinding.SetActionsBindingBase;
import decorations.SpacingItemDecoration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.view.AppUtils;
import ui.results.DialogClickDispatcher;

import java.util.ArrayList;
import java.util.Collection;

/**
 * List row for one hashtag set: a clickable header, a wrapping list of selectable tags and a
 * footer of action buttons chosen by applyBehaviour.
 */
public final class HashTagSetListItemView extends ConstraintLayout {
    public static final int DEFAULT_FLAGS;
    public HashtagTagsAdapter adapter;
    public final BaseSetItemBinding binding;
    public boolean expanded;
    public HashtagTagsSource hashtagSelectedListener;
    public final Lazy inflaterLazy;
    public SelectionTracker<String> selectionTracker;
    public HashtagSetModel setModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public HashTagSetListItemView(Context context) {
        super(context, null, 0);
        // The inflater is created lazily from the constructor's context and reused for the row and
        // every footer layout.
        this.inflaterLazy = LazyKt.lazy(new InflaterProvider(context));
        LayoutInflater inflater = getInflater();
        // Attaches the row layout to this view at once, so the binding's views exist before any
        // listener or adapter is wired.
        BaseSetItemBinding bindingRoot = DataBindingUtil.inflate(inflater, R.layout.list_item_hashtag_collapsing, this, true);
        Intrinsics.checkNotNullExpressionValue(bindingRoot, "inflate(...)");
        this.binding = bindingRoot;
        this.binding.headerContainer.setOnClickListener(new DialogClickDispatcher(this, 29));
        // The adapter is created here, so the uninitialized-property throws below cannot fire
        // while this constructor stays as it is.
        this.adapter = new HashtagTagsAdapter(null);
        // Flexbox layout wraps the tags onto as many lines as they need.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), 0);
        RecyclerView tagsList = this.binding.tagsList;
        tagsList.setLayoutManager(layoutManager);
        HashtagTagsAdapter tagsAdapter = this.adapter;
        if (tagsAdapter != null) {
            tagsList.setAdapter(tagsAdapter);
            // Nested scrolling is off so the tag list sizes to its content inside the outer
            // scrolling list.
            tagsList.setNestedScrollingEnabled(false);
            // Tag spacing of dp(6) and dp(4) is converted to pixels for the current screen
            // density.
            tagsList.addItemDecoration(new SpacingItemDecoration(DensityUtils.dp(6), DensityUtils.dp(4)));
            HashtagTagsAdapter titlesAdapter = this.adapter;
            if (titlesAdapter != null) {
                HashtagTabTitles fastScrollTrackTitles = new HashtagTabTitles(titlesAdapter);
                HashtagTouchResolver selectionTouch = new HashtagTouchResolver(tagsList);

                // The library's builder, inlined under obfuscated names that no file holds (recyclerview-selection
                // is not served); the stand-in's SelectionTracker.Builder below builds the same tracker.
                /*
                KeyStorage storage = new KeyStorage(13);

                // Builds the selection tracker for the tag list and wires its touch and mouse handling.
                selection.TrackerBuilder builder = new selection.TrackerBuilder(tagsList, fastScrollTrackTitles,
                        selectionTouch, storage);
                // The predicate is stored on the builder before the tracker is built, so the
                // tracker and the gesture, touch and band handlers read below all share the same
                // instance.
                SelectPredicate predicate = builder.predicate = new SelectPredicate();
                String selectionId = builder.selectionId;
                KeyProvider keyProvider = builder.keyProvider;
                KeyStorage keyStorage = builder.storage;
                CreateBrandViewModelImpl tracker = new CreateBrandViewModelImpl(selectionId, keyProvider, predicate,
                        keyStorage);
                RecyclerView recyclerView = builder.recyclerView;
                ViewCallback postCallback = new ViewCallback(recyclerView, 4);
                RecyclerAdapter builderAdapter = builder.adapter;
                // Relays adapter changes to the tracker through a callback posted on the recycler
                // view.
                new AdapterEventBridge(postCallback, tracker, keyProvider, builderAdapter);
                // Lets the tracker see data changes in the adapter and keep its selection in line
                // with the items.
                builderAdapter.registerAdapterDataObserver(tracker.adapterObserver);
                // Hosts built with 1 and 0 are separate instances, one for auto-scroll and one for
                // drag selection.
                RecyclerHost scrollHost = new RecyclerHost(recyclerView, 1);
                AutoScroller scroller = new AutoScroller(scrollHost);
                GestureRouter gestureRouter = new GestureRouter();
                Context builderContext = builder.context;
                GestureDetector detector = new GestureDetector(builderContext, gestureRouter);
                SelectPredicate gesturePredicate = builder.predicate;
                OperationMonitor monitor = builder.monitor;
                RecyclerHost gestureHost = new RecyclerHost(recyclerView, 0);
                DragSelectionHelper dragHelper = new DragSelectionHelper(tracker, gesturePredicate, gestureHost,
                        scroller, monitor);
                TouchEventRouter eventRouter = new TouchEventRouter();
                TouchEventRouter detectorListener = new TouchEventRouter(detector);
                TouchEventRouter interceptorRouter = new TouchEventRouter();
                TouchBackstop backstop = new TouchBackstop();
                TouchEventRouter backstopRouter = new TouchEventRouter(backstop);
                // The backstop router sits in slot 1 of the third touch listener.
                interceptorRouter.set(1, backstopRouter);
                // Listeners are added in this order: event router, gesture detector, then
                // interceptor with the backstop, so touch events reach them in that order.
                recyclerView.addOnItemTouchListener(eventRouter);
                recyclerView.addOnItemTouchListener(detectorListener);
                recyclerView.addOnItemTouchListener(interceptorRouter);
                ResetCoordinator resetCoordinator = new ResetCoordinator();
                ResetSelectionObserver resetObserver = resetCoordinator.selectionObserver;
                // A null selection observer stops construction here, before anything is registered
                // for reset.
                Preconditions.checkArgument(resetObserver != null);
                ArrayList observers = tracker.observers;
                // The reset observer is added before the row's own observer, so it hears each
                // selection change first.
                observers.add(resetObserver);
                eventRouter.set(0, resetCoordinator.touchListener);
                // Every stateful part built above is registered here, so one reset clears tracker,
                // drag, routers and backstop together.
                resetCoordinator.addResetHandler(tracker);
                resetCoordinator.addResetHandler((ResettableState) builder.monitor.resettable);
                resetCoordinator.addResetHandler(dragHelper);
                resetCoordinator.addResetHandler(detectorListener);
                resetCoordinator.addResetHandler(eventRouter);
                resetCoordinator.addResetHandler(interceptorRouter);
                resetCoordinator.addResetHandler(backstop);
                resetCoordinator.addResetHandler(backstopRouter);
                DefaultDragListener dragListener = builder.dragListener;
                // Each listener left unset on the builder gets a default; one already set is kept.
                builder.dragListener = dragListener == null ? new DefaultDragListener(builder, 16) : dragListener;
                DefaultActivationListener activationListener = builder.activationListener;
                builder.activationListener = activationListener == null
                        ? new DefaultActivationListener(builder, 13) : activationListener;
                DefaultContextClickListener contextClickListener = builder.contextClickListener;
                builder.contextClickListener = contextClickListener == null
                        ? new DefaultContextClickListener(builder, 16) : contextClickListener;
                KeyProvider touchKeyProvider = builder.keyProvider;
                DetailsLookup detailsLookup = builder.detailsLookup;
                SelectPredicate touchPredicate = builder.predicate;
                // Helper runnables give the touch handler a way to start a drag and to reset the
                // backstop.
                HelperRunnable startDrag = new HelperRunnable(dragHelper, 3);
                DefaultDragListener touchDragListener = builder.dragListener;
                DefaultActivationListener touchActivationListener = builder.activationListener;
                FocusDelegate focusDelegate = builder.focusDelegate;
                BuilderRunnable hapticFeedback = new BuilderRunnable(builder, 12);
                HelperRunnable resetBackstop = new HelperRunnable(backstop, 4);
                TouchSelectionHandler touchHandler = new TouchSelectionHandler(tracker, touchKeyProvider,
                        detailsLookup, touchPredicate, startDrag, touchDragListener, touchActivationListener,
                        focusDelegate, hapticFeedback, resetBackstop);
                int[] gestureToolTypes = builder.gestureToolTypes;
                int length = gestureToolTypes.length;
                int index = 0;
                ToolHandlerMap handlers;
                // Each gesture tool type gets the touch handler for gestures and the drag helper
                // for raw touch events; with no types the loop only reads the handler map.
                while (true) {
                    handlers = gestureRouter.handlers;
                    if (index >= length) {
                        break;
                    }
                    // The same tool type value is used as the event router slot, so a type equal
                    // to 0 or 3 would replace the reset or drag interceptor entries.
                    int toolType = gestureToolTypes[index];
                    handlers.register(toolType, touchHandler);
                    eventRouter.set(toolType, dragHelper);
                    index++;
                }
                KeyProvider mouseKeyProvider = builder.keyProvider;
                DetailsLookup mouseDetailsLookup = builder.detailsLookup;
                DefaultContextClickListener mouseContextClickListener = builder.contextClickListener;
                DefaultActivationListener mouseActivationListener = builder.activationListener;
                MouseSelectionHandler mouseHandler = new MouseSelectionHandler(tracker, mouseKeyProvider,
                        mouseDetailsLookup, mouseContextClickListener, mouseActivationListener, focusDelegate);
                int[] pointerToolTypes = builder.pointerToolTypes;
                // Pointer tool types are registered after gesture types, so a type in both lists
                // ends up with the mouse handler.
                for (int toolType : pointerToolTypes) {
                    handlers.register(toolType, mouseHandler);
                }
                BandSelectionHelper bandHelper;
                // Band selection is built only when the key provider's scope is 0; otherwise the
                // drag interceptor gets a null band helper.
                if (keyProvider.scope == 0) {
                    KeyProvider bandKeyProvider = builder.keyProvider;
                    SelectPredicate bandSelectPredicate = builder.predicate;
                    BandPredicate bandPredicate = builder.bandPredicate;
                    OperationMonitor bandMonitor = builder.monitor;
                    BandHost bandHost = new BandHost(recyclerView, builder.bandOverlayId, bandKeyProvider,
                            bandSelectPredicate);
                    bandHelper = new BandSelectionHelper(bandHost, scroller, bandKeyProvider, tracker, bandPredicate,
                            focusDelegate, bandMonitor);
                    // The band helper joins the reset group only when it exists.
                    resetCoordinator.addResetHandler(bandHelper);
                } else {
                    bandHelper = null;
                }
                DetailsLookup dragDetailsLookup = builder.detailsLookup;
                DefaultDragListener dragStartListener = builder.dragListener;
                eventRouter.set(3, new DragEventInterceptor(dragDetailsLookup, dragStartListener, bandHelper));
                */
                // Builds the selection tracker for the tag list and wires its touch handling (the
                // library's builder, whose body stood here inlined).
                SelectionTracker<String> tracker = new SelectionTracker.Builder<String>("hashtag_tags", tagsList,
                        fastScrollTrackTitles, selectionTouch, StorageStrategy.createStringStorage()).build();

                // The tracker is stored before the row observer is added, so the observer and
                // adapter always refer to this same tracker.
                this.selectionTracker = tracker;
                tracker.addObserver(new SelectionChangeObserver(this, tracker));
                HashtagTagsAdapter trackerAdapter = this.adapter;
                if (trackerAdapter != null) {
                    SelectionTracker<String> selectionTracker = this.selectionTracker;
                    if (selectionTracker != null) {
                        // The adapter gets the tracker so items can reflect the current selection.
                        trackerAdapter.selectionTracker = selectionTracker;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    private final LayoutInflater getInflater() {
        return (LayoutInflater) this.inflaterLazy.getValue();
    }

    private final void setCounter(String value) {
        this.binding.setSizeText.setText(value);
    }

    /**
     * Shows the set's name and tag count and gives the adapter one name per tag, in the set's
     * order.
     */
    public final void bindSet(HashtagSetModel setModel) {
        this.setModel = setModel;
        setName(setModel.getName());
        // The counter reads like "#3" for a set of three tags; an empty set shows "#0".
        setCounter("#" + setModel.getTags().size());
        Iterable<HashtagModel> tags = setModel.getTags();
        // The list is sized to the tag count when known, else starts at 10.
        Collection names = new ArrayList(10);
        for (HashtagModel tag : tags) {
            names.add(tag.getName());
        }
        ArrayList items = (ArrayList) names;
        HashtagTagsAdapter hashtagTagsAdapter = this.adapter;
        if (hashtagTagsAdapter != null) {
            hashtagTagsAdapter.setItems(items);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Replaces the footer buttons with the layout that matches the given behaviour; a behaviour of
     * none of these types leaves the footer empty.
     */
    public final void applyBehaviour(FooterBehaviour setBehaviour) {
        Intrinsics.checkNotNullParameter(setBehaviour, "setBehaviour");
        BaseSetItemBinding binding = this.binding;
        // Old buttons are removed first, so calling this again never stacks two footers.
        binding.buttonSetContainer.removeAllViews();
        // Without a lifecycle from the context the buttons are still shown but no click
        // handlers are wired.
        Lifecycle lifecycle = LifecycleExtensionsKt.findLifecycle(getContext());
        if (setBehaviour instanceof SetFooterBehaviour) {
            SetFooterBehaviour setFooterBehaviour = (SetFooterBehaviour) setBehaviour;
            // Inflated with this view as parent but not attached, so layout params come from the
            // parent; the other footers inflate with no parent.
            SetActionsBindingBase buttons = DataBindingUtil.inflate(getInflater(), R.layout.schedule_saved_hashtags_buttonset, this, false);
            // Footer views are added with a width of MATCH_PARENT.
            binding.buttonSetContainer.addView(buttons.getRoot(), new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (lifecycle != null) {
                onClicks(buttons.buttonCopySet, new ScheduleSavedCopyTags(this, setFooterBehaviour));
                onClicks(buttons.buttonDeleteSet, new ScheduleSavedDeleteSet(this, setFooterBehaviour));
                onClicks(buttons.buttonAddToCaption, new ScheduleSavedAddSetToCaption(this, setFooterBehaviour));
                onClicks(buttons.buttonAddToComment, new ScheduleSavedAddSetToComment(this, setFooterBehaviour));
                onClicks(buttons.textButtonEdit, new ScheduleSavedEditSet(this, setFooterBehaviour));
            }
            return;
        }
        if (setBehaviour instanceof SuggestedHashtagsEvents) {
            SuggestedHashtagsEvents suggestedHashtagsEvents = (SuggestedHashtagsEvents) setBehaviour;
            SaveActionsBinding buttons = DataBindingUtil.inflate(getInflater(), R.layout.schedule_suggestion_hashtags_buttonset, null, false);
            binding.buttonSetContainer.addView(buttons.getRoot(), new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (lifecycle != null) {
                onClicks(buttons.thirdText, new ScheduleSuggestionsCopyTags(this, suggestedHashtagsEvents));
                onClicks(buttons.firstText, new ScheduleSuggestionsAddSetToCaption(this, suggestedHashtagsEvents));
                onClicks(buttons.secondText, new ScheduleSuggestionsAddSetToComment(this, suggestedHashtagsEvents));
                onClicks(buttons.fourthText, new ScheduleSuggestionsSaveSet(this, suggestedHashtagsEvents));
            }
            return;
        }
        if (setBehaviour instanceof HashtagFilterEvents) {
            HashtagFilterEvents hashtagFilterEvents = (HashtagFilterEvents) setBehaviour;
            ButtonBarBinding buttons = DataBindingUtil.inflate(getInflater(), R.layout.dashboard_hashtag_bottomset, null, false);
            binding.buttonSetContainer.addView(buttons.getRoot(), new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (lifecycle != null) {
                onClicks(buttons.copyButtonText, new DashboardModeCopyTags(this, hashtagFilterEvents));
                onClicks(buttons.deleteButtonText, new DashboardModeDeleteSet(this, hashtagFilterEvents));
                onClicks(buttons.editButtonText, new DashboardModeTroubleshoot(this, hashtagFilterEvents));
            }
            return;
        }
        if (setBehaviour instanceof HashtagSelectionEvents) {
            HashtagSelectionEvents selectionEvents = (HashtagSelectionEvents) setBehaviour;
            // This footer is inflated without a binding class, so its two buttons are looked up by
            // id by hand.
            View v = getInflater().inflate(R.layout.dashboard_suggested_buttonset, null, false);
            TextView copyButtonText = (TextView) AppUtils.findViewByIdRecursive(R.id.button_copy_set, v);
            if (copyButtonText != null) {
                TextView saveButtonText = (TextView) AppUtils.findViewByIdRecursive(R.id.text_button_save, v);
                if (saveButtonText != null) {
                    binding.buttonSetContainer.addView(v, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (lifecycle != null) {
                        onClicks(copyButtonText, new DashboardSuggestedCopyTags(this, selectionEvents));
                        onClicks(saveButtonText, new DashboardSuggestedSaveSet(this, selectionEvents));
                    }
                    return;
                }
                // A missing button fails fast with the resource name in the message instead of
                // leaving the button unwired.
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.text_button_save)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.button_copy_set)));
        } else if (setBehaviour instanceof SavedHashtagsEvents) {
            SavedHashtagsEvents savedHashtagsEvents = (SavedHashtagsEvents) setBehaviour;
            SaveSetBinding buttons = DataBindingUtil.inflate(getInflater(), R.layout.schedule_suggesstion_non_post_buttonset, null, false);
            binding.buttonSetContainer.addView(buttons.getRoot(), new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (lifecycle != null) {
                onClicks(buttons.secondText, new ScheduleSuggestedNonPostCopyTags(this, savedHashtagsEvents));
                onClicks(buttons.firstText, new ScheduleSuggestedNonPostAddSetToCaption(this, savedHashtagsEvents));
                onClicks(buttons.thirdText, new ScheduleSuggestedNonPostSaveSet(this, savedHashtagsEvents));
            }
        } else if (setBehaviour instanceof TagFooterBehaviour) {
            TagFooterBehaviour tagFooterBehaviour = (TagFooterBehaviour) setBehaviour;
            SetActionsBinding2 buttons = DataBindingUtil.inflate(getInflater(), R.layout.schedule_saved_non_post_buttonset, null, false);
            binding.buttonSetContainer.addView(buttons.getRoot(), new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (lifecycle != null) {
                onClicks(buttons.copyText, new ScheduleSavedNonPostCopyTags(this, tagFooterBehaviour));
                onClicks(buttons.deleteText, new ScheduleSavedNonPostDeleteSet(this, tagFooterBehaviour));
                onClicks(buttons.addToCaptionText, new ScheduleSavedNonPostAddSetToCaption(this, tagFooterBehaviour));
                onClicks(buttons.editText, new ScheduleSavedNonPostEditSet(this, tagFooterBehaviour));
            }
        }
    }

    /** Runs the footer button's action on each click (the launchClicks of the first form). */
    private static void onClicks(View button, Function1<View, Unit> action) {
        button.setOnClickListener(action::invoke);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public final void setHashtagSelectedListener(HashtagTagsSource listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.hashtagSelectedListener = listener;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.binding.setNameText.setText(name);
    }

    public final void setOnLongClickListenerOnHeader(View.OnLongClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.headerContainer.setOnLongClickListener(listener);
    }

    public final void setRearrangeIndicatorVisible(boolean visible) {
        View it = this.binding.gridIcon;
        Intrinsics.checkNotNullExpressionValue(it, "ivGrid");
        // Uses 0 for VISIBLE and 8 for GONE, so a hidden indicator takes up no space.
        it.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
