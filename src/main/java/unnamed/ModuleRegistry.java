/*
 * Keeps a set of module names and a comma-separated string that lists them after media3.common.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
  public static final HashSet registeredModules = new HashSet<>();
  public static String moduleList = "media3.common";

  public static synchronized void registerModule(String name) {
    // add returns false for a duplicate, so each name is appended only once.
    if (registeredModules.add(name)) {
      moduleList = moduleList + ", " + name;
    }
  }
}
