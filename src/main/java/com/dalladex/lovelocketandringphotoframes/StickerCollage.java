/*
 * Loads an image whose URI string arrives in the intent extra final_imageUri, scales it to fit the
 * screen minus a bottom strip, and shows it as the base of a canvas. The user then places bitmap
 * stickers picked from a grid and text stickers styled by colour, font, size, shadow, bold,
 * underline and alignment controls. Two references, currentSticker and textView, hold the
 * selection that the toolbar acts on. Most handlers first hide every sub-panel and reset the tints
 * through ScrollViewInvisible, ColorChangeSubButtons and setInVisibilityTextViewRelated, then
 * highlight their own control. Saving draws the canvas into a bitmap after a one-second delay,
 * writes it as a PNG through MediaStore or a file, and opens ShareImage with the resulting URI.
 * Sticker counts live in static Booleanclass fields, which are reset only when the user confirms
 * leaving through the exit dialog.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

/**
 * The static fields root_layout, text_button, text_txt, selected_colorShadowColor and shadowWidth
 * belong to the class rather than the instance, so they outlive this activity, and any later
 * instance's onCreate or text handlers overwrite them. onCreate also stores this instance in
 * My_Application.collageEditor.
 */
public class StickerCollage extends AppCompatActivity {

    /**
     * Canvas that holds the base image, every bitmap sticker and every text sticker. onCreate
     * sizes it to the scaled base bitmap, addStickerView reads its size for new stickers, and
     * getScreenShot draws it.
     */
    public static RelativeLayout root_layout;
    public static ImageButton text_button;
    public static TextView text_txt;
    /**
     * Shadow colour last picked in applyShadowColor, or copied from a new text sticker. The shadow
     * seekbar pairs it with shadowWidth, so the two must stay in step.
     */
    public static int selected_colorShadowColor;
    /**
     * Shadow width from the shadow seekbar or a new sticker's default, passed with the chosen
     * colour to every shadow call.
     */
    public static int shadowWidth;
    public ImageButton bold, center_align, left_align, right_align, textcolor, textfont, textsize, textalign, text_shadow, underline;
    public TextView textcolor_text, textalign_text, textfont_text, textsize_text, text_shadow_text;
    /**
     * The text sticker that the text toolbar edits. It is null before the first text is added and
     * after the selected text is deleted, and every text handler checks it first and shows a toast
     * instead.
     */
    public StickerTextView_collage textView;
    public SeekBar textsizeseekbar, textshadowseekbar;
    public LinearLayout textscrollview, textformatscrollview;
    public HorizontalScrollView textfontscrollview, textcolorscrollview,shadow_colors_scrollview;
    ArrayList<View> textViews;
    /**
     * Bitmap stickers in the order they were added. onDeleteClick removes an entry and onTop moves
     * one to the end of the list; the views' drawing order in root_layout is not changed by that
     * move.
     */
    ArrayList<View> stickerViews;
    ImageAdapter imageAdapter;
    DialogView_WindowCollage textDialog;
    ImageButton saveButton, backgroundButton;
    TextView saveText, backgroundText;
    Bitmap screenshotBitmap;
    RelativeLayout bgScrollView;
    GridView gridView;

    /**
     * Typeface last applied to the selected text. It is reset to the default for each new text,
     * replaced in settextfont, and read back from the text in AlignmentsSetOriginal.
     */
    Typeface fontTypeface = Typeface.DEFAULT;
    Uri savedImageUri;
    /**
     * Last value reported by the text size seekbar, stored even when no text is selected.
     */
    int textSizeProgress = 10;

    /**
     * Bitmap sticker currently in edit mode. It stays null until the first sticker is added,
     * because setCurrentEdit is the first place that assigns it.
     */
    StickerView1 currentSticker;
    /**
     * selectedBitmap first holds the scaled base image, but a grid tap replaces it with the tapped
     * sticker's bitmap. stickerBitmap is overwritten by each new sticker, so onDestroy recycles
     * only the last one decoded.
     */
    Bitmap selectedBitmap, stickerBitmap;
    ImageView topImageView;
    RelativeLayout dialogLayout;
    Button yesButton, noButton;
    /**
     * Written by ImageAdapter.getView for every grid cell it binds, so it holds the resource id of
     * the last cell drawn.
     */
    int stickerResId;
    /**
     * Raised for each text added and lowered in each text's onDelete.
     */
    int textStickerCount = 0;
    /**
     * 1 means bold and 0 means normal. settextfont reads it so that a font change keeps the bold
     * state, and each new text resets it to 0.
     */
    int boldState = 0;
    /**
     * Id for the next text sticker. It starts at 0 and grows by one per text, and it is never
     * lowered when a text is deleted, so ids are not reused.
     */
    int nextTextId = 0;
    int screenWidth, screenHeight;
    float screenDensity;
    ProgressDialog progressDialog;
    /**
     * The shadow and text colour buttons chosen last. Their backgrounds are cleared at the start
     * of the next pick. onCreate seeds them with shadow_color1 and black so that the first clear
     * has a target.
     */
    CircleButton shadowButton, colorButton;
    /**
     * Captured during field initialisation and used by showDialog to build a new dialog.
     */
    Context activityContext = this;

    /**
     * Adds a bitmap sticker for a drawable id, unless Booleanclass.stickerCount equals 5, in which
     * case it only shows a toast. Otherwise it decodes the drawable, sizes a StickerView1 to the
     * canvas's current width and height, wires the callbacks, adds the view on top, raises the
     * shared count, and makes the sticker the one in edit.
     */
    private void addStickerView(int drawableResId) {
        if (Booleanclass.stickerCount==5){
            Toast.makeText(StickerCollage.this,"Please remove some stickers to add new ones!",
            Toast.LENGTH_SHORT).show();
            backgroundText.setTextColor(Color.parseColor("#ffffff"));
        }
        else {
            // The decoded bitmap is kept in the field, so only the most recent sticker bitmap can
            // be reached from onDestroy.
            stickerBitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), drawableResId);
            final StickerView1 stickerView = new StickerView1(getApplicationContext());
            // root_layout's size is read at call time. After layout it equals the scaled base
            // image, so the sticker works within the image bounds.
            stickerView.setBitmap(stickerBitmap, root_layout.getWidth(), root_layout.getHeight());
            stickerView.setOperationListener(new StickerView1.OperationListener() {
                @Override
                public void onDeleteClick() {
                    // Deleting resets the bottom-bar tints, detaches the view, drops it from the
                    // list, and lowers the shared count. The lower count is what lets
                    // addStickerView accept new stickers again after the limit of 5 is reached.
                    unselectedColor();
                    backgroundText.setTextColor(Color.parseColor("#ffffff"));
                    root_layout.removeView(stickerView);
                    stickerViews.remove(stickerView);
                    Booleanclass.stickerCount = Booleanclass.stickerCount - 1;
                }

                @Override
                public void onEdit(StickerView1 stickerView) {
                    // currentSticker is set here without a null check. That holds because
                    // addStickerView calls setCurrentEdit for each sticker it creates, so any
                    // sticker whose callback fires has already set it. The old sticker leaves edit
                    // mode before the new one enters it.
                    currentSticker.setInEdit(false);
                    currentSticker = stickerView;
                    stickerView.setInEdit(true);
                    // Hiding the text's control items means only one item, this sticker, shows
                    // edit handles at a time. The text toolbar is then closed and every tint is
                    // reset.
                    if (textView != null) textView.setControlItemsHidden(true);
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();
                    unselectedColor();
                }

                @Override
                public void onRotate(StickerView1 stickerView) {
                    currentSticker.setInEdit(false);
                    currentSticker = stickerView;
                    stickerView.setInEdit(true);
                    // bringToFront raises the rotated sticker within root_layout, so it draws
                    // above other stickers and text.
                    currentSticker.bringToFront();
                }

                @Override
                public void onTop(StickerView1 stickerView) {
                    // Moves the sticker to the end of stickerViews and returns early if it is
                    // already last. For example, with [A, B, C], onTop(A) finds position 0 and
                    // removes A, leaving size 2, then adds A at index 2, which gives [B, C, A].
                    int position = stickerViews.indexOf(stickerView);
                    if (position == stickerViews.size() - 1) {
                        return;
                    }
                    StickerView1 stickerTemp = (StickerView1) stickerViews.remove(position);
                    stickerViews.add(stickerViews.size(), stickerTemp);
                }
            });
            // MATCH_PARENT makes the sticker view cover the whole canvas. Its bitmap was placed
            // against the canvas size passed to setBitmap.
            RelativeLayout.LayoutParams layoutParmeters = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            root_layout.addView(stickerView, layoutParmeters);
            Booleanclass.stickerCount = Booleanclass.stickerCount + 1;
            stickerViews.add(stickerView);
            setCurrentEdit(stickerView);
        }

    }
    /**
     * The old sticker leaves edit mode before the new one enters. If both are the same view, the
     * final setInEdit(true) wins, so the sticker stays selected. The selected text's controls are
     * hidden so that only one item shows handles.
     */
    private void setCurrentEdit(StickerView1 stickerView) {
        if (textView != null) {
            textView.setControlItemsHidden(true);
        }
        if (currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        currentSticker = stickerView;
        stickerView.setInEdit(true);
    }
    /**
     * Clears all three alignment highlights, so that an alignment case in alignText can then
     * highlight exactly one.
     */
    public void AlignButtons() {
        left_align.setColorFilter(getResources().getColor(R.color.white));
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
    }

    /**
     * Makes the text toolbar's tints match the selected text's stored state. Alignment code 1
     * highlights right, 2 center and 3 left, the same codes alignText stores, and any other value
     * leaves all three white. Then the text's typeface is copied into fontTypeface and the
     * underline and bold buttons are tinted. Callers reach this with textView set: the text button
     * assigns it first, and onDelete calls this before clearing it.
     */
    public void AlignmentsSetOriginal() {

        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
        left_align.setColorFilter(getResources().getColor(R.color.white));

        switch (textView.getAllignmentIntValue()) {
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
        }

        if (textView != null) {
            fontTypeface = textView.getTypefaceFonts();

            // The underline button is highlighted when getUnderlineFind returns 0 and is white for
            // any other value.
            if (this.textView.getUnderlineFind() == 0) {
                underline.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                underline.setColorFilter(getResources().getColor(R.color.white));
            }
            if (this.textView.getFonttype() == true) {
                bold.setColorFilter(getResources().getColor(R.color.selected_color));
            } else {
                bold.setColorFilter(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Returns the five text-tool icons and their labels to white and hides the size seekbar.
     * Callers use it before highlighting the one tool they open.
     */
    public void ColorChangeSubButtons() {
        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
            textsizeseekbar.setVisibility(View.INVISIBLE);
        }

        textsize.setColorFilter(getResources().getColor(R.color.white));
        textfont.setColorFilter(getResources().getColor(R.color.white));
        textalign.setColorFilter(getResources().getColor(R.color.white));
        textcolor.setColorFilter(getResources().getColor(R.color.white));
        text_shadow.setColorFilter(getResources().getColor(R.color.white));

        textcolor_text.setTextColor(getResources().getColor(R.color.white));
        textalign_text.setTextColor(getResources().getColor(R.color.white));
        textfont_text.setTextColor(getResources().getColor(R.color.white));
        textsize_text.setTextColor(getResources().getColor(R.color.white));
        text_shadow_text.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Hides the size and shadow seekbars and the four sub-panels, but not the text toolbar row
     * itself (textscrollview). setInVisibilityTextViewRelated also hides that row.
     */
    public void ScrollViewInvisible() {
        if (textsizeseekbar.getVisibility() == View.VISIBLE)
            textsizeseekbar.setVisibility(View.INVISIBLE);
        if (textshadowseekbar.getVisibility() == View.VISIBLE)
            textshadowseekbar.setVisibility(View.INVISIBLE);
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
    }

    /**
     * Click handler for the bold, underline and alignment buttons, chosen by the tapped view's id.
     * Each case first makes sure a text is selected. Otherwise it closes the panels and shows a
     * toast. Each alignment case stores a gravity on the text together with the code that
     * AlignmentsSetOriginal reads back.
     */
    public void alignText(View view) {

        switch (view.getId()) {

            case R.id.bold:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }

                // This compares object references. The text is switched to bold when its current
                // Typeface is the very object held in fontTypeface, and otherwise back to normal.
                // boldState records the result so that settextfont keeps it across a font change.
                if (textView.getFontType() == fontTypeface) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                    boldState = 1;
                    bold.setColorFilter(getResources().getColor(R.color.selected_color));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                    boldState = 0;
                    bold.setColorFilter(getResources().getColor(R.color.white));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");
                }

                break;

            case R.id.underline:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                textView.setUnderline(underline);
                break;

            case R.id.left_Align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlignButtons();
                left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                // Left maps to Gravity.START with code 3. Center below uses Gravity.CENTER with
                // code 2, and right uses Gravity.END with code 1.
                textView.setText_Allignment(Gravity.START);
                textView.setAllignmentIntValue(3);
                break;

            case R.id.center_align:
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                AlignButtons();
                right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                textView.setText_Allignment(Gravity.END);
                textView.setAllignmentIntValue(1);
                break;
        }
    }

    /**
     * Click handler for the twenty shadow swatches. The previous swatch's background is cleared
     * even when no text is selected. Each case stores the colour in the shared field, applies it
     * with the current shadowWidth and the fixed values -2.0f and -2.0f, and remembers the swatch.
     * An unmatched id leaves shadowButton on the old swatch.
     */
    public void applyShadowColor(View view) {
        shadowButton.setBackgroundResource(0);
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {

            case R.id.shadow_color1:
                selected_colorShadowColor = Color.parseColor("#4CAF50");
                // The colour stored here is the one the shadow seekbar reuses. A later width
                // change calls setShadowColor with this colour and the new width.
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color1);
                break;

            case R.id.shadow_color2:
                selected_colorShadowColor = Color.parseColor("#2196F3");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color2);
                break;

            case R.id.shadow_color3:
                selected_colorShadowColor = Color.parseColor("#00BCD4");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color3);
                break;

            case R.id.shadow_color4:
                selected_colorShadowColor = Color.parseColor("#000000");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color4);
                break;

            case R.id.shadow_color5:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color5);
                break;

            case R.id.shadow_color6:
                selected_colorShadowColor = Color.parseColor("#212121");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color6);
                break;

            case R.id.shadow_color7:
                selected_colorShadowColor = Color.parseColor("#444444");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color7);
                break;

            case R.id.shadow_color8:
                selected_colorShadowColor = Color.parseColor("#E91E63");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color8);
                break;

            case R.id.shadow_color9:
                selected_colorShadowColor = Color.parseColor("#009688");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color9);
                break;

            case R.id.shadow_color10:
                selected_colorShadowColor = Color.parseColor("#9C27B0");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color10);
                break;
            case R.id.shadow_color11:
                selected_colorShadowColor = Color.parseColor("#3F51B5");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color11);
                break;
            case R.id.shadow_color12:
                selected_colorShadowColor = Color.parseColor("#f9a825");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color12);
                break;
            case R.id.shadow_color13:
                selected_colorShadowColor = Color.parseColor("#795548");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color13);
                break;
            case R.id.shadow_color14:
                selected_colorShadowColor = Color.parseColor("#f58996");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color14);
                break;
            case R.id.shadow_color15:
                selected_colorShadowColor = Color.parseColor("#FF5722");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color15);
                break;
            case R.id.shadow_color16:
                selected_colorShadowColor = Color.parseColor("#76FF03");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color16);
                break;
            case R.id.shadow_color17:
                selected_colorShadowColor = Color.parseColor("#4E342E");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color17);
                break;
            case R.id.shadow_color18:
                selected_colorShadowColor = Color.parseColor("#FF6F00");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color18);
                break;
            case R.id.shadow_color19:
                selected_colorShadowColor = Color.parseColor("#FFFFFF");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color19);
                break;
            case R.id.shadow_color20:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                shadowButton = (CircleButton) findViewById(R.id.shadow_color20);
                break;
            default:
                break;
        }
    }

    /**
     * Draws root_layout and its children into a new ARGB_8888 bitmap the size of its measured
     * bounds. The layout's background is set to colour 0, which is transparent, before drawing,
     * and it is left that way afterwards. If the measured width or height is 0, createBitmap
     * throws. The exception is caught and logged, and null is returned.
     */
    public Bitmap getScreenShot() {
        View screenView;
        Bitmap bitmap = null;
        try {
            RelativeLayout rl1 = ((RelativeLayout) findViewById(R.id.root_layout));
            rl1.setBackgroundColor(0);
            screenView = rl1;
            bitmap =Bitmap.createBitmap(screenView.getMeasuredWidth(), (screenView.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screenView.draw(canvas);
        } catch (Exception e) {
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the passed object with this process's state. Only its
            // importance field is read.
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * super is not called, so the back key never closes the activity directly. It only shows the
     * exit confirmation, and the yes button there is what finishes.
     */
    @Override
    public void onBackPressed() {
        dialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Click handler for the text colour swatches. Once a text is selected, the previous swatch's
     * background is cleared, and the matching case sets the text colour and remembers the new
     * swatch. An id with no case leaves colorButton pointing at the old swatch, whose background
     * has already been cleared.
     */
    public void onClick(View view)
    {
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }

        // The previous swatch loses its background before the switch picks the new one, so at most
        // one swatch shows a selection background.
        colorButton.setBackgroundResource(0);

        switch (view.getId())
        {
            case R.id.color1:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#8E388E"));
                colorButton = (CircleButton) findViewById(R.id.color1);
                break;

            case R.id.color2:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#7171C6"));
                colorButton = (CircleButton) findViewById(R.id.color2);
                break;
            case R.id.color3:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#8E8E38"));
                colorButton = (CircleButton) findViewById(R.id.color3);
                break;
            case R.id.color4:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#C67171"));
                colorButton = (CircleButton) findViewById(R.id.color4);
                break;
            case R.id.color5:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#FFA500"));
                colorButton = (CircleButton) findViewById(R.id.color5);
                break;
            case R.id.color6:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#2e9f83"));
                colorButton = (CircleButton) findViewById(R.id.color6);
                break;
            case R.id.color7:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#666633"));
                colorButton = (CircleButton) findViewById(R.id.color7);
                break;
            case R.id.color8:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#f9a825"));
                colorButton = (CircleButton) findViewById(R.id.color8);
                break;
            case R.id.color9:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#006699"));
                colorButton = (CircleButton) findViewById(R.id.color9);
                break;
            case R.id.color10:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#f58996"));
                colorButton = (CircleButton) findViewById(R.id.color10);
                break;
            case R.id.color11:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#900c3e"));
                colorButton = (CircleButton) findViewById(R.id.color11);
                break;
            case R.id.color12:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#FF8000"));
                colorButton = (CircleButton) findViewById(R.id.color12);
                break;
            case R.id.color13:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#F0E68C"));
                colorButton = (CircleButton) findViewById(R.id.color13);
                break;
            case R.id.color14:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#97E075"));
                colorButton = (CircleButton) findViewById(R.id.color14);
                break;
            case R.id.color15:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#FF83FA"));
                colorButton = (CircleButton) findViewById(R.id.color15);
                break;
            case R.id.color16:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#E6CEA8"));
                colorButton = (CircleButton) findViewById(R.id.color16);
                break;
            case R.id.color17:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#A56B46"));
                colorButton = (CircleButton) findViewById(R.id.color17);
                break;
            case R.id.color18:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#B55239"));
                colorButton = (CircleButton) findViewById(R.id.color18);
                break;
            case R.id.color19:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#FFAEB9"));
                colorButton = (CircleButton) findViewById(R.id.color19);
                break;
            case R.id.color20:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#8D4A43"));
                colorButton = (CircleButton) findViewById(R.id.color20);
                break;
            case R.id.color21:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#75E0A3"));
                colorButton = (CircleButton) findViewById(R.id.color21);
                break;
            case R.id.color22:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#91553D"));
                colorButton = (CircleButton) findViewById(R.id.color22);
                break;
            case R.id.color23:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#35ABE5"));
                colorButton = (CircleButton) findViewById(R.id.color23);
                break;
            case R.id.color24:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#E2BF88"));
                colorButton = (CircleButton) findViewById(R.id.color24);
                break;
            case R.id.color25:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#0E7C62"));
                colorButton = (CircleButton) findViewById(R.id.color25);
                break;
            case R.id.color26:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#5ADBED"));
                colorButton = (CircleButton) findViewById(R.id.color26);
                break;
            case R.id.color27:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#B7B7B7"));
                colorButton = (CircleButton) findViewById(R.id.color27);
                break;
            case R.id.color28:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#D435E5"));
                colorButton = (CircleButton) findViewById(R.id.color28);
                break;
            case R.id.color29:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#212121"));
                colorButton = (CircleButton) findViewById(R.id.color29);
                break;
            case R.id.color30:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#A035E5"));
                colorButton = (CircleButton) findViewById(R.id.color30);
                break;
            case R.id.color31:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#E5502E"));
                colorButton = (CircleButton) findViewById(R.id.color31);
                break;
            case R.id.color32:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#ef9a9a"));
                colorButton = (CircleButton) findViewById(R.id.color32);
                break;
            case R.id.color33:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#4a148c"));
                colorButton = (CircleButton) findViewById(R.id.color33);
                break;
            case R.id.color34:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#f8bbd0"));
                colorButton = (CircleButton) findViewById(R.id.color34);
                break;
            case R.id.color35:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#00e5ff"));
                colorButton = (CircleButton) findViewById(R.id.color35);
                break;
            case R.id.color36:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#b39ddb"));
                colorButton = (CircleButton) findViewById(R.id.color36);
                break;
            case R.id.color37:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#ffea00"));
                colorButton = (CircleButton) findViewById(R.id.color37);
                break;
            case R.id.color38:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#ff9800"));
                colorButton = (CircleButton) findViewById(R.id.color38);
                break;
            case R.id.color39:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#00c853"));
                colorButton = (CircleButton) findViewById(R.id.color39);
                break;
            case R.id.color40:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#f50057"));
                colorButton = (CircleButton) findViewById(R.id.color40);
                break;
            case R.id.color41:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.parseColor("#80cbc4"));
                colorButton = (CircleButton) findViewById(R.id.color41);
                break;

            // The last five cases use the Color constants instead of parsed hex strings, but
            // follow the same pattern.
            case R.id.red:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.RED);
                colorButton = (CircleButton) findViewById(R.id.red);
                break;

            case R.id.white:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.WHITE);
                colorButton = (CircleButton) findViewById(R.id.white);
                break;

            case R.id.blue:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.BLUE);
                colorButton = (CircleButton) findViewById(R.id.blue);
                break;

            case R.id.black:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.BLACK);
                colorButton = (CircleButton) findViewById(R.id.black);
                break;

            case R.id.green:
                if(textView==null){
                    return;
                }
                textView.setTextColor(Color.GREEN);
                colorButton = (CircleButton) findViewById(R.id.green);
                break;
        }
    }


    /**
     * Builds the editor. It finds every view, loads the preview fonts, decodes and scales the base
     * image, and sizes the canvas to it. Then it wires the grid, toolbar, dialog and seekbar
     * listeners. If the image cannot be decoded, resizeImageToNewSize finishes the activity and
     * this method returns early, so none of the listeners, lists or exit-dialog views below are
     * set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_collage);

        /*Set Up Screen*/
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        // Screen size in pixels and density. The density turns the 120 reserved for the bottom bar
        // into pixels.
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
        screenDensity = getResources().getDisplayMetrics().density;
        // One edit dialog is created here and reused by every text sticker's tap callback.
        // showDialog instead builds a new one per call.
        textDialog = new DialogView_WindowCollage(this);

        /*Initialize All variables*/
        InputStream imageStream;
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setVisibility(View.VISIBLE);
        saveButton = (ImageButton) findViewById(R.id.save);
        text_button = (ImageButton) findViewById(R.id.text_button);
        backgroundButton = (ImageButton) findViewById(R.id.background);
        text_txt = (TextView) findViewById(R.id.text_txt);
        saveText = (TextView) findViewById(R.id.saveText);
        backgroundText = (TextView) findViewById(R.id.backgroundtext);
        bgScrollView = (RelativeLayout) findViewById(R.id.bgScrollView);
        root_layout = (RelativeLayout) findViewById(R.id.root_layout);
        topImageView = (ImageView) findViewById(R.id.topimage);
        shadow_colors_scrollview= (HorizontalScrollView) findViewById(R.id.shadow_colors);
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
        text_shadow= (ImageButton) findViewById(R.id.text_shadow);
        bold = (ImageButton) findViewById(R.id.bold);
        underline = (ImageButton) findViewById(R.id.underline);
        left_align = (ImageButton) findViewById(R.id.left_Align);
        right_align = (ImageButton) findViewById(R.id.right_align);
        center_align = (ImageButton) findViewById(R.id.center_align);
        textcolor_text = (TextView) findViewById(R.id.text_color_text);
        textalign_text = (TextView) findViewById(R.id.text_format_text);
        textfont_text = (TextView) findViewById(R.id.text_font_text);
        textsize_text = (TextView) findViewById(R.id.text_size_text);
        text_shadow_text= (TextView) findViewById(R.id.text_shadow_text);
        textscrollview.setVisibility(View.INVISIBLE);
        // Seeds the remembered swatches so that the first pick in applyShadowColor or onClick
        // clears a real view.
        shadowButton=(CircleButton)findViewById(R.id.shadow_color1);
        colorButton=(CircleButton)findViewById(R.id.black);

        /*Tapping the canvas hides the editing controls*/
        root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the bare canvas deselects everything. It hides the text's handles,
                // takes the sticker out of edit mode, and closes all text panels.
                if (textView != null) textView.setControlItemsHidden(true);
                if (currentSticker != null){
                    currentSticker.setInEdit(false);
                }
                ColorChangeSubButtons();
                setInVisibilityTextViewRelated();
                ScrollViewInvisible();
            }
        });
        // The font previews are set before anything is shown. The panels are hidden so that the
        // editor opens with the canvas only.
        setbuttonfont();
        ScrollViewInvisible();
        // The intent must carry final_imageUri as a string. The local savedImageUri here shadows
        // the field of the same name, which saveBitmap sets later.
        Uri savedImageUri = Uri.parse(getIntent().getStringExtra("final_imageUri"));
        try {
            // If the URI cannot be opened, the stream is null. The null decode result then reaches
            // resizeImageToNewSize, which finishes the activity.
            imageStream = getContentResolver().openInputStream(savedImageUri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            imageStream = null;
        }
        selectedBitmap = BitmapFactory.decodeStream(imageStream);
        if (imageStream != null) {
            try {
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Leaves 120 density-independent units at the bottom for the tool bar. For example, 2340
        // px of height at density 3 gives 2340 - 360 = 1980 px.
        int scaledHeight =(int)(screenHeight-(120*screenDensity));
        // The image is fitted inside the screen width and the reduced height with its aspect ratio
        // kept. A 3000 by 4000 image on a 1080 by 2340 screen at density 3 becomes 1080 by 1440.
        selectedBitmap = resizeImageToNewSize(selectedBitmap, screenWidth, scaledHeight);
        if (selectedBitmap == null) return;
        // The scaled size is published through SlideApplication's static fields for code
        // elsewhere.
        SlideApplication.width = selectedBitmap.getWidth();
        SlideApplication.height = selectedBitmap.getHeight();
        topImageView.setImageBitmap(selectedBitmap);
        // The image view and the canvas both take the bitmap's exact size. The screenshot is
        // therefore cropped to the image, and new stickers get that size as their bounds.
        topImageView.getLayoutParams().width = selectedBitmap.getWidth();
        topImageView.getLayoutParams().height = selectedBitmap.getHeight();
        root_layout.getLayoutParams().width = selectedBitmap.getWidth();
        root_layout.getLayoutParams().height = selectedBitmap.getHeight();

        /*Configure Exit Dialog*/
        yesButton = (Button) findViewById(R.id.yes);
        noButton = (Button) findViewById(R.id.no);
        dialogLayout = (RelativeLayout) findViewById(R.id.DialogBoxLayout);

        /*Text and sticker view lists*/
        textViews = new ArrayList<>();
        stickerViews = new ArrayList<>();

        /*Configure sticker grid*/
        int count = 26;
        // The grid shows 26 cells. The adapter resolves each one by name from its position, 0
        // through 25.
        imageAdapter = new ImageAdapter(getApplicationContext(), count);
        gridView.setAdapter(imageAdapter);
        // A static reference to this activity lets other code reach the editor, for example to
        // call showTextForEdit.
        My_Application.collageEditor = this;
        // Before saving, the handler resets the tints, closes every text panel, and takes the
        // selected sticker and text out of edit mode. The edit state is therefore cleared before
        // saveImage captures the canvas a second later.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                text_button.setColorFilter(Color.parseColor("#ffffff"));
                text_txt.setTextColor(Color.parseColor("#ffffff"));
                unselectedColor();
                saveButton.setColorFilter(Color.parseColor("#000000"));
                saveText.setTextColor(Color.parseColor("#000000"));
                ColorChangeSubButtons();
                setInVisibilityTextViewRelated();
                ScrollViewInvisible();
                if (textView != null)
                    textView.setControlItemsHidden(true);
                if (currentSticker != null){
                    currentSticker.setInEdit(false);
                }
                saveImage(paramAnonymousView);
            }
        });
        // Toggles the sticker grid panel. The background label turns black while the panel is open
        // and white when it closes. Selections are cleared first, as for the other bottom-bar
        // buttons.
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                if (textView != null)
                    textView.setControlItemsHidden(true);
                if (currentSticker != null){
                    currentSticker.setInEdit(false);
                }
                ColorChangeSubButtons();
                setInVisibilityTextViewRelated();
                ScrollViewInvisible();
                unselectedColor();
                text_button.setColorFilter(Color.parseColor("#ffffff"));
                text_txt.setTextColor(Color.parseColor("#ffffff"));
                if (bgScrollView.getVisibility() == View.VISIBLE) {
                    bgScrollView.setVisibility(View.INVISIBLE);
                    backgroundText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    bgScrollView.setVisibility(View.VISIBLE);
                    backgroundText.setTextColor(Color.parseColor("#000000"));
                }
            }
        });

        /*adding stickers*/
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Looks up the drawable named sticker_ plus the tapped position. This is a different
            // name from the sticker plus position that the adapter uses for the grid thumbnails.
            // getIdentifier returns 0 for a missing name, and getDrawable then throws. The cast
            // needs the drawable to be a BitmapDrawable.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Context appContext = getApplicationContext();
                int frameBubbleId = appContext.getResources().getIdentifier("sticker_"+i, "drawable", appContext.getPackageName());
                Resources localResources = getResources();
                Drawable resourceDrawabale = localResources.getDrawable(frameBubbleId);
                // This replaces the base image reference in selectedBitmap with the sticker's
                // bitmap. From here on, onDestroy recycles this bitmap instead of the base image.
                selectedBitmap = ((BitmapDrawable) resourceDrawabale).getBitmap();
                System.out.println("!!!!!!!!!!!! position i "+i);
                // The sticker is added and the grid closes. When the limit of 5 is reached,
                // addStickerView shows its toast and adds nothing, but the grid still closes.
                addStickerView(frameBubbleId);
                bgScrollView.setVisibility(View.INVISIBLE);
                backgroundText.setTextColor(Color.parseColor("#ffffff"));
            }
        });

        /*Set up text icon*/
        text_button.setOnClickListener(new View.OnClickListener() {
            // Each tap adds a new text sticker saying Double tap to edit, centered on the canvas,
            // and makes it the selected text. First the tint is set to black, then it is replaced
            // by selected_color, so the text button ends up highlighted.
            public void onClick(View paramAnonymousView) {
                backgroundText.setTextColor(Color.parseColor("#ffffff"));
                bgScrollView.setVisibility(View.INVISIBLE);
                text_button.setColorFilter(Color.parseColor("#000000"));
                text_txt.setTextColor(Color.parseColor("#000000"));
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView !=null)textView.setControlItemsHidden(true);
                if (currentSticker != null)currentSticker.setInEdit(false);
                textscrollview.setVisibility(View.VISIBLE);
                text_button.setColorFilter(getResources().getColor(R.color.selected_color));
                text_txt.setTextColor(getResources().getColor(R.color.selected_color));
                if (textsizeseekbar.getVisibility() == View.VISIBLE)textsizeseekbar.setVisibility(View.INVISIBLE);

                final StickerTextView_collage stickerText = new StickerTextView_collage(getApplicationContext());
                stickerText.setText("Double tap to edit");
                // New text starts with a black shadow of width 0, which the fields and shadow
                // seekbar below copy.
                stickerText.setShadowColor(Color.BLACK,0);

                // textView is assigned before the seekbars are moved, so their listeners act on
                // the new sticker and do not show the no-text toast.
                textView = stickerText;
                // The seekbar is reset to match the new sticker's default. Doing so fires
                // onProgressChanged, which sets the text size to 10, so setTextSize(24) comes after.
                textsizeseekbar.setProgress(10);
                stickerText.setTextSize(24);

                // The shared shadow colour and width are copied from the new sticker. Moving the
                // shadow seekbar to that width also fires its listener when the value changes,
                // which reapplies the same colour and width.
                selected_colorShadowColor = stickerText.getShadowColor();

                shadowWidth = stickerText.getShadowWidth();

                textshadowseekbar.setProgress(shadowWidth);
                // The font and bold state are reset so that a new text starts in the default
                // typeface, not bold. settextfont later reads boldState.
                fontTypeface = Typeface.DEFAULT;
                boldState = 0;


                stickerText.setFontFace(fontTypeface, Typeface.NORMAL);
                stickerText.setTextColor(Color.WHITE);

                // Ids go 0, 1, 2 and so on in creation order, from nextTextId, which only ever
                // increases.
                stickerText.setId(nextTextId);
                textView.setId(nextTextId);
                nextTextId++;
                textStickerCount++;
                // The toolbar highlights are synced to the new text's default alignment, underline
                // and bold values.
                AlignmentsSetOriginal();
                stickerText.setOperationListener(new StickerView_collage.OperationListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(MotionEvent event) {
                        // A tap opens the shared edit dialog, pointed at this sticker.
                        textDialog.setUpdateText(stickerText);
                        textDialog.show();
                    }

                    @Override
                    public void onDelete() {
                        // Deleting lowers the count and resyncs the toolbar while textView is
                        // still set. The selection is cleared only if the deleted text is the
                        // selected one, and then all text panels are hidden.
                        textStickerCount = textStickerCount - 1;
                        AlignmentsSetOriginal();
                        if (textView == stickerText) {
                            textView = null;
                        }
                        setInVisibilityTextViewRelated();
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onEdit(View.OnTouchListener paramAnonymousOnTouchListener) {
                        // Editing a text takes any bitmap sticker out of edit mode and hides the
                        // old text's handles. It then shows this text's handles and the text
                        // toolbar, points the shared dialog at it, and syncs the highlights to its
                        // state.
                        if (currentSticker != null)
                            currentSticker.setInEdit(false);
                        if (textView != null)
                            textView.setControlItemsHidden(true);
                        textscrollview.setVisibility(View.VISIBLE);
                        textView = stickerText;
                        textView.setControlItemsHidden(false);
                        textDialog.setUpdateText(stickerText);
                        AlignmentsSetOriginal();
                        bgScrollView.setVisibility(View.INVISIBLE);
                        backgroundText.setTextColor(Color.parseColor("#ffffff"));
                        text_button.setColorFilter(getResources().getColor(R.color.selected_color));
                        text_txt.setTextColor(getResources().getColor(R.color.selected_color));
                    }

                    @Override
                    public void onTop(View.OnTouchListener paramAnonymousOnTouchListener) {
                        // Moves this text to the end of textViews, the same way onTop does for
                        // bitmap stickers.
                        int position = textViews.indexOf(stickerText);
                        if (position == textViews.size() - 1) {
                            return;
                        }
                        StickerTextView_collage stickerTextTemp = (StickerTextView_collage) textViews.remove(position);
                        textViews.add(textViews.size(), stickerTextTemp);
                    }
                });
                // The text view is 400 by 400 pixels, centered in the canvas.
                RelativeLayout.LayoutParams relativeLayout = new RelativeLayout.LayoutParams(400,400);
                relativeLayout.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                root_layout.addView(stickerText, relativeLayout);
                // Bold and underline start white to match the normal, non-underlined state of a
                // new text.
                bold.setColorFilter(getResources().getColor(R.color.white));
                underline.setColorFilter(getResources().getColor(R.color.white));
            }
        });

        /*Configuring Positive button*/
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sticker counters are static, so they would carry over to the next editor.
                // They are zeroed here before finishing, and only on this path.
                Booleanclass.stickerCount = 0;
                Booleanclass.textstickercount = 0;
                finish();
                dialogLayout.setVisibility(View.INVISIBLE);
            }
        });

        /*Configuring Negative Button*/
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the confirmation. The user stays in the editor.
                dialogLayout.setVisibility(View.INVISIBLE);
            }
        });

        /*Bottom Text Options */

        /*Configuring Font Color*/
        textcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All panels are hidden before the visibility check, so when a text is selected
                // the check finds the colour panel invisible. The panel is then shown with its
                // tool highlighted. The font, size and shadow handlers below follow the same
                // order.
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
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

        /*Text Format Options*/
        textalign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panels are hidden and the tints reset first, then the format panel with
                // bold, underline and alignment is shown. It is highlighted only when the panel
                // was invisible at the check.
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (textformatscrollview.getVisibility() == View.INVISIBLE) {
                    textalign.setColorFilter(getResources().getColor(R.color.selected_color));
                    textalign_text.setTextColor(getResources().getColor(R.color.selected_color));

                }
                    textformatscrollview.setVisibility(View.VISIBLE);

            }
        });

        /*Text Font */
        textfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the font list. A font is then applied by settextfont when one of its
                // entries is tapped.
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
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

        /*Text Size*/
        textsize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the size seekbar and highlights the size tool. Sizes then come from the
                // seekbar listener below.
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (textsizeseekbar.getVisibility() == View.INVISIBLE) {
                    textsizeseekbar.setVisibility(View.VISIBLE);
                    textsize.setColorFilter(getResources().getColor(R.color.selected_color));
                    textsize_text.setTextColor(getResources().getColor(R.color.selected_color));
                } else {
                    if (textsizeseekbar.getVisibility() == View.VISIBLE)
                        textsizeseekbar.setVisibility(View.INVISIBLE);

                }
            }
        });

        /*Text Shadow*/
        text_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows both the shadow swatches and the shadow width seekbar together.
                ScrollViewInvisible();
                ColorChangeSubButtons();
                if (textView == null) {
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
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

        /*Text Size Change */
        textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Stores the progress even when there is no text and applies it directly as the text
            // size. The text button also triggers this through setProgress(10) when the value
            // changes.
            @Override
            public void onProgressChanged(SeekBar paramAnonymousSeekBar, int paramAnonymousInt, boolean paramAnonymousBoolean) {
                textSizeProgress = paramAnonymousInt;
                if (textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (textView != null) {
                    textView.setTextSize(paramAnonymousInt);
                }
            }

            public void onStartTrackingTouch(SeekBar paramAnonymousSeekBar)
            {
            }

            public void onStopTrackingTouch(SeekBar paramAnonymousSeekBar)
            {
            }
        });
        /*setonseekbarchangelistener for text shadow width*/
        textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            // The width is stored in the shared field even when no text is selected, and a toast
            // is shown. Otherwise the width is applied together with the last picked shadow
            // colour.
            public void onProgressChanged(SeekBar paramAnonymousSeekBar, int paramAnonymousInt, boolean paramAnonymousBoolean)
            {
                shadowWidth = paramAnonymousInt;
                if (textView == null)
                {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();
                    Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (textView != null) {
                        textView.setShadowColor(selected_colorShadowColor, shadowWidth);
                    }
                }
            }

            public void onStartTrackingTouch(SeekBar paramAnonymousSeekBar) {}

            public void onStopTrackingTouch(SeekBar paramAnonymousSeekBar) {}
        });
    }

    /**
     * Recycles the three bitmaps the activity may still reference and nulls the fields. It then
     * asks the runtime for finalization and garbage collection before the normal teardown.
     */
    @Override
    protected void onDestroy() {
        if (screenshotBitmap != null) {
            screenshotBitmap.recycle();
            screenshotBitmap = null;
        }
        if (selectedBitmap != null) {
            selectedBitmap.recycle();
            selectedBitmap = null;
        }
        if (stickerBitmap != null) {
            stickerBitmap.recycle();
            stickerBitmap = null;
        }
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();
        super.onDestroy();
    }
    /**
     * Scales a bitmap to fit inside requiredWidth by requiredHeight with its aspect ratio kept.
     * Both factors are computed and the smaller is used for both sides. If the size already
     * matches, the target size is used unchanged. The float sizes are truncated to int by
     * createScaledBitmap's arguments, with filtering on.
     */
    public Bitmap resizeImageToNewSize(Bitmap originalSizeBitmap, int requiredWidth, int requiredHeight) {
        Bitmap result;
        int originalHeight;
        int originalWidth;
        float scaledHeight;
        float scaledWidth;

        // finish() only schedules the activity to close, so null is returned here to stop at
        // once.
        if(originalSizeBitmap == null)
        {
            finish();
            return null;
        }

        originalWidth = originalSizeBitmap.getWidth();
        originalHeight = originalSizeBitmap.getHeight();

        if (originalHeight != requiredHeight || originalWidth != requiredWidth)
        {
            // Example: 3000 by 4000 into 1080 by 1980 gives factors 0.36 and 0.495. The smaller,
            // 0.36, is kept for both, which yields 1080 by 1440.
            scaledWidth = (float) requiredWidth / (float) originalWidth;
            scaledHeight = (float) requiredHeight / (float) originalHeight;

            // Using the smaller factor keeps both sides inside the box. With the larger factor one
            // side would overflow, for example 1485 px wide in the example above.
            if (scaledWidth < scaledHeight)
            {
                scaledHeight = scaledWidth;
            }
            else
            {
                scaledWidth = scaledHeight;
            }

            scaledHeight *= (float) originalHeight;
            scaledWidth *= (float) originalWidth;
        }
        else
        {
            scaledWidth = requiredWidth;
            scaledHeight = requiredHeight;
        }

        result = Bitmap.createScaledBitmap(originalSizeBitmap, (int) scaledWidth, (int) scaledHeight, true);

        return result;
    }

    /**
     * Writes the bitmap as a lossless PNG and leaves its URI in savedImageUri, or null if saving
     * fails. On Android Q and later, a MediaStore row is inserted under Pictures/Love Photo Frame
     * and the PNG is written through it. On older versions, a file is written under external
     * storage and then registered with MediaStore.
     */
    public void saveBitmap(Bitmap b) {
        // Cleared first so that an early failure leaves null, which is what saveImage checks.
        savedImageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { /* scoped storage*/
            OutputStream fos;
            ContentResolver contentResolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The display name carries a random number from 0 to 999. On this path no check is
            // made for an existing image with the same name.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Love Photo Frame_"+(new Random().nextInt(1000))+".png");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Love Photo Frame");
            savedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                fos = contentResolver.openOutputStream(savedImageUri);
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            } catch (IOException exception) {
                exception.printStackTrace();
                contentResolver.delete(savedImageUri, null, null);
                savedImageUri = null;
            }
            System.out.println("#### savedImageUri >Q "+savedImageUri);
        } else {
            FileOutputStream fos;
            File image_ = new File(Environment.getExternalStorageDirectory() + "/Love Photo Frame");
            if (!image_.exists()) {
                image_.mkdirs();
            }
            // Starts from a random number and counts upward until a file name is free. For
            // example, if Love Photo Frame_417.png exists, 418 is tried next.
            int fileNumber = new Random().nextInt(1000);
            File out = new File(image_, String.format("%s_%d.png", "Love Photo Frame", fileNumber));
            while (out.exists()) {
                fileNumber++;
                out = new File(image_, String.format("%s_%d.png", "Love Photo Frame", fileNumber));
            }
            try {
                fos = new FileOutputStream(out);
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.ImageColumns.TITLE, "LovePhotoFrame");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.ImageColumns.DATA, out.getAbsolutePath());
            // On this path the shared URI is a file URI for the written PNG. The URI returned by
            // the MediaStore insert is not kept.
            savedImageUri=Uri.fromFile(out.getAbsoluteFile());
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            System.out.println("#### savedImageUri <Q "+savedImageUri);
        }

    }

    /**
     * Shows a progress dialog, then captures and saves one second later on the current thread's
     * looper. The delay gives the views time to redraw without edit handles before the capture. On
     * success, and only while the app is in the foreground, it opens ShareImage with the saved
     * URI. The save button's tint is reset afterwards.
     */
    public void saveImage(View v)
    {
        progressDialog = ProgressDialog.show(StickerCollage.this, "Please Wait", "Image is saving");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                screenshotBitmap = getScreenShot();
                saveBitmap(screenshotBitmap);
                // A failed save only shows a toast. The dialog is still dismissed below.
                if (savedImageUri == null) {
                    Toast.makeText(StickerCollage.this, "Image could not be saved", Toast.LENGTH_SHORT).show();
                }
                if (savedImageUri != null && !isApplicationSentToBackground(getApplicationContext()))
                {
                    Intent shareActivity = new Intent(StickerCollage.this, ShareImage.class);
                    shareActivity.putExtra("gif", "qqsddgfda");
                    // savedImageUri is null when saving fails, and then the share screen is
                    // skipped.
                    shareActivity.putExtra("imageToShare", savedImageUri.toString());
                    startActivity(shareActivity);
                    progressDialog.dismiss();
                }
                // Runs on every path. After the share branch, the dialog is dismissed a second
                // time.
                progressDialog.dismiss();
                saveButton.setColorFilter(Color.parseColor("#00ffffff"));
                saveText.setTextColor(Color.parseColor("#ffffff"));
            }
        }, 1000);
    }

    /**
     * Closes the whole text toolbar, including the main row that ScrollViewInvisible leaves open,
     * along with every sub-panel and both seekbars. It also returns the text button and its label
     * to white.
     */
    public void setInVisibilityTextViewRelated() {
        textscrollview.setVisibility(View.INVISIBLE);
        textcolorscrollview.setVisibility(View.INVISIBLE);
        textformatscrollview.setVisibility(View.INVISIBLE);
        textfontscrollview.setVisibility(View.INVISIBLE);
        shadow_colors_scrollview.setVisibility(View.INVISIBLE);
        textsizeseekbar.setVisibility(View.INVISIBLE);
        textshadowseekbar.setVisibility(View.INVISIBLE);
        text_button.setColorFilter(getResources().getColor(R.color.white));
        text_txt.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Gives each font list entry a preview in its own typeface. The asset paths and their order
     * match the cases in settextfont, so an entry previews the font it applies. createFromAsset
     * throws if a named asset is missing.
     */
    public void setbuttonfont() {

        TextView tv = (TextView) findViewById(R.id.font0);
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font1);
        type = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font2);
        type = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font3);
        type = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font4);
        type = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font5);
        type = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font6);
        type = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font7);
        type = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font8);
        type = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font9);
        type = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font10);
        type = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font11);
        type = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font12);
        type = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font13);
        type = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font14);
        type = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font15);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font16);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font17);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font18);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font19);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font20);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font21);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font22);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font23);
        type = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font24);
        type = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font25);
        type = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font26);
        type = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font27);
        type = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font28);
        type = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
        tv.setTypeface(type);

        tv = (TextView) findViewById(R.id.font29);
        type = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font30);
        type = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font31);
        type = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font32);
        type = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font33);
        type = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font34);
        type = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font35);
        type = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
        tv.setTypeface(type);


        tv = (TextView) findViewById(R.id.font36);
        type = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
        tv.setTypeface(type);

    }

    /**
     * Click handler for the font list. It loads the tapped font from assets as a new Typeface
     * object, stores it in fontTypeface, and applies it to the selected text, bold when boldState
     * is 1 and normal otherwise. An id with no case changes nothing.
     */
    public void settextfont(View view) {
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(StickerCollage.this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (view.getId()) {

            case R.id.font0:
                if (textView == null) return;
                // Because fontTypeface is replaced by this new object, the bold toggle in
                // alignText compares against the typeface chosen here.
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/ALGER.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font1:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/arialbd.ttf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font2:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/VIVALDII.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font3:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/arizonia_regular_0.ttf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font4:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/bernhc.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font5:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font6:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/brushsci.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font7:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/castelar.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font8:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/dancingScript-Regular.otf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font9:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/forte.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font10:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/harangton.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font11:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/rage.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }

                break;

            case R.id.font12:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/misteral.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font13:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/magnet.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font14:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/showg.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font15:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_B.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font16:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BI.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }

                break;
            case R.id.font17:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_BLAR.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font18:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CB.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font19:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CBI.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font20:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CI.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font21:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_CR.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }

                break;
            case R.id.font22:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_I.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font23:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BOD_R.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }

                break;
            case R.id.font24:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;

            case R.id.font25:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/VLADIMIR.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }

                break;
            case R.id.font26:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/GIGI.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font27:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font28:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Mathlete-Bulky.otf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font29:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/MTCORSVA.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font30:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/mtscriptcapitals.ttf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font31:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/NIAGENG.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font32:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/SCRIPTBL.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font33:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/SNAP____.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font34:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.otf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font35:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
            case R.id.font36:
                if (textView == null) return;
                fontTypeface = Typeface.createFromAsset(getAssets(), "fonts/VINERITC.TTF");
                if (boldState == 1) {
                    textView.setFontFace(fontTypeface, Typeface.BOLD);
                } else {
                    textView.setFontFace(fontTypeface, Typeface.NORMAL);
                }
                break;
        }

    }

    /**
     * Builds a new edit dialog on every call and points it at the text selected at that moment,
     * which may be null, then shows it.
     */
    public void showDialog() {
        DialogView_WindowCollage editDialog = new DialogView_WindowCollage(activityContext);
        editDialog.updatedTextview = StickerCollage.this.textView;
        editDialog.show();
    }

    /**
     * Entry point that only opens the edit dialog through showDialog.
     */
    public void showTextForEdit() {
        showDialog();
    }

    /**
     * Returns the bottom bar to its idle look. The labels turn white, and the save and text icons
     * get a fully transparent filter colour.
     */
    public void unselectedColor() {
        backgroundText.setTextColor(Color.parseColor("#ffffff"));
        saveButton.setColorFilter(Color.parseColor("#00ffffff"));
        saveText.setTextColor(Color.parseColor("#ffffff"));
        text_button.setColorFilter(Color.parseColor("#00ffffff"));
        text_txt.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Supplies the sticker grid with count square thumbnails. Each position is resolved by name
     * from its index, and each cell is a third of the screen width on each side.
     */
    public class ImageAdapter extends BaseAdapter {

        LayoutInflater inflater = null;
        Context context;
        int count;
        int screenWidth, screenHeight;

        public ImageAdapter(Context context, int count) {
            this.context = context;
            this.count = count;
            DisplayMetrics displaymetrics = context.getResources()
                    .getDisplayMetrics();
            screenWidth = displaymetrics.widthPixels;
            screenHeight = displaymetrics.heightPixels;
        }

        public int getCount() {
            return count;
        }

        /**
         * Items and ids are just the position, since each cell's drawable is found again from the
         * position in getView.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;

            // A recycled cell is reused. Only new cells are inflated, with no parent, before the
            // image view is looked up inside it.
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.gridimagelist_square,
                        null);
            }
            holder = new Holder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageView1);

            System.out.println("!!!!!!!!!!!! position "+position);
            // Resolves the drawable named sticker plus the position and also writes the id into
            // the activity's stickerResId. getIdentifier returns 0 when the name is missing.
            stickerResId =
                    context.getResources().getIdentifier("sticker"+position, "drawable",context.getPackageName());
            holder.imageView.setImageResource(stickerResId);
            // Width and height both use the screen width, so each thumbnail is square, for example
            // 360 by 360 px on a 1080 px wide screen.
            holder.imageView.getLayoutParams().width = screenWidth / 3;
            holder.imageView.getLayoutParams().height = screenWidth / 3;

            return convertView;
        }

        public class Holder {
            ImageView imageView;
        }
    }
}
