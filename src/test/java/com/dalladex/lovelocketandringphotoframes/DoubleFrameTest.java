/*
 * Drives the double-frame flow: the hub opens a frame category, and the first frame opens the
 * two-slot editor. Each slot is filled through the gallery picker's answer and then a crop screen
 * built from the editor's request, whose result is passed back by hand. Save then starts the share
 * screen with the saved image, whose pixels show which photo went where. The effects test runs the
 * same hand-off through the effects screen, and MediaFiles serves the media store, registered
 * before each test.
 */
package com.dalladex.lovelocketandringphotoframes;

import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

/** The double frame: two photos (gallery, crop, effects) in a two-slot frame, saved as PNG and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoubleFrameTest {

    /**
     * Two single colours, one per slot; a pixel near one of them shows which photo it came from.
     */
    private static final int GREEN = Color.rgb(20, 200, 40);
    private static final int BLUE = Color.rgb(30, 60, 220);

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
    }

    /** Hub, Double frames, the first frame of the grid. */
    private static DualFrameLand openDoubleFrame() throws IOException {
        MainActivity3 hub = launchHub();
        hub.findViewById(R.id.double_frames).performClick();
        SingleDoubleCategory category = follow(hub, SingleDoubleCategory.class);
        GridView grid = category.findViewById(R.id.gridview_square);
        // Position 0 and its view: the first frame in the grid.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return follow(category, DualFrameLand.class);
    }

    /** A slot's + button, Gallery, a picture of one colour, Done in the crop screen. */
    private static void fillSlot(DualFrameLand dual, int addButton, int color) throws IOException {
        dual.findViewById(addButton).performClick();
        dual.findViewById(R.id.gallery).performClick();
        // The file name carries the button id, so each slot gets its own picture file.
        answerPicker(dual, picture("photo" + addButton, color, color));
        Intent request = shadowOf(dual).getNextStartedActivityForResult().intent;
        // The crop screen is built from the editor's own request, so it receives the chosen
        // picture.
        Crop crop = Robolectric.buildActivity(Crop.class, request).setup().get();
        crop.findViewById(R.id.done).performClick();
        // 600 ms lets Done finish before the crop's result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(crop.isFinishing());
        // Forwards the crop's result code and data to the editor as if the system had returned
        // them.
        shadowOf(dual).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    @Test
    public void twoPhotosAreSavedInTheFrameAndShared() throws Exception {
        DualFrameLand dual = openDoubleFrame();
        fillSlot(dual, R.id.add_left, GREEN);
        fillSlot(dual, R.id.add_right, BLUE);
        dual.findViewById(R.id.save).performClick();
        // 1.6 s of looper time for the save, before the share intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent share = shadowOf(dual).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        Bitmap saved = decode(share.getStringExtra("imageToShare"));
        screenshot(dual.getWindow().getDecorView(), new File("target/screens/double-frame.png"));
        int w = saved.getWidth(), h = saved.getHeight();
        // Samples the centres of the left and right halves: GREEN must come from the left slot and
        // BLUE from the right.
        assertTrue(near(saved.getPixel(w / 4, h / 2), GREEN));
        assertTrue(near(saved.getPixel(3 * w / 4, h / 2), BLUE));
    }

    @Test
    public void effectsScreenReturnsTheFilteredPhotoToItsSlot() throws Exception {
        DualFrameLand dual = openDoubleFrame();
        fillSlot(dual, R.id.add_left, GREEN);
        dual.findViewById(R.id.effects).performClick();
        dual.findViewById(R.id.effects_first).performClick();
        // The request carries the left slot's image path in ImageForEffects; the result returns
        // the filtered image under the same key.
        Intent request = shadowOf(dual).getNextStartedActivityForResult().intent;
        EffectsActivity effects = Robolectric.buildActivity(EffectsActivity.class, request).setup().get();
        effects.findViewById(R.id.Filter2).performClick();
        effects.findViewById(R.id.save).performClick();
        // 3.1 s for the save to finish before the result code is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        Intent result = shadowOf(effects).getResultIntent();
        Bitmap input = decode(request.getStringExtra("ImageForEffects"));
        Bitmap output = decode(result.getStringExtra("ImageForEffects"));
        int before = input.getPixel(input.getWidth() / 2, input.getHeight() / 2);
        int after = output.getPixel(output.getWidth() / 2, output.getHeight() / 2);
        assertTrue(near(before, GREEN));
        // The filter must keep the pixel opaque while changing its colour.
        assertEquals(255, Color.alpha(after));
        assertFalse(near(after, before));
        shadowOf(dual).receiveResult(request, Activity.RESULT_OK, result);
        Bitmap shown = ((BitmapDrawable) ((ImageView) dual.findViewById(R.id.left_image)).getDrawable()).getBitmap();
        // The slot's bitmap must carry the filtered pixel exactly, showing that the result reached
        // the left slot.
        assertEquals(after, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void saveWithTheSecondSlotEmptyIsRefused() throws Exception {
        DualFrameLand dual = openDoubleFrame();
        fillSlot(dual, R.id.add_left, GREEN);
        dual.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // Only the left slot is filled, so Save must show this toast.
        assertEquals("Please select second Image", ShadowToast.getTextOfLatestToast());
        Intent last = shadowOf(dual).peekNextStartedActivity();
        // Passes if nothing was started, or if what was started is not the share screen.
        assertTrue(last == null || !ShareImage.class.getName().equals(last.getComponent().getClassName()));
    }
}
