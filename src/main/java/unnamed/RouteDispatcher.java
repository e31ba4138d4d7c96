/*
 * Hands a group route and its peers to a RouteTask on the executor, or holds them until an
 * executor exists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class RouteDispatcher extends RouteBase {
   public Executor executor;
   public RouteHandler handler;
   public final Object lock = new Object();
   public RouteGroup pendingGroup;
   public ArrayList pendingRoutes;

   public final void dispatchGroup(RouteGroup groupRoute, ArrayList peerRoutes) {
      // A null group throws through ThrowingHelper and is never queued.
      if (groupRoute != null) {
         synchronized(this.lock) {
            Executor executor = this.executor;
            if (executor != null) {
               RouteHandler handler = this.handler;
               executor.execute(new RouteTask(this, handler, groupRoute, peerRoutes, 8));
            } else {
               this.pendingGroup = groupRoute;
               this.pendingRoutes = new ArrayList(peerRoutes);
            }
         }
      } else {
         ThrowingHelper.throwNullPointer("groupRoute must not be null");
      }

   }
}
