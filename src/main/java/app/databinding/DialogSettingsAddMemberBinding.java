/*
 * Binds the add-member dialog's nine child views and its FrameLayout root. bind looks up each id
 * under the root in a fixed order and throws a NullPointerException naming the first one absent.
 * It then passes the whole views array to the constructor, which does the casts itself. The ninth
 * view is wrapped by ProgressBarMediaBinding.bind instead of being cast.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.symero.planyourgramScheduler.R;
import com.symero.planyourgramScheduler.widgets.SettingsUserInfoInputView;

/**
 * Holds the views of dialog_settings_add_member: the name and e-mail fields, the brand and role boxes with their
 * errors, the cancel and send buttons and the progress layer.
 */
public final class DialogSettingsAddMemberBinding implements j5.a {
    public final FrameLayout root;

    public final SettingsUserInfoInputView blockName;

    public final SettingsUserInfoInputView blockEmail;

    public final TextView tvBrandBox;

    public final TextView tvErrorBrand;

    public final TextView tvRoleBox;

    public final TextView tvErrorRole;

    public final Button buttonCancel;

    public final Button buttonSentInvite;

    public final ProgressBarMediaBinding progress;

    /**
     * views must be in bind's id order and hold at least nine entries: index 0 becomes blockName
     * and index 8 the progress binding. A shorter array throws ArrayIndexOutOfBoundsException, and
     * a wrongly typed entry throws ClassCastException.
     */
    public DialogSettingsAddMemberBinding(FrameLayout root, View[] views) {
        this.root = root;
        this.blockName = (SettingsUserInfoInputView) views[0];
        this.blockEmail = (SettingsUserInfoInputView) views[1];
        this.tvBrandBox = (TextView) views[2];
        this.tvErrorBrand = (TextView) views[3];
        this.tvRoleBox = (TextView) views[4];
        this.tvErrorRole = (TextView) views[5];
        this.buttonCancel = (Button) views[6];
        this.buttonSentInvite = (Button) views[7];
        this.progress = ProgressBarMediaBinding.bind(views[8]);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DialogSettingsAddMemberBinding bind(View root) {
        // The name and e-mail blocks at indices 0 and 1 share the SettingsUserInfoInputView type.
        // Swapping them here would pass the casts and silently exchange the two fields.
        int[] ids = {R.id.block_name, R.id.block_email, R.id.tv_brand_box, R.id.tv_error_brand, R.id.tv_role_box,
                R.id.tv_error_role, R.id.button_cancel, R.id.button_sent_invite, R.id.progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new DialogSettingsAddMemberBinding((FrameLayout) root, views);
    }
}
