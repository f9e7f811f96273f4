/*
 * Stand-in for com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity (in neither copy), the
 * bug-report SDK's activity that shows its prompt: it hosts the copy's InvocationDialogFragment with the title and
 * options Instabug.show() gives it, and is the prompt's callbacks, animation provider and its presenter's view.
 * While it shows, the SDK's foreground is busy (its prompt screen flag). An option chosen that has no options of
 * its own is handed to Instabug, which invokes it (a report's screen opens), and the prompt closes.
 */
package com.instabug.bug.invocation.invocationdialog;

import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.h0_2;
import app.bug.prompt.CollectionCallback;
import app.bug.prompt.InvocationDialogCallbacks;
import app.bug.prompt.InvocationDialogFragment;
import app.bug.prompt.InvocationDialogPresenter;
import app.bug.prompt.ListItemMarker;
import com.instabug.library.Instabug;
import java.util.ArrayList;
import unnamed.ComposeHelpersKt;

public class InstabugDialogActivity extends AppCompatActivity implements InvocationDialogCallbacks, CollectionCallback, ListItemMarker {
    public static final String EXTRA_TITLE = "dialog_title";
    public static final String EXTRA_ITEMS = "dialog_items";

    /** The presenter (an InvocationDialogPresenter). */
    public h0_2 c;
    /** The path of options chosen so far in this prompt. */
    public final ArrayList<String> f = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = new InvocationDialogPresenter(this);
        ComposeHelpersKt.getSettingsInstance().isJalreRioScreenShow = true;
        if (savedInstanceState == null) {
            ArrayList items = (ArrayList) getIntent().getSerializableExtra(EXTRA_ITEMS);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, InvocationDialogFragment.newInstance(getIntent().getStringExtra(EXTRA_TITLE), false,
                            items == null ? new ArrayList() : items), "InvocationDialogFragment")
                    .commit();
        }
    }

    /** An option chosen in the prompt; the views to expand into the next screen. */
    public void n0(i_2 option, View[] viewsToExpand) {
        if (option == null) {
            return;
        }
        f.add(option.h());
        if (!option.i()) {
            Instabug.onPromptOptionChosen(option);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            ComposeHelpersKt.getSettingsInstance().isJalreRioScreenShow = false;
        }
        super.onDestroy();
    }
}
