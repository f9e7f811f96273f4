package app.jalmeria

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.symero.planyourgramScheduler.data.model.media.MediaContainer
import com.symero.planyourgramScheduler.data.model.mediacollection.MediaCollectionType
import com.symero.planyourgramScheduler.screens.ellaRio._entity.CollectionType
import com.symero.planyourgramScheduler.screens.ellaRio.list.EllaRioViewState
import ui.collection.MediaBase

/** The media library's selection test and the row type of a collection's status; whether a permission is granted. */
object CollectionHelper {
    /** A container is selected when its id is among the state's selected ids. */
    @JvmStatic
    fun isSelected(item: MediaBase, state: EllaRioViewState): Boolean = state.selectedContainersIds.contains(item.id)

    @JvmStatic
    fun isSelected(container: MediaContainer, state: EllaRioViewState): Boolean =
        state.selectedContainersIds.contains(container.id.toString())

    /** Open collections are the user's own (BASE); permanent is the published one. */
    @JvmStatic
    fun toCollectionType(status: MediaCollectionType?): CollectionType = when (status) {
        MediaCollectionType.permanent -> CollectionType.PUBLISHED
        MediaCollectionType.demo -> CollectionType.DEMO
        MediaCollectionType.on_hold -> CollectionType.ON_HOLD
        else -> CollectionType.BASE
    }

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
