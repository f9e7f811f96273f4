/*
 * Reacts to the strategy top sheet's observable values, with one class serving four streams chosen
 * by index and casting the untyped value to match. Account and strategy changes are stored on the
 * dialog and lead to TopSheetStrategyDialog.updateStrategyList. The container type is stored
 * without refreshing anything, and the loading flag toggles the progress view. Account and
 * strategy updates do nothing when the new value equals the stored one, so a repeated emission of
 * the same data does not rebind the header or rebuild the list.
 */
package com.symero.planyourgramScheduler.screens.main.strategies.dialogs.topSheetStrategy;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.user.UserAccount;
import com.symero.planyourgramScheduler.utils.AppUtils;
import com.symero.planyourgramScheduler.utils.MediaUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TopSheetStrategyObserver implements Observer<Object> {
    // Selects the observed value: 0 account, 1 strategies, 2 container type, any other loading state.
    public final int index;
    public final TopSheetStrategyDialog dialog;

    public TopSheetStrategyObserver(TopSheetStrategyDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.index;
        TopSheetStrategyDialog dialog = this.dialog;
        switch (index) {
            case 0:
                {
                    // The cast means index 0 must be wired to a UserAccount stream, and a value of
                    // another type throws ClassCastException.
                    UserAccount account = (UserAccount) value;
                    if (!Intrinsics.areEqual(dialog.userAccount, account)) {
                        View radioGroup = dialog.getBinding().radioGroup;
                        // The radio group is hidden only when isNude is not TRUE and the account
                        // is neither personal nor business. For example, a business account whose
                        // isNude is null still shows it.
                        radioGroup.setVisibility(!Intrinsics.areEqual(account.isNude(), Boolean.TRUE)
                                && !account.isPersonal() && !account.isAccountBusiness() ? View.GONE : View.VISIBLE);
                        // The account is stored before updateStrategyList runs, so the refresh
                        // sees the new account.
                        dialog.userAccount = account;
                        TopSheetStrategyDialog.updateStrategyList(dialog);
                        TextView userNameView = dialog.getBinding().userNameView;
                        userNameView.setText(AppUtils.INSTANCE.formatHandle(account.getUserName(), account.getPlatform()));
                        dialog.getBinding().userNameView.setVisibility(View.VISIBLE);
                        AppCompatImageView dialogImageViewUser = dialog.getBinding().dialogImageViewUser;
                        MediaUtils.loadUserAvatar(dialogImageViewUser, String.valueOf(account.getAvatar()));
                        Integer platformRes = account.getPlatformRes();
                        // The platform icon shows only when the account supplies a resource for
                        // its platform; otherwise it is removed from layout.
                        if (platformRes == null) {
                            dialog.getBinding().platformIconView.setVisibility(View.GONE);
                        } else {
                            dialog.getBinding().platformIconView.setVisibility(View.VISIBLE);
                            dialog.getBinding().platformIconView.setImageResource(platformRes);
                        }
                    }
                    return;
                }
            case 1:
                {
                    List list = (List) value;
                    if (!Intrinsics.areEqual(dialog.strategies, list)) {
                        dialog.strategies = list;
                        // Strategies are stored even when no account has arrived yet, and the list
                        // is rebuilt later because case 0 calls updateStrategyList once the
                        // account is set.
                        if (dialog.userAccount != null) {
                            TopSheetStrategyDialog.updateStrategyList(dialog);
                        }
                    }
                    return;
                }
            case 2:
                {
                    ContainerType type = (ContainerType) value;
                    // The type is compared by reference, and storing it does not refresh the list
                    // here.
                    if (dialog.containerType != type) {
                        dialog.containerType = type;
                    }
                    return;
                }
            default:
                {
                    // A null Boolean would throw on unboxing, so the loading stream must emit true
                    // or false.
                    Boolean isLoading = (Boolean) value;
                    View progressView = dialog.getBinding().progressLayout.progressView;
                    progressView.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
                    return;
                }
        }
    }
}
