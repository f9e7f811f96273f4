/*
 * Abstract base with no members for the team list's limit and extra-members entries.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.model;

public abstract class TeamListItem {
    public TeamListItem() {
    }
}
