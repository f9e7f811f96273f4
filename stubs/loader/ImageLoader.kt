/*
 * Stand-in for the image picker library's image loader interface (relocated package, no registry
 * has it): loads the file at a path into a view.
 */
package loader

import android.widget.ImageView
import com.picker.features.imageloader.ImageType

interface ImageLoader {
    fun loadImage(path: String, imageView: ImageView, imageType: ImageType = ImageType.GALLERY)
}
