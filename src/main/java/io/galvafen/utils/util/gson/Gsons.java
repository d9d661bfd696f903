package io.galvafen.utils.util.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.galvafen.utils.util.date.DateTime;
import io.galvafen.utils.util.date.DateTimeZone;

import java.util.ArrayList;

/**
 * The app's Gson, with the DateTime and DateTimeZone adapters.
 */
public final class Gsons {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(DateTime.class, new DateTimeFormatter())
            .registerTypeAdapter(DateTimeZone.class, new DateTimeZoneFormatter())
            .create();

    private Gsons() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /**
     * JSON of the object; "null" for null.
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Reads a JSON array into a list of clazz.
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
