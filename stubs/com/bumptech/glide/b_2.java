/*
 * Stand-in for com.bumptech.glide.b_2, an R8-merged helper class under a name that no published
 * library has: the screen's size, which the tooltips read, and a JSON object's entries as a map (the early
 * crash's user attributes). Only the members called, handing on to Android's own classes.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class b_2 {
    private b_2() {
    }

    /** The screen's width (x) and height (y) in pixels. */
    public static Point n(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The object's keys, in its order, with their values as they stand (nested objects and arrays as they are). */
    public static LinkedHashMap<String, Object> y(JSONObject json) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
