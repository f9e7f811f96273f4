package com.symero.planyourgramScheduler.screens.tagging.accounts.search;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.p2_2;

import com.symero.planyourgramScheduler.R;

import functions.Function1;
import listadapter.CollectionAdapter;
import app.support.AppUtils;

/**
 * Adapter for account search results; every row uses the item_account layout.
 */
public final class AccountsAdapter extends CollectionAdapter {
    public Function1 clickListener;

    /**
     * The click listener is read when each holder is created, so it must be set before rows are
     * inflated.
     */
    public AccountsAdapter() {
        super(AppUtils.createDefaultHolder());
    }

    @Override
    public p2_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        io.sentry.util.a.p(parent, "parent");
        View view = AppUtils.inflateView(parent, R.layout.item_account);
        return new AccountViewHolder(view, this.clickListener);
    }
}
