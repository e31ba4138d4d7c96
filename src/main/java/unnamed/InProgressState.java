/*
 * Result state that prints as IN_PROGRESS and passes 0 to the ResultState constructor.
 */
package unnamed;

public final class InProgressState extends ResultState {
   @Override
   public final String toString() {
      return "IN_PROGRESS";
   }

   public InProgressState() {
      super(0);
   }
}
