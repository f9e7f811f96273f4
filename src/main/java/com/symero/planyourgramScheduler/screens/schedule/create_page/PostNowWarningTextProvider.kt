package com.symero.planyourgramScheduler.screens.schedule.create_page

/** Resolves a string resource id to text for the post-now warning dialog. */
internal class PostNowWarningTextProvider(
    private val activity: CreatePageActivity
) : Function1<Int, CharSequence> {
    /**
     * Any resource id passed must be a valid string id, or getString throws.
     */
    override fun invoke(textResId: Int): CharSequence = activity.getString(textResId)
}
