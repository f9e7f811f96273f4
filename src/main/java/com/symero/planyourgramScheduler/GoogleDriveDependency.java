package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the Google Drive screen.
 */
public abstract class GoogleDriveDependency {}
