/*
 * Passes a TaskConfig to ConfiguredTask; loading the class builds one default config.
 */
package unnamed;

public final class StartupTask extends ConfiguredTask {
    static {
        new TaskConfig().build();
    }

    public StartupTask(TaskConfig config) {
        super(config);
    }
}
