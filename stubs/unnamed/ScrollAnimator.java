/** Stand-in: AndroidX/Material internals: ramp of an auto-scroll: its times, ramp-down length and the velocity it scales. */
package unnamed;

/** Ramp of an auto-scroll: its times, ramp-down length and the velocity it scales. */
public abstract class ScrollAnimator {
    public long startTime;
    public long stopTime;
    public long lastUpdateTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocityY;

    /** Ramp value, 0 to 1, at the given animation time. */
    public abstract float getValueAt(long currentTime);
}
