package teamsettings;

/**
 * The member details' brand rows report here: a role to pick for a brand (addAccess when the
 * member has no role on it yet), a brand access to take back, or the owner's limitation.
 */
public interface SettingsMemberView {
    void onEditRole(int brandId, String role, boolean addAccess);

    void onRemoveAccessFromBrand(int brandId);

    void showOwnerLimitationDialog();
}
