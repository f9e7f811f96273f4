/*
 * Interface adding nothing to MemberListCallback; it is the list adapter's callback type.
 */
package com.symero.planyourgramScheduler.screens.accountSettings.pages.team.list.adapter;

import app.team.MemberListCallback;

public interface WorkspaceActions extends MemberListCallback {
}
