/*
 * Holds a com.applovin.impl.j0 instance and a mode code so that one Runnable type can later invoke
 * any of four static j0 methods on that instance.
 */
package unnamed;

/**
 * run() 按 mode 调用 com.applovin.impl.j0 的 l、j、m 或 k。
 */

public final class AppLovinTask implements Runnable {
    /**
     * Fixed at construction; it alone decides which j0 method run() reaches.
     */
    public final int mode;
    public final com.applovin.impl.j0 target;

    public AppLovinTask(com.applovin.impl.j0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.mode;
        com.applovin.impl.j0 target = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.j0.l(target);
                break;
            case 1:
                com.applovin.impl.j0.j(target);
                break;
            case 2:
                com.applovin.impl.j0.m(target);
                break;
            // Any mode other than 0, 1 or 2, including negative values, ends up calling k.
            default:
                com.applovin.impl.j0.k(target);
                break;
        }
    }
}
