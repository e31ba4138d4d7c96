package unnamed;

/**
 * Tells the list that the items of the adapter changed. kind 3 follows an item added at the end:
 * the empty text is updated too.
 */
public final class NotifySelectionTask implements Runnable {
    public final RecyclerSelectionMode adapter;
    public final int kind;

    public NotifySelectionTask(RecyclerSelectionMode adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            adapter.adapter.notifyItemInserted(adapter.items.size() - 1);
            if (adapter.listFragment != null)
                adapter.listFragment.updateEmptyView();
        } else {
            adapter.adapter.notifyDataSetChanged();
        }
    }
}
