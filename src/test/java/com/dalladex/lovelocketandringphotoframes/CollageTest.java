/*
 * Drives the collage flow end to end under Robolectric with native graphics. A hub click opens the
 * multi-picture picker, and the picker's result is handed back to the hub, which opens the layout
 * screen. The layout screen's Done leads to the sticker screen, whose Save starts the share
 * screen. A content provider registered as the media store serves four one-colour pictures from
 * the static gallery list, which the @Before method refills before each test. Assertions read
 * pixels of screenshots or of the saved PNG, so each colour check tells which pictures, background
 * and sticker reached the output.
 */
package com.dalladex.lovelocketandringphotoframes;

import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The collage: 2 to 10 gallery pictures laid out, given a background, stickers or text, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {

    /**
     * Shared between the test and the provider: a row's _ID is the file's index in this list, and
     * openFile maps that index back to the file.
     */
    static final List<File> gallery = new ArrayList<>();

    /** The media store, the host's part: its images are the test's pictures; a save gets a cache file. */
    public static class MediaImages extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Collection URIs end in a word, so byId is false and every row comes back unless a
         * selection filters by path. A URI ending in digits returns only that index, e.g.
         * ".../media/2" yields only the GREEN picture's row.
         */
        @Override public Cursor query(Uri uri, String[] p, String selection, String[] args, String o) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME});
            for (int id = 0; id < gallery.size(); id++) {
                String path = gallery.get(id).getAbsolutePath();
                boolean byId = uri.getLastPathSegment().matches("\\d+");
                // The path match against args[0] applies only when a selection is given; without
                // one every file passes.
                if ((byId && Long.parseLong(uri.getLastPathSegment()) != id)
                        || (!byId && selection != null && !path.equals(args[0]))) continue;
                rows.addRow(new Object[]{id, path, gallery.get(id).getName()});
            }
            return rows;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // With a non-negative clock reading the id falls in 1000..100999, past the gallery's
            // indexes, so openFile gives it a cache file.
            return ContentUris.withAppendedId(uri, 1000 + System.nanoTime() % 100000);
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            long id = Long.parseLong(uri.getLastPathSegment());
            // Ids below the gallery size are the test pictures; any other id, such as one from
            // insert, names a cache file "media-<id>.png" that a save writes into.
            File file = id < gallery.size() ? gallery.get((int) id)
                    : new File(getContext().getCacheDir(), "media-" + id + ".png");
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * One colour per gallery picture, each picture filled with it alone, so a colour found in an
     * output names the picture it came from.
     */
    static final int[] COLORS = {Color.RED, Color.BLUE, Color.GREEN, Color.YELLOW};

    @Before
    public void mediaStore() throws Exception {
        // Cleared first because the list is static and would otherwise keep the previous test's
        // files.
        gallery.clear();
        for (int i = 0; i < COLORS.length; i++) {
            gallery.add(new File(picture("gallery" + i, COLORS[i], COLORS[i]).getPath()));
        }
        // Registered after the list is filled, under the media store's authority, so the app's
        // MediaStore queries reach MediaImages.
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
    }

    /** From the hub's collage button: picks the first `count` gallery pictures and presses Done. */
    private static MultiImageSelForHigherVersion pick(MainActivity3 hub, int count) {
        hub.findViewById(R.id.collage).performClick();
        // peek leaves the request queued, so collage can still take it with
        // getNextStartedActivityForResult when it delivers the result.
        Intent request = shadowOf(hub).peekNextStartedActivityForResult().intent;
        MultiImageSelForHigherVersion picker = Robolectric.buildActivity(MultiImageSelForHigherVersion.class, request).setup().get();
        GridView grid = picker.findViewById(R.id.gridView1);
        // The picker must list exactly the provider's four rows.
        assertEquals(COLORS.length, grid.getAdapter().getCount());
        // Clicks positions 0..count-1, so a count of 2 selects RED and BLUE.
        for (int i = 0; i < count; i++) grid.performItemClick(null, i, i);
        picker.findViewById(R.id.commit).performClick();
        // Gives 800 ms of main-looper time for work the commit posts, before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return picker;
    }

    /** Picks the pictures, loses the unreadable ones' files and follows the picker's result into the layout screen. */
    private static LayoutActivity collage(int count, File... unreadable) throws Exception {
        MainActivity3 hub = launchHub();
        MultiImageSelForHigherVersion picker = pick(hub, count);
        // Deleted only after picking, so the picker still lists these pictures but the layout
        // screen cannot open them.
        for (File file : unreadable) assertTrue(file.delete());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent request = shadowOf(hub).getNextStartedActivityForResult().intent;
        // Hands the picker's result to the hub by hand; the hub then starts the layout screen that
        // follow picks up.
        shadowOf(hub).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        LayoutActivity layout = follow(hub, LayoutActivity.class);
        // Runs what the layout screen posted while starting, so views have sizes before the tests
        // measure them.
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    /** Done on the layout screen: the sticker screen with the collage. */
    private static StickerCollage done(LayoutActivity layout) {
        layout.findViewById(R.id.done).performClick();
        // 1.5 s of looper time lets the layout screen finish its work before the sticker screen is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        StickerCollage stickers = follow(layout, StickerCollage.class);
        shadowOf(Looper.getMainLooper()).idle();
        return stickers;
    }

    /** Save on the sticker screen: the PNG that ShareImage is given. */
    private static Bitmap save(StickerCollage stickers, String name) throws Exception {
        stickers.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = shadowOf(stickers).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        // The screenshot is only written out under target/screens; the check uses the PNG named by
        // the share intent's imageToShare extra.
        screenshot(stickers.getWindow().getDecorView(), new File("target/screens/" + name + ".png"));
        return decode(share.getStringExtra("imageToShare"));
    }

    private static void tap(View view) {
        // Down and up share the same time and the view's centre; two calls in a row make the
        // double tap that opens the text dialog.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The pixel at the top left of the box round every pixel of the colour: that colour only where the corner is square. */
    private static int boxCorner(Bitmap bitmap, int color) {
        // left and top start at the far corner and only shrink, so if no pixel matches, the
        // bottom-right pixel is returned.
        int left = bitmap.getWidth() - 1, top = bitmap.getHeight() - 1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Example: a red cell spanning (10,20)-(100,200) gives (10,20). With square
                // corners that pixel is red; with rounded ones it lies outside the curve and shows
                // what is behind.
                if (near(bitmap.getPixel(x, y), color)) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                }
            }
        }
        return bitmap.getPixel(left, top);
    }

    @Test
    public void aCollageOfTwoPicturesWithTextIsSavedWithBoth() throws Exception {
        LayoutActivity layout = collage(2);
        ImageView second = layout.findViewById(R.id.img2);
        // The drawable's centre in its own coordinates, mapped next by the image matrix into view
        // coordinates.
        float[] centre = {second.getDrawable().getIntrinsicWidth() / 2f, second.getDrawable().getIntrinsicHeight() / 2f};
        second.getImageMatrix().mapPoints(centre);
        View cell = layout.findViewById(R.id.r2_bg);
        // Within 1 px of the cell's centre, so the second picture is centred in its cell.
        assertEquals(cell.getWidth() / 2, centre[0], 1);
        assertEquals(cell.getHeight() / 2, centre[1], 1);
        StickerCollage stickers = done(layout);
        stickers.findViewById(R.id.text_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The text button adds the text sticker as the root layout's last child.
        View text = StickerCollage.root_layout.getChildAt(StickerCollage.root_layout.getChildCount() - 1);
        tap(text);
        tap(text);
        // The second tap opens this dialog; the cast fails if a different dialog is the latest.
        DialogView_WindowCollage dialog = (DialogView_WindowCollage) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.editText.setText("Love");
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        // Setting the text copies the dialog's text onto the sticker screen's textView.
        assertEquals("Love", stickers.textView.getText());

        Bitmap png = save(stickers, "collage-2");
        assertTrue(holds(png, Color.RED));
        assertTrue(holds(png, Color.BLUE));
        // GREEN is the third gallery picture and is not picked with a count of 2, so its absence
        // shows that only picked pictures are drawn.
        assertFalse(holds(png, Color.GREEN));
    }

    @Test
    public void aCollageOfFourTakesAnotherLayoutBackgroundRoundedCornersAndStickerAndIsSavedWithAll() throws Exception {
        LayoutActivity layout = collage(4);
        // Kept to show that the sixth layout choice changes the first cell's height.
        int firstCellHeight = layout.findViewById(R.id.r1_bg).getHeight();
        ((ViewGroup) layout.findViewById(R.id.linear_shapes)).getChildAt(5).performClick();
        layout.findViewById(R.id.backgrounds).performClick();
        layout.findViewById(R.id.color).performClick();
        ((ViewGroup) layout.findViewById(R.id.linear_colors)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(firstCellHeight, layout.findViewById(R.id.r1_bg).getHeight());
        View squareCell = layout.findViewById(R.id.r1_bg);
        // Before rounding, the red cell's box corner is red, so its corners are square.
        assertTrue(near(boxCorner(screenshot(layout.getWindow().getDecorView(), null), Color.RED), Color.RED));
        layout.findViewById(R.id.border).performClick();
        assertEquals(View.VISIBLE, layout.findViewById(R.id.linear_corner_seekbar).getVisibility());
        ((SeekBar) layout.findViewById(R.id.seek_roundCorner)).setProgress(120);
        // Waits until the lookup returns a different view object from squareCell, which the seek
        // bar change is expected to bring about.
        waitFor(() -> layout.findViewById(R.id.r1_bg) != squareCell);
        // The test takes the sixth colour chosen above to be this colour.
        int background = Color.parseColor("#536DFE");
        // After rounding to 120, the corner pixel of the red box shows the background instead.
        assertTrue(near(boxCorner(screenshot(layout.getWindow().getDecorView(), null), Color.RED), background));

        StickerCollage stickers = done(layout);
        stickers.findViewById(R.id.background).performClick();
        ((GridView) stickers.findViewById(R.id.gridview)).performItemClick(null, 0, 0);

        Bitmap png = save(stickers, "collage-4");
        // With a count of 4, all four pictures must appear in the save.
        for (int color : COLORS) assertTrue(holds(png, color));
        // The rounding must reach the saved PNG as well as the screen.
        assertTrue(near(boxCorner(png, Color.RED), background));
        assertTrue(holds(png, background));
        Bitmap sticker = BitmapFactory.decodeResource(stickers.getResources(), R.drawable.sticker_0);
        assertTrue(holds(png, sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2)));
    }

    @Test
    public void aPictureThatCannotBeOpenedClosesTheLayoutScreen() throws Exception {
        // Deleting the BLUE picture's file after picking leaves the layout screen unable to load
        // it, and the screen finishes itself.
        assertTrue(collage(2, gallery.get(1)).isFinishing());
    }

    @Test
    public void onePictureIsRefused() throws Exception {
        MultiImageSelForHigherVersion picker = pick(launchHub(), 1);
        // A single picture is refused with this toast, and the picker stays open.
        assertEquals("Please select minimum two images", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }
}
