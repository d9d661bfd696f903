/*
 * Static view helpers: one reads a view's visible rectangle, the other recolours a TextView's text
 * cursor with a colour resource. On SDK 29 and up the cursor uses the public drawable API. Below
 * that, it reads the cursor's resource id and writes a tinted copy into the editor's private field
 * through reflection, with a field name that depends on the SDK level.
 */
package io.galvafen.utils.util;

import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * View helpers.
 */
public final class Views {

    private Views() {
    }

    /**
     * The view's visible rect in window coordinates (getGlobalVisibleRect).
     */
    public static Rect getViewGlobalRect(View view) {
        Rect rect = new Rect();
        // The returned boolean is dropped, so the caller gets the rect without learning whether
        // any part of the view is visible.
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Tints the text cursor with the colour resource.
     */
    public static void onChangeCursorColor(TextView textView, @ColorRes int colorRes) {
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        if (Build.VERSION.SDK_INT >= 29) {
            Drawable cursor = textView.getTextCursorDrawable();
            if (cursor != null) {
                // mutate() gives this drawable its own state, so the colour filter does not reach
                // other views sharing the same cursor drawable.
                cursor = cursor.mutate();
                cursor.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                textView.setTextCursorDrawable(cursor);
            }
            return;
        }
        // Older platforms keep the cursor drawable in private fields of TextView and its Editor.
        try {
            Field resField = TextView.class.getDeclaredField("mCursorDrawableRes");
            resField.setAccessible(true);
            int cursorRes = resField.getInt(textView);
            // A resource id of 0 means no cursor drawable is set, so there is nothing to tint.
            if (cursorRes == 0) {
                return;
            }
            Drawable cursor = ContextCompat.getDrawable(textView.getContext(), cursorRes).mutate();
            cursor.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(textView);
            // API 28 holds one cursor drawable; earlier levels hold a two-element array, filled
            // here with the same tinted drawable twice.
            if (Build.VERSION.SDK_INT >= 28) {
                Field field = editor.getClass().getDeclaredField("mDrawableForCursor");
                field.setAccessible(true);
                field.set(editor, cursor);
            } else {
                Field field = editor.getClass().getDeclaredField("mCursorDrawable");
                field.setAccessible(true);
                field.set(editor, new Drawable[]{cursor, cursor});
            }
        } catch (Exception e) {
            // Any reflection failure, such as a field that is not present, is only printed; the
            // cursor then keeps its former colour.
            e.printStackTrace();
        }
    }
}
