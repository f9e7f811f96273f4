/*
 * Binds an inflated folder-browser screen. bind checks eleven child views by id, one at a time,
 * and builds the binding only if every one is present. The first missing view stops the search,
 * and bind throws a NullPointerException naming that view's resource. Of the views found, the
 * search icon is checked but not kept, and the root view fills both root and contentLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;

public final class DropboxFolderBinding implements j5.a {
    /**
     * The constructor does no checks; bind is where each view's presence is enforced.
     */
    public DropboxFolderBinding(LinearLayout root, LinearLayout contentLayout,
            EditText searchEdit, FrameLayout emptyFolderLayout,
            FrameLayout emptySearchFoundLayout, RecyclerView recyclerFiles,
            ImageView searchClear, TextView textDropboxDone, TextView textDropboxLogout,
            TextView textEmail, TextView textTitle, LinearLayout topBar) {
        this.root = root;
        // Filled by bind with the same LinearLayout as root.
        this.contentLayout = contentLayout;
        this.searchEdit = searchEdit;
        this.emptyFolderLayout = emptyFolderLayout;
        this.emptySearchFoundLayout = emptySearchFoundLayout;
        this.recyclerFiles = recyclerFiles;
        this.searchClear = searchClear;
        this.textDropboxDone = textDropboxDone;
        this.textDropboxLogout = textDropboxLogout;
        this.textEmail = textEmail;
        this.textTitle = textTitle;
        this.topBar = topBar;
    }

    public final LinearLayout root;

    public final LinearLayout contentLayout;

    public final EditText searchEdit;

    public final FrameLayout emptyFolderLayout;

    public final FrameLayout emptySearchFoundLayout;

    public final RecyclerView recyclerFiles;

    public final ImageView searchClear;

    public final TextView textDropboxDone;

    public final TextView textDropboxLogout;

    public final TextView textEmail;

    public final TextView textTitle;

    public final LinearLayout topBar;

    @NonNull
    public static DropboxFolderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so when the chain fails it still names the view
        // that was not found.
        int id;
        // The cast happens before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException instead of the missing-view error.
        LinearLayout root = (LinearLayout) rootView;
        // Any failed check leaves this block, by break or by falling out of the nested ifs, and
        // reaches the throw below.
        missingId: {
            id = R.id.edit_text_search_dropbox;
            EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEdit != null) {
                id = R.id.empty_folder_layout;
                FrameLayout emptyFolderLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (emptyFolderLayout != null) {
                    id = R.id.empty_search_found_layout;
                    FrameLayout emptySearchFoundLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (emptySearchFoundLayout != null) {
                        id = R.id.recycle_view_list_files;
                        RecyclerView recyclerFiles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerFiles != null) {
                            id = R.id.search_clean;
                            ImageView searchClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (searchClear != null) {
                                id = R.id.search_icon;
                                // Must exist for bind to succeed, even though the binding does not
                                // keep it.
                                ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (searchIcon == null) {
                                    // Leaves the block with id still R.id.search_icon, the same
                                    // outcome as a failed if further down.
                                    break missingId;
                                }
                                id = R.id.text_view_dropbox_done;
                                TextView textDropboxDone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textDropboxDone != null) {
                                    id = R.id.text_view_dropbox_logout;
                                    TextView textDropboxLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textDropboxLogout != null) {
                                        id = R.id.text_view_email;
                                        TextView textEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textEmail != null) {
                                            id = R.id.text_view_title;
                                            TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textTitle != null) {
                                                id = R.id.top_bar;
                                                LinearLayout topBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (topBar != null) {
                                                    // rootView and root are the same view, which is why
                                                    // root and contentLayout end up identical.
                                                    return new DropboxFolderBinding((LinearLayout) rootView, root,
                                                            searchEdit, emptyFolderLayout,
                                                            emptySearchFoundLayout, recyclerFiles,
                                                            searchClear, textDropboxDone,
                                                            textDropboxLogout, textEmail,
                                                            textTitle, topBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with text_view_email absent the chain stops at that check, and the message
        // ends with the full resource name getResourceName gives for R.id.text_view_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
