/*
 * Converts values Room cannot store directly into column values and back: enums become ints, lists
 * become marker-prefixed strings and maps become JSON text through Gson. A value written by one
 * encoder must be read by its paired decoder, since each format only round-trips through that
 * pair. The list and map encoders turn both null and empty input into null, so an empty collection
 * reads back as null. AudienceDemographicDao_Impl holds its own instance and uses the
 * String-to-Integer map pair for its value column.
 */
package com.symero.planyourgramScheduler.data.source.local;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.symero.planyourgramScheduler.data.model.ContainerType;
import com.symero.planyourgramScheduler.data.model.media.FromType;
import com.symero.planyourgramScheduler.data.model.media.State;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class StatusConverter {
    public static final int $stable = 0;

    /**
     * Stores the ordinal, so stored numbers follow the declaration order of State's constants; a
     * null State throws NullPointerException here.
     */
    public final int fromState(State value) {
        return value.ordinal();
    }

    public final State toState(int value) {
        // Only 2, 3 and 4 are mapped explicitly (to UPLOADING, COMPLETE and ERROR); every other
        // number, including 0, 1 and negatives, becomes PAUSED.
        return value != 2 ? value != 3 ? value != 4 ? State.PAUSED : State.ERROR : State.COMPLETE : State.UPLOADING;
    }

    /**
     * Null is stored as 0, so it reads back as whichever constant has ordinal 0, not as null;
     * fromFromType does the same.
     */
    public final int fromContainerType(ContainerType containerType) {
        if (containerType != null) {
            return containerType.ordinal();
        }
        return 0;
    }

    public final ContainerType toContainerType(int value) {
        // Indexes values() directly, so a number outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException; toFromType behaves the same.
        return ContainerType.values()[value];
    }

    public final int fromFromType(FromType type) {
        if (type != null) {
            return type.ordinal();
        }
        return 0;
    }

    public final FromType toFromType(int value) {
        return FromType.values()[value];
    }

    /**
     * Puts "!QWE" in front of every element, e.g. ["a", "b"] becomes "!QWEa!QWEb"; an element that
     * itself contains "!QWE" splits into extra elements when decoded.
     */
    public final String stringsListToString(List<String> stringValue) {
        Object nonEmptyValue = null;
        if (stringValue != null && !stringValue.isEmpty()) {
            nonEmptyValue = stringValue;
        }
        if (nonEmptyValue != null) {
            StringBuilder sb = new StringBuilder("");
            Iterator<String> it = stringValue.iterator();
            while (it.hasNext()) {
                sb.append("!QWE").append(it.next());
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Example: "!QWEa!QWEb" splits into ["", "a", "b"] and returns ["a", "b"]; an empty string
     * returns an empty list, and text not starting with the marker loses its first piece.
     */
    public final List<String> stringToStringsList(String stringValue) {
        if (stringValue == null) {
            return null;
        }
        ArrayList pieces = (ArrayList) CollectionsKt.toMutableList(StringsKt.split(stringValue, new String[]{"!QWE"}, false, 0));
        Iterator it = pieces.iterator();
        while (it.hasNext()) {
            StringsKt.replace((String) it.next(), "!QWE", "", false);
        }
        // The encoded string starts with the delimiter, so the first element is empty.
        pieces.remove(0);
        return pieces;
    }

    /**
     * Writes each number after a "Q" marker, e.g. [3, -10] becomes "Q3Q-10".
     */
    public final String intListToString(List<Integer> intList) {
        Object nonEmptyValue = null;
        if (intList != null && !intList.isEmpty()) {
            nonEmptyValue = intList;
        }
        if (nonEmptyValue != null) {
            StringBuilder sb = new StringBuilder("");
            Iterator<Integer> it = intList.iterator();
            while (it.hasNext()) {
                sb.append("Q").append(it.next().intValue());
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * "Q3Q-10" splits into ["", "3", "-10"], the leading empty piece is dropped and the rest parse
     * to [3, -10]; an empty piece, as in "QQ1", throws NumberFormatException.
     */
    public final List<Integer> stringToIntList(String intListString) {
        if (intListString == null) {
            return null;
        }
        ArrayList pieces = (ArrayList) CollectionsKt.toMutableList(StringsKt.split(intListString, new String[]{"Q"}, false, 0));
        Iterator it = pieces.iterator();
        while (it.hasNext()) {
            StringsKt.replace((String) it.next(), "Q", "", false);
        }
        pieces.remove(0);
        ArrayList<String> pieceList = pieces;
        // collectionSizeOrDefault returns pieceList's own size because it is a collection, so the
        // 10 is not used here.
        ArrayList parsedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(pieceList, 10));
        Iterator pieceIterator = pieceList.iterator();
        while (pieceIterator.hasNext()) {
            parsedValues.add(Integer.valueOf(Integer.parseInt((String) pieceIterator.next())));
        }
        return parsedValues;
    }

    public final String floatListToString(List<Float> itemList) {
        Object nonEmptyValue = null;
        if (itemList != null && !itemList.isEmpty()) {
            nonEmptyValue = itemList;
        }
        if (nonEmptyValue != null) {
            StringBuilder sb = new StringBuilder("");
            Iterator<Float> it = itemList.iterator();
            while (it.hasNext()) {
                // Uses StringBuilder's float formatting, e.g. [1.5, 2] becomes "Q1.5Q2.0"; forms
                // such as 1.0E10 or NaN contain no "Q" and parse back with Float.parseFloat.
                sb.append("Q").append(it.next().floatValue());
            }
            return sb.toString();
        }
        return null;
    }

    public final List<Float> stringToFloatList(String floatListString) {
        if (floatListString == null) {
            return null;
        }
        ArrayList pieces = (ArrayList) CollectionsKt.toMutableList(StringsKt.split(floatListString, new String[]{"Q"}, false, 0));
        Iterator it = pieces.iterator();
        while (it.hasNext()) {
            StringsKt.replace((String) it.next(), "Q", "", false);
        }
        pieces.remove(0);
        ArrayList<String> pieceList = pieces;
        ArrayList parsedValues = new ArrayList(CollectionsKt.collectionSizeOrDefault(pieceList, 10));
        Iterator pieceIterator = pieceList.iterator();
        while (pieceIterator.hasNext()) {
            parsedValues.add(Float.valueOf(Float.parseFloat((String) pieceIterator.next())));
        }
        return parsedValues;
    }

    /**
     * Gson writes a JSON object, e.g. {likes=3} becomes {"likes":3}; null or empty maps become
     * null.
     */
    public final String mapIntToString(Map<String, Integer> mapValue) {
        Object nonEmptyValue = null;
        if (mapValue != null && !mapValue.isEmpty()) {
            nonEmptyValue = mapValue;
        }
        if (nonEmptyValue != null) {
            return new Gson().toJson(mapValue);
        }
        return null;
    }

    public final Map<String, Integer> stringToIntMap(String mapString) {
        Object nonEmptyValue = null;
        // Null or empty text returns null, matching what the encoder writes for an empty map;
        // malformed JSON makes Gson throw.
        if (mapString != null && mapString.length() != 0) {
            nonEmptyValue = mapString;
        }
        if (nonEmptyValue == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
        // produces Integer values rather than the Double it uses for untyped JSON numbers.
        Type type = new TypeToken<Map<String, ? extends Integer>>() {
        }.getType();
        return (Map) gson.fromJson(mapString, type);
    }


    /**
     * Integer keys are written as JSON names, e.g. {1="a"} becomes {"1":"a"}.
     */
    public final String mapIntStringToString(Map<Integer, String> mapValue) {
        Object nonEmptyValue = null;
        if (mapValue != null && !mapValue.isEmpty()) {
            nonEmptyValue = mapValue;
        }
        if (nonEmptyValue != null) {
            return new Gson().toJson(mapValue);
        }
        return null;
    }

    public final Map<Integer, String> stringToIntStringMap(String mapString) {
        Object nonEmptyValue = null;
        if (mapString != null && mapString.length() != 0) {
            nonEmptyValue = mapString;
        }
        if (nonEmptyValue == null) {
            return null;
        }
        Gson gson = new Gson();
        // The Integer key type makes Gson parse names such as "1" back into Integer keys; a
        // non-numeric name makes it throw.
        Type type = new TypeToken<Map<Integer, ? extends String>>() {
        }.getType();
        return (Map) gson.fromJson(mapString, type);
    }

    public final String mapIntIntToString(Map<Integer, Integer> mapValue) {
        Object nonEmptyValue = null;
        if (mapValue != null && !mapValue.isEmpty()) {
            nonEmptyValue = mapValue;
        }
        if (nonEmptyValue != null) {
            return new Gson().toJson(mapValue);
        }
        return null;
    }

    public final Map<Integer, Integer> stringToIntIntMap(String mapString) {
        Object nonEmptyValue = null;
        if (mapString != null && mapString.length() != 0) {
            nonEmptyValue = mapString;
        }
        if (nonEmptyValue == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Map<Integer, ? extends Integer>>() {
        }.getType();
        return (Map) gson.fromJson(mapString, type);
    }

    public final String mapFloatToString(Map<String, Float> mapValue) {
        Object nonEmptyValue = null;
        if (mapValue != null && !mapValue.isEmpty()) {
            nonEmptyValue = mapValue;
        }
        if (nonEmptyValue != null) {
            return new Gson().toJson(mapValue);
        }
        return null;
    }

    public final Map<String, Float> stringToFloatMap(String mapString) {
        Object nonEmptyValue = null;
        if (mapString != null && mapString.length() != 0) {
            nonEmptyValue = mapString;
        }
        if (nonEmptyValue == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, ? extends Float>>() {
        }.getType();
        return (Map) gson.fromJson(mapString, type);
    }
}
