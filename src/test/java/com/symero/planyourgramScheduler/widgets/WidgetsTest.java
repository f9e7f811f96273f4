/*
 * Builds each custom widget on an AppCompat-themed application context, or inside a Robolectric
 * activity where a window is needed, then drives it through setters, synthetic MotionEvents and
 * its binding. The touch tests stamp their events with SystemClock times. The mention tests find
 * the popup the field opens through the application shadow and drive its RecyclerView adapter by
 * hand. The dashed-border test overrides Canvas drawing calls to record the order in which they
 * are made.
 */
package com.symero.planyourgramScheduler.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.user_tag.AppCompatEditTextWithUserTag;
import com.symero.planyourgramScheduler.widgets.workspace.AvatarView;
import com.symero.planyourgramScheduler.widgets.workspace.InitialsDrawable;

import app.workspace.ScheduleMedia;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the shared widgets: a brand option's error state, an empty list's stand-in view, the clear cross, an avatar's initials, a tagged user's mention, a dashed box under its text, a titled input's error. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * The AppCompat theme is wrapped around the application, so theme attributes in the widgets'
     * layouts resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void aBrandOptionKeepsItsErrorUntilAValueIsSet() {
        BrandOptionItemView view = new BrandOptionItemView(context, null);
        // setError shows the text of the given string resource in tvError.
        view.setError(R.string.login_activity_validation_error_empty_name);
        assertEquals(View.VISIBLE, view.getBinding().tvError.getVisibility());
        assertEquals(context.getString(R.string.login_activity_validation_error_empty_name), view.getBinding().tvError.getText().toString());
        // Setting a value hides the error and fills tvValue.
        view.setValue("Cafe");
        assertEquals(View.GONE, view.getBinding().tvError.getVisibility());
        assertEquals("Cafe", view.getBinding().tvValue.getText().toString());
    }

    @Test
    public void anEmptyListShowsItsEmptyViewInstead() {
        // items starts empty, so right after setAdapter the list is hidden and the empty view is
        // shown.
        RecyclerViewEmptySupport list = new RecyclerViewEmptySupport(context, null);
        View empty = new View(context);
        list.setEmptyView(empty);
        List<String> items = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new FrameLayout(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        items.add("a");
        // notifyItemInserted alone is enough to swap the two views back.
        adapter.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void onlyATapOnTheCrossClearsTheSearch() {
        ClearableAutocompleteTextView field = new ClearableAutocompleteTextView(context, null);
        field.layout(0, 0, 400, 60);
        int[] cleared = {0};
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.
        field.setOnClearListener(() -> {
            cleared[0]++;
            return kotlin.Unit.INSTANCE;
        });
        // The field is laid out 400 wide. A tap at x 10 misses the cross, while x = 400 minus the
        // right padding minus 1 falls inside it and clears once.
        field.dispatchTouchEvent(up(10));
        assertEquals(0, cleared[0]);
        field.dispatchTouchEvent(up(400 - field.getPaddingRight() - 1));
        assertEquals(1, cleared[0]);
    }

    /**
     * Only ACTION_UP is sent, and y 30 is the middle of the 60-pixel-high field.
     */
    private static MotionEvent up(float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 30, 0);
    }

    @Test
    public void anAvatarShowsTheFirstTwoInitialsInUpperCase() {
        AvatarView avatar = new AvatarView(context, null);
        // Three words give only the first two initials in upper case, AL; a single word gives one,
        // P.
        avatar.setNameInitials("ada lovelace byron");
        assertEquals("AL", ((InitialsDrawable) avatar.getDrawable()).initials);
        avatar.setNameInitials("plann");
        assertEquals("P", ((InitialsDrawable) avatar.getDrawable()).initials);
    }

    @Test
    public void thePlayButtonShowsForAVideoAndHandsOnItsUrl() {
        PlayVideoOverlayView overlay = new PlayVideoOverlayView(context);
        List<String> played = new ArrayList<>();
        overlay.setOnPlayClick(played::add);
        // A non-video item hides the play button. A video shows it, and a click passes on the
        // first URL, not the second.
        overlay.bindMedia(new ScheduleMedia(1, "https://m/p.jpg", null, false));
        assertEquals(View.GONE, overlay.binding.secondView.getVisibility());
        overlay.bindMedia(new ScheduleMedia(2, "https://m/v.mp4", "https://m/t.jpg", true));
        assertEquals(View.VISIBLE, overlay.binding.secondView.getVisibility());
        overlay.binding.secondView.performClick();
        assertEquals(List.of("https://m/v.mp4"), played);
    }

    @Test
    public void aOneWayPagerRefusesTheSwipeTheOtherWay() {
        CustomViewPager pager = new CustomViewPager(context, null);
        pager.setAdapter(new androidx.viewpager.widget.PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
        });
        // The pager is attached to an activity window and the looper is idled, so it has pages and
        // a layout before any touch arrives.
        org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(pager);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // With RIGHT allowed, the down is accepted, a move from 200 to 300 is refused and a move
        // back to 100 is accepted. After switching to LEFT, the same move to 100 is refused.
        pager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.RIGHT);
        long now = SystemClock.uptimeMillis();
        assertTrue(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 30, 0)));
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 300, 30, 0)));
        assertTrue(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 30, 0)));
        pager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.LEFT);
        assertFalse(pager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 30, 0)));
    }

    @Test
    public void aLongCaptionIsCutUntilItIsTapped() {
        CustomTextViewViewMore caption = new CustomTextViewViewMore(context, null);
        // Five lines are cut after three and end with a view-more suffix. A click expands the
        // text, a second click collapses it, and short text is left as it is.
        caption.setText("a\nb\nc\nd\ne");
        assertEquals("a\nb\nc\n...  view more", caption.getText().toString());
        caption.performClick();
        assertEquals("a\nb\nc\nd\ne", caption.getText().toString());
        caption.performClick();
        assertEquals("a\nb\nc\n...  view more", caption.getText().toString());
        caption.setText("short");
        assertEquals("short", caption.getText().toString());
    }

    /**
     * The HTML-escaped span that getHtmlText gives for the Jo Doe mention, carrying the id a1-b2.
     */
    private static final String MENTION_OF_JO = "&lt;span contenteditable=&quot;false&quot; data-mention-id=&quot;a1-b2&quot; class=&quot;username&quot;&gt;@Jo Doe&lt;/span&gt;";

    @Test
    public void aUserPickedFromTheTagListIsSentAsAMention() throws InterruptedException {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The field sits in an activity window, so it has something to anchor its popup to.
        AppCompatEditTextWithUserTag field = new AppCompatEditTextWithUserTag(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light), null);
        activity.setContentView(field);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        field.addTextChangedListener(field.getTagTextWatcher());
        // Two users are cached. Typing @jo narrows the list to Jo Doe alone, matching regardless
        // of case.
        field.cacheTaggedUsers(java.util.Arrays.asList(new messages.TagUserItem("a1-b2", 1, "Jo", "Doe"), new messages.TagUserItem("c3-d4", 2, "Ann", "Lee")));
        field.getText().append("hi @jo");
        // The suggestion popup is found as the application's latest PopupWindow.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.rv_usernames);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // A row is created, bound and clicked directly to pick the first suggestion.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertFalse(popup.isShowing());
        // Picking replaces @jo with the full name and a trailing space, and records the user's id.
        assertEquals("hi @Jo Doe ", field.getText().toString());
        assertEquals(java.util.Collections.singletonList("a1-b2"), field.getTaggedUsers());
        assertEquals("hi " + MENTION_OF_JO + " ", field.getHtmlText());
        // A second mention is looked up from its own '@' and leaves the first one whole.
        List<?> shown = ((androidx.recyclerview.widget.ListAdapter<?, ?>) adapter).getCurrentList();
        field.getText().append("@an");
        // Until the adapter's current list differs from the saved one, the loop sleeps 10 ms and
        // idles the main looper, up to 300 times (about 3 s). This gives the list diff, which runs
        // on a background thread, time to deliver its result.
        for (int i = 0; i < 300 && ((androidx.recyclerview.widget.ListAdapter<?, ?>) adapter).getCurrentList() == shown; i++) {
            Thread.sleep(10);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals("hi @Jo Doe @Ann Lee ", field.getText().toString());
        assertEquals(java.util.Arrays.asList("a1-b2", "c3-d4"), field.getTaggedUsers());
    }

    @Test
    public void aMessageOpenedForEditingKeepsItsMentionsWhole() {
        AppCompatEditTextWithUserTag field = new AppCompatEditTextWithUserTag(context, null);
        // Loading the HTML turns the span into plain @Jo Doe text, restores the tagged id and
        // returns the same HTML.
        field.setMessageForEditing(MENTION_OF_JO + " hi");
        assertEquals("@Jo Doe hi", field.getText().toString());
        assertEquals(java.util.Collections.singletonList("a1-b2"), field.getTaggedUsers());
        assertEquals(MENTION_OF_JO + " hi", field.getHtmlText());
        // The mention covers characters 0 to 7. A cursor set at 5 lands on 7, and one set at 2
        // lands on 0.
        field.setSelection(5);
        assertEquals(7, field.getSelectionStart());
        field.setSelection(2);
        assertEquals(0, field.getSelectionStart());
    }

    @Test
    public void aDashedBoxIsDrawnUnderItsText() {
        TextViewWithDashedBorder view = new TextViewWithDashedBorder(context, null);
        view.setText("Connect Facebook");
        // Measuring and laying out at 400 by 100 gives onDraw a real size.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 100);
        List<String> drawn = new ArrayList<>();
        // This Canvas subclass records drawing calls without drawing. Each drawText and
        // drawTextRun overload is overridden, so text is recorded whichever one the view uses.
        view.onDraw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                drawn.add("box");
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                drawn.add("text");
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add("text");
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                drawn.add("text");
            }

            @Override
            public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
                drawn.add("text");
            }

            @Override
            public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
                drawn.add("text");
            }
        });
        // Two rounded rectangles are drawn first and text comes last, so the box lies under the
        // text.
        assertEquals(java.util.Arrays.asList("box", "box"), drawn.subList(0, 2));
        assertEquals("text", drawn.get(drawn.size() - 1));
    }

    @Test
    public void aTitledInputDropsItsErrorOnceTypedIn() {
        InputWithTitleView input = new InputWithTitleView(context, null);
        // Once the error is shown, setting text in the inner et_input EditText must hide it, and
        // getText must return the typed value.
        input.setError(R.string.login_activity_validation_error_empty_name);
        View error = input.findViewById(R.id.tv_error_title);
        assertEquals(View.VISIBLE, error.getVisibility());
        ((android.widget.EditText) input.findViewById(R.id.et_input)).setText("Cafe");
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("Cafe", input.getText());
    }
}
