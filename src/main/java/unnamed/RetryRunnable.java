/*
 * Runnable with two modes around a zzcuc owner. Mode 0 passes a mode-1 copy with the same row and
 * column to owner.b.execute. Mode 1 calls owner.b with the row reduced by one and the column
 * unchanged.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcuc;

public final class RetryRunnable implements Runnable {
    public final int mode;
    public final zzcuc owner;
    public final int row;
    public final int column;

    public RetryRunnable(zzcuc owner, int row, int column, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.row = row;
        this.column = column;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int column = this.column;
        int row = this.row;
        zzcuc owner = this.owner;
        switch (mode) {
            case 0:
                owner.b.execute(new RetryRunnable(owner, row, column, 1));
                return;
            default:
                // For example, row 5 calls owner.b(4, column).
                int previousRow = row - 1;
                owner.b(previousRow, column);
                return;
        }
    }
}
