/*
 * Runs the listOf and of helpers with constants 0 to 6 on class load; equals is true only for the
 * same instance.
 */
package unnamed;

public final class ConstantKey{


  static {
    StringUtil.listOf(0, 1, 2, 3, 4);
    Util2.of(5);
    Util2.of(6);
  }

  @Override
  public final boolean equals(Object param){
    if(this == param) {
      return true;
    }
    if(param instanceof ConstantKey) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode(){
    throw null;
  }

}
