package com.dalladex.lovelocketandringphotoframes;

import static android.os.Looper.getMainLooper;
import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;

/** Single square, portrait and landscape frames: pick, crop, edit, save, share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleFramesTest {

    static final int YELLOW = Color.rgb(240, 200, 0), GREEN = Color.rgb(0, 160, 80);

    /** The device's media store, which the host lacks: each inserted row is a file served by openFile. */
    public static class MediaStoreHost extends ContentProvider {
        private long rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = new File(getContext().getCacheDir().getParentFile(), "media/" + uri.getPath());
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void freshDevice() {
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
        // a new process: the editors' shared sticker and text counters start at zero
        Booleanclass.a = 0;
        Booleanclass.stickerCount = 0;
        Booleanclass.textstickercount = 0;
    }

    @Test
    public void squareFrameTakesThePhotoThroughCropAndToolsIntoTheSavedPicture() throws Exception {
        SingleFrameEditor editor = editor(R.id.square_frame, 2, picture("square", YELLOW, GREEN), SingleFrameEditor.class);
        ImageView photo = editor.findViewById(R.id.imgView1);
        Matrix before = new Matrix(photo.getImageMatrix());
        pinch(photo);
        assertNotEquals(before, photo.getImageMatrix());

        editor.findViewById(R.id.effect).performClick();
        editor.applyFilter(editor.findViewById(R.id.Filter12));
        editor.findViewById(R.id.flip).performClick();
        editor.findViewById(R.id.frames).performClick();
        editor.onClick1(editor.findViewById(R.id.Frame2));

        editor.findViewById(R.id.sticker).performClick();
        GridView stickers = editor.findViewById(R.id.gridview_sticker);
        shadowOf(getMainLooper()).idle();
        stickers.performItemClick(stickers.getChildAt(5), 5, 5);
        assertEquals(1, Booleanclass.a);
        settle();

        editor.findViewById(R.id.addText).performClick();
        StickerTextView_frame text = editor.textView;
        tap(text);
        tap(text);
        assertTrue(editor.textDialog.isShowing());
        ((android.widget.EditText) editor.textDialog.findViewById(R.id.textEdit_update)).setText("Love");
        editor.textDialog.findViewById(R.id.setText_inStickerView).performClick();
        assertEquals("Love", text.getText());
        editor.findViewById(R.id.text_color).performClick();
        editor.onClick(editor.findViewById(R.id.red));
        editor.findViewById(R.id.text_font).performClick();
        editor.settextfont(editor.findViewById(R.id.font3));
        editor.textsizeseekbar.setProgress(30);
        editor.findViewById(R.id.text_shadow).performClick();
        editor.applyShadowColor(editor.findViewById(R.id.shadow_color4));
        editor.findViewById(R.id.text_format).performClick();
        editor.alignText(editor.findViewById(R.id.center_align));
        settle();

        editor.findViewById(R.id.done).performClick();
        Bitmap saved = savedAndShared(editor, 1000);
        int frame2 = artColor("square_2");
        assertTrue("frame", holds(saved, frame2));
        assertTrue("photo with the effect", holds(saved, Color.rgb(240, 200, 100)) && holds(saved, Color.rgb(0, 160, 180)));
        assertFalse("photo without the effect", holds(saved, YELLOW));
        assertTrue("sticker", holds(saved, artColor("sticker_5")));
        assertTrue("text", holds(saved, Color.RED));
    }

    /** From the launcher to the editor: tab, frame, gallery pick, crop (square, rotate, done). */
    private <T extends Activity> T editor(int tab, int frame, Uri picture, Class<T> type) throws IOException {
        MainActivity3 hub = launchHub();
        hub.findViewById(R.id.single_frames).performClick();
        SingleDoubleCategory frames = follow(hub, SingleDoubleCategory.class);
        frames.findViewById(tab).performClick();
        GridView grid = frames.findViewById(R.id.gridview_square);
        shadowOf(getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(frame), frame, frame);
        assertEquals(View.VISIBLE, frames.findViewById(R.id.choose).getVisibility());
        frames.findViewById(R.id.gallery).performClick();
        answerPicker(frames, picture);
        assertEquals(View.VISIBLE, frames.findViewById(R.id.Crop_Activity).getVisibility());
        frames.findViewById(R.id.square).performClick();
        frames.findViewById(R.id.rotate).performClick();
        frames.findViewById(R.id.done).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        return follow(frames, type);
    }

    /** Waits out the editor's save delay, checks ShareImage is opened with the picture, returns it. */
    private Bitmap savedAndShared(Activity editor, long delay) throws IOException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(delay));
        Intent share = shadowOf(editor).peekNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        assertEquals("qqsddgfda", share.getStringExtra("gif"));
        Bitmap saved = decode(share.getStringExtra("imageToShare"));
        screenshot(new ImageView(editor) {{ setImageBitmap(saved); layout(0, 0, saved.getWidth(), saved.getHeight()); }},
                new File("target/screens/single-" + editor.getClass().getSimpleName() + ".png"));
        return saved;
    }

    /** The opaque colour of a placeholder's art: a frame's border or a sticker's middle. */
    private static int artColor(String drawable) {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        Bitmap art = BitmapFactory.decodeResource(res, res.getIdentifier(drawable, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
        int corner = art.getPixel(2, 2);
        return Color.alpha(corner) != 0 ? corner : art.getPixel(art.getWidth() / 2, art.getHeight() / 2);
    }

    /** Lets the screen lay out and draw what the last step changed, as between a user's taps. */
    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Two fingers that spread apart, turn and travel: a move, a zoom and a rotation at once. */
    private static void pinch(View view) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[0].id = 0;
        ids[1].id = 1;
        float[][] steps = {{100, 100, 200, 100}, {95, 95, 210, 110}, {85, 80, 230, 130}, {75, 65, 250, 150}, {65, 50, 270, 170}};
        for (int i = 0; i < steps.length; i++) {
            MotionEvent.PointerCoords a = new MotionEvent.PointerCoords(), b = new MotionEvent.PointerCoords();
            a.x = steps[i][0];
            a.y = steps[i][1];
            b.x = steps[i][2];
            b.y = steps[i][3];
            if (i == 0) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, new MotionEvent.PointerCoords[]{a}, 0, 0, 1, 1, 0, 0, 0, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                        2, ids, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
            } else {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 2, ids, new MotionEvent.PointerCoords[]{a, b}, 0, 0, 1, 1, 0, 0, 0, 0));
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 1, ids, new MotionEvent.PointerCoords[]{new MotionEvent.PointerCoords()}, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
