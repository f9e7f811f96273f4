package imageloader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.picker.features.imageloader.ImageType
import loader.ImageLoader

/**
 * The image picker's thumbnails and preview, loaded from the file's path with Glide.
 */
class PickerImageLoader : ImageLoader {
    override fun loadImage(path: String, imageView: ImageView, imageType: ImageType) {
        Glide.with(imageView).load(path).into(imageView)
    }
}
