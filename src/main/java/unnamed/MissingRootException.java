/*
 * Builds "<missing root>:"-prefixed errors that can spawn child errors through createChild and
 * createBatchChild. Each child takes its cause from its parent and inherits a strict flag.
 */
package unnamed;

import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzvy;
import com.google.android.gms.internal.measurement.zzwl;
import com.google.android.gms.internal.measurement.zzwq;
import com.google.android.gms.internal.measurement.zzws;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

public final class MissingRootException
    extends AbstractRootError
    implements ExceptionSource {

  public final Exception cause;
  public final boolean strict;

  public MissingRootException(
      UUID namespace,
      String memberName,
      String packageName,
      zzwl members,
      zzvr source,
      zzwq registry
  ) {
    super(
        "<missing root>:".concat(packageName),
        namespace,
        memberName,
        zzwl.a(members, n.f),
        registry
    );
    // The source itself becomes the cause.
    this.cause = source;
    // Instances made by this constructor are never strict.
    this.strict = false;
  }

  public MissingRootException(
      String errorMessage,
      ExceptionSource source,
      zzwl members,
      boolean strict,
      zzwq registry
  ) {
    super(
        "<missing root>:".concat(errorMessage),
        (m) source,
        zzwl.a(members, n.f),
        registry);
    // The cause is taken from the source's getException, so every error in a chain reports the
    // cause of the first error.
    this.cause = source.getException();
    this.strict = strict;
  }

  @Override
  public final Exception getException() {
    return cause;
  }

  @Override
  public final zzwl getMembers() {
    // Returns the same shared value for every instance, not the members given to the constructor.
    return n.e;
  }

  @Override
  public final MissingRootException createChild(
      String errorMessage,
      zzwl members,
      boolean batchMode,
      zzwq registry
  ) {
    if (batchMode && !strict) {
      AtomicReference reference = zzvy.a;
    }
    // This equals batchMode || strict. A strict parent always yields a strict child, and a batch
    // request makes the child of a non-strict parent strict.
    boolean nextBatchModeStrict = batchMode && !strict || strict;

    return new MissingRootException(errorMessage, this, members, nextBatchModeStrict, registry);
  }

  @Override
  public final zzws createBatchChild(String message, zzwl members, zzwq registry) {
    AtomicReference reference = zzvy.a;
    // This is createChild with batchMode true, so the child it returns is always strict.
    return createChild(message, members, true, registry);
  }
}
