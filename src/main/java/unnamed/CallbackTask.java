/*
 * Captures a com.inmobi.media.cl target and a HashMap so that the call into cl can be run later as
 * a Runnable.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 这一段任务本身不干活，只负责在 run() 里按 mode 把收到的 map 转给 cl 的 b 或 a 处理。
 * */

public final class CallbackTask implements Runnable {
    public final int mode;
    /**
     * The map is stored as received, not copied, so changes made to it before run() are seen by
     * the called method.
     */
    public final Map params;
    public final com.inmobi.media.cl target;

    public CallbackTask(com.inmobi.media.cl target, HashMap map, int mode) {
        this.mode = mode;
        this.target = target;
        this.params = map;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Map map = this.params;
        com.inmobi.media.cl target = this.target;
        switch (i) {
            case 0:
                com.inmobi.media.cl.b(target, map);
                break;
            // Every mode except 0 goes to a.
            default:
                com.inmobi.media.cl.a(target, map);
                break;
        }
    }
}
