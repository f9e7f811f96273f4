/*
 * Deletes the selected containers in the home fragment's grid when the delete option is clicked,
 * and does nothing if the home fragment or its grid is null.
 */
package com.symero.planyourgramScheduler.screens.main

import android.view.View

import com.symero.planyourgramScheduler.screens.main.home.HomeFragment

internal class PhotosOptionsDeleteClick(private val activity: MainActivity) {
    suspend operator fun invoke(view: View) {
        (MainActivity.findHomeFragment(activity) as HomeFragment?)?.gridFragment?.onDeleteContainersSelected()
    }
}
