package unnamed;

import com.google.android.gms.internal.ads.zzdiq;
import com.google.android.gms.internal.ads.zzdiw;

public final class FlagNotifier implements zzdiw {

    public boolean flag;

    /**
     * Kind 2 routes the flag to A in a(); any other kind routes it to R.
     */
    public FlagNotifier(int kind, boolean value) {
        this.kind = kind;
        this.flag = value;
    }



    /**
     * Attempts to set the flag to true, and unblocks any threads calling
     * {@link #wait()} if successful. Returns true if the caller successfully set
     * the flag to true, and false if the flag was already true.
     */
    public synchronized boolean tryAcquire() {
      if (!flag) {
        flag = true;
        notifyAll();
        return true;
      }
      return false;
    }


    /** Sets the flag to false. */
    public synchronized void reset() {
        flag = false;
    }


    @Override
    public void a(Object eventInstance) {
        switch (this.kind) {
            case 2: {
                ((zzdiq) eventInstance).A(this.flag);
                break;
            }
            default: {
                ((zzdiq) eventInstance).R(this.flag);
            }
        }
    }

    /**
     * Leaves flag false.
     */
    public FlagNotifier(int kind) {
        this.kind = kind;
    }

    public final int kind;
}
