package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.symero.planyourgramScheduler.data.model.media.UserMessage;

import java.lang.reflect.Type;

/**
 * Parses UserMessage from a non-primitive JSON value; primitives give null.
 */
public final class UserMessageJsonDeserializer implements JsonDeserializer<UserMessage> {
    @Override
    public UserMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Objects and arrays reach the catch and are parsed; any primitive returns null.
        try {
            // throws for anything that is not a primitive, which is then parsed below
            json.getAsJsonPrimitive();
            return null;
        } catch (Exception e) {
            // A new Gson has no custom adapters registered.
            Gson gson = new Gson();
            return gson.fromJson(json, UserMessage.class);
        }
    }
}
