/*
 * A final subclass of h in the androidx fragment package, adding nothing.
 */
package unnamed;

public final class EmptyFragment extends androidx.fragment.app.h {

}
