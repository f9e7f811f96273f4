package com.symero.planyourgramScheduler;

/**
 * Has no members; its type only selects the MembersInjector overload of the saved hashtag sets' page.
 */
public abstract class SavedHashtagDependency {}
