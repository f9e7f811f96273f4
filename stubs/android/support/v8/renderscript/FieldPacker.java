/*
 * Stand-in for the support RenderScript FieldPacker (renderscript-v8, served by no registry): a little-endian
 * byte buffer that a script global's value is packed into before it is set. Only the members the code calls.
 */
package android.support.v8.renderscript;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FieldPacker {
    private final ByteBuffer mData;

    public FieldPacker(int len) {
        mData = ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void addF32(float v) {
        mData.putFloat(v);
    }

    public void addF32(Float4 v) {
        addF32(v.x);
        addF32(v.y);
        addF32(v.z);
        addF32(v.w);
    }

    public void addMatrix(Matrix4f v) {
        for (float f : v.mMat) {
            addF32(f);
        }
    }

    public byte[] getData() {
        return mData.array();
    }
}
