package com.zenrimex.data.entity.serializer;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns entities into JSON text and back with Gson, so the entities' @SerializedName keys apply.
 */
@Singleton
public class Serializer {

    private final Gson gson = new Gson();

    @Inject
    Serializer() {
    }

    public String serialize(Object object, Class<?> clazz) {
        return gson.toJson(object, clazz);
    }

    public <T> T deserialize(String string, Class<T> clazz) {
        return gson.fromJson(string, clazz);
    }
}
