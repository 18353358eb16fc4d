/*
 * Restyles a photo editing screen's toolbars and tints the backgrounds of its collage cells. Three
 * reset methods tint groups of icon buttons and their labels solid white. setGradientToText puts
 * one shared vertical gradient shader on the paint of many labels and buttons. setBgColorOrPattern
 * reads imageCount, backgroundType, patternResId, gradientResId and the static
 * SlideApplication.color, then paints the first imageCount cell containers with one background.
 * Every view field must be bound before these methods run: the reset and gradient methods
 * dereference their views without checks, while setBgColorOrPattern skips any case whose
 * containers are not all present.
 */
package com.dalladex.lovelocketandringphotoframes;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

public class LayoutActivity extends AppCompatActivity {

    /**
     * Cell containers that setBgColorOrPattern paints, taken in the fixed order bgLayout1 to
     * bgLayout5, backgroundLayout6, backgroundLayout7, then bgLayout8 to bgLayout10; only the
     * first imageCount of them are touched.
     */
    RelativeLayout bgLayout1, bgLayout2, bgLayout3,
            bgLayout4, bgLayout5, backgroundLayout6,
            backgroundLayout7, bgLayout8, bgLayout9,
            bgLayout10;
    /**
     * backgroundsLabel is both reset to white and given the gradient, while bottomLabel3 only ever
     * gets the gradient shader and is left out of every white reset.
     */
    TextView backgroundsLabel, bottomLabel3;
    /**
     * Captions paired with bgIcon1 to bgIcon3; setDefaultImages_linearBg resets them together with
     * those icons.
     */
    TextView bgLabel1, bgLabel2, bgLabel3;


    /**
     * Icons tinted white by setDefaultImages_linearBg.
     */
    ImageButton bgIcon1, bgIcon2, bgIcon3;
    /**
     * Reset by setDefaultImages_linearBottom and shaded by setGradientToText.
     */
    TextView  bottomLabel1;


    /**
     * Bottom bar buttons that setDefaultImages_linearBottom tints white.
     */
    ImageButton shapesButton, backgroundsButton;
    ImageButton borderButton;
    /**
     * Scrolling bar buttons, all reset by setDefaultImages_scrollBottom.
     */
    ImageButton filterButton, cropIcon, scrollBottomIcon2, scrollBottomIcon3, rotateImageButton;
    ImageButton cropButton, rotateLeftButton, rotateRightButton, flipHButton, flipVButton;
    /**
     * Captions of the scrolling bar; setDefaultImages_scrollBottom resets all ten to white and
     * setGradientToText shades all ten.
     */
    TextView labelF, labelG, labelH, labelI, captionJ, captionK, captionL, captionM, captionN, captionO;
    /**
     * These Buttons only receive the gradient shader; no reset method changes their text color.
     */
    Button cropTab, adjustTab;
    Button cropModeButton1, cropModeButton2;
    TextView borderText;

    /**
     * Picks the branch in setBgColorOrPattern; only 2 to 10 match a case, so any other count
     * leaves every cell background as it was.
     */
    int imageCount = 2;
    boolean touchEnabled = true;
    float zoomFactor = 1.0f;
    /**
     * Compared in a string switch, so it must be exactly "pattern", "gradient" or "color", case
     * included; any other text paints nothing, and null throws NullPointerException from the
     * switch.
     */
    String backgroundType = "color";
    /**
     * Passed unchanged to setBackgroundResource when backgroundType is "pattern", so it must name
     * a drawable resource by then.
     */
    int patternResId = 1;
    /**
     * Passed to setBackgroundResource when backgroundType is "gradient"; like patternResId it is
     * used as a drawable resource id.
     */
    int gradientResId = 1;

    /**
     * Tints the three background option icons and their captions white.
     * ImageView.setColorFilter(int) uses SRC_ATOP mode, so each icon keeps its shape and alpha but
     * every visible pixel becomes the white color resource.
     */
    public void setDefaultImages_linearBg() {
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));

        // A label that already has the gradient shader keeps drawing the gradient, because a paint
        // with a shader takes its colors from the shader and keeps only the alpha of the text
        // color; the new white shows once the shader is cleared.
        bgLabel1.setTextColor(getResources().getColor(R.color.white));
        bgLabel2.setTextColor(getResources().getColor(R.color.white));
        bgLabel3.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Returns the bottom bar's icons and labels to white. bottomLabel3 is not included, so it
     * keeps whatever color it had before the call.
     */
    public void setDefaultImages_linearBottom() {
        shapesButton .setColorFilter(getResources().getColor(R.color.white));
        backgroundsButton.setColorFilter(getResources().getColor(R.color.white));
        borderButton.setColorFilter(getResources().getColor(R.color.white));
        shapesButton .setColorFilter(getResources().getColor(R.color.white));
        shapesButton .setColorFilter(getResources().getColor(R.color.white));
        backgroundsButton.setColorFilter(getResources().getColor(R.color.white));
        borderButton.setColorFilter(getResources().getColor(R.color.white));
        // Same shader caveat as above: on labels shaded by setGradientToText, this color shows
        // only through its alpha.
        bottomLabel1.setTextColor(getResources().getColor(R.color.white));
        backgroundsLabel.setTextColor(getResources().getColor(R.color.white));
        borderText.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * Tints every button of the scrolling tool bar white, then its ten captions. Calling this
     * before styling one chosen tool leaves just that tool highlighted.
     */
    public void setDefaultImages_scrollBottom() {
        filterButton.setColorFilter(getResources().getColor(R.color.white));
        cropIcon.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon3.setColorFilter(getResources().getColor(R.color.white));
        rotateImageButton.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon2.setColorFilter(getResources().getColor(R.color.white));
        cropButton.setColorFilter(getResources().getColor(R.color.white));
        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
        flipHButton.setColorFilter(getResources().getColor(R.color.white));
        flipVButton.setColorFilter(getResources().getColor(R.color.white));
        filterButton.setColorFilter(getResources().getColor(R.color.white));
        cropIcon.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon3.setColorFilter(getResources().getColor(R.color.white));
        rotateImageButton.setColorFilter(getResources().getColor(R.color.white));
        scrollBottomIcon2.setColorFilter(getResources().getColor(R.color.white));
        cropButton.setColorFilter(getResources().getColor(R.color.white));
        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
        flipHButton.setColorFilter(getResources().getColor(R.color.white));
        flipVButton.setColorFilter(getResources().getColor(R.color.white));

        // Sets the text color of all ten captions, labelF to labelI and captionJ to captionO;
        // those already holding the gradient shader stay shaded.
        labelF.setTextColor(getResources().getColor(R.color.white));
        labelG.setTextColor(getResources().getColor(R.color.white));
        captionN.setTextColor(getResources().getColor(R.color.white));
        captionO.setTextColor(getResources().getColor(R.color.white));
        captionM.setTextColor(getResources().getColor(R.color.white));
        captionL.setTextColor(getResources().getColor(R.color.white));
        labelH.setTextColor(getResources().getColor(R.color.white));
        labelI.setTextColor(getResources().getColor(R.color.white));
        captionK.setTextColor(getResources().getColor(R.color.white));
        captionJ.setTextColor(getResources().getColor(R.color.white));

    }

    /**
     * Builds one LinearGradient and sets it as the shader on every label and button paint listed,
     * so their glyphs draw with the gradient in place of a flat text color. The gradient is fixed
     * in each view's own text drawing coordinates, not in screen coordinates, so every label shows
     * the same blend whatever its position on screen.
     */
    public void setGradientToText() {
        // Define the gradient with the specified colors
        int[] colors = new int[]{
                Color.parseColor("#6F16FA"),
                Color.parseColor("#864DF4"),
                Color.parseColor("#8C6EE2")
        };

        // One stop per color; LinearGradient throws IllegalArgumentException when the positions
        // and colors arrays differ in length, so adding a color here needs a matching position.
        float[] positions = new float[]{0f, 1f, 2f};
        // Start and end share x = 0, so the blend runs only downward from y = 0 to y = 20 in the
        // text's drawing space. CLAMP repeats the edge colors outside that span, so glyph pixels
        // below y = 20 take a single flat color.
        LinearGradient gradient = new LinearGradient(
                0, 0,
                0, 20,
                colors, positions,
                Shader.TileMode.CLAMP
        );

        // Apply the gradient to the TextView's paint
        bottomLabel1.getPaint().setShader(gradient);
        // All these paints share the one shader object, so changing it later would affect every
        // label at once. Setting a shader straight on getPaint() does not request a redraw, so a
        // view shows the gradient only on its next draw.
        backgroundsLabel.getPaint().setShader(gradient);
        borderText.getPaint().setShader(gradient);
        bottomLabel3.getPaint().setShader(gradient);
        bgLabel1.getPaint().setShader(gradient);
        bgLabel2.getPaint().setShader(gradient);
        bgLabel3.getPaint().setShader(gradient);
        labelF.getPaint().setShader(gradient);
        labelG.getPaint().setShader(gradient);
        captionM.getPaint().setShader(gradient);
        captionL.getPaint().setShader(gradient);
        labelH.getPaint().setShader(gradient);
        labelI.getPaint().setShader(gradient);
        captionJ.getPaint().setShader(gradient);
        captionK.getPaint().setShader(gradient);
        // Button extends TextView, so these buttons expose the same text paint and take the
        // gradient the same way as the labels.
        cropModeButton1.getPaint().setShader(gradient);
        cropModeButton2.getPaint().setShader(gradient);
        cropTab.getPaint().setShader(gradient);
        adjustTab.getPaint().setShader(gradient);
        captionN.getPaint().setShader(gradient);
        captionO.getPaint().setShader(gradient);
    }

    // Applies the chosen background (pattern, gradient or plain color) to every cell of the current layout
    public void setBgColorOrPattern() {
        // For imageCount n from 2 to 10, the first n containers are painted. For example,
        // imageCount 3 with backgroundType "gradient" sets bgLayout1 to bgLayout3 to
        // gradientResId, while bgLayout4 and later keep their old backgrounds. There is no default
        // branch, so 1, 0, negative or larger counts change nothing.
        switch (imageCount) {
            case 2:
                // All-or-nothing guard: if any container needed for this count is null, the whole
                // case is skipped and no cell is partly repainted.
                if (bgLayout1 != null && bgLayout2 != null) {
                    // String switch on backgroundType; an unmatched value exits without touching
                    // any cell.
                    switch (backgroundType) {
                        case "pattern":
                            // setBackgroundResource replaces whatever background the cell had,
                            // including a plain color set by an earlier "color" choice.
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            // SlideApplication.color is read at call time, so changing it later
                            // has no effect on screen until this method runs again.
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            break;

                    }
                }
                // Without this break, control would fall into case 3, which would repaint the same
                // two cells only if bgLayout3 is also present.
                break;
            case 3:
                // Same all-or-nothing rule; bgLayout3 joins the check because three cells are
                // painted.
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            break;

                    }
                }
                break;
            // Four cells: bgLayout4 must also be present for anything to change.
            case 4:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            break;

                    }
                }
                break;
            // Five cells; the guard now includes bgLayout5.
            case 5:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Six cells; the sixth container is backgroundLayout6, not a bgLayout field, so the
            // guard and all three branches refer to it by that name.
            case 6:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            // Gradient branch for six cells: each container gets the same
                            // gradientResId.
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Seven cells; backgroundLayout7 follows backgroundLayout6 in both the guard and the
            // painting order.
            case 7:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Eight cells; naming switches back to bgLayout8 after the two backgroundLayout
            // fields.
            case 8:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null && bgLayout8 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            bgLayout8.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            bgLayout8.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            // Plain color branch: every cell receives the same
                            // SlideApplication.color value read in this call.
                            bgLayout8.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Nine cells; bgLayout9 added to the guard.
            case 9:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null && bgLayout8 != null && bgLayout9 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            bgLayout8.setBackgroundResource(patternResId);
                            bgLayout9.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            bgLayout8.setBackgroundResource(gradientResId);
                            bgLayout9.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            bgLayout8.setBackgroundColor(SlideApplication.color);
                            bgLayout9.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                break;
            // Ten cells, the largest count handled; every container field is required.
            case 10:
                if (bgLayout1 != null && bgLayout2 != null && bgLayout3 != null && bgLayout4 != null && bgLayout5 != null && backgroundLayout6 != null && backgroundLayout7 != null && bgLayout8 != null && bgLayout9 != null && bgLayout10 != null) {
                    switch (backgroundType) {
                        case "pattern":
                            bgLayout1.setBackgroundResource(patternResId);
                            bgLayout2.setBackgroundResource(patternResId);
                            bgLayout3.setBackgroundResource(patternResId);
                            bgLayout4.setBackgroundResource(patternResId);
                            bgLayout5.setBackgroundResource(patternResId);
                            backgroundLayout6.setBackgroundResource(patternResId);
                            backgroundLayout7.setBackgroundResource(patternResId);
                            bgLayout8.setBackgroundResource(patternResId);
                            bgLayout9.setBackgroundResource(patternResId);
                            // Pattern branch for the full ten-cell set, each using the same
                            // patternResId.
                            bgLayout10.setBackgroundResource(patternResId);
                            break;
                        case "gradient":
                            bgLayout1.setBackgroundResource(gradientResId);
                            bgLayout2.setBackgroundResource(gradientResId);
                            bgLayout3.setBackgroundResource(gradientResId);
                            bgLayout4.setBackgroundResource(gradientResId);
                            bgLayout5.setBackgroundResource(gradientResId);
                            backgroundLayout6.setBackgroundResource(gradientResId);
                            backgroundLayout7.setBackgroundResource(gradientResId);
                            bgLayout8.setBackgroundResource(gradientResId);
                            bgLayout9.setBackgroundResource(gradientResId);
                            bgLayout10.setBackgroundResource(gradientResId);
                            break;
                        case "color":
                            bgLayout1.setBackgroundColor(SlideApplication.color);
                            bgLayout2.setBackgroundColor(SlideApplication.color);
                            bgLayout3.setBackgroundColor(SlideApplication.color);
                            bgLayout4.setBackgroundColor(SlideApplication.color);
                            bgLayout5.setBackgroundColor(SlideApplication.color);
                            backgroundLayout6.setBackgroundColor(SlideApplication.color);
                            backgroundLayout7.setBackgroundColor(SlideApplication.color);
                            bgLayout8.setBackgroundColor(SlideApplication.color);
                            bgLayout9.setBackgroundColor(SlideApplication.color);
                            // Tenth and last cell in the color branch; after it the break below
                            // leaves the method.
                            bgLayout10.setBackgroundColor(SlideApplication.color);
                            break;
                    }
                }
                // Last handled count; with no default case, any imageCount past 10 returns with no
                // cell touched.
                break;
        }
    }

}
