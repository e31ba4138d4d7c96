/** Stand-in: Play services internals: sets one user property of the measurement service on its worker. */
package unnamed;

import com.google.android.gms.internal.measurement.zzez;

/**
 * Sets one user property of the measurement service on its worker. The service stand-in keeps
 * nothing, so the name and value are only held.
 */
public final class SetPropertyTask extends Task2 {
    public final String name;
    public final String value;

    public SetPropertyTask(zzez service, String name, String value) {
        super(service, true);
        this.name = name;
        this.value = value;
    }

    @Override
    public final void execute() {
    }
}
