/*
 * Tests the PIP blur editor, reached by openPip through the hub's PIP button, with the picker
 * answered by a two-colour photo. The saved PNG is expected to show the photo sharp at its edge
 * over a blurred background. The seek bar changes the blur live, a text tool used before any text
 * exists is refused, and an unreadable photo makes the editor finish. idle advances the main
 * looper past the editor's delayed steps.
 */
package com.dalladex.lovelocketandringphotoframes;

import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** PIP blur: the photo sharp inside a shape over a blurred background, saved as PNG and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PipBlurTest {

    @Test
    public void savesThePhotoSharpInTheShapeOverTheBlurredNewBackground() throws Exception {
        // Only this test saves, so only it needs the provider under the MediaStore authority.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        PipBlurActivity pip = openPip();
        pip.findViewById(R.id.replace).performClick();
        pip.findViewById(R.id.background).performClick();
        pip.findViewById(R.id.gallery).performClick();
        // The new background is green and yellow, so blurring its edge mixes the two.
        answerPicker(pip, picture("pipbackground", Color.GREEN, Color.YELLOW));
        pip.findViewById(R.id.done).performClick();
        // done's work is delayed, and 250 ms lets it finish before saving.
        idle(250);
        pip.findViewById(R.id.save).performClick();
        // 300 ms covers the delay before ShareImage is started.
        idle(300);
        Intent share = shadowOf(pip).peekNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        Bitmap saved = decode(share.getStringExtra("imageToShare"));
        screenshot(pip.findViewById(R.id.root), new File("target/screens/pip.png"));
        // The same mid is used for x and y, which assumes a square saved image.
        int mid = saved.getWidth() / 2;
        assertEquals(Color.BLUE, saved.getPixel(mid - 3, mid));          // the photo, sharp up to its edge
        assertEquals(Color.MAGENTA, saved.getPixel(mid + 3, mid));
        int top = saved.getPixel(mid, 5);                                 // the background's edge, blurred
        // Pure green and yellow differ only in red (0 vs 255). A red value strictly between 60 and
        // 200, with green staying high, shows that the two colours were blended.
        assertTrue(Color.red(top) > 60 && Color.red(top) < 200 && Color.green(top) > 230);
        ShareImage shown = follow(pip, ShareImage.class);
        assertNotNull(((ImageView) shown.findViewById(R.id.savedimages)).getDrawable());
    }

    @Test
    public void theBlurSliderReblursTheBackground() throws Exception {
        PipBlurActivity pip = openPip();
        View root = pip.findViewById(R.id.root);
        // Eight pixels left of centre lies in the photo's blue half, near where it meets magenta.
        int x = root.getWidth() / 2 - 8;                                  // beside the photo's two-colour edge
        assertNotEquals(Color.BLUE, screenshot(root, null).getPixel(x, 5));
        pip.findViewById(R.id.adjustbutton).performClick();
        SeekBar bar = pip.findViewById(R.id.pipblurseekbar);
        long t = SystemClock.uptimeMillis();
        // A press and release at x = 0 moves the bar to progress 0, which the next line checks.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, bar.getHeight() / 2f, 0));
        assertEquals(0, bar.getProgress());
        // With no blur, the top pixel shows the unmixed blue, whereas before the change it did
        // not.
        assertEquals(Color.BLUE, screenshot(root, null).getPixel(x, 5));
    }

    @Test
    public void aTextToolBeforeAnyTextAsksForText() throws Exception {
        PipBlurActivity pip = openPip();
        pip.findViewById(R.id.text_color).performClick();
        assertEquals("Please add font", ShadowToast.getTextOfLatestToast());
        // The refused tool leaves its colour panel hidden.
        assertEquals(View.INVISIBLE, pip.findViewById(R.id.textcolorscrollview).getVisibility());
    }

    @Test
    public void aPhotoThatCannotBeOpenedClosesTheEditor() throws Exception {
        // A file URI that does not exist, so the photo cannot be opened.
        assertTrue(openPip(Uri.fromFile(new File("missing.png"))).isFinishing());
    }

    private static PipBlurActivity openPip() throws Exception {
        return openPip(picture("pipphoto", Color.BLUE, Color.MAGENTA));
    }

    /** From the launcher through the hub's PIP button, answering its picker with the photo. */
    private static PipBlurActivity openPip(Uri photo) throws Exception {
        MainActivity3 hub = launchHub();
        hub.findViewById(R.id.pip_blur).performClick();
        answerPicker(hub, photo);
        return follow(hub, PipBlurActivity.class);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

}
