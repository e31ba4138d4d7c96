/*
 * Reads the next JSON value as text and parses it into a BigDecimal with NumberParsing, and writes
 * a BigDecimal back as a JSON number. A JSON null token reads as null.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends TypeAdapter
{

    public BigDecimalTypeAdapter()
    {
    }

    @Override
    public final Object read(JsonReader2 jsonreader2)
    {
        if (jsonreader2.peek() == JsonToken.NULL)
        {
            jsonreader2.nextNull();
            return null;
        }
        String s = jsonreader2.nextString();
        try
        {
            return NumberParsing.parseBigDecimal(s);
        }
        catch (NumberFormatException numberformatexception)
        {
            // A parse failure becomes a JsonSyntaxException that names the offending text and the
            // reader's current path, and keeps the NumberFormatException as its cause.
            throw new JsonSyntaxException(StringUtil.concat("Failed parsing '", s, "' as BigDecimal; at path ").append(jsonreader2.getPath(true)).toString(), numberformatexception);
        }
    }

    @Override
    public final void write(JsonWriter2 jsonwriter2, Object obj)
        throws IOException
    {
        jsonwriter2.numberValue((BigDecimal)obj);
    }
}
