package pgs;

import media.ByteReader;

/** A PGS (Blu-ray) subtitle display set being read: its plane, palette and bitmap. */
public final class PgsCueState {
    public final ByteReader bitmapData = new ByteReader();
    public final int[] palette = new int[256];
    public boolean paletteSet;
    public int planeWidth;
    public int planeHeight;
    public int bitmapX;
    public int bitmapY;
    public int bitmapWidth;
    public int bitmapHeight;
}
