/*
 * Gson deserializer that turns a JSON primitive into an Integer. Number conversion is done with
 * intValue, so fractions are dropped. A string counts only as a true-like word, so a numeric
 * string such as "42" gives 0 rather than 42. The element is printed to standard output first.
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


/***
 * Get Integer value from a number, or 1/0 from a boolean or a true-like string
 */
public final class IntegerJsonDeserializer implements JsonDeserializer<Integer> {
    /**
     * Same lower-case set as the Boolean deserializer. It is matched after lower-casing with
     * Locale.ROOT.
     */
    private final Set<String> trueStrings = new HashSet<>(java.util.Arrays.asList(new String[]{"true", "1", "yes"}));
    public IntegerJsonDeserializer() {
        super();
    }

    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        int  valueOfInt = 0;
        System.out.println(json);
        // Objects and arrays throw here, so only primitives reach the branches below.
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            int booleanAsInt;
            if (primitive.getAsBoolean() == true) {
                booleanAsInt = 1;
            } else {
                booleanAsInt = 0;
            }

            valueOfInt = booleanAsInt;
        } else if (primitive.isNumber()) {
            // A fractional number is cut down to its whole part, for example 3.9 gives 3.
            valueOfInt  = primitive.getAsNumber().intValue();
        } else if (primitive.isString()) {
            Set<String> acceptedStrings = this.trueStrings;
            String asString = primitive.getAsString();

            int stringAsInt;
            // Only "true", "1" and "yes" give 1, in any letter case. Every other string, including
            // "5", gives 0.
            if (acceptedStrings.contains(asString.toLowerCase(Locale.ROOT))) {
                stringAsInt = 1;
            } else {
                stringAsInt = 0;
            }

            valueOfInt = stringAsInt;
        } else {
            valueOfInt = 0;
        }

        return valueOfInt;
    }

}
