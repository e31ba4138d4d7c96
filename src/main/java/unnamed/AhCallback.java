/*
 * Adapts the two overloads of Ah.a to a one-argument invoke: kind 0 casts the value to nh, and any
 * other kind casts it to vh.
 */
package unnamed;

import com.inmobi.media.Ah;

public final class AhCallback implements Invocable2 {
   public final int kind;
   public final Ah ah;

   public AhCallback(Ah ah, int kind) {
      this.kind = kind;
      this.ah = ah;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         return Ah.a(this.ah, (com.inmobi.media.nh)value);
      default:
         return Ah.a(this.ah, (com.inmobi.media.vh)value);
      }
   }
}
