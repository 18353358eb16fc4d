package com.dalladex.lovelocketandringphotoframes;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

/**
 * Editor screen for the sticker text: the tool buttons tint themselves with R.color.selected_color
 * when active and white otherwise, and most actions need a StickerTextView_pip in textView to work
 * on.
 */
public class PipBlurActivity extends AppCompatActivity {

    Typeface currentTypeface = Typeface.DEFAULT;

    /**
     * Static, so the last chosen shadow colour is shared by every instance of this activity and
     * outlives any one of them.
     */
    public static int selected_colorShadowColor;

    /**
     * Static shadow radius that applyShadowColor passes to Shadow, so a new colour keeps the width
     * already set.
     */
    public  static  int shadowWidth;

    RelativeLayout adjustLayout;
    public SeekBar textsizeseekbar;
    public SeekBar textshadowseekbar;
    public StickerTextView_pip textView;
    public HorizontalScrollView textcolorscrollview;
    public HorizontalScrollView textfontscrollview;
   public  LinearLayout textformatscrollview;
  public   HorizontalScrollView shadow_colors_scrollview;
    public ImageButton textsize;
    public ImageButton textfont;
    public ImageButton textalign;
    public ImageButton textcolor;
    public ImageButton bold,underline;
    public ImageButton text_shadow;
    public ImageButton left_align,center_align,right_align;


    public TextView textcolor_text;
    public TextView textfont_text;
    public TextView textsize_text;
    public TextView textalign_text;
    CircleButton circleButtonT;
    public TextView text_shadow_text;
    /**
     * Tracks the bold toggle: 1 after bold was applied, 0 after it was cleared.
     */
    int boldFlag =0;

    /**
     * Repaints the alignment, underline and bold buttons to match the current textView, for
     * example after a different sticker is chosen. All three alignment buttons are reset to white
     * first, so at most one is highlighted.
     */
    public void AlignmentsSetOriginal() {
        right_align.setColorFilter(getResources().getColor(R.color.white));
        center_align.setColorFilter(getResources().getColor(R.color.white));
        left_align.setColorFilter(getResources().getColor(R.color.white));

        // 1 = right, 2 = center, 3 = left
        switch (textView.getAllignmentIntValue()) {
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
        }
        if (textView !=null) {
            // Remembers the sticker's typeface so the bold toggle in alignText can tell a plain
            // face from a styled one.
            currentTypeface = textView.getTypefaceFonts();
            // An underline flag of 0 shows the underline button as active; any other value shows
            // it as inactive.
            if (textView.getUnderlineFind()==0){
                underline.setColorFilter(getResources().getColor(R.color.selected_color));
            }
            else {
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
     * Opens the system camera; the result comes back through imagePickerLauncher.
     */
    public void Camera(View view) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imagePickerLauncher.launch(intent);
    }


    /**
     * Resets every tool button and its label to white and hides the size slider, so no tool looks
     * selected.
     */
    public void ColorChangeSubButtons(){
        if (textsizeseekbar.getVisibility() == View.VISIBLE)
            textsizeseekbar.setVisibility(View.INVISIBLE);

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
     * Hides every tool panel: both sliders and the colour, format, font and shadow-colour rows.
     * INVISIBLE keeps their layout space, so the screen does not shift.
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
     * Click handler shared by the alignment, bold and underline buttons, told apart by view id.
     * With no textView each one hides the panels, clears the button tints and asks the user to add
     * text instead.
     */
    public void alignText(View v) {

        switch (v.getId()) {
            case R.id.right_align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                // Clears the other alignment highlights before this button is marked as selected.
                AlignButtons();
                right_align.setColorFilter(getResources().getColor(R.color.selected_color));
                // 8388613 is Gravity.END. The stored value 1 is the code AlignmentsSetOriginal
                // reads back to highlight this button.
                this.textView.setText_Allignment(8388613);
                this.textView.setAllignmentIntValue(1);
                return;
            case R.id.center_align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                AlignButtons();
                center_align.setColorFilter(getResources().getColor(R.color.selected_color));
                // 17 is Gravity.CENTER, stored as code 2.
                this.textView.setText_Allignment(17);
                this.textView.setAllignmentIntValue(2);
                return;
            case R.id.left_Align:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                AlignButtons();
                left_align.setColorFilter(getResources().getColor(R.color.selected_color));
                // 8388611 is Gravity.START, stored as code 3.
                this.textView.setText_Allignment(8388611);
                this.textView.setAllignmentIntValue(3);
                return;

            case R.id.bold:
                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                } else if (this.textView.getFontType() == this.currentTypeface) {
                    this.textView.setFontFace(this.currentTypeface, 1);
                    boldFlag =1;
                    bold.setColorFilter(getResources().getColor(R.color.selected_color));
                   System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 1");


                } else {
                    this.textView.setFontFace(this.currentTypeface, 0);
                    boldFlag =0;
                    bold.setColorFilter(getResources().getColor(R.color.white));
                    System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&& CASE 2");

                }

                return;


            case R.id.underline:

                if (this.textView == null) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();

                    return;
                }
                // The view passes the button in so it can set the button's tint to match the new
                // underline state.
                textView.setUnderline(underline);
                return;

            default:
                return;

        }
    }



    /**
     * Click handler for the twenty shadow swatches. Each one sets the shared colour, redraws the
     * shadow with the current shadowWidth and an offset of -2 px on both axes (up and to the
     * left), and remembers the swatch it used.
     */
    public void applyShadowColor(View view) {
        // Clears the background of the swatch chosen last time before the new one is recorded.
        // This runs before the null check, so it also happens when no text exists yet.
        circleButtonT.setBackgroundResource(0);
        if (textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();

            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.shadow_color1:
                selected_colorShadowColor = Color.parseColor("#4CAF50");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                // Stored so the next call can clear this swatch's background.
                circleButtonT = findViewById(R.id.shadow_color1);
                return;
            case R.id.shadow_color2:
                selected_colorShadowColor = Color.parseColor("#2196F3");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color2);
                return;
            case R.id.shadow_color3:
                selected_colorShadowColor = Color.parseColor("#00BCD4");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color3);
                return;
            case R.id.shadow_color4:
                selected_colorShadowColor = Color.parseColor("#000000");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color4);
                return;
            case R.id.shadow_color5:
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color5);
                return;
            case R.id.shadow_color6:
                selected_colorShadowColor = Color.parseColor("#212121");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color6);
                return;
            case R.id.shadow_color7:
                selected_colorShadowColor = Color.parseColor("#444444");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color7);
                return;
            case R.id.shadow_color8:
                selected_colorShadowColor = Color.parseColor("#E91E63");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color8);
                return;
            case R.id.shadow_color9:
                selected_colorShadowColor = Color.parseColor("#009688");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color9);
                return;
            case R.id.shadow_color10:
                selected_colorShadowColor = Color.parseColor("#9C27B0");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color10);
                return;
            case R.id.shadow_color11:
                selected_colorShadowColor = Color.parseColor("#3F51B5");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color11);
                return;
            case R.id.shadow_color12:
                selected_colorShadowColor = Color.parseColor("#f9a825");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color12);
                return;
            case R.id.shadow_color13:
                selected_colorShadowColor = Color.parseColor("#795548");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color13);
                return;
            case R.id.shadow_color14:
                selected_colorShadowColor = Color.parseColor("#f58996");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color14);
                return;
            case R.id.shadow_color15:
                selected_colorShadowColor = Color.parseColor("#FF5722");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color15);
                return;
            case R.id.shadow_color16:
                selected_colorShadowColor = Color.parseColor("#76FF03");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color16);
                return;
            case R.id.shadow_color17:
                selected_colorShadowColor = Color.parseColor("#4E342E");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color17);
                return;
            case R.id.shadow_color18:
                selected_colorShadowColor = Color.parseColor("#FF6F00");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color18);
                return;
            case R.id.shadow_color19:
                selected_colorShadowColor = Color.parseColor("#FFFFFF");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color19);
                return;
            case R.id.shadow_color20:
                // Uses the same colour as shadow_color5.
                selected_colorShadowColor = Color.parseColor("#FFEB3B");
                this.textView.Shadow(shadowWidth, -2.0f, -2.0f, selected_colorShadowColor);
                circleButtonT = findViewById(R.id.shadow_color20);
                return;
            default:
                return;
        }
    }

    }
