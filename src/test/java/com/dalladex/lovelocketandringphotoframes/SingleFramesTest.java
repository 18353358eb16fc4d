/*
 * Tests the single-frame editors from launch to share. editor walks the hub, tab, frame grid,
 * camera or gallery, and crop panel, then follows the started editor of the requested type. Tests
 * add effects, frames, stickers and text, then savedAndShared waits out the save delay, checks the
 * ShareImage intent, decodes the PNG and keeps a copy under target/screens. The colour checks
 * compare against the test colours after effects and against artColor of the placeholder art.
 * Booleanclass counters are static and shared across editors, so freshDevice resets them before
 * each test.
 */
package com.dalladex.lovelocketandringphotoframes;

import static android.os.Looper.getMainLooper;
import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;

/** Single square, portrait and landscape frames: pick, crop, edit, save, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleFramesTest {

    /**
     * The colours are not pure, so an effect's shift is visible. Effect 12 is expected to add 100
     * to blue: YELLOW (240, 200, 0) becomes (240, 200, 100). Effect 17 is expected to add 80 to
     * red: BLUE (40, 60, 200) becomes (120, 60, 200).
     */
    static final int YELLOW = Color.rgb(240, 200, 0), GREEN = Color.rgb(0, 160, 80);
    static final int BLUE = Color.rgb(40, 60, 200), PINK = Color.rgb(230, 120, 160);

    /**
     * The device's wallpaper service: Robolectric's own wallpaper shadow names a class of a later
     * Android than the host's (android.app.wallpaper.WallpaperDescription) and cannot load here.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperHost {
        /**
         * Static so the test can read the bitmap after ShareImage sets the wallpaper; it holds the
         * most recent call's bitmap.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            // Keeps the bitmap in place of a real wallpaper, so the test can compare its width
            // with the saved picture.
            wallpaper = bitmap;
        }
    }

    @Before
    public void freshDevice() {
        // Saving writes through the MediaStore authority, which this provider answers for the
        // test.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        // a new process: the editors' shared sticker and text counters start at zero
        Booleanclass.singleStickerCount = 0;
        Booleanclass.stickerCount = 0;
        Booleanclass.textstickercount = 0;
    }

    @Test
    public void squareFrameTakesThePhotoThroughCropAndToolsIntoTheSavedPicture() throws Exception {
        SingleFrameEditor editor = editor(R.id.square_frame, 2, false, picture("square", YELLOW, GREEN), SingleFrameEditor.class);
        Bitmap cropped = editor.sourceBitmap;
        // The crop's square step makes both sides equal.
        assertEquals("square crop", cropped.getWidth(), cropped.getHeight());
        // After the quarter turn, the left (yellow) half of the picture forms the top rows and the
        // green half forms the bottom rows. Eight-pixel strips at each edge are checked.
        assertTrue("turned a quarter: left half on top", holds(Bitmap.createBitmap(cropped, 0, 0, cropped.getWidth(), 8), YELLOW)
                && holds(Bitmap.createBitmap(cropped, 0, cropped.getHeight() - 8, cropped.getWidth(), 8), GREEN));
        ImageView photo = editor.findViewById(R.id.imgView1);
        // Copied so that later changes to the view's matrix can't alter the baseline.
        Matrix before = new Matrix(photo.getImageMatrix());
        pinch(photo);
        float[] m = new float[9];
        photo.getImageMatrix().getValues(m);
        assertNotEquals(before, photo.getImageMatrix());
        // For scale s and angle a, MSCALE_X = s·cos a and MSKEW_Y = s·sin a, so their hypotenuse
        // is s whatever the angle. For example, s = 1.5 at 30° gives 1.299 and 0.75, and hypot =
        // 1.5.
        assertTrue("zoomed", Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]) > 1.2);
        // A non-zero MSKEW_X shows the pinch also rotated the photo.
        assertNotEquals("turned", 0f, m[Matrix.MSKEW_X], 0.01f);

        editor.findViewById(R.id.effect).performClick();
        applyEachEffectThen(editor, 12);
        editor.findViewById(R.id.flip).performClick();
        editor.findViewById(R.id.frames).performClick();
        editor.findViewById(R.id.Frame2).performClick();
        editor.findViewById(R.id.sticker).performClick();
        pickSticker(editor, 5);
        // One sticker placed raises the shared single-frame counter to 1.
        assertEquals(1, Booleanclass.singleStickerCount);

        editor.findViewById(R.id.addText).performClick();
        StickerTextView_frame text = editor.textView;
        TextView letters = (TextView) text.getMainView();
        // 24 sp in pixels is 24 × scaledDensity; at a density of 2 that is 48 px, with 0.5 px
        // allowed either way.
        assertEquals("a new text is 24 sp", 24 * editor.getResources().getDisplayMetrics().scaledDensity, letters.getTextSize(), 0.5f);
        // Two taps in a row form the double tap that opens textDialog.
        tap(text);
        tap(text);
        assertTrue(editor.textDialog.isShowing());
        ((EditText) editor.textDialog.findViewById(R.id.textEdit_update)).setText("Love");
        editor.textDialog.findViewById(R.id.setText_inStickerView).performClick();
        assertEquals("Love", text.getText());
        editor.findViewById(R.id.text_color).performClick();
        editor.findViewById(R.id.red).performClick();
        editor.findViewById(R.id.text_font).performClick();
        editor.findViewById(R.id.font3).performClick();
        editor.findViewById(R.id.text_size).performClick();
        // 30 is just a non-default size; the check below only needs the text to be drawn.
        editor.textsizeseekbar.setProgress(30);
        editor.findViewById(R.id.text_shadow).performClick();
        editor.findViewById(R.id.shadow_color4).performClick();
        editor.findViewById(R.id.text_format).performClick();
        editor.findViewById(R.id.center_align).performClick();
        editor.findViewById(R.id.underline).performClick();
        // Turning on underline must add its flag without clearing anti-aliasing.
        assertTrue("underlined and still smooth", (letters.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0
                && (letters.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
        // Lets the last tool change be laid out and drawn before done.
        settle();

        editor.findViewById(R.id.done).performClick();
        // The square editor starts ShareImage after about 1000 ms.
        Bitmap saved = savedAndShared(editor, 1000, "single-square");
        assertTrue("the chosen frame", holds(saved, artColor("square_2")));
        assertTrue("photo with the effect", holds(saved, Color.rgb(240, 200, 100)) && holds(saved, Color.rgb(0, 160, 180)));
        // Pure YELLOW must be gone, because effect 12 shifted it.
        assertFalse("photo without the effect", holds(saved, YELLOW));
        assertTrue("sticker", holds(saved, artColor("sticker_5")));
        assertTrue("text", holds(saved, Color.RED));
    }

    @Test
    public void landscapeFrameTakesACameraPhotoIntoTheSavedPicture() throws Exception {
        // The camera path with frame 0 of the landscape tab; the picture comes back through the
        // camera app's output URI.
        SingleLandFrameEditor editor = editor(R.id.landscape, 0, true, picture("landscape", BLUE, PINK), SingleLandFrameEditor.class);
        editor.findViewById(R.id.effects).performClick();
        applyEachEffectThen(editor, 17);
        editor.findViewById(R.id.flip).performClick();
        editor.findViewById(R.id.frames).performClick();
        editor.findViewById(R.id.Lanndscape4).performClick();
        editor.findViewById(R.id.sticker).performClick();
        pickSticker(editor, 2);
        // The landscape editor counts stickers in stickerCount, not singleStickerCount.
        assertEquals(1, Booleanclass.stickerCount);

        editor.findViewById(R.id.save).performClick();
        // The landscape editor's delay before sharing is longer, so 1500 ms is waited.
        Bitmap saved = savedAndShared(editor, 1500, "single-landscape");
        assertTrue("frame size", saved.getWidth() > saved.getHeight());
        assertTrue("the chosen frame", holds(saved, artColor("lanndscape_4")));
        assertTrue("photo with the effect", holds(saved, Color.rgb(120, 60, 200)));
        assertFalse("photo without the effect", holds(saved, BLUE));
        assertTrue("sticker", holds(saved, artColor("sticker_2")));
    }

    @Test
    @Config(shadows = WallpaperHost.class)
    public void portraitSaveOpensShareImageWhoseActionsFire() throws Exception {
        SingleFrameEditor editor = editor(R.id.portrait, 1, false, picture("portrait", BLUE, PINK), SingleFrameEditor.class);
        editor.findViewById(R.id.save).performClick();
        Bitmap saved = savedAndShared(editor, 1000, "single-portrait");
        // The portrait frame's art appears with both halves of the photo, so no effect was
        // applied.
        assertTrue(holds(saved, artColor("love_2")) && holds(saved, BLUE) && holds(saved, PINK));
        String uri = shadowOf(editor).peekNextStartedActivity().getStringExtra("imageToShare");
        ShareImage share = follow(editor, ShareImage.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.savedimages)).getDrawable()).getBitmap();
        // The preview shows the same picture, with the same width and colours.
        assertTrue(shown.getWidth() == saved.getWidth() && holds(shown, PINK));

        // first visit: the rate dialog
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Rate now must open the app's store page and close the dialog.
        rate.findViewById(R.id.rate_now).performClick();
        assertEquals("market://details?id=com.dalladex.lovelocketandringphotoframes", shadowOf(share).getNextStartedActivity().getDataString());
        assertFalse(rate.isShowing());

        share.findViewById(R.id.multiple).performClick();
        // The share button starts a chooser around an ACTION_SEND whose stream is the saved
        // picture's URI.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // the host gets the apps the share buttons look for
        ShadowPackageManager apps = shadowOf(share.getPackageManager());
        // A launcher activity in the first share target's package, which that button's intent is
        // expected to name.
        ComponentName instagram = new ComponentName("com.instagram.android", "com.instagram.mainactivity.MainActivity");
        apps.addActivityIfNotPresent(instagram);
        apps.addIntentFilterForActivity(instagram, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null));
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.composer.shareintent.ImplicitShareIntentHandler");
        apps.addActivityIfNotPresent(facebook);
        apps.addIntentFilterForActivity(facebook, filter(Intent.ACTION_SEND, Intent.CATEGORY_DEFAULT, "image/*"));

        share.findViewById(R.id.instagram).performClick();
        Intent toInstagram = shadowOf(share).getNextStartedActivity();
        assertEquals("com.instagram.android", toInstagram.getPackage());
        assertEquals(uri, toInstagram.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        share.findViewById(R.id.facebook).performClick();
        Intent toFacebook = shadowOf(share).getNextStartedActivity();
        assertEquals(facebook, toFacebook.getComponent());
        assertEquals(uri, toFacebook.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        share.findViewById(R.id.wallpaper).performClick();
        assertEquals("Image set into WallPaper", ShadowToast.getTextOfLatestToast());
        // Equal widths show the saved picture itself became the wallpaper.
        assertEquals(saved.getWidth(), WallpaperHost.wallpaper.getWidth());
    }

    @Test
    public void aSixthStickerIsRefused() throws Exception {
        SingleFrameEditor editor = editor(R.id.square_frame, 0, false, picture("stickers", BLUE, YELLOW), SingleFrameEditor.class);
        // Positions 0 to 5 add six stickers; the sixth must be refused with the toast, leaving
        // both the counter and stickerViews at 5.
        for (int i = 0; i < 6; i++) {
            editor.findViewById(R.id.sticker).performClick();
            pickSticker(editor, i);
        }
        assertEquals("Please remove some stickers to add new ones!", ShadowToast.getTextOfLatestToast());
        assertEquals(5, Booleanclass.singleStickerCount);
        assertEquals(5, editor.stickerViews.size());
    }

    /** From the launcher to the editor: tab, frame, camera or gallery, crop (free, square, rotate, done). */
    private <T extends Activity> T editor(int tab, int frame, boolean camera, Uri picture, Class<T> type) throws Exception {
        MainActivity3 hub = launchHub();
        hub.findViewById(R.id.single_frames).performClick();
        SingleDoubleCategory frames = follow(hub, SingleDoubleCategory.class);
        frames.findViewById(tab).performClick();
        GridView grid = frames.findViewById(R.id.gridview_square);
        // The grid creates its children only on layout, so getChildAt(frame) would be null without
        // this.
        settle();
        grid.performItemClick(grid.getChildAt(frame), frame, frame);
        // The choose panel (camera or gallery) appears after a frame is picked.
        assertEquals(View.VISIBLE, frames.findViewById(R.id.choose).getVisibility());
        if (camera) {
            // a camera app on the host, which writes its picture where the request says
            ComponentName app = new ComponentName("com.example.camera", "com.example.camera.Capture");
            shadowOf(frames.getPackageManager()).addActivityIfNotPresent(app);
            shadowOf(frames.getPackageManager()).addIntentFilterForActivity(app, filter(MediaStore.ACTION_IMAGE_CAPTURE, Intent.CATEGORY_DEFAULT, null));
            frames.findViewById(R.id.camera).performClick();
            Intent request = shadowOf(frames).getNextStartedActivityForResult().intent;
            // EXTRA_OUTPUT is where the editor expects the photo, so copying the picture there
            // plays the camera's part.
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (InputStream in = frames.getContentResolver().openInputStream(picture);
                 OutputStream out = frames.getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            }
            // The result carries no data; the photo has to be read from the output URI.
            shadowOf(frames).receiveResult(request, Activity.RESULT_OK, null);
        } else {
            frames.findViewById(R.id.gallery).performClick();
            answerPicker(frames, picture);
        }
        assertEquals(View.VISIBLE, frames.findViewById(R.id.Crop_Activity).getVisibility());
        // Free size, then square, then a quarter turn; the square test checks both the equal sides
        // and the turn.
        frames.findViewById(R.id.free_size).performClick();
        frames.findViewById(R.id.square).performClick();
        frames.findViewById(R.id.rotate).performClick();
        frames.findViewById(R.id.done).performClick();
        // The crop's done step is delayed; 500 ms lets the editor start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return follow(frames, type);
    }

    /** Taps the 20 effect thumbnails in turn, then the one to keep. */
    private static void applyEachEffectThen(Activity editor, int kept) {
        // Ids Filter1 to Filter20 are looked up by name. An id that doesn't exist gives 0, so
        // findViewById returns null and the click throws.
        for (int i = 1; i <= 20; i++) {
            editor.findViewById(editor.getResources().getIdentifier("Filter" + i, "id", editor.getPackageName())).performClick();
        }
        // The kept effect is tapped last, so it is the one applied.
        editor.findViewById(editor.getResources().getIdentifier("Filter" + kept, "id", editor.getPackageName())).performClick();
    }

    private static void pickSticker(Activity editor, int position) {
        GridView stickers = editor.findViewById(R.id.gridview_sticker);
        // Settling before and after the click lets the grid create its children and lets the
        // sticker be drawn.
        settle();
        stickers.performItemClick(stickers.getChildAt(position), position, position);
        settle();
    }

    private static IntentFilter filter(String action, String category, String type) throws IntentFilter.MalformedMimeTypeException {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        // With a null type the filter carries no data type and matches intents without data.
        if (type != null) {
            filter.addDataType(type);
        }
        return filter;
    }

    /** Waits out the editor's save delay, checks ShareImage is opened with the picture, returns it. */
    private Bitmap savedAndShared(Activity editor, long delay, String name) throws IOException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(delay));
        // peek leaves the intent queued, so a test can still follow it to ShareImage.
        Intent share = shadowOf(editor).peekNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        assertEquals("qqsddgfda", share.getStringExtra("gif"));
        Bitmap saved = decode(share.getStringExtra("imageToShare"));
        // Creates the screens directory if it is missing, so the FileOutputStream below can open
        // its file.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // The quality value is ignored for lossless PNG.
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return saved;
    }

    /** The opaque colour of a placeholder's art: a frame's border or a sticker's middle. */
    private static int artColor(String drawable) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Bitmap art = BitmapFactory.decodeResource(res, res.getIdentifier(drawable, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
        // An opaque corner is a frame's border. A transparent one means a sticker, whose middle
        // pixel is used instead.
        int corner = art.getPixel(2, 2);
        return Color.alpha(corner) != 0 ? corner : art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
    }

    /** Lets the screen lay out and draw what the last step changed, as between a user's taps. */
    private static void settle() {
        // Fifty milliseconds of looper time is enough for pending layout and drawing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and up at (10, 10), 10 ms apart, make a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Two fingers that spread apart, turn and travel: a move, a zoom and a rotation at once. */
    private static void pinch(View view) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        // Each row is finger one x, y, then finger two x, y. The distance grows from 100 to about
        // 237.5 (205 by 120), the angle turns from 0° to about 30°, and the midpoint moves from
        // (150, 100) to (167.5, 110).
        float[][] steps = {{100, 100, 200, 100}, {95, 95, 210, 110}, {85, 80, 230, 130}, {75, 65, 250, 150}, {65, 50, 270, 170}};
        for (int i = 0; i < steps.length; i++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            a.x = steps[i][0];
            a.y = steps[i][1];
            b.x = steps[i][2];
            b.y = steps[i][3];
            if (i == 0) {
                // The first finger goes down alone. The second joins with ACTION_POINTER_DOWN, its
                // index shifted into the action, so the view sees a two-finger gesture.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, new MotionEvent.PointerCoords[]{a}, 0, 0, 1, 1, 0, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                        2, ids, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
            } else {
                // Moves are 20 ms apart, so each step has its own later time.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 2, ids, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
            }
        }
        // The gesture ends 200 ms after it began.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 1, ids, new MotionEvent.PointerCoords[]{new MotionEvent.PointerCoords()}, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
