/*
 * Immutable settings event holding a single int color, with equals, hashCode and toString all
 * based on that value.
 */
package app.settings2;

//// Event
public final class BackgroundNameItemColor extends SettingEvent {
  final private int color;

  /**
   * The argument named colorGridName is stored as this event's color.
   */
  public BackgroundNameItemColor(int colorGridName) {
    this.color = colorGridName;
  }

  public final int getColor() {
    return this.color;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BackgroundNameItemColor)) {
      return false;
    }
    BackgroundNameItemColor other = (BackgroundNameItemColor) o;
    return color == other.color;
  }

  @Override
  public int hashCode() {
    // Equal events have equal colors, so using the int directly keeps hashCode consistent with
    // equals.
    return color;
  }

  @Override
  public String toString() {
    return "SetBacgroundNameItem(color=" + color + ")";
  }
}
