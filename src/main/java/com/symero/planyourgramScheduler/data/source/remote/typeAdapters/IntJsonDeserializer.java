package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/***
 * Get Long value from a number or a numeric string, otherwise 0
 */
public final class IntJsonDeserializer implements JsonDeserializer<Long> {
    public IntJsonDeserializer() {
        super();
    }

    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        long valueOfLong;
        // A null input or a non-primitive such as an object, array or JSON null gives 0.
        if (json != null && json.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();

            if (jsonPrimitive.isNumber()) {
                // Fractions are truncated, e.g. 3.9 gives 3.
                valueOfLong = jsonPrimitive.getAsNumber().longValue();
            } else if (jsonPrimitive.isString()) {
                // A non-numeric string such as "abc" or "" makes parseLong throw
                // NumberFormatException, which is not caught.
                valueOfLong = Long.parseLong(jsonPrimitive.getAsString());
            } else valueOfLong  = 0;
        } else valueOfLong = 0;

        return valueOfLong;
    }
}
