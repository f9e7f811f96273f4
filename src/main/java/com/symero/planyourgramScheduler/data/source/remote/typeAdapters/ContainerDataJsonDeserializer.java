package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.symero.planyourgramScheduler.data.model.media.ContainerData;

import java.lang.reflect.Type;

/**
 * Parses ContainerData from a JSON object; arrays and primitives give null.
 */
public final class ContainerDataJsonDeserializer implements JsonDeserializer<ContainerData> {
  @Override
  public ContainerData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // Arrays fall through to return null, and primitives also return null; only a JSON object
    // reaches the catch, where Gson parses it.
    try {
      if(json.isJsonArray()) {
        json.isJsonArray();
      } else {
        // throws for anything that is not a primitive, which is then parsed below
        json.getAsJsonPrimitive();
      }
      return null;
    } catch (Exception e) {
      // A fresh Gson carries no registered adapters, so fields of ContainerData use default
      // parsing.
      Gson gson = new Gson();
      return gson.fromJson(json, ContainerData.class);
    }
  }
}
