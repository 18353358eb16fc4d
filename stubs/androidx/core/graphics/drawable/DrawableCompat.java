// Stand-in for androidx.core.graphics.drawable.DrawableCompat: on current platforms wrapping is not
// needed, so wrap hands back the drawable itself.
package androidx.core.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
