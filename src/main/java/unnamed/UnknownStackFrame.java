/*
 * A fixed zzyc for any frame: a returns the unknown-class text, b returns the unknown-method text,
 * d returns null and c returns 0.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyc;

/**
 * Placeholder stack frame that reports an unknown class and method.
 */
public final class UnknownStackFrame extends zzyc {
  private static final String UNKNOWN_STRING = "<unknown class>";
  private static final String UNKNOWN_POSITION = "<unknown method>";

  @Override
  public final String a() {
    return UNKNOWN_STRING;
  }

  @Override
  public final String d() {
    return null;
  }

  @Override
  public final int c() {
    return 0;
  }

  @Override
  public final String b() {
    return UNKNOWN_POSITION;
  }
}
