/*
 * Drives the greeting flow on Robolectric with native graphics, so saved pictures hold real pixels
 * that can be inspected. openQuotes goes from the hub to the quote list, and each test then works
 * in a Textedit screen. save presses Save, waits out the editor's delay and returns the intent
 * that opens ShareImage, whose PNG is decoded and searched for expected colours. The editor's
 * current sticker is read through the static Textedit.currentSticker, so each check sees the
 * sticker of the editor that opened last.
 */
package com.dalladex.lovelocketandringphotoframes;

import static com.dalladex.lovelocketandringphotoframes.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** The greeting card: a love quote (or a blank page) on a background, saved as PNG and shared. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetingTest {

    @Before
    public void mediaStore() {
        // Runs before every test, so MediaStore-authority calls made while saving reach a fresh
        // MediaFiles provider.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
    }

    private static Textgreet openQuotes() throws Exception {
        MainActivity3 hub = launchHub();
        hub.findViewById(R.id.greeting).performClick();
        Textgreet quotes = follow(hub, Textgreet.class);
        // Idling lets the RecyclerView lay out its rows; without it, getChildAt in the tests could
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        return quotes;
    }

    /** Presses Save, lets the 1 s delay pass and returns the intent that opens ShareImage. */
    private static Intent save(Textedit edit) {
        // Finishes layout left pending by the tool taps before Save reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.save).performClick();
        // The share screen is started after a 1 s delay, so the looper must be advanced that far.
        // peek leaves the intent queued, so a test can still follow it afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent share = shadowOf(edit).peekNextStartedActivity();
        assertEquals(ShareImage.class.getName(), share.getComponent().getClassName());
        return share;
    }

    @Test
    public void aChosenQuoteInRedBoldIsSavedOnADarkenedGreetingAndShared() throws Exception {
        Textgreet quotes = openQuotes();
        RecyclerView list = quotes.findViewById(R.id.recyclerview1);
        // Row index 2 is the third quote in the list.
        TextView third = list.getChildAt(2).findViewById(R.id.quotes_text);
        assertEquals("Home is wherever I am with you.", third.getText().toString());
        third.performClick();
        Textedit edit = follow(quotes, Textedit.class);
        assertEquals("Home is wherever I am with you.", Textedit.currentSticker.getText());

        edit.findViewById(R.id.changeColor).performClick();
        edit.findViewById(R.id.color3).performClick();
        edit.findViewById(R.id.font_alligment).performClick();
        edit.findViewById(R.id.bold).performClick();
        assertTrue(Textedit.currentSticker.getFonttype());
        edit.findViewById(R.id.background).performClick();
        edit.findViewById(R.id.bg).performClick();
        ((LinearLayout) edit.findViewById(R.id.linear2)).getChildAt(4).performClick();
        edit.findViewById(R.id.overlay_bg).performClick();
        ((SeekBar) edit.findViewById(R.id.color_opacity)).setProgress(85);

        Intent share = save(edit);
        assertEquals("qqsddgfda", share.getStringExtra("gif"));
        Bitmap png = decode(share.getStringExtra("imageToShare"));
        screenshot(edit.getWindow().getDecorView(), new File("target/screens/greeting-quote.png"));
        Bitmap greeting5 = BitmapFactory.decodeResource(edit.getResources(), R.drawable.greeting_5);
        int tone = greeting5.getPixel(greeting5.getWidth() / 2, greeting5.getHeight() / 2);
        // The overlay is expected to halve each channel of the background: a middle pixel of (200,
        // 100, 50) should appear as (100, 50, 25). The next assertion confirms that the undimmed
        // tone is gone.
        assertTrue(holds(png, Color.rgb(Color.red(tone) / 2, Color.green(tone) / 2, Color.blue(tone) / 2)));
        assertFalse(holds(png, tone));
        // The quote's colour from color3 must be drawn on top of the overlay.
        assertTrue(holds(png, Color.RED));
        // Following the intent proves that ShareImage actually starts with these extras.
        follow(edit, ShareImage.class);
    }

    @Test
    public void aQuoteCanBeChosenAgainAfterComingBackToTheList() {
        ActivityController<Textgreet> controller = Robolectric.buildActivity(Textgreet.class).setup();
        TextView third = ((RecyclerView) controller.get().findViewById(R.id.recyclerview1)).getChildAt(2).findViewById(R.id.quotes_text);
        third.performClick();
        // The first click disables the row. Only the pause, stop, restart and resume cycle below
        // makes it clickable again, so the list works after the user comes back.
        assertFalse(third.isClickable());
        controller.pause().stop().restart().start().resume();
        assertTrue(third.isClickable());
    }

    @Test
    public void skipWritesOwnTextOnACroppedGalleryPicture() throws Exception {
        Textgreet quotes = openQuotes();
        quotes.findViewById(R.id.skip).performClick();
        Textedit edit = follow(quotes, Textedit.class);
        StickerTextViewText sticker = Textedit.currentSticker;
        // A skipped quote starts with this placeholder text.
        assertEquals("Double tab to edit", sticker.getText());

        sticker.findViewWithTag("iv_edit").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textEdit_update)).setText("  Be mine  ");
        dialog.findViewById(R.id.setText_inStickerView).performClick();
        assertEquals("Be mine", sticker.getText());

        edit.findViewById(R.id.background).performClick();
        edit.findViewById(R.id.gallery_bg).performClick();
        // A two-colour picture, so both halves can be found in the output after cropping.
        answerPicker(edit, picture("greeting-bg", Color.BLUE, Color.YELLOW));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.Crop_Activity).getVisibility());
        edit.findViewById(R.id.done).performClick();
        // The crop panel hides only after done's delayed work runs, which happens within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.Crop_Activity).getVisibility());

        Bitmap png = decode(save(edit).getStringExtra("imageToShare"));
        screenshot(edit.getWindow().getDecorView(), new File("target/screens/greeting-skip.png"));
        assertTrue(holds(png, Color.BLUE));
        assertTrue(holds(png, Color.YELLOW));
        // The typed text keeps the default black colour, since no colour was chosen.
        assertTrue(holds(png, Color.BLACK));
    }
}
