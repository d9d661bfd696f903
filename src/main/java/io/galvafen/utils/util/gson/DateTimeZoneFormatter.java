/*
 * Gson adapter that maps DateTimeZone to and from UTC strings, using DateTimeZone.FORMATTER with
 * its GMT setting.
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
import io.galvafen.utils.util.date.DateTimeZone;

import java.lang.reflect.Type;

/**
 * Description：日期时间带时区转化器
 */
public class DateTimeZoneFormatter implements JsonDeserializer<DateTimeZone>, JsonSerializer<DateTimeZone> {

    @Override
    public DateTimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // This reads the primitive's text. For example, "1970-01-01T00:00:00.000Z" parses to epoch
        // 0.
        String jsonStr = json.getAsString();
        // Strings of length 0 or 1 map to null, and so does anything longer that does not match
        // the yyyy-MM-dd'T'HH:mm:ss.000'Z' pattern.
        if (Strings.isEmpty(jsonStr) || jsonStr.length() == 1) {
            return null;
        }
        // ".000" must match literally, so "1970-01-01T00:00:00.123Z" fails to parse and yields
        // null.
        return DateTimeZone.parseFor(jsonStr);
    }


    @Override
    public JsonElement serialize(DateTimeZone src, Type typeOfSrc, JsonSerializationContext context) {
        // The output always ends in ".000Z", whatever the milliseconds of src.
        return new JsonPrimitive(DateTimeZone.formatFor(src));
    }
}
