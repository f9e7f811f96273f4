/*
 * Gson deserializer that always yields a non-null String. A number becomes the decimal text of its
 * int value, so 12.8 gives "12". A string passes through unchanged. Booleans, JSON null, objects
 * and arrays all give the empty string.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class StringJsonDeserializer implements JsonDeserializer<String> {

    public StringJsonDeserializer() {

    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String locationTag = "";
        if (json != null && json.isJsonPrimitive()) {

            JsonPrimitive primitiveValue = json.getAsJsonPrimitive();

            if (primitiveValue.isNumber()) {
                locationTag = String.valueOf(primitiveValue.getAsNumber().intValue());
            } else if (primitiveValue.isString()) {
                locationTag = primitiveValue.getAsString();
            }
        }
        return locationTag;
    }
}
