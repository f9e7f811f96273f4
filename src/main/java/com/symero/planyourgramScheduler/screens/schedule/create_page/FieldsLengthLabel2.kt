/*
 * Turns a string resource id into its text through the activity; FieldsLengthLabel1 does the same.
 */
package com.symero.planyourgramScheduler.screens.schedule.create_page

class FieldsLengthLabel2(
    private val activity: CreatePageActivity
): (Int) -> CharSequence
{
    override fun invoke(resId: Int): CharSequence
    {
        return activity.getString(resId)
    }
}
