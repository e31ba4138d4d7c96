/*
 * Callback interface with a single no-argument onNotify method.
 */
package unnamed;

public interface Notifiable {
    public void onNotify();
}
