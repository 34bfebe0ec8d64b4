// Stand-in for Material Dialogs' com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem (served only as an AAR): one row of a simple list, with its icon, text, id and tag.
package com.afollestad.materialdialogs.simplelist;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Builder setters store values in package-private fields, and build() wraps the builder itself, so
 * each getter reads the builder's current field. The resource overloads resolve through the
 * builder's context, and iconPaddingDp converts dp to whole pixels by density.
 */
public class MaterialSimpleListItem {
    private final Builder builder;

    private MaterialSimpleListItem(Builder builder) {
        this.builder = builder;
    }

    public Drawable getIcon() {
        return builder.icon;
    }

    public CharSequence getContent() {
        return builder.content;
    }

    public int getIconPadding() {
        return builder.iconPadding;
    }

    public int getBackgroundColor() {
        return builder.backgroundColor;
    }

    public long getId() {
        return builder.id;
    }

    public Object getTag() {
        return builder.tag;
    }

    public static class Builder {
        private final Context context;
        Drawable icon;
        CharSequence content;
        int iconPadding;
        int backgroundColor;
        long id;
        Object tag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder icon(int iconRes) {
            return icon(context.getDrawable(iconRes));
        }

        public Builder iconPadding(int padding) {
            iconPadding = padding;
            return this;
        }

        public Builder iconPaddingDp(int paddingDp) {
            return iconPadding((int) (paddingDp * context.getResources().getDisplayMetrics().density));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem(this);
        }
    }
}
