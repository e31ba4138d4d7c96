package unnamed;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Captures the generic type of the recent devices list (an ArrayList of RecentEntry), so the
 * setting reads its JSON back into entries.
 */
public final class DelayTypeCapture {
    public final Type type = TypeToken.getParameterized(ArrayList.class, RecentEntry.class).getType();
}
