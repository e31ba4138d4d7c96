/*
 * Records a work manager and a list of queued work, collecting each work's id as a string, in list
 * order, into both mIds and mAllIds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * A continuation of work requests, tracking the ids of the work it contains.
 */
public final class WorkContinuationImpl {

    public static final String TAG = Base32Encoder.createTag("WorkContinuationImpl");

    public final WorkManagerCore mWorkManagerImpl;
    public final List<? extends QueuedWork> mWork;

    public final ArrayList<String> mIds;
    /**
     * Starts with the same ids as mIds but is a separate list object, so changing one does not
     * change the other.
     */
    public final ArrayList<String> mAllIds;
    public boolean mEnqueued;

    public WorkContinuationImpl(WorkManagerCore workManagerImpl, List<? extends QueuedWork> work) {
        mWorkManagerImpl = workManagerImpl;
        mWork = work;
        mIds = new ArrayList<>(mWork.size());
        mAllIds = new ArrayList<>();
        for (int i = 0; i < mWork.size(); ++i) {
            String id = mWork.get(i).id.toString();
            mIds.add(id);
            mAllIds.add(id);
        }
    }

    public static HashSet createIdSet(WorkContinuationImpl continuation) {
        HashSet ids = new HashSet();
        // getClass() throws NullPointerException when continuation is null.
        continuation.getClass();
        return ids;
    }
}
