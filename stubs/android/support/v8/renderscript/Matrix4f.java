/*
 * Stand-in for the support RenderScript 4x4 float matrix (renderscript-v8, served by no registry): sixteen
 * floats, the identity when made, that a FieldPacker packs. Only the members the code uses.
 */
package android.support.v8.renderscript;

public class Matrix4f {
    final float[] mMat = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public float[] getArray() {
        return mMat;
    }
}
