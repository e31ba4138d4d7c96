/*
 * A future whose pending description reads the completer through the holder's reference, showing
 * its tag, or a warning once that reference has been cleared.
 */
package unnamed;

public final class CompleterFuture extends BaseFuture {
   public final CompleterHolder completerRef;

   public CompleterFuture(CompleterHolder completerRef) {
      this.completerRef = completerRef;
   }

   @Override
   public final String pendingToString() {
      Object completer = this.completerRef.ref.get();
      if (completer == null) {
         return "Completer object has been garbage collected, future will fail soon";
      }

      return "tag=[" + ((androidx.concurrent.futures.b)completer).a + "]";
   }
}
