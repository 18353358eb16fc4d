/*
 * Runs the frame editing screen, where the user picks two photos, styles them and saves the
 * result. A MyFragmentsClass fragment takes the image picks and the zoom, rotate, flip and effect
 * calls. Around it, this activity adds image stickers and styled text boxes to the canvas,
 * captures the canvas as a PNG and opens a share screen. State is shared through static fields:
 * SlideApplicationmain holds the chosen, filtered and flip bitmaps and the isFirst flag that picks
 * which image the tools act on, and Booleanclass holds the sticker counters. Most tool handlers
 * reset every button colour and hide every sub-panel before showing and highlighting their own.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * Holds the screen's state between callbacks. Instance fields carry the panel toggles, flip flags,
 * counters and working bitmaps. The static fields let the static panel helpers below reach the
 * tool views, the chosen shadow settings and the selected text sticker without an activity
 * reference; onCreate reassigns them each time it binds the layout.
 */
public class EditSingleImage extends AppCompatActivity {
    /**
     * Toggle flags for the adjust and effects panels. Both panels live in controlPanel, so each
     * handler that opens one sets the other flag false, and a second tap on the same button finds
     * its own flag true and hides the panel instead.
     */
    boolean adjustPanelShown = false, effectsPanelShown = false;
    public static ImageButton bold;
    public static ImageButton center_align;
    /**
     * Kept as a field so toasts raised inside anonymous listeners get the activity as context,
     * where this would refer to the listener object.
     */
    Context activityContext = EditSingleImage.this;
    /**
     * Per-image flip state read by the flip button. True means the next press flips horizontally,
     * false means it flips vertically, and each press inverts it; both start true.
     * GetOrizinalImage passes the active image's flag to the fragment.
     */
    Boolean firstFlipped = true, secondFlipped = true;
    public static ImageButton left_align;
    /**
     * layoutValue is the frame layout index read from the intent extra named value; several
     * ring_double layouts change the image labels and toasts. stickerResId is overwritten by the
     * sticker adapter for each cell it draws. screenWidth and screenHeight bound the frame size,
     * with the height reduced in onCreate.
     */
    int layoutValue, stickerResId, screenWidth, screenHeight;
    /**
     * The text sticker that the text styling controls act on. When it is null, most text handlers
     * close the sub-panels and show a toast instead of styling. It is set when a text sticker is
     * created or enters edit mode, and cleared when that same sticker is deleted.
     */
    public static StickerTextView_single textView;
    /**
     * Image stickers in the order they were added. addStickerView appends, the delete callback
     * removes, and the to-top callback moves a sticker to the end.
     */
    ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Text stickers as reordered by the text to-top callback, which moves the touched one to the
     * end.
     */
    ArrayList<View> textViews = new ArrayList<>();
    public static ImageButton right_align;
    /**
     * Shadow colour for the selected text sticker. applyShadowColor sets it from a swatch, and the
     * shadow seekbar reapplies it with the new width, so changing width keeps the last chosen
     * colour.
     */
    public static int selected_colorShadowColor;
    public static HorizontalScrollView shadow_colors_scrollview;
    public static ImageButton textalign;
    public static HorizontalScrollView textcolorscrollview;
    public static LinearLayout textformatscrollview;
    public static SeekBar textshadowseekbar;
    public static ImageButton textfont;
    public static LinearLayout textscrollview;
    public static SeekBar textsizeseekbar;
    public static ImageButton textsize;
    public static TextView textsize_text;
    public static ImageButton text_shadow;
    public static TextView text_shadow_text;
    public static ImageButton textcolor;
    public static TextView textalign_text, textcolor_text, textfont_text;
    /**
     * Shadow width shared by the shadow seekbar and the colour swatches. A new text sticker copies
     * its own starting width into this field and into the seekbar.
     */
    public static int shadowWidth;
    public static HorizontalScrollView textfontscrollview;
    public static ImageButton underline;
    /**
     * Filters last applied to the first and second image, or null after the first effect was
     * chosen. They are kept so getOriginalImage and getOriginalImage1 can rebuild the flip bitmaps
     * with the same effect.
     */
    public static Filter myFilter, myFilter1;
    /**
     * textSize mirrors the size seekbar. textCount rises per text sticker created and falls per
     * one deleted. boldFlag is 1 after bold was turned on and 0 otherwise; settextfont reads it so
     * a new font keeps the style. nextViewId supplies each new text sticker's view id, starting at
     * 0.
     */
    int textSize = 10, textCount = 0, boldFlag = 0, nextViewId = 0;
    AdView bannerAd;
    RelativeLayout dialogLayout;
    Button yesButton, noButton;
    GridView stickerGrid;
    /**
     * These tool views are static and bound in onCreate, so the static helpers can recolour and
     * hide them without an activity instance.
     */
    static ImageButton flipButton, addTextButton;

    static TextView addTextLabel;
    Handler handler;
    static ImageButton saveButton;
    /**
     * selectedFilterButton is the effect thumbnail that carries the highlight; applyFilter clears
     * its background and moves the highlight to the tapped one.
     */
    static ImageButton adjustButton, effectsButton, selectedFilterButton;
    /**
     * The swatches currently marked as chosen for text colour and shadow colour; each colour
     * handler clears the old one's background before recording the new one.
     */
    static CircleButton selectedColorButton, selectedShadowButton;
    static LinearLayout controlPanel, seekbarsLayout;
    static SeekBar zoomSeekBar, rotateSeekBar;
    static HorizontalScrollView effectsScrollView;
    static RelativeLayout effectsLayout, adjustLayout, flipLayout, stickerLayout;
    static RelativeLayout canvasLayout;
    static TextView flipText, stickersText, saveText, adjustText, effectsText;
    static ImageButton stickersButton;
    CircleButton indian_red;
    TextView leftImageHint, rightImageHint;
    /**
     * Working bitmaps of this screen; onDestroy recycles each one that is set and then nulls it.
     */
    Bitmap sourceBitmap, filteredBitmap, screenshotBitmap;
    Bitmap resizedBitmap, selectedStickerBitmap, stickerBitmap;

    ProgressDialog progressDialog;

    /**
     * The image sticker in edit mode. Adding, editing or rotating a sticker first turns edit mode
     * off on this one, so the handlers here move edit mode from one sticker to the next rather
     * than stacking it.
     */
    static StickerView1 currentSticker;
    String category;
    /**
     * Dialog reused for every text sticker: a sticker's click and edit callbacks point it at that
     * sticker before showing it.
     */
    DialogView_Window textDialog;
    Bundle fragmentArgs;
    MyFragmentsClass mainFragment;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    static {
        // Loads the native image library that the photofilters Filter classes call into. Doing it
        // in the class initializer loads it once, before applyFilter can run any filter on a
        // bitmap.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Adapter for the sticker grid; a new one is built each time the sticker panel opens.
     */
    ImageAdapter_sticker stickerAdapter;

    /**
     * Typeface of the selected text sticker. settextfont replaces it, the bold toggle reapplies it
     * with a new style, and AlignmentsSetOriginal reloads it from the sticker that becomes
     * selected.
     */
    Typeface currentTypeface = Typeface.DEFAULT;
    /**
     * Where the last save went. saveBitmap resets it to null first and sets it only after a write
     * succeeds, and the delayed step in saveImage opens the share screen only when it is set.
     */
    Uri savedImageUri;

    /**
     * Turns the adjust and effects icons and the adjust, effects and stickers labels back to
     * white, so the caller can then highlight just its own button. The flip, save and add-text
     * buttons are not touched here.
     */
    public static void ColorChangeButtons() {
        adjustButton.setColorFilter(Color.WHITE);
        adjustText.setTextColor(Color.parseColor("#ffffff"));
        effectsButton.setColorFilter(Color.WHITE);
        effectsText.setTextColor(Color.parseColor("#ffffff"));
        adjustButton.setColorFilter(Color.WHITE);
        adjustText.setTextColor(Color.parseColor("#ffffff"));
        stickersText.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Turns the five text sub-tool icons and their labels back to white and hides the size
     * seekbar. Handlers run it before highlighting the sub-tool they open, so only that one ends
     * up coloured.
     */
    public static void ColorChangeSubButtons() {
        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        textsize.setColorFilter(Color.WHITE);
        textfont.setColorFilter(Color.WHITE);
        textalign.setColorFilter(Color.WHITE);
        textcolor.setColorFilter(Color.WHITE);
        text_shadow.setColorFilter(Color.WHITE);
        textcolor_text.setTextColor(Color.parseColor("#ffffff"));
        textalign_text.setTextColor(Color.parseColor("#ffffff"));
        textfont_text.setTextColor(Color.parseColor("#ffffff"));
        textsize_text.setTextColor(Color.parseColor("#ffffff"));
        text_shadow_text.setTextColor(Color.parseColor("#ffffff"));

    }

    /**
     * Hides every text sub-panel and both text seekbars but leaves the text tool row itself on
     * screen, so the user can move from one sub-tool to another without reopening the text tools.
     */
    public static void ScrollViewInvisible() {
        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }
        if (textshadowseekbar.getVisibility() == View.VISIBLE) {
            textshadowseekbar.setVisibility(View.INVISIBLE);
        }

        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);

    }

    /**
     * Adds an image sticker built from a drawable resource to the canvas. It refuses when five
     * stickers are on screen. Otherwise it wires the sticker's delete, edit, rotate and to-top
     * callbacks, adds the sticker full size and centred, counts it, and makes it the sticker in
     * edit mode.
     */
    private void addStickerView(int resId) {

        // Asks for finalization and garbage collection and empties the cache directory before the
        // new sticker bitmap is decoded, to lower memory pressure for that decode.
        freeMemory();
        deleteCache(EditSingleImage.this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        // The limit uses the shared Booleanclass.singleStickerCount, which rises by one per
        // sticker added, falls by one per sticker deleted and is reset to 0 when the user confirms
        // leaving. Example: with five stickers placed the toast shows and nothing is added; after
        // one delete the count is 4 and the next add succeeds.
        if (Booleanclass.singleStickerCount == 5) {
            Toast.makeText(this, "Please remove some stickers to add new ones!", Toast.LENGTH_SHORT).show();
            stickersText.setTextColor(Color.parseColor("#ffffff"));
        } else {


            StickerView1 sticker = new StickerView1(getApplicationContext());



            // The sticker receives the canvas's current width and height, so the canvas must
            // already be laid out. That holds here because stickers are added from a grid tap,
            // after the screen is shown.
            stickerBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), resId);
            sticker.setBitmap(stickerBitmap, canvasLayout.getWidth(), canvasLayout.getHeight());
            sticker.setOperationListener(new StickerView1.OperationListener() {
                // Deleting removes the sticker from the canvas and from stickerViews and lowers
                // the shared count, keeping all three in step for the five-sticker limit.
                @Override
                public void onDeleteClick() {
                    stickersText.setTextColor(Color.parseColor("#ffffff"));

                    canvasLayout.removeView(sticker);
                    stickerViews.remove(sticker);

                    Booleanclass.singleStickerCount = Booleanclass.singleStickerCount - 1;


                }

                // Editing hides the text handles, moves edit mode from the previous sticker to
                // this one, then closes every other panel so only the sticker stays active.
                // currentSticker is set here, because adding this sticker assigned it through
                // setCurrentEdit.
                @Override
                public void onEdit(final StickerView1 sticker) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }


                    currentSticker.setInEdit(false);
                    currentSticker = sticker;
                    sticker.setInEdit(true);

                    // A black stickers label marks the sticker tool as in use while a sticker is
                    // being edited; the delete callback and the reset helpers turn it back to
                    // white.
                    stickersText.setTextColor(Color.parseColor("#000000"));
                    adjustPanelShown = false;
                    effectsPanelShown = false;
                    ColorChangeSubButtons();

                    ColorChangeButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();

                    controlPanel.setVisibility(View.INVISIBLE);

                }

                // Rotating moves edit mode to the rotated sticker and brings it to the front of
                // the canvas, so it draws above the other stickers.
                @Override
                public void onRotate(StickerView1 sticker1) {
                    currentSticker.setInEdit(false);
                    currentSticker = sticker1;
                    sticker1.setInEdit(true);
                    currentSticker.bringToFront();
                }

                // Moves the sticker to the end of stickerViews. Example: with [A, B, C], onTop(A)
                // finds position 0, removes A to get [B, C], then appends it to give [B, C, A];
                // onTop(C) returns at once because C is already last. Only the list changes here.
                @Override
                public void onTop(StickerView1 sticker) {
                    int position = stickerViews.indexOf(sticker);
                    if (position == stickerViews.size() - 1) {
                        return;
                    }
                    StickerView1 stickerTemp = (StickerView1) stickerViews.remove(position);
                    stickerViews.add(stickerViews.size(), stickerTemp);
                }
            });
            // The sticker view gets the whole canvas area, centred, the same size that was passed
            // to setBitmap above.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            canvasLayout.addView(sticker, params);
            // The count, the list and edit mode are updated only after the view is in the canvas;
            // the delete callback undoes the same three steps.
            Booleanclass.singleStickerCount = Booleanclass.singleStickerCount+1;
            stickerViews.add(sticker);
            setCurrentEdit(sticker);
        }

    }
    /**
     * Deletes the app's cache directory and everything in it. Failures and exceptions are ignored,
     * so a file that cannot be removed never stops the caller.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }
    /**
     * Deletes a file or a whole directory tree, depth first, because a directory must be empty
     * before it can be deleted. It returns false as soon as one child fails, leaving the rest in
     * place, and also returns false for null or for a path that is neither a file nor a directory,
     * such as one that does not exist.
     */
    public static boolean deleteDir(File dir) {

        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
    /**
     * Rebuilds flip_bitmap1 from the saved copy temp1. With no effect chosen the copy is used as
     * it is; otherwise myFilter is run on it, so the flipped image carries the same effect.
     */
    public static void getOriginalImage() {
        if (myFilter == null) {
            SlideApplicationmain.flip_bitmap1 = SlideApplicationmain.temp1;
        } else {
            SlideApplicationmain.flip_bitmap1 = myFilter.processFilter(SlideApplicationmain.temp1);
        }
    }

    /**
     * Same as getOriginalImage, for the second image, using temp2 and myFilter1.
     */
    public static void getOriginalImage1() {
        if (myFilter1 == null) {
            SlideApplicationmain.flip_bitmap2 = SlideApplicationmain.temp2;
        } else {
            SlideApplicationmain.flip_bitmap2 = myFilter1.processFilter(SlideApplicationmain.temp2);
        }
    }

    /**
     * Hides the handles of the selected text sticker and turns off edit mode on the current image
     * sticker, leaving both on the canvas.
     */
    public static void invisibleSticker() {
        if (textView != null) {
            textView.setControlItemsHidden(true);
        }
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
    }

    /**
     * Moves edit mode to the given sticker, first turning it off on the previous one, and records
     * the new one as currentSticker.
     */
    private void setCurrentEdit(StickerView1 sticker) {
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }

        currentSticker = sticker;
        currentSticker.setInEdit(true);
    }

    /**
     * Closes the whole text tool: the tool row, each of its sub-panels and both seekbars, and
     * turns the add-text button and label back to white.
     */
    public static void setInVisibilityTextViewRelated() {
        textscrollview.setVisibility(View.INVISIBLE);
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
        textsizeseekbar.setVisibility(View.INVISIBLE);
        textshadowseekbar.setVisibility(View.INVISIBLE);
        addTextButton.setColorFilter(Color.WHITE);
        addTextLabel.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Turns the three alignment icons white before the caller highlights one.
     */
    public void AlignButtons() {

        left_align.setColorFilter(getResources().getColor(R.color.white));

        right_align.setColorFilter(getResources().getColor(R.color.white));

        center_align.setColorFilter(getResources().getColor(R.color.white));
    }

    /**
     * Syncs the format panel with the selected text sticker. It needs textView set, since the
     * stored alignment is read first. Codes are those alignText stores: 1 highlights right, 2
     * centre and 3 left, while 0 or any other value leaves all three white.
     */
    public void AlignmentsSetOriginal() {


        right_align.setColorFilter(getResources().getColor(R.color.white));

        center_align.setColorFilter(getResources().getColor(R.color.white));

        left_align.setColorFilter(getResources().getColor(R.color.white));

        int aligmet = textView.getAllignmentIntValue();
        switch (aligmet) {
            case 0:
                break;
            case 1:
                right_align.setColorFilter(getResources().getColor(R.color.selected_color));

                break;
            case 2:
                center_align.setColorFilter(getResources().getColor(R.color.selected_color));

                break;
            case 3:
                left_align.setColorFilter(getResources().getColor(R.color.selected_color));

                break;
            default:
                right_align.setColorFilter(getResources().getColor(R.color.white));

                center_align.setColorFilter(getResources().getColor(R.color.white));

                left_align.setColorFilter(getResources().getColor(R.color.white));

                break;
        }

        // Reloads currentTypeface from the selected sticker, so a later bold toggle or font change
        // starts from that sticker's font. An underline value of 0 marks underline as on, and a
        // true font type marks bold as on.
        if (textView != null) {
            currentTypeface = textView.getTypefaceFonts();
            if (textView.getUnderlineFind() == 0) {
                underline.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                underline.setColorFilter(getResources().getColor(R.color.white));

            }
            if (textView.getFonttype()) {

                bold.setColorFilter(getResources().getColor(R.color.selected_color));

            } else {
                bold.setColorFilter(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Asks the fragment to restore the active image, passing that image's flip flag;
     * SlideApplicationmain.isFirst decides whether the first or the second image is the active
     * one.
     */
    public void GetOrizinalImage() {
        if (SlideApplicationmain.isFirst) {
            mainFragment.getOriginalImage(firstFlipped);
        } else {
            mainFragment.getOriginalImage(secondFlipped);
        }
    }

    /**
     * Handles the bold, underline and alignment buttons, switching on the tapped view's id. Each
     * case needs a selected text sticker; without one it closes the sub-panels, resets the
     * sub-tool colours, shows a toast and returns.
     */
    public void alignText(View view) {

        switch (view.getId()){
            case R.id.bold:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bold rests on a reference comparison: when the sticker reports the same Typeface
                // object as currentTypeface, the bold style is applied and boldFlag set to 1;
                // otherwise the normal style is applied and boldFlag set to 0. settextfont later
                // reads boldFlag so a new font keeps the style.
                if (textView.getFontType() == currentTypeface) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                    boldFlag = 1;
                    bold.setColorFilter(getResources().getColor(R.color.selected_color));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                    boldFlag = 0;
                    bold.setColorFilter(getResources().getColor(R.color.white));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                }
                break;
            case R.id.underline:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The underline button is handed to the sticker, so the sticker can recolour the
                // icon itself when the state changes.
                textView.setUnderline(underline);
                break;
            case R.id.left_Align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each alignment case clears all three icons, highlights its own, sets the text
                // gravity, and stores the code AlignmentsSetOriginal reads back later: START is
                // stored as 3, CENTER as 2 and END as 1.
                AlignButtons();
                left_align.setColorFilter(getResources().getColor(R.color.selected_color));

                textView.setText_Allignment(Gravity.START);
                textView.setAllignmentIntValue(3);
                break;
            case R.id.center_align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }

                AlignButtons();
                center_align.setColorFilter(getResources().getColor(R.color.selected_color));

                textView.setText_Allignment(Gravity.CENTER);
                textView.setAllignmentIntValue(2);
                break;
            case R.id.right_align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlignButtons();
                right_align.setColorFilter(getResources().getColor(R.color.selected_color));

                textView.setText_Allignment(Gravity.END);
                textView.setAllignmentIntValue( 1);
                break;
        }

    }

    /**
     * Applies the effect whose thumbnail was tapped. Each case first asks the fragment to restore
     * the active image. For the two double categories it then builds a new Filter, runs it on the
     * chosen photo of the active image, and stores both the result and the filter so flips can
     * reapply it. The tapped thumbnail takes the highlight and the fragment is told to show the
     * effect image.
     */
    public void applyFilter(View v) {
        // Starts as the first effect; each case replaces it with its own id before the highlight
        // moves.
        int id = R.id.Filter1;
        switch (v.getId()) {
            case R.id.Filter1:
                GetOrizinalImage();
                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            // The first effect shows the unprocessed photo: the effect image is
                            // pointed at the chosen photo itself, and the stored filter is cleared
                            // below.
                            SlideApplicationmain.effect_firstImage = SlideApplicationmain.first_image;

                        } else {
                            SlideApplicationmain.effect_secongImage = SlideApplicationmain.second_image;
                        }
                        break;
                }
                // The first effect clears only the active image's filter.
                if (SlideApplicationmain.isFirst) {
                    myFilter = null;
                } else {
                    myFilter1 = null;
                }

                // Background 0 removes the highlight from the previous thumbnail; the new one gets
                // it after the switch.
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter1;

                break;

            case R.id.Filter2:

                GetOrizinalImage();
                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            // A new Filter holding one subfilter is built on every tap and
                            // replaces the stored one, so the filter kept for flips is always the
                            // last effect chosen for that image.
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of
                            // 0.7, 0 and 1.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .7f, .0f, 1f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .7f, .0f, 1f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter2;

                break;

            case R.id.Filter3:

                GetOrizinalImage();
                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of
                            // 0.2, 0.2 and 0.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, .0f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, .0f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter3;

                break;

            case R.id.Filter4:

                GetOrizinalImage();
                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Contrast raised by a factor of 1.2, with no colour change.
                            myFilter.addSubFilter(new ContrastSubfilter(1.2f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ContrastSubfilter(1.2f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter4;

                break;

            case R.id.Filter5:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Brightness shifted by 30, with no colour change.
                            myFilter.addSubFilter(new BrightnessSubfilter(30));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new BrightnessSubfilter(30));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter5;

                break;

            case R.id.Filter6:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of 0,
                            // 0.4 and 1.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .0f, .4f, 1f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter6;

                break;

            case R.id.Filter7:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and an equal factor of 0.5 for red,
                            // green and blue.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .5f, 0.5f, 0.5f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .5f, .5f, .5f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter7;

                break;

            case R.id.Filter8:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of
                            // 0.1, 1 and 0.8.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1f, .8f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1f, .8f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter8;

                break;

            case R.id.Filter9:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of
                            // 0.3, 0.5 and 0.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .3f, .5f, .0f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter9;

                break;

            case R.id.Filter10:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of
                            // 0.8, 0 and 0.5.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .5f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .5f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter10;

                break;

            case R.id.Filter11:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of 1,
                            // 0.5 and 1.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, 1f, .5f, 1f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, 1f, .5f, 1f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter11;

                break;

            case R.id.Filter12:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 that keeps only the blue factor, at 1.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, 0f, .0f, 1f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, 0f, .0f, 1f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter12;

                break;

            case R.id.Filter13:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of 1,
                            // 0.5 and 0.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, 1f, 0.5f, 0f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, 1f, .5f, 0f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter13;

                break;

            case R.id.Filter14:

                GetOrizinalImage();
                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 and red, green and blue factors of
                            // 0.3, 0 and 0.8.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, .8f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, .8f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter14;

                break;

            case R.id.Filter15:

                GetOrizinalImage();
                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Vignette subfilter with a strength of 200; it needs the application
                            // context.
                            myFilter.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);

                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter15;

                break;

            case R.id.Filter16:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Tone curve through (0,0), (100,159) and (255,255): a channel value
                            // of 100 becomes 159 while black and white stay fixed. The red, green
                            // and blue curves are null, so only this combined curve is applied, to
                            // all three channels.
                            Point[] RGB_CONTROL_POINTS_1 = new Point[]{new Point(0, 0), new Point(100, 159), new Point(255, 255)};
                            myFilter.addSubFilter(new ToneCurveSubfilter(RGB_CONTROL_POINTS_1, null, null, null));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            Point[] RGB_CONTROL_POINTS_1 = new Point[]{new Point(0, 0), new Point(100, 159), new Point(255, 255)};
                            myFilter1.addSubFilter(new ToneCurveSubfilter(RGB_CONTROL_POINTS_1, null, null, null));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter16;

                break;

            case R.id.Filter17:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 that keeps only the red factor, at
                            // 0.8.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .0f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .8f, .0f, .0f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter17;

                break;

            case R.id.Filter18:

                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Colour overlay with depth 100 that keeps only the green factor, at
                            // 0.6.
                            myFilter.addSubFilter(new ColorOverlaySubfilter(100, .0f, .6f, .0f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new ColorOverlaySubfilter(100, .0f, .6f, .0f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter18;

                break;

            case R.id.Filter19:

                GetOrizinalImage();

                switch (category) {
                    case "locket_single":
                    case "ring_single":
                        // This effect is the one that has a branch for the single-image
                        // categories: it writes filteredBitmap from sourceBitmap using the current
                        // myFilter and leaves the two shared photos alone.
                        filteredBitmap = myFilter.processFilter(sourceBitmap);
                        break;

                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Steeper tone curve than effect 16: a channel value of 100 becomes
                            // 200, with black and white still fixed at 0 and 255. The per-channel
                            // curves are null, so this curve is used for all three channels.
                            Point[] RGB_CONTROL_POINTS = new Point[]{new Point(0, 0), new Point(100, 200), new Point(255, 255)};
                            myFilter.addSubFilter(new ToneCurveSubfilter(RGB_CONTROL_POINTS, null, null, null));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            Point[] RGB_CONTROL_POINTS = new Point[]{new Point(0, 0), new Point(100, 200), new Point(255, 255)};
                            myFilter1.addSubFilter(new ToneCurveSubfilter(RGB_CONTROL_POINTS, null, null, null));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);

                id = R.id.Filter19;
                break;

            case R.id.Filter20:
                GetOrizinalImage();

                switch (category) {
                    case "locket_double":
                    case "ring_double":
                        if (SlideApplicationmain.isFirst) {
                            myFilter = new Filter();
                            // Saturation raised to a level of 4.3.
                            myFilter.addSubFilter(new SaturationSubfilter(4.3f));
                            SlideApplicationmain.effect_firstImage = myFilter.processFilter(SlideApplicationmain.first_image);
                        } else {
                            myFilter1 = new Filter();
                            myFilter1.addSubFilter(new SaturationSubfilter(4.3f));
                            SlideApplicationmain.effect_secongImage = myFilter1.processFilter(SlideApplicationmain.second_image);
                        }
                        break;

                }
                selectedFilterButton.setBackgroundColor(0);
                id = R.id.Filter20;

                break;

            default:
                // An id outside the effect list skips processing and leaves the highlight where it
                // was, but still has the fragment refresh its effect image.
                mainFragment.setEffectImage();
                return;
        }
        // Every recognised effect ends here, including those whose category did no processing, so
        // the tapped thumbnail is always the one highlighted.
        selectedFilterButton = (ImageButton) findViewById(id);
        selectedFilterButton.setBackgroundResource(R.drawable.transparent_bg);
        mainFragment.setEffectImage();
    }

    /**
     * Sets the shadow colour of the selected text sticker from the tapped swatch. Each case stores
     * its colour in selected_colorShadowColor, so a later width change on the shadow seekbar keeps
     * it, and calls Shadow with the current shadowWidth and the same two -2.0 values for every
     * swatch.
     */
    public void applyShadowColor(View view) {
        // The old swatch loses its highlight before the sticker check, so a tap with no text
        // sticker still clears it.
        selectedShadowButton.setBackgroundResource(0);
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        int id = R.id.shadow_color1;
        switch (view.getId()) {
            case R.id.shadow_color1:
                selected_colorShadowColor = Color.parseColor("#4CAF50");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color1;
                break;
            case R.id.shadow_color2:
                selected_colorShadowColor = Color.parseColor("#2196F3");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color2;
                break;
            case R.id.shadow_color3:
                selected_colorShadowColor = Color.parseColor("#00BCD4");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color3;
                break;
            case R.id.shadow_color4:
                selected_colorShadowColor = Color.parseColor("#000000");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color4;
                break;
            case R.id.shadow_color5:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color5;
                break;
            case R.id.shadow_color6:
                selected_colorShadowColor = Color.parseColor("#212121");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color6;
                break;
            case R.id.shadow_color7:
                selected_colorShadowColor = Color.parseColor("#444444");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color7;
                break;
            case R.id.shadow_color8:
                selected_colorShadowColor = Color.parseColor("#E91E63");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color8;
                break;
            case R.id.shadow_color9:
                selected_colorShadowColor = Color.parseColor("#009688");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color9;
                break;
            case R.id.shadow_color10:
                selected_colorShadowColor = Color.parseColor("#9C27B0");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color10;
                break;
            case R.id.shadow_color11:
                selected_colorShadowColor = Color.parseColor("#3F51B5");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color11;
                break;
            case R.id.shadow_color12:
                selected_colorShadowColor = Color.parseColor("#f9a825");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color12;
                break;
            case R.id.shadow_color13:
                selected_colorShadowColor = Color.parseColor("#795548");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color13;
                break;
            case R.id.shadow_color14:
                selected_colorShadowColor = Color.parseColor("#f58996");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color14;
                break;
            case R.id.shadow_color15:
                selected_colorShadowColor = Color.parseColor("#FF5722");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color15;
                break;
            case R.id.shadow_color16:
                selected_colorShadowColor = Color.parseColor("#76FF03");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color16;
                break;
            case R.id.shadow_color17:
                selected_colorShadowColor = Color.parseColor("#4E342E");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color17;
                break;
            case R.id.shadow_color18:
                selected_colorShadowColor = Color.parseColor("#FF6F00");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color18;
                break;
            case R.id.shadow_color19:
                selected_colorShadowColor = Color.parseColor("#FFFFFF");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color19;
                break;
            case R.id.shadow_color20:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                id = R.id.shadow_color20;
                break;
            default:
                return;
        }
        // Records the tapped swatch as selected; an unknown id returned earlier and leaves the
        // reference unchanged.
        selectedShadowButton = (CircleButton) findViewById(id);
    }

    /**
     * Requests finalization and garbage collection. The runtime treats these as hints, so memory
     * is not guaranteed to be freed when the method returns.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Captures the canvas layout as a bitmap of its last measured size, by drawing the view into a
     * new ARGB_8888 canvas. The background is made transparent first, so the PNG keeps alpha where
     * nothing is drawn. If this fails, for example when the layout measured 0 wide and
     * createBitmap throws, the error is logged and the previous screenshotBitmap, possibly null,
     * is returned.
     */
    public Bitmap getScreenShot() {

        try {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative);
            relativeLayout.setBackgroundColor(Color.TRANSPARENT);
            screenshotBitmap = Bitmap.createBitmap(relativeLayout.getMeasuredWidth(),
                    relativeLayout.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(screenshotBitmap);
            relativeLayout.draw(c);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return screenshotBitmap;
    }

    /**
     * Reports whether this process is out of the foreground, using the importance the platform
     * fills in for the calling process. Any importance other than IMPORTANCE_FOREGROUND counts as
     * background. If the query throws, the answer is false, which callers read as foreground.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Back shows the exit confirmation box inside the layout instead of leaving; the yes button
     * cleans up and finishes, and the no button hides the box again.
     */
    @Override
    public void onBackPressed() {
        dialogLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Sets the text colour of the selected text sticker from the tapped swatch. With no sticker
     * selected it closes the sub-panels, shows a toast and returns before touching any swatch.
     * Otherwise the old swatch loses its background and the tapped one is recorded as
     * selectedColorButton.
     */
    public void onClick(View v) {
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }

        selectedColorButton.setBackgroundResource(0);
        // Starts as black, the swatch marked as chosen when the screen opens; each case replaces
        // it with its own id.
        int id = R.id.black;
        switch (v.getId()) {
            case R.id.black:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.BLACK);
                id = R.id.black;
                break;

            case R.id.white:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.WHITE);
                id = R.id.white;
                break;

            case R.id.red:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.RED);
                id = R.id.red;
                break;

            case R.id.blue:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.BLUE);
                id = R.id.blue;
                break;

            case R.id.green:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.GREEN);
                id = R.id.green;
                break;

            case R.id.color1:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#8E388E"));
                id = R.id.color1;
                break;

            case R.id.color2:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#7171C6"));
                id = R.id.color2;
                break;

            case R.id.color3:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#8E8E38"));
                id = R.id.color3;
                break;

            case R.id.color4:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#C67171"));
                id = R.id.color4;
                break;

            case R.id.color5:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#FFA500"));
                id = R.id.color5;
                break;

            case R.id.color6:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#2e9f83"));
                id = R.id.color6;
                break;

            case R.id.color7:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#666633"));
                id = R.id.color7;
                break;

            case R.id.color8:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#f9a825"));
                id = R.id.color8;
                break;

            case R.id.color9:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#006699"));
                id = R.id.color9;
                break;

            case R.id.color10:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#f58996"));
                id = R.id.color10;
                break;

            case R.id.color11:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#900c3e"));
                id = R.id.color11;
                break;

            case R.id.color12:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#FF8000"));
                id = R.id.color12;
                break;

            case R.id.color13:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#F0E68C"));
                id = R.id.color13;
                break;

            case R.id.color14:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#97E075"));
                id = R.id.color14;
                break;

            case R.id.color15:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#FF83FA"));
                id = R.id.color15;
                break;

            case R.id.color16:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#E6CEA8"));
                id = R.id.color16;
                break;

            case R.id.color17:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#A56B46"));
                id = R.id.color17;
                break;

            case R.id.color18:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#B55239"));
                id = R.id.color18;
                break;

            case R.id.color19:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#FFAEB9"));
                id = R.id.color19;
                break;

            case R.id.color20:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#8D4A43"));
                id = R.id.color20;
                break;

            case R.id.color21:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#75E0A3"));
                id = R.id.color21;
                break;

            case R.id.color22:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#91553D"));
                id = R.id.color22;
                break;

            case R.id.color23:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#35ABE5"));
                id = R.id.color23;
                break;

            case R.id.color24:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#E2BF88"));
                id = R.id.color24;
                break;

            case R.id.color25:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#0E7C62"));
                id = R.id.color25;
                break;

            case R.id.color26:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#5ADBED"));
                id = R.id.color26;
                break;

            case R.id.color27:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#B7B7B7"));
                id = R.id.color27;
                break;

            case R.id.color28:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#D435E5"));
                id = R.id.color28;
                break;

            case R.id.color29:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#212121"));
                id = R.id.color29;
                break;

            case R.id.color30:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#A035E5"));
                id = R.id.color30;
                break;

            case R.id.color31:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#E5502E"));
                id = R.id.color31;
                break;

            case R.id.color32:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#ef9a9a"));
                id = R.id.color32;
                break;

            case R.id.color33:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#4a148c"));
                id = R.id.color33;
                break;

            case R.id.color34:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#f8bbd0"));
                id = R.id.color34;
                break;

            case R.id.color35:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#00e5ff"));
                id = R.id.color35;
                break;

            case R.id.color36:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#b39ddb"));
                id = R.id.color36;
                break;

            case R.id.color37:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#ffea00"));
                id = R.id.color37;
                break;

            case R.id.color38:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#ff9800"));
                id = R.id.color38;
                break;

            case R.id.color39:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#00c853"));
                id = R.id.color39;
                break;

            case R.id.color40:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#f50057"));
                id = R.id.color40;
                break;

            case R.id.color41:
                if (textView == null) {
                    return;
                }
                textView.setTextColor(Color.parseColor("#80cbc4"));
                id = R.id.color41;
                break;

            // An id outside the palette returns without recording a new swatch.
            default:
                return;

        }
        selectedColorButton = (CircleButton) findViewById(id);
    }

    /**
     * Builds the screen. The window is made title-less and full screen before setContentView,
     * because window features must be requested before content is added. The rest, from the
     * interstitial to the view binding and every listener, is inside the foreground check below.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit_single_image);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // When this check reports the process as in the background, none of the views are bound
        // and no listeners are attached.
        if (!isApplicationSentToBackground(getApplicationContext())) {
            System.out.println("########### fourground share ----------- ");
            try{
                // Shows the preloaded interstitial when one exists, and otherwise constructs
                // FullScreenAds to start loading one. Any exception from these ad calls is caught,
                // so the editor setup below still runs.
                InterstitialAd interstitialAd_admob = FullScreenAds.interstitialAd_admob;
                if (interstitialAd_admob != null) {
                    interstitialAd_admob.show(EditSingleImage.this);
                } else {
                    new FullScreenAds(EditSingleImage.this);
                }

                // After an ad is dismissed the callback constructs FullScreenAds again, so another
                // ad can be ready for the next visit.
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        new FullScreenAds(EditSingleImage.this);
                    }
                });

            }
            catch (Exception e){

            }

            // Binds the static tool views to this layout. This has to happen before any static
            // helper runs, because those helpers use the views without null checks.
            canvasLayout = (RelativeLayout) findViewById(R.id.relative);
            flipButton = (ImageButton) findViewById(R.id.flip);
            stickersButton = (ImageButton) findViewById(R.id.stickers);
            saveButton = (ImageButton) findViewById(R.id.save);
            flipText = (TextView) findViewById(R.id.flip_text);
            stickersText = (TextView) findViewById(R.id.stickers_text);
            saveText = (TextView) findViewById(R.id.save_text);
            effectsScrollView = (HorizontalScrollView) findViewById(R.id.scrollView);
            controlPanel = (LinearLayout) findViewById(R.id.linear1);
            addTextButton = (ImageButton) findViewById(R.id.addtext);
            addTextLabel = (TextView) findViewById(R.id.addtext_text);
            adjustLayout = (RelativeLayout) findViewById(R.id.rel_adjust);
            effectsLayout = (RelativeLayout) findViewById(R.id.rel_effects);
            flipLayout = (RelativeLayout) findViewById(R.id.rel_flip);
            seekbarsLayout = (LinearLayout) findViewById(R.id.linear_seekbars);
            zoomSeekBar = (SeekBar) findViewById(R.id.seekbar_zoom);
            rotateSeekBar = (SeekBar) findViewById(R.id.seekbar_rotate);
            adjustButton = (ImageButton) findViewById(R.id.adjust);
            effectsButton = (ImageButton) findViewById(R.id.effects);
            effectsText = (TextView) findViewById(R.id.effects_text);
            adjustText = (TextView) findViewById(R.id.adjust_text);
            stickerLayout = (RelativeLayout) findViewById(R.id.rel_sticker);
            shadow_colors_scrollview = (HorizontalScrollView) findViewById(R.id.shadow_colors);
            // The shadow swatches, the shadow seekbar and the text tool row start hidden; the text
            // tools appear once a text sticker is added or edited.
            shadow_colors_scrollview.setVisibility(View.INVISIBLE);
            textshadowseekbar = (SeekBar) findViewById(R.id.textshadowseekbar);
            textshadowseekbar.setVisibility(View.INVISIBLE);
            textscrollview = (LinearLayout) findViewById(R.id.textscrollview);
            textcolorscrollview = (HorizontalScrollView) findViewById(R.id.textcolorscrollview);
            textformatscrollview = (LinearLayout) findViewById(R.id.textformatscrollview);
            textfontscrollview = (HorizontalScrollView) findViewById(R.id.textfontscrollview);
            textsizeseekbar = (SeekBar) findViewById(R.id.textsizeseekbar);
            textcolor = (ImageButton) findViewById(R.id.text_color);
            textalign = (ImageButton) findViewById(R.id.text_format);
            textfont = (ImageButton) findViewById(R.id.text_font);
            textsize = (ImageButton) findViewById(R.id.text_size);
            text_shadow = (ImageButton) findViewById(R.id.text_shadow);
            bold = (ImageButton) findViewById(R.id.bold);
            underline = (ImageButton) findViewById(R.id.underline);
            left_align = (ImageButton) findViewById(R.id.left_Align);
            right_align = (ImageButton) findViewById(R.id.right_align);
            center_align = (ImageButton) findViewById(R.id.center_align);
            textcolor_text = (TextView) findViewById(R.id.text_color_text);
            textalign_text = (TextView) findViewById(R.id.text_format_text);
            textfont_text  = (TextView) findViewById(R.id.text_font_text);
            textsize_text  = (TextView) findViewById(R.id.text_size_text);
            text_shadow_text = (TextView) findViewById(R.id.text_shadow_text);
            textscrollview.setVisibility(View.INVISIBLE);
            // The first shadow swatch and the black text swatch start as the chosen ones, matching
            // the defaults of the two colour handlers.
            selectedShadowButton = (CircleButton) findViewById(R.id.shadow_color1);
            selectedColorButton = (CircleButton) findViewById(R.id.black);
            // Gives the font list its preview typefaces; settextfont loads the same files for the
            // same button ids.
            setbuttonfont();



            // The two hint labels above the frame open the gallery for the matching image.
            leftImageHint = (TextView) findViewById(R.id.text_leftImage);
            rightImageHint = (TextView) findViewById(R.id.text_rightImage);
            // The first effect starts highlighted, matching an image with no filter.
            selectedFilterButton = (ImageButton) findViewById(R.id.Filter1);
            selectedFilterButton.setBackgroundResource(R.drawable.transparent_bg);

            indian_red = (CircleButton) findViewById(R.id.color1_indian_red);

            stickerGrid = (GridView) findViewById(R.id.gridview_sticker);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
            // The exit confirmation box; onBackPressed shows it and the no button hides it.
            dialogLayout = (RelativeLayout) findViewById(R.id.DialogBoxLayout);



            // Loads the banner ad; the listener only logs load failures.
            bannerAd = (AdView) findViewById(R.id.bannerAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    System.out.println("on adfailedtoload"+error);
                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }
            });



            // The usable height is the screen height minus 130 density-independent pixels.
            // Example: 1920 pixels tall at density 3.0 gives 1920 - 130 × 3 = 1530 pixels.
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            screenWidth = displaymetrics.widthPixels;
            screenHeight = displaymetrics.heightPixels;
            screenHeight = (int) (screenHeight - (130.0f * (displaymetrics.density)));


            // Both extras are required: category is compared with equals here and in many
            // handlers, and getExtras must return a bundle for the layout value.
            category = getIntent().getStringExtra("selectedCat");
            layoutValue = this.getIntent().getExtras().getInt("value");
            // For ring_double layouts 0, 1, 3, 4, 6 and 8 the hints read top and bottom; saveImage
            // uses the same list of layouts for its toasts.
            if (category.equals("ring_double")) {
                if (layoutValue==0 || layoutValue==1 || layoutValue==3 || layoutValue==4 || layoutValue==6 || layoutValue==8 ){
                    leftImageHint.setText("Select Top Image");
                    rightImageHint.setText("Select Bottom Image");
                }
            }

            // The fragment is created only for the two double categories, with the layout index
            // and category as arguments; for any other category mainFragment stays null.
            switch (category) {
                case "locket_double":
                case "ring_double":
                    fragmentManager = getFragmentManager();
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentArgs = new Bundle();
                    fragmentArgs.putInt("layoutid", layoutValue);
                    fragmentArgs.putString("cat", category);
                    mainFragment = new MyFragmentsClass();

                    mainFragment.setArguments(fragmentArgs);
                    fragmentTransaction.replace(R.id.frame_container, mainFragment, "HELLO");
                    fragmentTransaction.commit();
                    break;
            }

            // The left hint picks the first image, except in ring_double layout 7 where it picks
            // the second. The right hint below swaps the same way, matching saveImage, where
            // layout 7 calls the first image right and the second left.
            leftImageHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (category.equals("ring_double")) {
                        if (layoutValue == 7) {
                            mainFragment.selectSecondImageFromGallery();
                        } else {
                            mainFragment.selectFirstImageFromGallery();
                        }
                    } else {
                        mainFragment.selectFirstImageFromGallery();
                    }
                }
            });
            rightImageHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (category.equals("ring_double")) {
                        if (layoutValue == 7) {
                            mainFragment.selectFirstImageFromGallery();
                        } else {
                            mainFragment.selectSecondImageFromGallery();
                        }
                    } else {
                        mainFragment.selectSecondImageFromGallery();
                    }

                }
            });

            // A touch on the canvas clears every selection: text handles hidden, sticker edit mode
            // off, text panels closed and the tool labels reset. Returning false leaves the touch
            // unconsumed, so the canvas still handles it.
            canvasLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    addTextButton.setColorFilter(Color.parseColor("#ffffff"));
                    addTextLabel.setTextColor(Color.parseColor("#ffffff"));
                    stickersText.setTextColor(Color.parseColor("#ffffff"));
                    return false;
                }
            });



            // Confirming exit drops every shared bitmap reference in SlideApplicationmain, both
            // stored filters and both sticker counters, so the next editor starts with no images,
            // effects or stickers counted; then the activity finishes.
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freeMemory();
                    deleteCache(EditSingleImage.this);
                    Runtime.getRuntime().runFinalization();
                    Runtime.getRuntime().gc();
                    SlideApplicationmain.effect_secongImage = null;
                    SlideApplicationmain.effect_firstImage = null;
                    SlideApplicationmain.first_image = null;
                    SlideApplicationmain.second_image = null;
                    SlideApplicationmain.temp1 = null;
                    SlideApplicationmain.temp2 = null;
                    SlideApplicationmain.flip_bitmap1 = null;
                    SlideApplicationmain.flip_bitmap2 = null;
                    SlideApplicationmain.frameBitmap = null;
                    myFilter = null;
                    myFilter1 = null;
                    Booleanclass.singleStickerCount = 0;
                    Booleanclass.textstickercount = 0;
                    finish();
                }
            });
            // Tints the progress track and thumb of all four seekbars white.
            textsizeseekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            textsizeseekbar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            textshadowseekbar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            textshadowseekbar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            zoomSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            zoomSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            rotateSeekBar.getProgressDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            rotateSeekBar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            // Declining exit only hides the box; the editing state is untouched.
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogLayout.setVisibility(View.INVISIBLE);

                }
            });
            // Turns a grid tap into a sticker. The drawable is found by name from the position,
            // for example position 3 gives sticker_3; its bitmap is kept in selectedStickerBitmap,
            // the sticker is added to the canvas, and the picker closes.
            stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    int resId = getApplicationContext().getResources().getIdentifier("sticker_" + (position), "drawable", getApplicationContext().getPackageName());
                    Drawable d = getResources().getDrawable(resId);
                    selectedStickerBitmap = ((BitmapDrawable) d).getBitmap();

                    System.out.println("!!!!!!!!!!!! position i " + position);
                    addStickerView(resId);



                    stickerLayout.setVisibility(View.INVISIBLE);

                }

            });

            // Toggles the zoom and rotate panel for the active image. The tap is refused with a
            // toast until that image has been chosen. Before toggling, it clears selections,
            // closes the text, sticker and effects panels and sets effectsPanelShown false, so the
            // next effects tap opens its panel.
            adjustButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SlideApplicationmain.isFirst) {
                        if (SlideApplicationmain.first_image == null) {
                            Toast.makeText(activityContext, "Please select Image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (SlideApplicationmain.second_image == null) {
                            Toast.makeText(activityContext, "Please select Image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }

                    ColorChangeSubButtons();

                    ColorChangeButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    stickerLayout.setVisibility(View.INVISIBLE);
                    effectsScrollView.setVisibility(View.INVISIBLE);
                    effectsPanelShown = false;

                    if (!adjustPanelShown) {

                        adjustPanelShown = true;
                        // SlideApplicationmain.visibility is set true while the adjust or effects
                        // panel is open, and false when a panel closes, a text sticker is edited
                        // or the image is saved.
                        SlideApplicationmain.visibility = true;

                        controlPanel.setVisibility(View.VISIBLE);
                        seekbarsLayout.setVisibility(View.VISIBLE);
                        adjustButton.setColorFilter(getResources().getColor(R.color.selected_color));
                        adjustText.setTextColor(getResources().getColor(R.color.selected_color));

                    } else {

                        SlideApplicationmain.visibility = false;
                        controlPanel.setVisibility(View.INVISIBLE);
                        seekbarsLayout.setVisibility(View.INVISIBLE);
                        adjustPanelShown = false;
                    }
                }
            });


            // Toggles the effects strip with the same image check and reset as the adjust button,
            // clearing adjustPanelShown so both panels are not counted as open together.
            effectsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SlideApplicationmain.isFirst) {
                        if (SlideApplicationmain.first_image == null) {
                            Toast.makeText(activityContext, "Please select Image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (SlideApplicationmain.second_image == null) {
                            Toast.makeText(activityContext, "Please select Image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }

                    ColorChangeSubButtons();

                    ColorChangeButtons();

                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    stickerLayout.setVisibility(View.INVISIBLE);
                    seekbarsLayout.setVisibility(View.INVISIBLE);
                    adjustPanelShown = false;


                    if (!effectsPanelShown) {
                        effectsPanelShown = true;
                        SlideApplicationmain.visibility = true;
                        controlPanel.setVisibility(View.VISIBLE);

                        effectsScrollView.setVisibility(View.VISIBLE);
                        effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                        effectsText.setTextColor(getResources().getColor(R.color.selected_color));

                    } else {
                        SlideApplicationmain.visibility = false;
                        controlPanel.setVisibility(View.INVISIBLE);
                        effectsScrollView.setVisibility(View.INVISIBLE);
                        effectsPanelShown = false;
                    }
                }
            });
            // Zoom runs from 0 to 350000 and starts at 100000; each change, by the user or by
            // code, passes the raw progress to the fragment's zoomImage.
            zoomSeekBar.setMax(350000);
            zoomSeekBar.setProgress(100000);
            zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mainFragment.zoomImage(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Rotation runs from 0 to 360000 and starts at 0; each change passes the raw progress
            // to the fragment's rotateImage.
            rotateSeekBar.setMax(360000);
            rotateSeekBar.setProgress(0);
            rotateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mainFragment.rotateImage(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The screen starts with no chosen images, so the image tools refuse and saveImage
            // asks for both until the user picks them.
            SlideApplicationmain.first_image = null;
            SlideApplicationmain.second_image = null;
            // Sizes the canvas to the ringd_1 drawable scaled to fit the usable screen, and shares
            // that size through SlideApplicationmain.bit_width and bit_height. Example: a 1000 ×
            // 1500 drawable on a 1080 × 1530 area becomes 1020 × 1530.
            resizedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ringd_1);
            resizedBitmap = resizeImageToNewSize(resizedBitmap, screenWidth, screenHeight);
            canvasLayout.getLayoutParams().width = resizedBitmap.getWidth();
            canvasLayout.getLayoutParams().height = resizedBitmap.getHeight();
            SlideApplicationmain.bit_width = resizedBitmap.getWidth();
            SlideApplicationmain.bit_height = resizedBitmap.getHeight();

            // One text dialog is created here and reused; the activity also stores itself in
            // My_Application.singleImageEditor.
            textDialog = new DialogView_Window(EditSingleImage.this);
            My_Application.singleImageEditor = EditSingleImage.this;

            // Opens or closes the text tool row. Adding is refused while
            // Booleanclass.textstickercount is 5. When the row is hidden, the tap shows it and
            // also creates a new text sticker with default text, size, colour, shadow and font,
            // makes it the selected textView and places it on the canvas; when the row is shown,
            // the tap closes it.
            addTextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Booleanclass.textstickercount == 5) {

                        Toast.makeText(EditSingleImage.this, "Please remove some Text to add new ones!", Toast.LENGTH_SHORT).show();
                    } else {

                        adjustPanelShown = false;
                        effectsPanelShown = false;
                        ColorChangeSubButtons();

                        ColorChangeButtons();
                        setInVisibilityTextViewRelated();
                        ScrollViewInvisible();
                        if (currentSticker != null) {
                            currentSticker.setInEdit(false);
                        }
                        if (textView != null) {
                            textView.setControlItemsHidden(true);
                        }

                        stickerLayout.setVisibility(View.INVISIBLE);
                        controlPanel.setVisibility(View.INVISIBLE);
                        if (textscrollview.getVisibility() == View.VISIBLE) {
                            textscrollview.setVisibility(View.INVISIBLE);
                            ColorChangeSubButtons();

                            ColorChangeButtons();
                            setInVisibilityTextViewRelated();
                            ScrollViewInvisible();
                        } else if (textscrollview.getVisibility() == View.INVISIBLE) {
                            ScrollViewInvisible();
                            ColorChangeSubButtons();

                            ColorChangeButtons();
                            textscrollview.setVisibility(View.VISIBLE);
                            addTextButton.setColorFilter(getResources().getColor(R.color.selected_color));
                            addTextLabel.setTextColor(getResources().getColor(R.color.selected_color));

                            if (textView != null) {
                                textView.setControlItemsHidden(true);
                            }

                            if (currentSticker != null) {
                                currentSticker.setInEdit(false);
                            }

                            if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                                textsizeseekbar.setVisibility(View.INVISIBLE);
                            }

                            // Each opening of the text row places one new text sticker, so
                            // reopening the row adds another.
                            final StickerTextView_single textSticker = new StickerTextView_single(getApplicationContext());
                            textSticker.setText("Double tap to edit");
                            textSticker.setShadowColor(Color.BLACK, 0);
                            textView = textSticker;

                            // If the bar was elsewhere, setProgress fires the size listener, which
                            // sets the new sticker's size to 10; setTextSize(24) runs after it, so
                            // the sticker starts at 24.
                            textsizeseekbar.setProgress(10);
                            textSticker.setTextSize(24.0f);

                            // The shadow state is copied from the new sticker, so the seekbar and
                            // the swatches start from that sticker's own colour and width.
                            selected_colorShadowColor = textSticker.getShadowColor();
                            shadowWidth = textSticker.getShadowWidth();
                            textshadowseekbar.setProgress(shadowWidth);
                            // The new sticker starts in the default typeface with normal style and
                            // white text, and currentTypeface and boldFlag are reset to match.
                            textSticker.setFontFace(Typeface.DEFAULT, 0);
                            currentTypeface = Typeface.DEFAULT;
                            boldFlag = 0;
                            textSticker.setTextColor(Color.WHITE);
                            // Stickers created here get distinct ids, counted up from 0.
                            textSticker.setId(nextViewId);
                            textView.setId(nextViewId);
                            nextViewId++;
                            textCount++;
                            // Refreshes the format panel from the new sticker; it relies on
                            // textView being assigned above.
                            AlignmentsSetOriginal();

                            textSticker.setOperationListener(new StickerView_single.OperationListener() {
                                // A tap on the sticker opens the shared text dialog on it.
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                public void onClick(MotionEvent motionEvent) {
                                    textDialog.setUpdateText(textSticker);
                                    textDialog.show();
                                }

                                // Deleting lowers textCount and, only when this sticker is the
                                // selected one, clears textView so the text controls stop
                                // targeting a removed view. AlignmentsSetOriginal runs before
                                // that, while textView is still set.
                                @Override
                                public void onDelete() {
                                    textCount--;

                                    AlignmentsSetOriginal();
                                    if (textView == textSticker) {
                                        textView = null;
                                    }
                                    setInVisibilityTextViewRelated();
                                }

                                // Editing selects this sticker: other handles hidden, sticker edit
                                // mode off, the text row shown with this sticker's settings, and
                                // the adjust and effects panels closed with their flags cleared.
                                @Override
                                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                                public void onEdit(View.OnTouchListener backID) {
                                    if (currentSticker != null) {
                                        currentSticker.setInEdit(false);
                                    }

                                    if (textView != null) {
                                        textView.setControlItemsHidden(true);
                                    }

                                    textscrollview.setVisibility(View.VISIBLE);
                                    textView = textSticker;
                                    textView.setControlItemsHidden(false);
                                    textDialog.setUpdateText(textSticker);
                                    AlignmentsSetOriginal();
                                    addTextButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                    addTextLabel.setTextColor(getResources().getColor(R.color.selected_color));

                                    SlideApplicationmain.visibility = false;
                                    controlPanel.setVisibility(View.INVISIBLE);
                                    adjustPanelShown = false;
                                    effectsPanelShown = false;
                                }

                                // Moves this text sticker to the end of textViews, the same way
                                // the image sticker callback reorders stickerViews.
                                @Override
                                public void onTop(View.OnTouchListener sticker) {
                                    int position = textViews.indexOf(textSticker);
                                    if (position == textViews.size() - 1) {
                                        return;
                                    }
                                    StickerTextView_single stickerTemp = (StickerTextView_single) textViews.remove(position);
                                    textViews.add(textViews.size(), stickerTemp);
                                }

                            });

                            // Text stickers are placed as 400 × 400 pixel views centred in the
                            // canvas, while image stickers fill the canvas.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            canvasLayout.addView(textSticker, params);


                            // A new sticker starts without bold or underline, so both icons go
                            // back to white.
                            bold.setColorFilter(getResources().getColor(R.color.white));

                            underline.setColorFilter(getResources().getColor(R.color.white));

                        }
                    }
                }
            });


            // Shows the text colour swatches. The reset runs first and hides every sub-panel, so
            // the check below finds this one hidden, highlights the icon and opens it. With no
            // text sticker it stops after the reset with a toast.
            textcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();

                    ColorChangeSubButtons();

                    if (textView == null) {

                        Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (textcolorscrollview.getVisibility() == View.INVISIBLE) {
                        textcolor.setColorFilter(getResources().getColor(R.color.selected_color));
                        textcolor_text.setTextColor(getResources().getColor(R.color.selected_color));

                        textcolorscrollview.setVisibility(View.VISIBLE);
                    } else {
                        textcolorscrollview.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Shows the bold, underline and alignment panel, with the same reset first and the
            // icon highlighted.
            textalign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScrollViewInvisible();

                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (textformatscrollview.getVisibility() == View.INVISIBLE) {
                        textalign.setColorFilter(getResources().getColor(R.color.selected_color));
                        textalign_text.setTextColor(getResources().getColor(R.color.selected_color));
                    }
                    textformatscrollview.setVisibility(View.VISIBLE);
                }
            });
            // Shows the font list in the same order of steps: reset, sticker check, then highlight
            // and open.
            textfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {

                        Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (textfontscrollview.getVisibility() == View.INVISIBLE) {
                        textfont.setColorFilter(getResources().getColor(R.color.selected_color));
                        textfont_text.setTextColor(getResources().getColor(R.color.selected_color));
                        textfontscrollview.setVisibility(View.VISIBLE);
                    } else {
                        textfontscrollview.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Shows the size seekbar; the reset hides it first, so the check below opens it and
            // highlights the icon.
            textsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (textsizeseekbar.getVisibility() == View.INVISIBLE) {
                        textsizeseekbar.setVisibility(View.VISIBLE);
                        textsize.setColorFilter(getResources().getColor(R.color.selected_color));
                        textsize_text.setTextColor(getResources().getColor(R.color.selected_color));
                    } else if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                        textsizeseekbar.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Shows the shadow swatches together with the shadow width seekbar, after the same
            // reset and sticker check.
            text_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    if (textView == null) {
                        Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (shadow_colors_scrollview.getVisibility() == View.INVISIBLE) {
                        text_shadow.setColorFilter(getResources().getColor(R.color.selected_color));
                        text_shadow_text.setTextColor(getResources().getColor(R.color.selected_color));
                        shadow_colors_scrollview.setVisibility(View.VISIBLE);
                        textshadowseekbar.setVisibility(View.VISIBLE);
                    } else {
                        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
                        textshadowseekbar.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // Applies the bar's progress directly as the selected sticker's text size. textSize
            // records the value even with no sticker selected; the panels then close and a toast
            // appears.
            textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    textSize = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (textView != null) {
                        textView.setTextSize(progress);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Records the new width and reapplies the shadow with the last chosen colour, so
            // colour and width can be set in either order.
            textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    shadowWidth = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (textView != null) {
                        textView.setShadowColor(selected_colorShadowColor, shadowWidth);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // Opens or closes the sticker picker after clearing every other panel and selection.
            // Each opening builds a new adapter for 26 stickers and highlights the label; closing
            // only hides the panel.
            stickersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    adjustPanelShown = false;
                    effectsPanelShown = false;
                    ColorChangeSubButtons();

                    ColorChangeButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    controlPanel.setVisibility(View.INVISIBLE);
                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    if (currentSticker != null) {
                        currentSticker.setInEdit(false);
                    }
                    if (stickerLayout.getVisibility() == View.VISIBLE) {
                        stickerLayout.setVisibility(View.INVISIBLE);
                    } else {
                        stickerAdapter = new ImageAdapter_sticker(getApplicationContext(), 26);
                        stickerGrid.setAdapter(stickerAdapter);

                        stickersText.setTextColor(getResources().getColor(R.color.selected_color));
                        stickerLayout.setVisibility(View.VISIBLE);

                    }
                }
            });
            // Flips the active image once that image exists. Presses alternate per image: with
            // firstFlipped true the image flips horizontally and the flag becomes false, and the
            // next press flips it vertically and sets the flag true again. The second image keeps
            // its own flag.
            flipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (SlideApplicationmain.isFirst) {
                        if (SlideApplicationmain.first_image == null) {
                            Toast.makeText(activityContext, "Please select Image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (SlideApplicationmain.second_image == null) {
                            Toast.makeText(activityContext, "Please select Image", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    flipButton.setColorFilter(getResources().getColor(R.color.selected_color));
                    flipText.setTextColor(getResources().getColor(R.color.selected_color));

                    // After 500 ms the icon is set from the flag as it is then, already toggled
                    // below, and the button and label go back to the default colour. Example: a
                    // first press on the first image sets firstFlipped false and shows flip_1, and
                    // the delayed run sees false and keeps flip_1.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SlideApplicationmain.isFirst) {
                                if (firstFlipped) {


                                    flipButton.setImageResource(R.drawable.flip_2);
                                } else {


                                    flipButton.setImageResource(R.drawable.flip_1);
                                }
                            } else {
                                if (secondFlipped) {


                                    flipButton.setImageResource(R.drawable.flip_2);
                                } else {

                                    flipButton.setImageResource(R.drawable.flip_1);
                                }
                            }
                            flipButton.setColorFilter(getResources().getColor(R.color.default_color));
                            flipText.setTextColor(getResources().getColor(R.color.default_color));

                        }
                    }, 500);

                    if (SlideApplicationmain.isFirst) {
                        if (firstFlipped) {
                            firstFlipped = false;
                            mainFragment.flipImageHorizontally();
                            flipButton.setImageResource(R.drawable.flip_1);
                        } else {


                            firstFlipped = true;

                            mainFragment.flipImageVertically();
                            flipButton.setImageResource(R.drawable.flip_2);
                        }
                    } else {
                        if (secondFlipped) {
                            secondFlipped = false;
                            mainFragment.flipImageHorizontally();
                            flipButton.setImageResource(R.drawable.flip_1);
                        } else {


                            secondFlipped = true;

                            mainFragment.flipImageVertically();
                            flipButton.setImageResource(R.drawable.flip_2);
                        }
                    }

                }
            });
        }

    }

    /**
     * Releases the screen: removes all views under the main layout, destroys the banner, recycles
     * every bitmap field and each shared SlideApplicationmain bitmap that is set, clears
     * visibility and myFilter, empties the cache and requests garbage collection before the
     * superclass call.
     */
    @Override
    protected void onDestroy() {
        RelativeLayout mRelativeLayout = (RelativeLayout) findViewById(R.id.main_rel);
        mRelativeLayout.removeAllViews();
        bannerAd.destroy();
        if (filteredBitmap != null) {
            filteredBitmap.recycle();
            filteredBitmap = null;
        }
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (screenshotBitmap != null) {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }
        if (resizedBitmap != null) {
            resizedBitmap.recycle();
            resizedBitmap = null;
        }
        if (selectedStickerBitmap != null) {
            selectedStickerBitmap.recycle();
            selectedStickerBitmap = null;
        }
        if (stickerBitmap != null) {
            stickerBitmap.recycle();
            stickerBitmap = null;
        }
        // These shared bitmaps are recycled but the fields keep their references; the exit box's
        // yes button nulls them before finishing, so after that path each check here finds null.
        if (SlideApplicationmain.first_image != null) {
            SlideApplicationmain.first_image.recycle();
        }

        if (SlideApplicationmain.second_image != null) {
            SlideApplicationmain.second_image.recycle();
        }

        if (SlideApplicationmain.effect_firstImage != null) {
            SlideApplicationmain.effect_firstImage.recycle();
        }

        if (SlideApplicationmain.effect_secongImage != null) {
            SlideApplicationmain.effect_secongImage.recycle();
        }

        if (SlideApplicationmain.flip_bitmap1 != null) {
            SlideApplicationmain.flip_bitmap1.recycle();
        }
        if (SlideApplicationmain.flip_bitmap2 != null) {
            SlideApplicationmain.flip_bitmap2.recycle();
        }

        if (SlideApplicationmain.temp1 != null) {
            SlideApplicationmain.temp1.recycle();
        }
        if (SlideApplicationmain.temp2 != null) {
            SlideApplicationmain.temp2.recycle();
        }
        SlideApplicationmain.visibility = false;
        myFilter = null;
        deleteCache(EditSingleImage.this);
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        freeMemory();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Scales a bitmap to fit the given width and height. Example: 1000 × 1500 into 1080 × 1530
     * gives ratios 1.08 and 1.02; the smaller, 1.02, is used on both sides, giving 1020 × 1530.
     * When the size already equals the target it is kept.
     */
    public Bitmap resizeImageToNewSize(Bitmap b, int new_screenWidth, int new_screenHeight) {
        int width = b.getWidth();
        int height = b.getHeight();
        float newWidthToScale = new_screenWidth,
                newHeightToScale = new_screenHeight;

        // scale to fit inside the target size, keeping the aspect ratio
        if (width != new_screenWidth || height != new_screenHeight) {
            float scaleWidth = newWidthToScale / width,
                    scaleHeight = newHeightToScale / height;

            // Using the smaller ratio on both sides keeps the result within the target; when the
            // ratios are equal the height ratio is used, which gives the same size.
            if (scaleWidth >= scaleHeight) {
                newWidthToScale = (width * scaleHeight);
                newHeightToScale = (height * scaleHeight);
            } else {
                newWidthToScale = (width * scaleWidth);
                newHeightToScale = (height * scaleWidth);
            }
        }
        // Filtering is turned on for smoother scaling, and the int casts round down, so 1020.7
        // becomes 1020.
        return Bitmap.createScaledBitmap(b, (int) newWidthToScale, (int) newHeightToScale, true);
    }



    /**
     * Writes the bitmap as a full-quality PNG into the app's folder under shared pictures and
     * records where it went in savedImageUri. From Android 10 the file is created through
     * MediaStore with a relative path; on older versions it is written to external storage and
     * then registered with MediaStore.
     */
    public void saveBitmap(Bitmap bmp) {
        savedImageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            ContentResolver resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            Random rand = new Random();
            // The display name ends in a random number from 0 to 999 after the fixed prefix.
            int num = rand.nextInt(1000);
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Love Photo Frame_"+num+".png" );
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            // insert creates the media entry and returns its content URI; the PNG is then written
            // through the resolver into that entry.
            savedImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(savedImageUri))) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);
            } catch (IOException e) {
                // On a write failure the half-created entry is deleted and savedImageUri reset, so
                // no share screen is offered for it.
                e.printStackTrace();
                resolver.delete(savedImageUri, null, null);
                savedImageUri = null;
            }
            System.out.println("#### savedImageUri >Q "+savedImageUri);
        } else {
            // The folder is created on first use. If mkdirs fails, the FileOutputStream below
            // throws, and the catch returns without registering the file.
            File sd = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!sd.exists()) {
                sd.mkdirs();
            }
            String mImageName;
            Random rand = new Random();
            // Picks a random number from 0 to 999 and counts up until no file of that name exists.
            // Example: if _417.png and _418.png exist, the loop settles on _419.png.
            int num = rand.nextInt(1000);

            mImageName = String.format("%s_%d.png", "Love Photo Frame", num);

            File dest = new File(sd, mImageName);
            while (dest.exists()) {
                num++;
                mImageName = String.format("%s_%d.png", "Love Photo Frame", num);
                dest = new File(sd, mImageName);
            }
            try (FileOutputStream out = new FileOutputStream(dest)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);

            } catch (Exception e) {
                // A failed write returns here with savedImageUri still null from the top of the
                // method.
                return;
            }

            // Registers the written file with MediaStore so it shows up in galleries;
            // savedImageUri is the file URI, not the URI insert returns.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "LovePhotoFrame");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.DATA, dest.getAbsolutePath());
            savedImageUri = Uri.fromFile(dest.getAbsoluteFile());
            this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q "+savedImageUri);
        }
    }

    /**
     * Saves the composed frame when both images are chosen, and otherwise shows a toast naming the
     * missing image. The button is unclickable until the delayed step runs, which stops a second
     * save, and every panel, handle and edit mode is cleared first so none of it is on the canvas
     * when it is captured.
     */
    public void saveImage(View v) {
        if (SlideApplicationmain.first_image != null && SlideApplicationmain.second_image != null) {
            saveButton.setClickable(false);
            progressDialog = ProgressDialog.show(EditSingleImage.this, "Please wait", "image is saving");
            ColorChangeSubButtons();
            ColorChangeButtons();
            setInVisibilityTextViewRelated();
            ScrollViewInvisible();
            SlideApplicationmain.visibility = false;
            stickerLayout.setVisibility(View.INVISIBLE);
            controlPanel.setVisibility(View.INVISIBLE);
            if (textView != null) {
                textView.setControlItemsHidden(true);
            }
            if (currentSticker != null) {
                currentSticker.setInEdit(false);
            }
            saveButton.setColorFilter(getResources().getColor(R.color.selected_color));
            saveText.setTextColor(getResources().getColor(R.color.selected_color));
            // Capture and write run at once on this thread, before the delayed step.
            saveBitmap(getScreenShot());

            // One second later the share screen opens if the app is still in the foreground and a
            // URI was recorded; in every case the button colours, the progress dialog and
            // clickability are then restored.
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean check = isApplicationSentToBackground(EditSingleImage.this);
                    if (!check && savedImageUri != null) {
                        Intent mainIntent = new Intent(EditSingleImage.this, ShareImage.class);
                        // savedImageUri stays null when saveBitmap could not write the image, and
                        // no share screen opens then.
                        mainIntent.putExtra("imageToShare", savedImageUri.toString());
                        mainIntent.putExtra("gif", "qqsddgfda");
                        startActivity(mainIntent);
                    }
                    saveButton.setColorFilter(getResources().getColor(R.color.default_color));
                    saveText.setTextColor(getResources().getColor(R.color.default_color));
                    progressDialog.dismiss();
                    saveButton.setClickable(true);
                }
            }, 1000);
        } else {
            Toast toast;
            // Picks the toast from which image is missing. For ring_double layouts 0, 1, 3, 4, 6
            // and 8 the images are called top and bottom, layout 7 calls the first image right and
            // the second left, and other layouts and categories call them left and right. Example:
            // layout 7 with only the second image chosen says select right image.
            if (SlideApplicationmain.first_image != null || SlideApplicationmain.second_image != null) {
                if (SlideApplicationmain.first_image == null) {


                    if (category.equals("ring_double")) {

                        if (layoutValue == 0 || layoutValue == 1 || layoutValue == 3 || layoutValue == 4 || layoutValue == 6 || layoutValue == 8) {
                            toast = Toast.makeText(activityContext, "Please select top image", Toast.LENGTH_SHORT);
                        }  else if (layoutValue == 7) {
                            toast = Toast.makeText(activityContext, "Please select right image", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(activityContext, "Please select left image", Toast.LENGTH_SHORT);
                        }
                    } else {
                        toast = Toast.makeText(activityContext, "Please select left image", Toast.LENGTH_SHORT);
                    }
                } else {

                    if (category.equals("ring_double")) {

                        if (layoutValue == 0 || layoutValue == 1 || layoutValue == 3 || layoutValue == 4 || layoutValue == 6 || layoutValue == 8) {
                            toast = Toast.makeText(activityContext, "Please select bottom image", Toast.LENGTH_SHORT);
                        }  else if (layoutValue == 7) {
                            toast = Toast.makeText(activityContext, "Please select left image", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(activityContext, "Please select right image", Toast.LENGTH_SHORT);
                        }
                    } else {
                        toast = Toast.makeText(activityContext, "Please select right image", Toast.LENGTH_SHORT);
                    }
                }

            } else {
                toast = Toast.makeText(activityContext, "Please select both images", Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }



    /**
     * Gives each font button its own typeface from the fonts asset folder so the list previews
     * them. Button ids font0 to font36 match the cases in settextfont, which load the same file
     * for each id.
     */
    public void setbuttonfont() {
        TextView textView = (TextView) findViewById(R.id.font0);
        textView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF"));

        TextView textView1 = (TextView) findViewById(R.id.font1);
        textView1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf"));

        TextView textView2 = (TextView) findViewById(R.id.font2);
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF"));

        TextView textView3 = (TextView) findViewById(R.id.font3);
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf"));

        TextView textView4 = (TextView) findViewById(R.id.font4);
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF"));

        TextView textView5 = (TextView) findViewById(R.id.font5);
        textView5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));

        TextView textView6 = (TextView) findViewById(R.id.font6);
        textView6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF"));

        TextView textView7 = (TextView) findViewById(R.id.font7);
        textView7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF"));

        TextView textView8 = (TextView) findViewById(R.id.font8);
        textView8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf"));

        TextView textView9 = (TextView) findViewById(R.id.font9);
        textView9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/forte.TTF"));

        TextView textView10 = (TextView) findViewById(R.id.font10);
        textView10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF"));

        TextView textView11 = (TextView) findViewById(R.id.font11);
        textView11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/rage.TTF"));

        TextView textView12 = (TextView) findViewById(R.id.font12);
        textView12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF"));

        TextView textView13 = (TextView) findViewById(R.id.font13);
        textView13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF"));

        TextView textView14 = (TextView) findViewById(R.id.font14);
        textView14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/showg.TTF"));

        TextView textView15 = (TextView) findViewById(R.id.font15);
        textView15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF"));

        TextView textView16 = (TextView) findViewById(R.id.font16);
        textView16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF"));

        TextView textView17 = (TextView) findViewById(R.id.font17);
        textView17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF"));

        TextView textView18 = (TextView) findViewById(R.id.font18);
        textView18.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF"));

        TextView textView19 = (TextView) findViewById(R.id.font19);
        textView19.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF"));

        TextView textView20 = (TextView) findViewById(R.id.font20);
        textView20.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF"));

        TextView textView21 = (TextView) findViewById(R.id.font21);
        textView21.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF"));

        TextView textView22 = (TextView) findViewById(R.id.font22);
        textView22.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF"));

        TextView textView23 = (TextView) findViewById(R.id.font23);
        textView23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF"));

        TextView textView24 = (TextView) findViewById(R.id.font24);
        textView24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF"));

        TextView textView25 = (TextView) findViewById(R.id.font25);
        textView25.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF"));

        TextView textView26 = (TextView) findViewById(R.id.font26);
        textView26.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF"));

        TextView textView27 = (TextView) findViewById(R.id.font27);
        textView27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf"));

        TextView textView28 = (TextView) findViewById(R.id.font28);
        textView28.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf"));

        TextView textView29= (TextView) findViewById(R.id.font29);
        textView29.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF"));

        TextView textView30= (TextView) findViewById(R.id.font30);
        textView30.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf"));

        TextView textView31= (TextView) findViewById(R.id.font31);
        textView31.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF"));

        TextView textView32= (TextView) findViewById(R.id.font32);
        textView32.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF"));

        TextView textView33= (TextView) findViewById(R.id.font33);
        textView33.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF"));

        TextView textView34= (TextView) findViewById(R.id.font34);
        textView34.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf"));

        TextView textView35= (TextView) findViewById(R.id.font35);
        textView35.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf"));

        TextView textView36= (TextView) findViewById(R.id.font36);
        textView36.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF"));


    }

    /**
     * Applies the tapped font to the selected text sticker. Each case loads the typeface from
     * assets into currentTypeface and applies it with the bold style when boldFlag is 1 and the
     * normal style otherwise, so changing font keeps bold. An id outside the list does nothing.
     */
    public void settextfont(View v) {

        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(EditSingleImage.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (v.getId()) {
            case R.id.font0:
                if (textView == null) {
                    return;
                }
                // The typeface is loaded from assets again on each tap, not taken from the preview
                // button.
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font1:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font2:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font3:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font4:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font5:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font6:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font7:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font8:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font9:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font10:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font11:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font12:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font13:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font14:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font15:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font16:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font17:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font18:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font19:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font20:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font21:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font22:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font23:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font24:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font25:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font26:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font27:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font28:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font29:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font30:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font31:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font32:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font33:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font34:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font35:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font36:
                if (textView == null) {
                    return;
                }
                currentTypeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                if (boldFlag == 1) {
                    textView.setFontFace(currentTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(currentTypeface, Typeface.NORMAL);
                }
                break;



            // Ids outside the font list leave the sticker and currentTypeface unchanged.
            default:
                break;

        }

    }

    /**
     * Opens a new edit dialog bound to the selected text sticker; unlike the shared textDialog
     * used by the sticker callbacks, a fresh dialog is built on each call.
     */
    public void showDialog() {
        DialogView_Window editDialog;
        editDialog = new DialogView_Window(activityContext);
        editDialog.updatedTextview = textView;
        editDialog.show();
    }

    /**
     * Opens the text edit dialog by forwarding to showDialog.
     */
    public void showTextForEdit() {
        showDialog();
    }

    /**
     * Grid adapter for the sticker picker. Items are simply the positions 0 to count - 1, and each
     * cell shows the drawable named sticker followed by its position, sized to a third of the
     * screen width.
     */
    public class ImageAdapter_sticker extends BaseAdapter {
        LayoutInflater inflater = null;
        Context context;
        int count, screenWidth, screenHeight;

        /**
         * Reads the display size once, so each cell can be sized without asking again.
         */
        public ImageAdapter_sticker(Context c, int count) {
            context = c;
            this.count = count;
            DisplayMetrics displaymetrics = c.getResources().getDisplayMetrics();
            screenWidth = displaymetrics.widthPixels;
            screenHeight = displaymetrics.heightPixels;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class Holder {
            ImageView imageView;

        }

        /**
         * Builds or reuses a grid cell. A recycled view is kept and only its image and size are
         * set again, so each cell shows the drawable for its current position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Holder holder = new Holder();

            View rowView = convertView;
            if (convertView == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.gridimagelist_square, null);
            }

            holder.imageView = (ImageView) rowView.findViewById(R.id.imageView1);
            System.out.println("!!!!!!!!!!!! position " + position);
            // Looks the drawable up by name: position 0 gives sticker0 and position 25 gives
            // sticker25. The id is also written into the activity's stickerResId field.
            stickerResId = context.getResources().getIdentifier("sticker" + (position), "drawable", context.getPackageName());

            holder.imageView.setImageResource(stickerResId);
            // Width and height both use the screen width, so cells are square: on a
            // 1080-pixel-wide screen each cell is 360 × 360.
            holder.imageView.getLayoutParams().width = screenWidth / 3;
            holder.imageView.getLayoutParams().height = screenWidth / 3;

            return rowView;
        }
    }

}
