/*
 * Immutable TrueEmission value holding one int, timeRemove, readable through its getter; equality,
 * hashing and toString are all based on that int.
 */
package app.settings2;

public final class SetRemoveEdgeTime2 extends TrueEmission {
   private final int timeRemove;

   public SetRemoveEdgeTime2(int timeRemove) {
      this.timeRemove = timeRemove;
   }

   public final int getTimeRemove() {
      return this.timeRemove;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof SetRemoveEdgeTime2)) {
            return false;
         }

         if (this.timeRemove != ((SetRemoveEdgeTime2)other).timeRemove) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // The hash is the stored int itself, so equal values always hash alike; for example 2 hashes
      // to 2.
      return this.timeRemove;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label reads "SetRemoveEdgeTime", without the trailing 2 of the class name.
      builder.append("SetRemoveEdgeTime(timeRemove=");
      builder.append(this.timeRemove);
      builder.append(')');
      return builder.toString();
   }
}
