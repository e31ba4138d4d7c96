/*
 * Reads a Locale from an underscore-separated JSON string and writes it back with Locale.toString;
 * JSON null passes through as null in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.Locale;

public class LocaleTypeAdapter extends ValueAdapter {

    @Override
    public final Object read(JsonReader2 inValue) {
        JsonToken token = inValue.peek();
        String locale = null;
        String language = null;
        String country = null;
        String variant = null;

        if (token == JsonToken.NULL) {
            inValue.nextNull();
            return null;
        }

        locale = inValue.nextString();
        // Consecutive underscores produce an empty token, and any tokens after the third are
        // ignored.
        String[] parts = locale.split("_", -1);
        // Example: "en_US" gives language en and country US, and plain "en" leaves country and
        // variant null.
        language = parts[0];
        if (parts.length > 1) {
            country = parts[1];
        }
        if (parts.length > 2) {
            variant = parts[2];
        }

        // The constructor is picked by how many parts were present. For "en__POSIX", country is
        // the empty string rather than null, so the three-argument form is used.
        if (country == null && variant == null) {
            return new Locale(language);
        } else if (variant == null) {
            return new Locale(language, country);
        } else {
            return new Locale(language, country, variant);
        }
    }

    @Override
    public final void write(JsonWriter2 outValue, Object value) throws IOException {
        Locale locale = (Locale)value;

        // A null value is written as a JSON null rather than the string "null".
        if (locale == null) {
            outValue.value(null);
        } else {
            outValue.value(locale.toString());
        }
    }

}
