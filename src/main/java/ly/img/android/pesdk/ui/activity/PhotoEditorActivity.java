/*
 * Editor activity whose product is fixed to PESDK by a final override.
 */
package ly.img.android.pesdk.ui.activity;

import editor.img.android.IMGLYProduct;

public class PhotoEditorActivity extends EditorActivity {
    @Override
    public final IMGLYProduct getProduct() {
        return IMGLYProduct.PESDK;
    }
}
