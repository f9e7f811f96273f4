package com.symero.planyourgramScheduler.screens.schedule.create_page

/** One line of the post-now warnings: the text of a media's metadata error. */
class CreatePageShowPostNowWarningDialog1(private val activity: CreatePageActivity) : (Int) -> CharSequence {
    override fun invoke(errResId: Int): CharSequence = activity.getString(errResId)
}
