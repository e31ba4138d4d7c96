/*
 * Handles a ConnectionResult for the client held by a ConnectionOwner, after looking up the
 * owner's connection in the manager by apiKey. A result for which m0 returns false is passed to
 * the connection's m. Otherwise the owner is marked connected and the client's b is called: with
 * the stored accessor and scopes when t returns true, or with a null accessor and a() when it
 * returns false.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.IAccountAccessor;

public final class ConnectionFailedTask implements Runnable {
   public final ConnectionResult result;
   public final ConnectionOwner owner;

   public ConnectionFailedTask(ConnectionOwner owner, ConnectionResult result) {
      this.result = result;
      this.owner = owner;
   }

   @Override
   public final void run() {
      ConnectionOwner owner = this.owner;
      GoogleApiManager apiManager = owner.apiManager;
      Api.Client client = owner.client;
      zabk connection = (zabk)apiManager.j.get(owner.apiKey);
      // With no matching connection the task does nothing.
      if(connection != null) {
         ConnectionResult result = this.result;
         if(!result.m0()) {
            connection.m(result, null);
            return;
         }

         owner.connected = true;
         if(client.t()) {
            if(owner.connected) {
               IAccountAccessor accountAccessor = owner.accountAccessor;
               if(accountAccessor != null) {
                  client.b(accountAccessor, owner.scopes);
               }
            }

            return;
         }

         try {
            client.b((IAccountAccessor)null, client.a());
         } catch (SecurityException e) {
            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
            client.e("Failed to get service from broker.");
            connection.m(new ConnectionResult(10, null, null), null);
            return;
         }
      }

   }
}
