/*
 * Loads each named font from assets once and hands the same Typeface to every later caller.
 */
package widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** The view module: the custom views' typefaces, from assets/fonts (DejaVu Sans, which has Latin and Arabic script). */
public final class ViewBinder {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public Typeface provideTypeFace(Context context, String name) {
        // The static cache is shared by all instances and locked, so two threads never create the
        // same name twice; the name x loads fonts/x.ttf.
        synchronized (CACHE) {
            Typeface typeface = CACHE.get(name);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name + ".ttf");
                CACHE.put(name, typeface);
            }
            return typeface;
        }
    }
}
