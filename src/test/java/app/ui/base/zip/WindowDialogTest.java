package app.ui.base.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WindowDialog: its content from the subclass's own fields, the theme it is given, a dim only when asked for. */
@RunWith(RobolectricTestRunner.class)
public class WindowDialogTest {

    static class Note extends WindowDialog {
        final String text;
        final boolean dim;

        Note(Context context, int theme, String text, boolean dim) {
            super(context, theme);
            this.text = text;
            this.dim = dim;
        }

        @Override public boolean shouldDimBackground() { return dim; }

        @Override public View createContentView() {
            TextView view = new TextView(context);
            view.setText(text);
            return view;
        }
    }

    private static boolean isLight(WindowDialog dialog) {
        TypedArray a = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.isLightTheme});
        boolean light = a.getBoolean(0, false);
        a.recycle();
        return light;
    }

    @Test
    public void showsItsTextInItsThemeDimmedOnlyWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Note dimmed = new Note(activity, android.R.style.Theme_Material_Dialog, "hello", true);
        dimmed.show();
        TextView content = (TextView) ((ViewGroup) dimmed.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("hello", content.getText().toString());
        assertFalse(isLight(dimmed));
        assertTrue(dimmed.getWindow().getAttributes().dimAmount > 0f);
        Note plain = new Note(activity, 0, "", false);
        plain.show();
        assertTrue(isLight(plain));
        assertEquals(0f, plain.getWindow().getAttributes().dimAmount, 0f);
    }
}
