/*
 * Mutable pair of ints, position and length, tagged with a kind that depends on which constructor
 * was used. Only kind 0 formats itself. EMPTY, for example, builds "PositionRange[position = 0,
 * length = 0" and hands length, "]" and the builder to LogBuilder.appendEnd. Every other kind
 * falls back to Object.toString.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.j;

import com.google.android.gms.internal.ads.zzbfx;

public final class PositionRange {

    public final int kind;

    public int position;
    public int length;
    public static final PositionRange EMPTY = new PositionRange(0, 0, 0);

    public PositionRange(int i) {
        this.kind = 9;
        this.position = 2;
        this.length = i;
    }

    /**
     * Leaves position and length at 0.
     */
    public PositionRange(byte b, int i) {
        this.kind = i;
    }

    public PositionRange(int i, int i2, int i3) {
        this.kind = i3;
        this.position = i;
        this.length = i2;
    }

    public PositionRange(zzbfx source, int i, int i2) {
        this.kind = 8;
        this.position = i;
        this.length = i2;
    }

    /**
     * Stores the view's left edge in position and its top edge in length.
     */
    public void captureBounds(j viewHolder) {
        View view = viewHolder.itemView;
        this.position = view.getLeft();
        this.length = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder builder = new StringBuilder();
                BundleUtils.appendSimpleName(PositionRange.class, builder, "[position = ");
                builder.append(this.position).append(", length = ");
                return LogBuilder.appendEnd(this.length, "]", builder);
            default:
                return super.toString();
        }
    }
}
