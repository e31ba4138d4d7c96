package unnamed;

public abstract class LogLevels {
    public static final int DEFAULT_LEVEL;

    static {
        // Assigned only here, and being static final it stays 0.
        DEFAULT_LEVEL = 0;
        // Forces Constants2 to be initialized.
        int sdkInt = Constants2.SDK_INT;
    }
}
