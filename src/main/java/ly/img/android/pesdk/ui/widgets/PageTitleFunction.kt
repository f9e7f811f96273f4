/*
 * Function from a page index to a TitleDataSource; every call throws NullPointerException,
 * whatever index is passed.
 */
package ly.img.android.pesdk.ui.widgets

internal class PageTitleFunction(private val receiver: Any?) : (Int) -> `ImgLyTabContent$TitleDataSource` {
    override fun invoke(p1: Int): `ImgLyTabContent$TitleDataSource` {
        throw NullPointerException()
    }
}
