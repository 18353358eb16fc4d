/*
 * Exercises the GIF features. Two tests build a GIF through makeGif, one with a downloaded frame
 * and one with a downloaded background, and check the colours of its first image. Two more drive
 * the GIF store, once online against the stub server and once offline with every network
 * disconnected. makeGif walks the whole path from hub to share screen and checks the GIF's
 * signature and, through frames, its image count. Waits mix looper idling with real sleeps,
 * because the editor's capture runs on a Timer.
 */
package com.dalladex.lovelocketandringphotoframes;

import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

/** The GIF maker: lasso cut-out, a downloaded GIF frame or background, the saved animated GIF; the GIF store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifTest {

    @Test
    public void aGifWithAFrameIsSavedAndShared() throws Exception {
        // The third entry of the frames list; decoding the bytes yields the GIF's first image.
        byte[] gif = makeGif(R.id.gif_frames, R.id.gifRecyclerView, 3);
        Bitmap first = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        assertTrue(holds(first, Color.rgb(229, 229, 0)));   // gifframe_3's border, around the photo
        // Both colours of the blue-and-red photo must show inside the frame.
        assertTrue(holds(first, Color.BLUE) && holds(first, Color.RED));
    }

    @Test
    public void aGifWithABackgroundIsSavedAndShared() throws Exception {
        // The fifth entry of the backgrounds list.
        byte[] gif = makeGif(R.id.gif_backgrounds, R.id.gifRecyclerView1, 5);
        Bitmap first = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        assertTrue(holds(first, Color.rgb(140, 255, 168)));   // gifbg_5, behind the cut-out
        assertTrue(holds(first, Color.BLUE) && holds(first, Color.RED));
    }

    @Test
    public void theStoreDownloadsAFrame() throws Exception {
        // The download comes from the stub server, whose file length must match the copy written
        // to storage.
        startServer();
        Gif_Store store = Robolectric.buildActivity(Gif_Store.class).setup().get();
        ViewGroup list = store.findViewById(R.id.gifRecyclerView);
        // Row 1 is the second entry, saved as loveframe_2.gif.
        list.getChildAt(1).findViewById(R.id.downloadButton).performClick();
        File file = new File(store.getExternalFilesDir(null), "LoveGifframe/loveframe_2.gif");
        waitFor(() -> "Download Over".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download Over", ShadowToast.getTextOfLatestToast());
        assertEquals(new File("stubs/server/loveframes/gif/gif frame/gifframe_gifframe_2.gif").length(), file.length());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.applyButton).getVisibility());
        // Cleared so that a new download task would show up; after the second click the field must
        // still be null.
        store.imageTask = null;
        list.getChildAt(1).findViewById(R.id.downloadButton).performClick();
        assertNull("a downloaded frame is not fetched again", store.imageTask);
    }

    @Test
    public void offlineTheStoreAsksForTheInternet() throws Exception {
        Gif_Store store = Robolectric.buildActivity(Gif_Store.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) store.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            // Marks every known network type as disconnected before the click.
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
        ((ViewGroup) store.findViewById(R.id.gifRecyclerView)).getChildAt(0).findViewById(R.id.downloadButton).performClick();
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        // Offline, no file may be written.
        assertFalse(new File(store.getExternalFilesDir(null), "LoveGifframe/loveframe_1.gif").exists());
    }

    /** From the hub: pick a photo, cut it out with the lasso, download GIF n in the editor, save; returns the saved GIF. */
    private byte[] makeGif(int hubButton, int gridId, int n) throws Exception {
        // Registered here rather than in a @Before, since only the two makeGif tests use the media
        // store.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        MainActivity3 hub = launchHub();
        hub.findViewById(hubButton).performClick();
        // A blue and red photo, so both colours must survive the cut-out.
        answerPicker(hub, picture("gifphoto", Color.BLUE, Color.RED));
        CropViewActivity crop = follow(hub, CropViewActivity.class);
        // idle(0) runs only tasks already queued, without moving the clock.
        idle(0);
        // The lasso is the first child of the crop_it container.
        View lasso = ((ViewGroup) crop.findViewById(R.id.crop_it)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 40; i++) {
            int s = i % 10 * 20;   // around the square 40..240
            // Traces the square's top, right, bottom and left sides, ten points each; e.g. i = 15
            // gives s = 100 and the point (240, 140).
            int x = i < 10 ? 40 + s : i < 20 ? 240 : i < 30 ? 240 - s : 40;
            int y = i < 10 ? 40 : i < 20 ? 40 + s : i < 30 ? 240 : 240 - s;
            // The stroke opens with DOWN and ends with UP at i = 40, with MOVEs in between, each
            // event 10 ms after the last.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 40 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            lasso.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
        }
        crop.findViewById(R.id.done).performClick();
        idle(1200);
        crop.findViewById(R.id.use_image).performClick();
        idle(400);
        GifEditor editor = follow(crop, GifEditor.class);
        idle(0);
        ViewGroup grid = editor.findViewById(gridId);
        grid.getChildAt(n - 1).findViewById(R.id.downloadButton).performClick();
        // The frames list shows its GIF in imgView2, the backgrounds list in imgView3.
        ImageView gifView = editor.findViewById(gridId == R.id.gifRecyclerView ? R.id.imgView2 : R.id.imgView3);
        // Ends once the downloaded GIF is on screen.
        waitFor(() -> gifView.getDrawable() != null);
        assertEquals("Download Over", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.sticker).performClick();
        GridView stickers = editor.findViewById(R.id.gridview_sticker);
        // Picks sticker position 1, whose centre pixel is looked for in the GIF later.
        stickers.performItemClick(stickers.getChildAt(1), 1, 1);
        editor.findViewById(R.id.addText).performClick();
        ViewGroup canvas = editor.findViewById(R.id.parent);
        // Add Text appends the text sticker as the canvas's last child.
        StickerTextView_Gif text = (StickerTextView_Gif) canvas.getChildAt(canvas.getChildCount() - 1);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            text.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 160, 160, 0));   // a double tap opens the text dialog
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textEdit_update)).setText("Love");
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        assertEquals("Love", text.getText());
        editor.findViewById(R.id.save).performClick();
        Intent share = null;
        // Up to 2000 rounds of 50 ms real sleep, about 100 s, ending once a started activity with
        // a component appears.
        for (int i = 0; i < 2000 && (share == null || share.getComponent() == null); i++) {
            idle(0);   // the editor captures 7 frames 2 s apart on a Timer and opens the share screen after 30 s
            // A real sleep lets the Timer's own thread advance; idling the looper alone does not
            // run it.
            Thread.sleep(50);
            share = shadowOf(editor).peekNextStartedActivity();
        }
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        assertEquals("gif", share.getStringExtra("gif"));
        byte[] gif;
        // Here imageToShare is a URI string, so the GIF is read through the content resolver.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(Uri.parse(share.getStringExtra("imageToShare")))) {
            gif = in.readAllBytes();
        }
        // The first six bytes must be the GIF89a signature.
        assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
        assertEquals(6, frames(gif));
        Bitmap sticker = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_1);
        // decodeByteArray gives the first image, which must contain the centre colour of
        // sticker_1.
        assertTrue(holds(BitmapFactory.decodeByteArray(gif, 0, gif.length), sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2)));
        return gif;
    }

    /** The number of images in a GIF file, walking its blocks. */
    private static int frames(byte[] g) {
        // Skips the 6-byte header and the 7-byte logical screen descriptor. If bit 0x80 of the
        // packed byte at offset 10 is set, a global colour table of 3 << (size + 1) bytes follows;
        // e.g. size 7 gives 3 << 8 = 768 bytes.
        int i = 13 + ((g[10] & 0x80) != 0 ? 3 << ((g[10] & 7) + 1) : 0), n = 0;
        // 0x3B is the trailer that ends the file.
        while (g[i] != 0x3B) {
            if (g[i] == 0x2C) {   // image descriptor, local colour table, LZW code size
                n++;
                // Skips the 10-byte image descriptor plus the LZW code-size byte. A local colour
                // table, sized like the global one, is skipped too when bit 0x80 of the
                // descriptor's packed byte is set.
                i += 11 + ((g[i + 9] & 0x80) != 0 ? 3 << ((g[i + 9] & 7) + 1) : 0);
            } else {   // extension: introducer and label
                i += 2;
            }
            // Data sub-blocks: each length byte is followed by that many bytes, until a zero
            // length; e.g. a length of 255 advances 256.
            while (g[i] != 0) {
                i += (g[i] & 0xFF) + 1;
            }
            // Steps past the zero terminator to the next block.
            i++;
        }
        return n;
    }

    private static void idle(long ms) {
        // Moves the clock forward by ms and runs the tasks due by then; idle() then runs the tasks
        // those posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

}
