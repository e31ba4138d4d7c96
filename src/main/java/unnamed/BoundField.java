/*
 * Binds one reflected field to a JSON property name, with separate adapters for writing and
 * reading and flags for whether it is serialized and deserialized. writeField reads the value
 * through the getter when one is given, or straight from the field otherwise. It then writes the
 * property name followed by the value through the write adapter.
 */
package unnamed;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class BoundField {
    public final TypeAdapter readAdapter;
    public final TypeAdapter writeAdapter;
    public final Field field;
    public final String fieldName;
    public final Method getter;
    public final boolean serialized;
    public final boolean deserialized;
    public final String name;

    public BoundField(String name, Field field, Method getter, TypeAdapter writeAdapter, TypeAdapter readAdapter, boolean serialized, boolean deserialized) {
        this.getter = getter;
        this.writeAdapter = writeAdapter;
        this.readAdapter = readAdapter;
        this.serialized = serialized;
        this.deserialized = deserialized;
        this.name = name;
        this.field = field;
        this.fieldName = field.getName();
    }

    /**
     * The value is read before jsonWriter.name is called, so a skipped self-reference leaves no
     * property name behind in the output. An exception thrown inside the getter is rethrown as
     * JsonIOException carrying that exception's own cause.
     */
    public final void writeField(JsonWriter2 jsonWriter, Object target) throws IOException, IllegalAccessException {
        Method method = this.getter;
        Object value = method;
        if (method != null) {
            try {
                value = method.invoke(target, new Object[0]);
            } catch (InvocationTargetException e) {
                throw new JsonIOException("Accessor " + ReflectionUtil.describeAccessor(this.getter, false) + " threw exception", e.getCause());
            }
        } else {
            value = this.field.get(target);
        }
        // A field holding its own owner is skipped to avoid endless recursion.
        if (value == target) {
            return;
        }
        jsonWriter.name(this.name);
        this.writeAdapter.write(jsonWriter, value);
    }
}
