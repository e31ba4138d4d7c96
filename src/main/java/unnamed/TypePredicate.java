package unnamed;

import it.selvitia.filechooser.FileListItem;

import java.util.function.Predicate;

/**
 * kind 0 accepts the file list rows that can be chosen (ENABLED_TYPE).
 */
public final class TypePredicate implements Predicate<Object> {
    public final int kind;

    public TypePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object item) {
        return ((FileListItem) item).getType() == FileListItem.FileItemType.ENABLED_TYPE;
    }
}
