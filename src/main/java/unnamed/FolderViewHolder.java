package unnamed;

/**
 * A list row that posts the events of its controls (for example a pressed play button) to the
 * list that shows it.
 */
public interface FolderViewHolder {

    void post(Object event);
}
