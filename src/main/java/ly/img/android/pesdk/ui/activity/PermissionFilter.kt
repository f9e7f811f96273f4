package ly.img.android.pesdk.ui.activity

import android.app.Activity
import android.content.pm.PackageManager
import app.permissions.PermissionUtils

/** Helper class for filtering permissions. */
class PermissionFilter {

  /**
   * Filters the provided [filter] for permissions that are requested in the [activity]'s manifest.
   *
   * @param activity The host activity.
   * @param filter The set of permissions to filter.
   * @return All the permissions in [filter] that are specified in the [activity]'s
   * manifest.
   */
  fun filterGrantedPermissions(activity: Activity, filter: Array<String>): Array<String> {
    // The capacity is filter.size because the result can never hold more entries than filter.
    val permissions = ArrayList<String>(filter.size)
    for (permission in filter) {
      val manifestPermissions = PermissionUtils.MEDIA_PERMISSIONS
      val packageName = activity.packageName
      var permissionGranted = false
      try {
        // The package info is queried again for every entry of filter.
        val packageInfo = activity.packageManager
            .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        val requestedPermissions = packageInfo.requestedPermissions
        if (requestedPermissions != null && requestedPermissions.isNotEmpty()) {
          for (requestedPermission in requestedPermissions) {
            // This is an exact string match against the manifest's requested permissions.
            if (requestedPermission == permission) {
              permissionGranted = true
              break
            }
          }
        }
      } catch (ignored: PackageManager.NameNotFoundException) {
      }

      if (permissionGranted) {
        permissions.add(permission)
      }
    }
    // Entries keep their order from filter, and duplicates in filter stay duplicated.
    return permissions.toTypedArray()
  }
}
