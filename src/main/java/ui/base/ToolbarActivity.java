/*
 * Sets up the toolbar and content of a bug-reporting screen. setupToolbar colors the toolbar from
 * settings and installs it as the support action bar with up navigation and a close icon. It then
 * inflates the bug-reporting layout into the content stub and recolors the toolbar by theme. It
 * casts this to ReportingContainerActivity, so any other subclass fails with ClassCastException.
 */
package ui.base;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import com.instabug.bug.o_2;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.R;

import androidx.core.content.ContextCompat;

public abstract class ToolbarActivity extends BaseActivity {
    public Toolbar toolbar;

    @Override
    public final void setupToolbar() {
        toolbar = findViewById(R.id.instabug_toolbar);
        if (toolbar != null) {
            toolbar.setBackgroundColor(com.instabug.library.settings.a.m().q());
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            toolbar.setNavigationIcon(R.drawable.ibg_core_ic_close);
        }

        // The stub must exist in the layout from getLayoutResId. Once inflated it leaves the
        // hierarchy, so a second call finds null and throws NullPointerException.
        ViewStub viewStub = findViewById(R.id.instabug_content);
        viewStub.setLayoutResource(com.instabug.bug.R.layout.ibg_bug_activity_bug_reporting);
        viewStub.inflate();

        // Bug reporting screen: toolbar icon and color follow the current state and theme
        ReportingContainerActivity activity = (ReportingContainerActivity) this;
        if (activity.toolbar != null) {
            if (o_2.e().a_3 == null) {
                activity.toolbar.setNavigationIcon(null);
            }
            View bar;
            int color;
            // The light theme keeps the settings color; any other theme uses the dark attachment
            // bar color.
            if (com.instabug.library.core.g_2.q() == InstabugColorTheme.InstabugColorThemeLight) {
                bar = activity.toolbar;
                color = com.instabug.library.settings.a.m().q();
            } else {
                bar = activity.toolbar;
                color = ContextCompat.getColor(activity, com.instabug.bug.R.color.instabug_attachment_bar_color_dark);
            }
            bar.setBackgroundColor(color);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.instabug_toolbar_activity;
    }
}
