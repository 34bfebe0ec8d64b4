/*
 * Feeds a RecyclerView with one row per EdgeOrderPanel, showing the panel's name beside a number
 * badge for its position. The badge is rebuilt on every bind. getTextNameWeb makes a 200 by 200
 * bold black TextView holding the number, and getBitmapFromTextView paints it over a highlight
 * colour into a bitmap. Utility.getCroppedBitmap then processes that bitmap before it goes into
 * the row's ImageView. The list passed in is held by reference, so moveItem's reordering changes
 * the caller's list as well.
 */
package org.welvitra.recentappswitcher.panelViewManager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.welvitra.recentappswitcher.R;
import org.welvitra.recentappswitcher.Utility;

public class OrderPanelAdapter extends RecyclerView.Adapter<OrderPanelAdapter.ViewHolder>  {

    private Context context;
    private List<EdgeOrderPanel> edgeOrderPanels;

    public OrderPanelAdapter(Context context, List<EdgeOrderPanel> edgeOrderPanels) {
        this.context = context;
        this.edgeOrderPanels = edgeOrderPanels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_panel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EdgeOrderPanel edgeOrderPanel = edgeOrderPanels.get(position);
        // The order is zero-based, so a panel with order 0 is labelled 1.
        TextView textView = getTextNameWeb(String.valueOf(edgeOrderPanel.getOrder()+1));
        Bitmap bitmap = getBitmapFromTextView(textView);

        String namePanel = edgeOrderPanel.getNamePanel();

        Bitmap output = Utility.getCroppedBitmap(bitmap);

        holder.imageView.setImageBitmap(output);

        holder.namePanel.setText(namePanel);
    }

    public TextView getTextNameWeb(String stepNumber){
        TextView textView = new TextView(context);
        // The 200 by 200 size matches the bitmap that getBitmapFromTextView draws into.
        LinearLayout.LayoutParams pl = new LinearLayout.LayoutParams(200,200);
        textView.setLayoutParams(pl);
        textView.setText(stepNumber);
        // Without a unit argument, the size is in scaled pixels, so the digit's pixel size depends
        // on screen density while the bitmap stays 200 pixels square.
        textView.setTextSize(45);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView.setTextColor(Color.BLACK);
        textView.setBackgroundColor(Color.TRANSPARENT);
        return textView;
    }

    public Bitmap getBitmapFromTextView(TextView textView){
        int color = ContextCompat.getColor(context , R.color.designer_news_link_highlight);
        Bitmap b = Bitmap.createBitmap( 200, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(color);
        // The TextView is never attached to a window, so it must be laid out by hand before draw;
        // without this it has zero size and draws nothing.
        textView.layout(0, 0, 200, 200);
        textView.draw(c);

        return b;

    }

    /**
     * Moves the row at from to to, the rows between shifting by one; a drag's start (from -1)
     * moves nothing.
     */
    public void moveItem(int from, int to) {
        if (from < 0 || from == to) return;
        // remove returns the moved item, and add at to shifts the later rows. For example, moving
        // from 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A].
        edgeOrderPanels.add(to, edgeOrderPanels.remove(from));
        notifyItemMoved(from, to);
    }

    @Override
    public int getItemCount() {
        return edgeOrderPanels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView namePanel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.icon_panel_order);
            namePanel = itemView.findViewById(R.id.label_order_panel);
        }
    }
}
