/*
 * Converts between JSON arrays and Java arrays of one component type. Reading collects each
 * element into a list through the element adapter's delegate. It then copies the list into an
 * array created by reflection, so primitive and reference component types both work. Writing walks
 * the array by reflection and passes each element to the element adapter. JSON null maps to a null
 * array in both directions.
 */
package unnamed;

import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter
{
    public static final ArrayFactory FACTORY = new ArrayFactory();
    public final ComponentAdapter elementAdapter;
    public final Class componentType;

    public ArrayTypeAdapter(Gson gson, TypeAdapter typeAdapter, Class cls)
    {
        elementAdapter = new ComponentAdapter(gson, typeAdapter, cls, 2);
        componentType = cls;
    }

    @Override
    public final Object read(JsonReader2 jsonreader2)
        throws MalformedJsonException, MalformedURLException, UnknownHostException
    {
        if (jsonreader2.peek() == JsonToken.NULL)
        {
            jsonreader2.nextNull();
            return null;
        }
        ArrayList arraylist = new ArrayList();
        jsonreader2.beginArray();
        // Reads elements until the closing bracket, calling the wrapped delegate directly rather
        // than the wrapper used by write.
        for (; jsonreader2.hasNext(); arraylist.add(elementAdapter.delegate.read(jsonreader2))) { }
        jsonreader2.endArray();
        int i = arraylist.size();
        // toArray can only fill an Object[], so a primitive array has to be filled slot by slot.
        // For an int component and [1,2], this builds an int[2], and Array.set unboxes each
        // Integer into it.
        if (componentType.isPrimitive())
        {
            Object obj = Array.newInstance(componentType, i);
            for (int j = 0; j < i; j++)
            {
                Array.set(obj, j, arraylist.get(j));
            }

            return obj;
        } else
        {
            // The target array is sized to the exact element count, so toArray fills it and
            // returns that same typed array, for example a String[] rather than an Object[].
            return ((Object) (arraylist.toArray((Object[])Array.newInstance(componentType, i))));
        }
    }

    @Override
    public final void write(JsonWriter2 jsonwriter2, Object obj)
        throws IOException
    {
        if (obj == null)
        {
            jsonwriter2.nullValue();
            return;
        }
        jsonwriter2.beginArray();
        int i = Array.getLength(obj);
        for (int j = 0; j < i; j++)
        {
            Object obj1 = Array.get(obj, j);
            elementAdapter.write(jsonwriter2, obj1);
        }

        jsonwriter2.endArray();
    }
}
