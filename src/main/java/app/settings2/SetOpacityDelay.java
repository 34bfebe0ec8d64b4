/*
 * Immutable TrueEmission value holding one int, opacityTime, readable through getOpacityDelay;
 * equality, hashing and toString all use that int alone.
 */
package app.settings2;

public final class SetOpacityDelay extends TrueEmission {
   private final int opacityTime;

   public SetOpacityDelay(int opacityTime) {
      this.opacityTime = opacityTime;
   }

   /**
    * The getter's name differs from the field's but returns opacityTime unchanged.
    */
   public final int getOpacityDelay() {
      return this.opacityTime;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof SetOpacityDelay)) {
            return false;
         }

         if (this.opacityTime != ((SetOpacityDelay)other).opacityTime) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // The int itself is the hash, so equal delays hash alike, for example 500 gives 500.
      return this.opacityTime;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SetOpacityDelay(opacityTime=");
      builder.append(this.opacityTime);
      builder.append(')');
      return builder.toString();
   }
}
