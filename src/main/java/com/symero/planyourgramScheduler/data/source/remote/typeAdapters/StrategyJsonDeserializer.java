package com.symero.planyourgramScheduler.data.source.remote.typeAdapters;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.symero.planyourgramScheduler.data.model.strategies.StrategyGrid;

import java.lang.reflect.Type;

/**
 * Parses StrategyGrid from a non-primitive JSON value; primitives give null.
 */
public final class StrategyJsonDeserializer implements JsonDeserializer<StrategyGrid> {

  @Override
  public StrategyGrid deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // Any non-primitive, including an array, reaches the catch and is parsed; a primitive returns
    // null.
    try {
      // throws for anything that is not a primitive, which is then parsed below
      json.getAsJsonPrimitive();
      return null;
    } catch (Exception e) {
      // A new Gson has no custom adapters registered.
      Gson gson = new Gson();
      return gson.fromJson(json, StrategyGrid.class);
    }
  }
}
