/*
 * Interface declaring no members; implementers gain no methods from it.
 */
package ly.img.android.pesdk.utils;

public interface Marker {
}
