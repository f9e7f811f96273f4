/*
 * Stand-in for com.instabug.featuresrequest.ui.custom.g_2 (in no file), R8's name of the bug-report SDK's
 * toolbar screen of its feature requests: a toolbar (the navigation action, the title, the actions a screen adds)
 * over the screen's own layout; a tap on an action runs its listener.
 */
package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

import java.util.ArrayList;

import ui.base.BaseFragment;

public abstract class g_2 extends BaseFragment implements View.OnClickListener {
    /** The toolbar's actions, added by the screen (h0). */
    public final ArrayList<p_2> e_3 = new ArrayList<>();

    /** Adds the screen's toolbar actions to e_3. */
    public abstract void h0();

    /** The screen's own layout, shown under the toolbar. */
    public abstract int i0();

    /** The toolbar's title. */
    public abstract String j0();

    /** The navigation action (the toolbar's start). */
    public abstract p_2 k0();

    /** The screen's own set-up of its views. */
    public abstract void l0(View view, Bundle savedInstanceState);

    public final String e0(int resId) {
        return getLocalizedString(resId);
    }

    /** The toolbar's view of the action with this text, or null. */
    public final View m0(int text) {
        View root = rootView;
        return root == null ? null : root.findViewWithTag(text);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ib_fr_toolbar_main;
    }

    @Override
    public final void initViews(View rootView, Bundle savedInstanceState) {
        ViewGroup content = rootView.findViewById(R.id.ib_fr_toolbar_content);
        getLayoutInflater().inflate(i0(), content, true);
        ((TextView) rootView.findViewById(R.id.ib_fr_toolbar_title)).setText(j0());
        rootView.findViewById(R.id.ib_fr_toolbar).setBackgroundColor(com.instabug.library.settings.a.q());
        ImageButton navigation = rootView.findViewById(R.id.ib_fr_toolbar_navigation);
        p_2 back = k0();
        navigation.setImageResource(back.icon);
        navigation.setContentDescription(e0(back.text));
        navigation.setOnClickListener(v -> back.listener.a());
        LinearLayout actions = rootView.findViewById(R.id.ib_fr_toolbar_actions);
        e_3.clear();
        h0();
        for (p_2 action : e_3) {
            View view;
            if (action.kind == e$b.ICON) {
                ImageButton button = new ImageButton(getContext(), null, android.R.attr.borderlessButtonStyle);
                button.setImageResource(action.icon);
                button.setContentDescription(e0(action.text));
                view = button;
            } else {
                TextView button = new TextView(getContext());
                button.setText(e0(action.text));
                button.setPadding(24, 0, 24, 0);
                button.setGravity(android.view.Gravity.CENTER);
                view = button;
            }
            view.setTag(action.text);
            view.setOnClickListener(v -> action.listener.a());
            actions.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        l0(rootView, savedInstanceState);
    }
}
