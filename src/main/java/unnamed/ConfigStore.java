/*
 * Groups a primary and a fallback config cache with an executor and a listener set, all fixed at
 * construction apart from the set's contents. A static helper collects the top-level keys of
 * whichever cache it is given. Listener registration locks on the set itself, so other code that
 * touches the set needs the same lock.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class ConfigStore
{
  //|==================(Constants)==================|

  static
  {
    Charset.forName("UTF-8");

    //possible truthy/falsy values
    Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
  }

  //|====================(Fields)===================|

  //config caches
  public final ConfigCache primaryConfig;
  public final ConfigCache fallbackConfig;

  //executor
  public final Executor executor;

  //listeners
  public final HashSet<ConfigListener> listeners = new HashSet<ConfigListener>();

  //|=================(Constructors)=================|

  public ConfigStore(Executor executor, ConfigCache primaryConfig, ConfigCache fallbackConfig) {
    this.executor = executor;
    this.primaryConfig = primaryConfig;
    this.fallbackConfig = fallbackConfig;
  }

  //|==================(Get/Set)====================|

  //gets the set of keys in a config
  public static HashSet<String> getKeys(ConfigCache configCache)
  {
    //create set
    HashSet<String> keys = new HashSet<String>();

    //get config
    JsonConfig config = configCache.loadCachedConfig();
    // A cache with no loaded config yields an empty set rather than null.
    if (config != null)
    {
      //read in keys
      Iterator<String> iter = config.configJson.keys();
      while(iter.hasNext()) keys.add(iter.next());
    }

    //return keys
    return keys;
  }

  //add a listener
  public final void addListener(ConfigListener listener) {
    // HashSet has no internal locking, so this lock keeps concurrent additions from corrupting it.
    synchronized (listeners) {
      listeners.add(listener);
    }
  }
}
