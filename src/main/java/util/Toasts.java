/*
 * Makes and shows a toast in one call; duration takes Toast.LENGTH_SHORT or LENGTH_LONG.
 */
package util;

import android.content.Context;
import android.widget.Toast;

// Short toast helper.
public final class Toasts {
    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
