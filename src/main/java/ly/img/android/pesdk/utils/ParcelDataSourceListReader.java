/*
 * Reads a list of values from a Parcel, where a count comes first.
 */
package ly.img.android.pesdk.utils;

import android.os.Parcel;

public final class ParcelDataSourceListReader {
    /**
     * A negative count throws and a zero count yields an empty list; each element is read with
     * readValue using the given class loader.
     */
    public static DataSourceArrayList readDataSourceList(Parcel parcel, ClassLoader classLoader) {
        int readInt = parcel.readInt();
        if (readInt >= 0) {
            DataSourceArrayList dataSourceArrayList = new DataSourceArrayList(readInt);
            while (readInt > 0) {
                dataSourceArrayList.add(parcel.readValue(classLoader));
                readInt--;
            }
            return dataSourceArrayList;
        }
        throw new RuntimeException("Is required to be not null");
    }
}
