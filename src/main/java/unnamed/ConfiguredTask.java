package unnamed;

/**
 * The start settings of a media item, made from a TaskConfig builder.
 */
public class ConfiguredTask {

    public final TaskConfig config;

    public ConfiguredTask(TaskConfig config) {
        this.config = config;
    }
}
