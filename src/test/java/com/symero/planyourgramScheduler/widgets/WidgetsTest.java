package com.symero.planyourgramScheduler.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.workspace.AvatarView;
import com.symero.planyourgramScheduler.widgets.workspace.InitialsDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the shared widgets: a brand option's error state, an empty list's stand-in view, the clear cross, an avatar's initials. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);

    @Test
    public void aBrandOptionKeepsItsErrorUntilAValueIsSet() {
        BrandOptionItemView view = new BrandOptionItemView(context, null);
        view.setError(R.string.login_activity_validation_error_empty_name);
        assertEquals(View.VISIBLE, view.getBinding().tvError.getVisibility());
        assertEquals(context.getString(R.string.login_activity_validation_error_empty_name), view.getBinding().tvError.getText().toString());
        view.setValue("Cafe");
        assertEquals(View.GONE, view.getBinding().tvError.getVisibility());
        assertEquals("Cafe", view.getBinding().tvValue.getText().toString());
    }

    @Test
    public void anEmptyListShowsItsEmptyViewInstead() {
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
        adapter.notifyItemInserted(0);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void onlyATapOnTheCrossClearsTheSearch() {
        ClearableAutocompleteTextView field = new ClearableAutocompleteTextView(context, null);
        field.layout(0, 0, 400, 60);
        int[] cleared = {0};
        field.setOnClearListener(() -> {
            cleared[0]++;
            return kotlin.Unit.INSTANCE;
        });
        field.dispatchTouchEvent(up(10));
        assertEquals(0, cleared[0]);
        field.dispatchTouchEvent(up(400 - field.getPaddingRight() - 1));
        assertEquals(1, cleared[0]);
    }

    private static MotionEvent up(float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 30, 0);
    }

    @Test
    public void anAvatarShowsTheFirstTwoInitialsInUpperCase() {
        AvatarView avatar = new AvatarView(context, null);
        avatar.setNameInitials("ada lovelace byron");
        assertEquals("AL", ((InitialsDrawable) avatar.getDrawable()).initials);
        avatar.setNameInitials("plann");
        assertEquals("P", ((InitialsDrawable) avatar.getDrawable()).initials);
    }
}
