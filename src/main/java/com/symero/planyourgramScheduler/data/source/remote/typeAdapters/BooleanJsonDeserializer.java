/*
 * Converts a JSON primitive into a Boolean for Gson. JSON booleans pass through unchanged. Numbers
 * are true only when their int value is 1. Strings are true when their lower-cased form is in a
 * fixed set. Every element is printed to standard output before it is converted.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;


public final class BooleanJsonDeserializer implements JsonDeserializer<Boolean> {
    /**
     * Lower-case words that count as true. Input is lower-cased with Locale.ROOT before the
     * lookup, so "YES" and "True" also match.
     */
    private final Set<String> trueStrings = new HashSet<>(java.util.Arrays.asList(new String[]{"true", "1", "yes"}));
    public BooleanJsonDeserializer() {
        super();
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Boolean  valueOfBool = false;
        System.out.println(json);
        // Objects and arrays make getAsJsonPrimitive throw, so only primitives reach the branches
        // below.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            valueOfBool = primitive.getAsBoolean();
        } else if (primitive.isNumber()) {
            boolean isOne;
            // intValue drops the fraction, so 1.7 becomes 1 and gives true, while 0.9 becomes 0
            // and 2 stays 2, and both give false.
            if (primitive.getAsNumber().intValue() == 1) {
                isOne = true;
            } else {
                isOne = false;
            }

            valueOfBool = isOne;
        } else if (primitive.isString()) {
            Set<String> acceptedStrings = this.trueStrings;
            String asString = primitive.getAsString();

            valueOfBool = acceptedStrings.contains(asString.toLowerCase(Locale.ROOT));
        } else {
            valueOfBool = false;
        }

        return valueOfBool;
    }

}
