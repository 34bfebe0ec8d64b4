/*
 * Immutable SettingEvent carrying one int color; two instances are equal exactly when their colors
 * match, and the color itself is the hash code.
 */
package app.settings2;

public final class SearchBackgroundColor extends SettingEvent {
   private final int color;

   public SearchBackgroundColor(int color) {
      this.color = color;
   }

   public final int getColor() {
      return this.color;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof SearchBackgroundColor) {
            SearchBackgroundColor that = (SearchBackgroundColor)other;
            if(this.color != that.color) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // The raw int is the hash, so equal colors land in the same bucket; for example 0x00000000
      // hashes to 0.
      return this.color;
   }

   @Override
   public String toString() {
      return "SetBacgroundSearch(color=" + this.color + ")";
   }
}
