/*
 * Binds dialog_member_role, whose root is itself the list, so there is no child lookup and no
 * missing-id error; only the cast of root to RecyclerView can fail.
 */
package com.symero.planyourgramScheduler.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of dialog_member_role: the list it shows, which is its root.
 */
public final class DialogMemberRoleBinding implements j5.a {
    public final RecyclerView root;

    public final RecyclerView rvOptions;

    public DialogMemberRoleBinding(RecyclerView root) {
        this.root = root;
        // rvOptions and root are the same object, so either field reaches the list.
        this.rvOptions = root;
    }

    public RecyclerView getRoot() {
        return root;
    }

    public static DialogMemberRoleBinding bind(View root) {
        return new DialogMemberRoleBinding((RecyclerView) root);
    }
}
