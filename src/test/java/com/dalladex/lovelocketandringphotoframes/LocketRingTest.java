/*
 * Covers double-locket and double-ring designs. design opens the hub, picks a grid entry and
 * follows the started EditSingleImage. pick answers each side's chooser with a single-colour
 * picture, and save waits out the delay and decodes the PNG that ShareImage receives. The left and
 * right pictures use different colours, so finding both in the result shows both photos were
 * placed. MediaFiles is registered before each test because saving goes through the MediaStore
 * authority.
 */
package com.dalladex.lovelocketandringphotoframes;

import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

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

/** Double locket and double ring: two photos put into a design from the hub's grids and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocketRingTest {

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
    }

    /** From the hub's locket or ring button, a tap on design n of the grid. */
    private static EditSingleImage design(int button, int container, int n) throws Exception {
        MainActivity3 hub = launchHub();
        hub.findViewById(button).performClick();
        // Both the locket and ring containers hold a grid with the same inner id, so the search
        // starts from the chosen container.
        ViewGroup grid = hub.findViewById(container).findViewById(R.id.recycleViewabove);
        grid.getChildAt(n).findViewById(R.id.imageView).performClick();
        return follow(hub, EditSingleImage.class);
    }

    /** A hint's tap opens the chooser; it is answered with the picture. */
    private static void pick(EditSingleImage edit, int hint, Uri picture) {
        edit.findViewById(hint).performClick();
        // The started intent is a chooser; the request it wraps in EXTRA_INTENT must be
        // ACTION_GET_CONTENT.
        Intent chooser = shadowOf(edit).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        answerPicker(edit, picture);
        // Without clearing, the chooser would still be queued and save's getNextStartedActivity
        // would return it instead of the share intent.
        shadowOf(edit).clearNextStartedActivities();
    }

    /** Save, then the PNG that ShareImage is opened with. */
    private static Bitmap save(EditSingleImage edit) throws Exception {
        edit.findViewById(R.id.save).performClick();
        // 1100 ms is longer than the editor waits before starting ShareImage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        return decode(share.getStringExtra("imageToShare"));
    }

    @Test
    public void locketWithTwoPhotosSavesBoth() throws Exception {
        EditSingleImage edit = design(R.id.locket, R.id.locket_container, 2);
        pick(edit, R.id.text_leftImage, picture("first", Color.GREEN, Color.GREEN));
        pick(edit, R.id.text_rightImage, picture("second", Color.BLUE, Color.BLUE));
        Bitmap saved = save(edit);
        assertTrue(holds(saved, Color.GREEN));
        assertTrue(holds(saved, Color.BLUE));
    }

    @Test
    public void ringWithTwoPhotosAndTextSavesBoth() throws Exception {
        // Index 7 in the ring grid; here the right photo is picked before the left, so the order
        // of picking doesn't matter.
        EditSingleImage edit = design(R.id.ring, R.id.ring_container, 7);
        pick(edit, R.id.text_rightImage, picture("first", Color.GREEN, Color.GREEN));
        pick(edit, R.id.text_leftImage, picture("second", Color.BLUE, Color.BLUE));
        edit.findViewById(R.id.addtext).performClick();
        StickerTextView_single text = EditSingleImage.textView;
        // Two ACTION_DOWN events on the sticker count as a double tap, which opens the text dialog
        // read below.
        for (int tap = 0; tap < 2; tap++) {
            text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textEdit_update)).setText("Forever");
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        assertEquals("Forever", text.getText());
        Bitmap saved = save(edit);
        assertTrue(holds(saved, Color.GREEN));
        assertTrue(holds(saved, Color.BLUE));
    }

    @Test
    public void saveRefusesWithoutTheSecondPhoto() throws Exception {
        EditSingleImage edit = design(R.id.locket, R.id.locket_container, 5);
        pick(edit, R.id.text_leftImage, picture("first", Color.GREEN, Color.GREEN));
        edit.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // With only the left photo set, Save shows this toast, and no activity is started, as the
        // null result shows.
        assertEquals("Please select right image", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
