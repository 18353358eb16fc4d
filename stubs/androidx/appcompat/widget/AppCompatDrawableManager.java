// Stand-in for androidx.appcompat.widget.AppCompatDrawableManager: loads drawables from the context's resources.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class AppCompatDrawableManager {
    private static AppCompatDrawableManager instance;

    private AppCompatDrawableManager() {
    }

    public static synchronized AppCompatDrawableManager get() {
        if (instance == null) {
            instance = new AppCompatDrawableManager();
        }
        return instance;
    }

    /**
     * Skips the tinting AndroidX applies to some appcompat drawables.
     */
    public Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
