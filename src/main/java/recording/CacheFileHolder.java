/*
 * Single shared instance holding one mutable File, null until assigned.
 */
package recording;

import java.io.File;

public final class CacheFileHolder {
    public static final CacheFileHolder instance = new CacheFileHolder();
    public File file;
}
