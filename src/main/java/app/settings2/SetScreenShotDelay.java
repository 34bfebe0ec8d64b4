/*
 * Immutable TrueEmission value holding one int, screenShotTime, readable through its getter;
 * equality, hashing and toString all use that int alone.
 */
package app.settings2;

public final class SetScreenShotDelay extends TrueEmission {
   private final int screenShotTime;

   public SetScreenShotDelay(int screenShotTime) {
      this.screenShotTime = screenShotTime;
   }

   public final int getScreenShotTime() {
      return this.screenShotTime;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof SetScreenShotDelay)) {
            return false;
         }

         // Only the int is compared, so two instances holding 1000 are equal.
         if (this.screenShotTime != ((SetScreenShotDelay)other).screenShotTime) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Returns the int directly, so a value of 0 hashes to 0 and negative values hash to
      // themselves.
      return this.screenShotTime;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SetScreenShotDelay(screenShotTime=");
      builder.append(this.screenShotTime);
      builder.append(')');
      return builder.toString();
   }
}
