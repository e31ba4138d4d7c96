package unnamed;

/**
 * A step run against an open database; gives back what it read.
 */
public interface DatabaseFunction {
    Object apply(Object db);
}
