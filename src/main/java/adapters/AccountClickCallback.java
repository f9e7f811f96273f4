package adapters;

import com.symero.planyourgramScheduler.screens.dialogs.createBrand.accounts.EmptyAccount;

/** Told when an empty slot of the create-brand accounts grid is tapped, to connect its platform. */
public interface AccountClickCallback {
    void onAddAccountClick(EmptyAccount account);
}
