/*
 * Turns a string resource id into its text through the activity; FieldsLengthLabel2 does the same.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class FieldsLengthLabel1(
    private val activity: CreatePageActivity
): (Int) -> CharSequence
{
    override fun invoke(resId: Int): CharSequence
    {
        return activity.getString(resId)
    }
}
