// PLACEHOLDER (owned by group C): the stand-in for Material Dialogs'
// com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem; only what LinkWebView calls.
package com.afollestad.materialdialogs.simplelist;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class MaterialSimpleListItem {
    public long getId() {
        return 0;
    }

    public Object getTag() {
        return null;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder content(int contentRes) {
            return this;
        }

        public Builder content(CharSequence content) {
            return this;
        }

        public Builder icon(int iconRes) {
            return this;
        }

        public Builder icon(Drawable icon) {
            return this;
        }

        public Builder iconPadding(int padding) {
            return this;
        }

        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder id(long id) {
            return this;
        }

        public Builder tag(Object tag) {
            return this;
        }

        public MaterialSimpleListItem build() {
            return new MaterialSimpleListItem();
        }
    }
}
