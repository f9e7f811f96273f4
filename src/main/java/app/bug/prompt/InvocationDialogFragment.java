/*
 * Shows a prompt dialog with a list of option rows, a separate chats icon with an optional badge,
 * a cancel button, and enter and exit animations. newInstance packs the title, a title-description
 * flag and the items into the arguments. onCreate copies the items and takes the first chats item
 * out of them. initViews sizes the container, wires the views and starts the enter animations, and
 * onStart sets the title text. The host activity, captured in onAttach, receives row taps and icon
 * clicks and supplies the animation resources. View fields are cleared in onDestroyView and host
 * references in onDetach.
 */
package app.bug.prompt;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.h0_2;
import androidx.core.view.ViewCompat;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import androidx.core.content.ContextCompat;
import ui.base.BaseFragment;
import util.BasePromptOption;

public class InvocationDialogFragment extends BaseFragment implements DialogView, AdapterView.OnItemClickListener {

    public static final int DEFAULT_INDEX = 0;

    @Nullable
    public TextView titleView;
    @Nullable
    public ListView listView;
    /**
     * Rows shown in the list; after onCreate this is a copy of the argument items minus the chats
     * item, so each index matches a list position.
     */
    @Nullable
    public ArrayList items;
    /**
     * Built anew in every initViews call and set to null in onDestroyView.
     */
    public InvocationOptionsAdapter adapter;

    // holds the chatsItem if it exist to be separated from the other items
    public com.instabug.bug.invocation.invocationdialog.a chatsItem = null;
    /**
     * The host activity, set in onAttach and cleared in onDetach; while it is null, taps and
     * chats-icon clicks are not forwarded.
     */
    @Nullable
    public InvocationDialogCallbacks callbacks;

    /**
     * The same host object as callbacks; initViews and onDestroyView also cast it to
     * InstabugDialogActivity to reach its presenter's animation resources.
     */
    @Nullable
    public CollectionCallback animationProvider;

    /**
     * Each argument key is read back elsewhere: dialog_items in onCreate,
     * dialog_should_override_title_desc in initViews and dialog_title in onStart, so renaming a
     * key means renaming its reader too.
     */
    public static InvocationDialogFragment newInstance(String title, boolean shouldOverrideTitleDesc, ArrayList items) {

        InvocationDialogFragment invocationDialogFragment = new InvocationDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dialog_title", title);
        bundle.putBoolean("dialog_should_override_title_desc", shouldOverrideTitleDesc);
        bundle.putSerializable("dialog_items", items);
        invocationDialogFragment.setArguments(bundle);
        return invocationDialogFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.ib_core_lyt_dialog_fragment;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // if the list doesn't fit on the screen, limit the prompt height to the screen height.
        View promptContainer = findRootViewById(R.id.instabug_main_prompt_container);
        // The height cap needs the host activity to measure the screen, but the background color
        // is applied whenever the container and a context exist.
        if (promptContainer != null && getContext() != null) {
            if (getActivity() != null) {
                WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                }

                Context context = com.instabug.library.f_2.b();
                if (items != null && context != null) {
                    // The estimate allows toPixels(56) per row plus toPixels(200) for the rest of
                    // the prompt; items no longer contains the chats item, so that item is not
                    // counted.
                    int listHeight = BasePromptOption.toPixels(56, context) * items.size();
                    int dialogHeight = listHeight + BasePromptOption.toPixels(200, context);
                    // For example, if toPixels(56) is 112 and toPixels(200) is 400, ten rows
                    // estimate 1520 px; on a 1280 px tall display that is too tall, so the
                    // container is centered and fixed at 1280 minus toPixels(110).
                    if (dialogHeight > displayMetrics.heightPixels) {
                        RelativeLayout.LayoutParams layoutParams =
                                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        layoutParams.height = displayMetrics.heightPixels - BasePromptOption.toPixels(110, context);

                        promptContainer.setLayoutParams(layoutParams);
                    }
                }
            }
            Context context = getContext();
            com.instabug.library.util.h_2.i0(
                    com.instabug.library.util.a.b(R.attr.instabug_background_color, context), promptContainer);
        }

        titleView = (TextView) findRootViewById(R.id.instabug_fragment_title);
        if (titleView != null) {
            // Gives the title the shared-element name "title".
            ViewCompat.setTransitionName(titleView, "title");
            // The spoken title is replaced only when h_2.X() holds and the caller passed true for
            // shouldOverrideTitleDesc.
            if (com.instabug.library.util.h_2.X() && getArguments() != null
                    && getArguments().getBoolean("dialog_should_override_title_desc")) {
                titleView.setContentDescription(
                        getLocalizedString(R.string.ibg_prompt_options_title_content_description)
                );
            }
        }

        // Setup the chats icon at the top right of the view
        if (chatsItem != null) {
            // only shown if there's a chatsItem
            View chatsItemContainer = findRootViewById(R.id.instabug_chats_list_icon_container);
            if (chatsItemContainer != null) {
                chatsItemContainer.setVisibility(View.VISIBLE);
                // The icon gets a click handler only once a host is attached; the handler is built
                // with 0 here and with 1 for the cancel button.
                if (callbacks != null) {
                    chatsItemContainer.setOnClickListener(new DialogClickHandler(this, 0));
                }
            }

            ImageView imageView = (ImageView) findRootViewById(R.id.instabug_chats_list_icon);
            if (imageView != null) {
                // Set the icon tint based on the user's accent-color.
                Drawable drawable = imageView.getDrawable();
                com.instabug.library.settings.a.m();
                drawable.setColorFilter(com.instabug.library.settings.a.q(), PorterDuff.Mode.SRC_IN);
            }

            TextView notificationCount = (TextView) findRootViewById(R.id.instabug_notification_count);
            // A positive chatsItem.a() shows the badge, using that value as both its text and its
            // spoken description; zero or less hides the badge.
            if (chatsItem.a() > 0) {
                if (notificationCount != null) {
                    notificationCount.setVisibility(View.VISIBLE);
                    notificationCount.setContentDescription(
                            getFormattedString(
                                    R.string.ibg_prompt_options_notification_count_content_description,
                                    chatsItem.a()
                            )
                    );
                }
                int defaultColor = getResources().getColor(R.color.ib_core_notification_dot_color);
                if (notificationCount != null && getContext() != null) {
                    // The oval background is loaded, any earlier filter is cleared, and it is
                    // tinted with the notification dot color before it becomes the badge
                    // background.
                    Drawable drawable = ContextCompat.getDrawable(getContext(),
                            R.drawable.ibg_core_bg_white_oval);
                    if (drawable != null) {
                        drawable.clearColorFilter();
                        drawable.setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN);
                    }
                    notificationCount.setBackgroundDrawable(drawable);
                }
                if (notificationCount != null) {
                    notificationCount.setText(String.valueOf(chatsItem.a()));
                }
            } else {
                if (notificationCount != null) {
                    notificationCount.setVisibility(View.GONE);
                }
            }
        }


        listView = (ListView) findRootViewById(R.id.instabug_prompt_options_list_view);
        if (listView != null) {
            // Row taps go to onItemClick, which removes this listener after the first tap.
            listView.setOnItemClickListener(this);
            adapter = new InvocationOptionsAdapter();
            listView.setAdapter(adapter);
            // When h_2.X() holds, a custom accessibility delegate is attached to the list.
            if (com.instabug.library.util.h_2.X()) {
                ViewCompat.setAccessibilityDelegate(listView, new OptionsAccessibilityDelegate(this));
            }
        }

        Button cancelButton = (Button) findRootViewById(R.id.instabug_prompt_cancel_btn);
        com.instabug.library.settings.a.m();
        cancelButton.setTextColor(com.instabug.library.settings.a.q());
        // The cancel button's handler is built with 1, which tells it apart from the chats icon's
        // handler.
        cancelButton.setOnClickListener(
                new DialogClickHandler(this, 1)
        );
        // The adapter gets the rows only when there is at least one; a null or empty list leaves
        // it with no rows.
        if (items != null && adapter != null && items.size() > 0) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
        Context context = getContext();
        // Both animations need a context and the host's presenter, so without either the setup
        // ends here and nothing animates.
        if (context == null || animationProvider == null) {
            // nothing to animate
            return;
        }

        // animating the title
        View titleContainer = findRootViewById(R.id.layout_title_container);
        if (titleContainer != null) {
            // This cast requires the host to be an InstabugDialogActivity, not only an implementer
            // of the two interfaces; its c field supplies the presenter whose animationInRes is
            // loaded.
            h0_2 activityPresenter = ((InstabugDialogActivity) animationProvider).c;
            Animation titleAnimationIn = AnimationUtils.loadAnimation(
                    context,
                    activityPresenter != null ? ((DialogActivityPresenter) activityPresenter).animationInRes : 0
            );
            // Delays the enter animation by 100 ms; the list uses the same delay.
            titleAnimationIn.setStartOffset(100);
            titleContainer.setAnimation(titleAnimationIn);
        }

        // animating the list
        if (listView != null) {
            ListView listViewRef = listView;
            h0_2 activityPresenter = ((InstabugDialogActivity) animationProvider).c;
            Animation listAnimation = AnimationUtils.loadAnimation(
                    context,
                    activityPresenter != null ? ((DialogActivityPresenter) activityPresenter).animationInRes : 0
            );
            listAnimation.setStartOffset(100);
            // The listener is given mode 0 here and 1 in onDestroyView, and a fade delay of zero
            // lets the scroll bar fade at once.
            listAnimation.setAnimationListener(new ScrollBarAnimationListener(listViewRef, 0));
            listViewRef.setScrollBarDefaultDelayBeforeFade(0);
            listViewRef.setAnimation(listAnimation);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement both interfaces, because the same object is stored as callbacks
        // and animationProvider; otherwise attaching throws a RuntimeException.
        if (context instanceof InvocationDialogCallbacks && context instanceof CollectionCallback) {
            callbacks = (InvocationDialogCallbacks) context;
            animationProvider = (CollectionCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement InstabugDialogFragment.Callbacks and AnimationProvider");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retains the instance so presenter, items and chatsItem survive a configuration change; a
        // presenter is made only if none exists yet.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = new DialogPresenter(this);
        }
        ArrayList arrayList;
        if (getArguments() != null) {
            arrayList = (ArrayList) getArguments().getSerializable("dialog_items");
        } else {
            arrayList = null;
        }

        if (arrayList != null) {
            // Works on a copy so taking out the chats item leaves the argument list unchanged.
            items = new ArrayList(arrayList);
            Collections.copy(items, arrayList);

            // Only the first chats item is taken out; for example [A, chats, B] becomes items [A,
            // B] with chatsItem set, so list position 1 maps to B.
            int chatsItemIndex = -1;
            // find the chatsItem if it exists in the list, and remove it from the list if yes
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.instabug.bug.invocation.invocationdialog.a) {
                    chatsItemIndex = i;
                    break;
                }
            }

            if (chatsItemIndex != -1) {
                chatsItem = (com.instabug.bug.invocation.invocationdialog.a) items.remove(chatsItemIndex);
            }

        }
    }

    @Override
    public void onDestroyView() {

        // getting the parent context
        Context context = getContext();
        // Mirrors the enter setup but loads animationOutRes and uses no start offset.
        if (context != null && animationProvider != null) {
            // animating the title
            View titleContainer = findRootViewById(R.id.layout_title_container);
            if (titleContainer != null) {
                h0_2 activityPresenter = ((InstabugDialogActivity) animationProvider).c;
                Animation titleAnimationOut = AnimationUtils.loadAnimation(
                        context,
                        activityPresenter != null ? ((DialogActivityPresenter) activityPresenter).animationOutRes : 0
                );
                titleContainer.setAnimation(titleAnimationOut);
            }

            // animating the list
            if (listView != null) {
                ListView listViewRef = listView;
                h0_2 activityPresenter = ((InstabugDialogActivity) animationProvider).c;
                Animation listAnimation = AnimationUtils.loadAnimation(
                        context,
                        activityPresenter != null ? ((DialogActivityPresenter) activityPresenter).animationOutRes : 0
                );
                listAnimation.setAnimationListener(new ScrollBarAnimationListener(listViewRef, 1));
                listViewRef.setAnimation(listAnimation);
            }
        }

        // View references are dropped before super so the retained instance holds nothing from the
        // destroyed layout.
        titleView = null;
        listView = null;
        adapter = null;

        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears both host references so the fragment no longer points at the old activity.
        callbacks = null;
        animationProvider = null;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (listView != null) {
            // Removing the listener ignores further taps; it is attached again only when initViews
            // runs again.
            listView.setOnItemClickListener(null);
        }
        if (callbacks != null) {
            // The position indexes items directly, which works because onCreate took the chats
            // item out of the list.
            com.instabug.bug.invocation.invocationdialog.i_2 optionsItem =
                    (com.instabug.bug.invocation.invocationdialog.i_2) com.instabug.library.util.h_2.g0(
                    position,
                    items
            );
            // The prompt container and the powered-by container are passed to the host's n0 along
            // with the chosen item.
            View[] viewsToExpand = new View[2];
            viewsToExpand[0] = findRootViewById(R.id.instabug_main_prompt_container);
            viewsToExpand[1] = findRootViewById(R.id.instabug_pbi_container);
            ((InstabugDialogActivity) callbacks).n0(optionsItem, viewsToExpand);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            h0_2 dialogPresenter = (DialogPresenter) presenter;
            // The presenter's b_4 is read as a weak reference to the view; if it is missing or
            // already cleared, nothing is updated.
            WeakReference viewReference = (WeakReference) dialogPresenter.b_4;
            if (viewReference != null) {
                DialogView dialogView = (DialogView) viewReference.get();
                if (dialogView != null) {
                    InvocationDialogFragment fragment = (InvocationDialogFragment) dialogView;
                    // show the title passed in the arguments
                    if (fragment.titleView != null && fragment.getArguments() != null
                            && fragment.getArguments().getString("dialog_title") != null) {
                        fragment.titleView.setText(fragment.getArguments().getString("dialog_title"));
                    }
                    com.instabug.library.core.g_2.r(fragment.rootView);
                    View poweredByView = fragment.findRootViewById(R.id.instabug_pbi_container);
                    // A visible powered-by block and its children are hidden from accessibility
                    // services when h_2.X() holds.
                    if (poweredByView != null && poweredByView.getVisibility() == View.VISIBLE
                            && com.instabug.library.util.h_2.X()) {
                        poweredByView.setImportantForAccessibility(
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
