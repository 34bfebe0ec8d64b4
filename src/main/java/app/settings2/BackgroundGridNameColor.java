/*
 * Immutable settings event carrying one int color, which alone decides its equality, hash and text
 * form.
 */
package app.settings2;

//// Event
public final class BackgroundGridNameColor extends SettingEvent {
  final private int colorGridName;

  public BackgroundGridNameColor(int colorGridName) {
    this.colorGridName = colorGridName;
  }

  public final int getColorGridName() {
    return this.colorGridName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BackgroundGridNameColor)) {
      return false;
    }
    BackgroundGridNameColor other = (BackgroundGridNameColor) o;
    return colorGridName == other.colorGridName;
  }

  @Override
  public int hashCode() {
    // The hash is the int itself, so a value of 7 hashes to 7 and equal events always share a
    // hash.
    return colorGridName;
  }

  @Override
  public String toString() {
    return "SetBacgroundGridName(colorGridName=" + colorGridName + ")";
  }
}
