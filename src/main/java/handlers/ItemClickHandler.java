package handlers;

/**
 * The news list's item click: hands on the link of the item tapped.
 */
public interface ItemClickHandler {
    void itemClickCallBack(String url);
}
