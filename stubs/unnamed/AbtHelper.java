/** Stand-in: Firebase internals: keeps the A/B testing experiments this install takes part in. */
package unnamed;

import com.google.firebase.abt.AbtException;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the A/B testing experiments this install takes part in.
 */
public class AbtHelper {
    public final List experiments = new ArrayList();

    public void replaceExperiments(List newExperiments) throws AbtException {
        experiments.clear();
        experiments.addAll(newExperiments);
    }
}
