/*
 * Writes a value to a ValueSink as either a String or a Boolean, chosen once by the type given at
 * construction.
 */
package unnamed;

import java.io.IOException;

public final class TypedValueWriter implements ValueWriter
{
    public final int type;

    public TypedValueWriter(int type)
    {
        this.type = type;
    }

    @Override
    public final void write(Object value, Object valueSink) throws IOException
    {
        // 0 writes a String, anything else a Boolean
        switch (type) {
            case 0:
            {
                // A value of the wrong class, or a sink that is not a ValueSink, fails with
                // ClassCastException.
                String v = (String)value;
                ((ValueSink)valueSink).writeString(v);
                return;
            }
            default:
            {
                Boolean v = (Boolean)value;
                ((ValueSink)valueSink).writeBoolean(v);
                return;
            }
        }
    }
}
