package unnamed;

/**
 * Told of a chosen document (null when none was given), and asked to map one value to another.
 */
public interface UpdateCallback {

    void a(it.selvitia.util.file.StorageItemDocument document);

    Object a(Object value);
}
