/*
 * Maps one argument to a result through one of eleven static calls, picked by the kind fixed at
 * construction. invoke casts the argument to the type its branch needs, so a mismatched object
 * throws ClassCastException.
 */
package unnamed;

import com.inmobi.media.Fi;
import com.inmobi.media.N2;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public final class DispatchFunction implements Invocable2{

  /**
   * Values 0 to 9 pick their own branch; any other value takes the default branch.
   */
  public final int kind;

  public DispatchFunction(int kind){
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object param) {
    switch(kind) {
      case 0:
        return com.inmobi.media.ch.b((String)param);
      case 1:
        return com.inmobi.media.fg.a((WeakReference)param);
      case 2:
        return com.inmobi.media.gf.a((Map.Entry)param);
      case 3:
        // A null Integer throws NullPointerException when unboxed.
        return com.inmobi.media.l6.a(((Integer)param).intValue());
      case 4:
        return com.inmobi.media.mh.a((com.inmobi.media.nh)param);
      case 5:
        return com.inmobi.media.vk.a((N2)param);
      case 6:
        return com.inmobi.media.xi.a((Fi)param);
      case 7:
        return com.inmobi.media.xi.b((Fi)param);
      case 8:
        return com.inmobi.media.xi.c((Fi)param);
      case 9:
        // Same class as kinds 6 to 8, but this call takes a JSONObject.
        return com.inmobi.media.xi.a((JSONObject)param);
      default:
        return com.inmobi.media.z7.a((com.inmobi.media.xi)param);
    }
  }

}
