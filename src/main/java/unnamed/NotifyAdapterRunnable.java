/*
 * Tells the adapter held by the given RecyclerSelectionMode to refresh all its items when run;
 * caseIndex 0, 1 and every other value all end in the same notifyDataSetChanged call.
 */
package unnamed;

public final class NotifyAdapterRunnable implements Runnable
{
    public final int caseIndex;
    public final RecyclerSelectionMode adapterHolder;

    public NotifyAdapterRunnable(RecyclerSelectionMode adapterHolder, int caseIndex)
    {
        this.caseIndex = caseIndex;
        this.adapterHolder = adapterHolder;
    }

    @Override
    public final void run()
    {
        int caseIndex = this.caseIndex;
        RecyclerListAdapter source = this.adapterHolder;
        switch (caseIndex)
        {
            case 0:
                source.adapter.notifyDataSetChanged();
                return;
            case 1:
                source.adapter.notifyDataSetChanged();
                return;
            default:
                source.adapter.notifyDataSetChanged();
        }
    }
}
