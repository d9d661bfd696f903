/*
 * Gson adapter that reads and writes DateTime values as JSON strings, through DateTime's static
 * parseFor and formatFor.
 */
package io.galvafen.utils.util.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.date.DateTime;

import java.lang.reflect.Type;

/**
 * Description：日期时间转化器
 */
public class DateTimeFormatter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        String jsonStr = json.getAsString();
        // Empty strings and single-character strings become null without any parse attempt.
        if (Strings.isEmpty(jsonStr) || jsonStr.length() == 1) {
            return null;
        }
        return DateTime.parseFor(jsonStr);
    }


    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // src goes straight to DateTime.formatFor, and the returned text is wrapped as a JSON
        // string primitive.
        return new JsonPrimitive(DateTime.formatFor(src));
    }
}
