package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of dialog_member_brand: the list it shows, which is its root.
 */
public final class DialogMemberBrandBinding implements j5.a {
    public final RecyclerView root;

    public final RecyclerView recyclerView;

    public DialogMemberBrandBinding(RecyclerView root) {
        this.root = root;
        this.recyclerView = root;
    }

    public RecyclerView getRoot() {
        return root;
    }

    public static DialogMemberBrandBinding bind(View root) {
        return new DialogMemberBrandBinding((RecyclerView) root);
    }
}
