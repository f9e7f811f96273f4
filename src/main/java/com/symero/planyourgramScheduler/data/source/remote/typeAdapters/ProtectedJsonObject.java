/*
 * Wraps a Gson JsonObject so that typed getters return null when a field is absent or is JSON
 * null. Otherwise each getter hands the value to Gson's own conversion, which can still throw when
 * the value has the wrong shape. getInt is the one getter that catches such exceptions.
 * protectedJsonObject wraps a nested object in this class, so lookups can be chained one level at
 * a time.
 */
package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class ProtectedJsonObject {
    private final JsonObject jsonObject;
    /**
     * A key that is present with a JSON null value counts as missing, the same as a key that is
     * absent.
     */
    private boolean isFieldLack(String field) {
        if (!jsonObject.has(field)) {
            return true;
        } else {
            return jsonObject.get(field).isJsonNull();
        }
    }

    public final Boolean getBoolean(String field) {
        return this.isFieldLack(field) ? null : jsonObject.get(field).getAsBoolean();
    }

    public final Double getDouble(String field) {
        return this.isFieldLack(field) ? null : jsonObject.get(field).getAsDouble();
    }

    public final Float getFloat(String field) {
        return this.isFieldLack(field) ? null : jsonObject.get(field).getAsFloat();
    }

    public final Integer getInt(String field) {
        try {
            // Values are handled case by case. The string "12" gives 12. Both the string "false"
            // and the boolean false read as "false" and give null. A non-numeric string, an object
            // or an array throws inside the try and also gives null.
            return !this.isFieldLack(field) && !"false".equals(this.jsonObject.get(field).getAsString()) ? this.jsonObject.get(field).getAsInt() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public final JsonArray getJsonArray(String field) {
        return this.isFieldLack(field) ? null : this.jsonObject.get(field).getAsJsonArray();
    }

    public final JsonObject getJsonObject(String field) {
        return this.isFieldLack(field) ? null : this.jsonObject.get(field).getAsJsonObject();
    }

    public final Long getLong(String field) {
        return this.isFieldLack(field) ? null : jsonObject.get(field).getAsLong();
    }

    public final String getString(String field) {
        return this.isFieldLack(field) ? null : jsonObject.get(field).getAsString();
    }

    /**
     * Gives null when the field is missing, but throws when the field holds a non-object value
     * such as an array or a number.
     */
    public final ProtectedJsonObject protectedJsonObject(String field) {
        if(!this.isFieldLack(field)) {
            JsonObject rawJsonObject = (this.jsonObject.get(field)).getAsJsonObject();
            return new ProtectedJsonObject(rawJsonObject);
        }

        return null;
    }

    public ProtectedJsonObject(JsonObject jsonObject) {
        super();
        this.jsonObject = jsonObject;
    }

}
