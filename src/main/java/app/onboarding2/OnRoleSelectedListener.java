/*
 * Callback contract notified with the integer id of a chosen role.
 */
package app.onboarding2;

public interface OnRoleSelectedListener {
    void onRoleSelected(int roleId);
}
