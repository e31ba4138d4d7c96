package unnamed;

/**
 * Told as the text of a search field changes and when it is submitted.
 */
public interface QueryTextListener {

    void onQueryTextChange(String text);

    void onQueryTextSubmit(String text);
}
