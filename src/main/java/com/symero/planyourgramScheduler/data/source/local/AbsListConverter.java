/*
 * Room type converter base that stores a list of T as one JSON text column with Gson and turns it
 * back into a list. listToString serializes with a generic List type, while stringToList parses
 * into the array class a subclass returns from getClazz and wraps the array as a List.
 */
package com.symero.planyourgramScheduler.data.source.local;

import androidx.room.TypeConverter;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.ArraysKt;

public abstract class AbsListConverter<T> {
    public static final int $stable = 8;
    private final Gson gson = new GsonBuilder().create();

    public abstract Class<T[]> getClazz();

    private Type getType() {
        Type type = new TypeToken<List<? extends T>>() {
        }.getType();
        return type;
    }

    @TypeConverter
    public final String listToString(List<? extends T> arr) {

        // An empty list is stored as null, so it reads back as null rather than as an empty list.
        if (arr == null || arr.isEmpty()) {
            return null;
        }
        return this.gson.toJson(arr, getType());
    }

    @TypeConverter
    public final List<T> stringToList(String s) {

        if (s == null || s.length() == 0) {
            return null;
        }
        Object parsedArray = this.gson.fromJson(s, getClazz());
        return ArraysKt.toList((T[]) parsedArray);
    }
}
