/*
 * Takes filter specs and a text label, and reports whether it is ready.
 */
package unnamed;

public interface ControlSink {
    void addFilters(FilterSpec... filters);
    boolean isReady();
    void setLabel(String str);
}
