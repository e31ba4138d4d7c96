/*
 * Supplier3 that defers reading a value from a com.inmobi.media.so object until invoke() is
 * called.
 */
package unnamed;

/**
 * invoke() 按 mode 返回 so.a 或 so.b 的结果。
 * */

public final class DeferredValueTask implements Supplier3 {
    public final int mode;
    public final com.inmobi.media.so source;

    public DeferredValueTask(com.inmobi.media.so source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        com.inmobi.media.so source = this.source;
        switch (i) {
            case 0:
                return com.inmobi.media.so.a(source);
            // Any mode other than 0 selects b.
            default:
                return com.inmobi.media.so.b(source);
        }
    }
}
