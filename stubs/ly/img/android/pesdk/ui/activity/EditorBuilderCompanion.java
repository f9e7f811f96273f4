/*
 * Stand-in for the photo editor SDK's companion of its editor builder (not served, not in the tree): the
 * builder's static holder; nothing of it is called here.
 */
package ly.img.android.pesdk.ui.activity;

public final class EditorBuilderCompanion {
}
