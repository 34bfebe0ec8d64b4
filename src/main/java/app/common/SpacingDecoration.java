/*
 * Gives every RecyclerView item the same inset on all four sides, equal to half the given spacing.
 */
package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public SpacingDecoration(int spacing) {
    // Integer division is used, so a spacing of 5 gives 2 per side.
    this.spacing = spacing / 2;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    outRect.set(spacing, spacing, spacing, spacing);

  }
}
