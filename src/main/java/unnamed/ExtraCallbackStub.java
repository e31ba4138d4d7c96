/*
 * Receives incoming binder transactions for the ExtraCallback interface, reads each call's
 * arguments from the parcel and hands them to an ExtraCallbackListener. Most calls are wrapped in
 * a task object and posted to a Handler on the main looper, so the listener runs on the main
 * thread in arrival order. Only code 7 calls the listener directly on the binder thread, because
 * its Bundle result must go into the reply. asInterface turns any IBinder into an ExtraCallback:
 * in-process it returns this stub itself, otherwise it returns an ExtraCallbackProxy.
 */
package unnamed;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExtraCallbackStub extends Binder implements ExtraCallback {
   /**
    * Null is allowed: the posting branches then skip the listener, and code 7 replies with a null
    * Bundle.
    */
   public final ExtraCallbackListener callback;
   /**
    * Bound to the main looper, so posted tasks run on the main thread whichever binder thread
    * received the transaction.
    */
   public final Handler mainHandler;

   public ExtraCallbackStub(ExtraCallbackListener listener) {
      this.callback = listener;
      // Registering this object under the descriptor lets queryLocalInterface in asInterface
      // return the stub itself when caller and stub share a process.
      this.attachInterface(this, ExtraCallback.DESCRIPTOR);
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   /**
    * Null in gives null out. A binder whose local interface is an ExtraCallback is returned as it
    * is, with no parcel round trip; any other binder is wrapped in a new proxy that forwards calls
    * through it.
    */
   public static ExtraCallback asInterface(IBinder binder) {
      if (binder == null) {
         return null;
      } else {
         IInterface local = binder.queryLocalInterface(ExtraCallback.DESCRIPTOR);
         if (local != null && local instanceof ExtraCallback) {
            return (ExtraCallback) local;
         } else {
            ExtraCallbackProxy proxy = new ExtraCallbackProxy();
            proxy.remote = binder;
            return proxy;
         }
      }
   }

   @Override
   public final IBinder asBinder() {
      return this;
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = ExtraCallback.DESCRIPTOR;
      // Codes 1 through 16777215 must begin with the interface token, and enforceInterface throws
      // SecurityException on a mismatch. Code 1598968902 lies above this range, so it is answered
      // without a token check.
      if (code >= 1 && code <= 16777215) {
         data.enforceInterface(descriptor);
      }

      // Answers a descriptor query by writing only the descriptor, with no exception header.
      if (code == 1598968902) {
         reply.writeString(descriptor);
         return true;
      } else if (code == 16777215) {
         reply.writeNoException();
         reply.writeInt(1);
         return true;
      } else {
         Bundle extras;
         String name;
         // Arguments are read in the exact order the sender wrote them; reading out of order would
         // misread every later field. Only codes 4, 5 and 7 write anything to the reply.
         switch (code) {
         case 2:
            int value = data.readInt();
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new IntBundleTask(this, value, extras, 2));
               return true;
            }
            // With no listener, the arguments are still consumed and the switch falls to the final
            // return true, so the call is reported as handled either way.
            break;
         case 3:
            name = data.readString();
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               // Codes 3 and 5 carry the same string-plus-Bundle payload and share
               // StringBundleTask; the trailing 0 or 1 is all that tells them apart.
               this.mainHandler.post(new StringBundleTask(this, name, extras, 0));
               return true;
            }
            break;
         case 4:
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new BundleTask(this, extras, 0));
            }

            reply.writeNoException();
            return true;
         case 5:
            name = data.readString();
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new StringBundleTask(this, name, extras, 1));
            }

            reply.writeNoException();
            return true;
         case 6:
            int relation = data.readInt();
            Uri uri = (Uri) data.readTypedObject(Uri.CREATOR);
            // A boolean travels as an int, so any nonzero value reads as true.
            boolean flag = data.readInt() != 0;
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new UriTask(this, relation, uri, flag, extras));
               return true;
            }
            break;
         case 7:
            name = data.readString();
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            ExtraCallbackListener listener = this.callback;
            // Runs synchronously on the binder thread rather than through mainHandler, because the
            // reply must hold the listener's Bundle before onTransact returns.
            Bundle result = listener == null ? null : listener.extraCallbackWithResult(name, extras);
            reply.writeNoException();
            // Flag 1 marks the Bundle as a return value. A null result is still written, as a null
            // marker that the caller reads back as null.
            reply.writeTypedObject(result, 1);
            return true;
         case 8:
            int first = data.readInt();
            int second = data.readInt();
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new IntPairBundleTask(this, first, second, extras));
               return true;
            }
            break;
         case 9:
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               // Codes 9 and 12 share ExtraBundleTask, and codes 4 and 11 share BundleTask; in
               // each pair only the trailing 1 or 0 differs.
               this.mainHandler.post(new ExtraBundleTask(this, extras, 1));
               return true;
            }
            break;
         case 10:
            int value1 = data.readInt();
            int value2 = data.readInt();
            int value3 = data.readInt();
            int value4 = data.readInt();
            int value5 = data.readInt();
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new StringBundle(this, value1, value2, value3, value4, value5, extras));
               return true;
            }
            break;
         case 11:
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new BundleTask(this, extras, 1));
               return true;
            }
            break;
         case 12:
            extras = (Bundle) data.readTypedObject(Bundle.CREATOR);
            if (this.callback != null) {
               this.mainHandler.post(new ExtraBundleTask(this, extras, 0));
               return true;
            }
            break;
         default:
            // Codes other than 2 through 12 and the two answered above go to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
         }

         return true;
      }
   }
}
