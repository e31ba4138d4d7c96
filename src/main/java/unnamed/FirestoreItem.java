package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * An item of a download catalogue read from a Firestore collection: the document id and the
 * fields common to every item. Subclasses add their own fields; every field marked with
 * {@link FieldName} is filled from the document key it names.
 */
public class FirestoreItem {
    /** Id of the document */
    public String documentId;

    @FieldName("name")
    public String name;

    /** Name of the downloaded file, null for the item name */
    @FieldName("file_name")
    public String fileName;

    @FieldName("uri_download")
    public String uriDownload;

    /** Whole megabytes, as the key name says. */
    @FieldName("size_download_mb")
    public int sizeDownload;

    /**
     * Builds an item of the given class from a document. Missing keys leave the field at its
     * default; a value of another type than the field is skipped.
     */
    public static <T extends FirestoreItem> T fromDocument(Class<T> cls, DocumentSnapshot document) throws ReflectiveOperationException {
        T item = cls.getDeclaredConstructor().newInstance();
        item.documentId = document.getId();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                FieldName key = field.getAnnotation(FieldName.class);
                if (key == null || Modifier.isStatic(field.getModifiers()) || !document.contains(key.value()))
                    continue;
                Object value = document.get(key.value());
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (value == null) {
                    if (!type.isPrimitive())
                        field.set(item, null);
                } else if (type == int.class || type == Integer.class) {
                    if (value instanceof Number)
                        field.set(item, ((Number) value).intValue());
                } else if (type == long.class || type == Long.class) {
                    if (value instanceof Number)
                        field.set(item, ((Number) value).longValue());
                } else if (type == double.class || type == Double.class) {
                    if (value instanceof Number)
                        field.set(item, ((Number) value).doubleValue());
                } else if (type == boolean.class || type == Boolean.class) {
                    if (value instanceof Boolean)
                        field.set(item, value);
                } else if (type == String.class) {
                    field.set(item, value.toString());
                } else if (type.isInstance(value)) {
                    field.set(item, value);
                }
            }
        }
        return item;
    }

    @Override
    public String toString() {
        return "FirestoreItem{documentId='" + documentId + "', name='" + name + "', fileName='" + fileName + "', uriDownload='" + uriDownload + "', sizeDownload=" + sizeDownload + '}';
    }
}
