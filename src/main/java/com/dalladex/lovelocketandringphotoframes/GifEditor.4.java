package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

// Text colour selection: each colour button sets the colour of the selected text view
// and is remembered as the chosen button.
public class GifEditor extends AppCompatActivity {
    /**
     * The text sticker that colour clicks apply to; null means no text has been added yet.
     */
    public StickerTextView_Gif textView;
    /**
     * The palette button chosen most recently, despite its name; it is reassigned on every colour
     * pick and its background is cleared at the start of the next click.
     */
    CircleButton blackButton;

    /**
     * Shared click handler for the colour palette buttons. It relies on textView being the
     * currently selected text sticker and on blackButton holding the button picked last; both are
     * fields, so state carries over from one click to the next.
     */
    public void onClick(View view) {
        // Without a text sticker there is nothing to colour, so the colour panel is reset and the
        // user is prompted to add text first. blackButton is left untouched on this path.
        if (this.textView == null) {
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clear the highlight of the previously chosen colour button
        this.blackButton.setBackgroundResource(0);
        // Every colour case follows the same rule: set the sticker's text colour, then remember
        // the tapped button. Ids not listed fall to default, which returns after the previous
        // highlight has already been cleared.
        switch (view.getId()) {
            case R.id.black:
                StickerTextView_Gif stickerTextView_Gif = this.textView;
                // textView was checked non-null on entry and is not reassigned before this point,
                // so on the main thread this return is not reached. Every case keeps the same
                // guard before calling setTextColor.
                if (stickerTextView_Gif == null) {
                    return;
                }
                // -16777216 is 0xFF000000 as a signed int: fully opaque black in Android's ARGB
                // packing.
                stickerTextView_Gif.setTextColor(-16777216);
                // The chosen button is looked up by the same id that matched the case, so
                // blackButton always ends up as the button that was tapped.
                this.blackButton = (CircleButton) findViewById(R.id.black);
                return;
            case R.id.blue:
                StickerTextView_Gif stickerTextView_Gif2 = this.textView;
                if (stickerTextView_Gif2 == null) {
                    return;
                }
                // -16776961 is 0xFF0000FF: opaque blue, with alpha FF, red 00, green 00 and blue
                // FF.
                stickerTextView_Gif2.setTextColor(-16776961);
                this.blackButton = (CircleButton) findViewById(R.id.blue);
                return;
            case R.id.color1:
                StickerTextView_Gif stickerTextView_Gif3 = this.textView;
                if (stickerTextView_Gif3 == null) {
                    return;
                }
                // Color.parseColor with six hex digits yields an opaque colour, so alpha is FF
                // here. A malformed string would throw IllegalArgumentException, so any new
                // palette entry must be a valid "#RRGGBB" or "#AARRGGBB".
                stickerTextView_Gif3.setTextColor(Color.parseColor("#8E388E"));
                this.blackButton = (CircleButton) findViewById(R.id.color1);
                return;
            case R.id.color10:
                StickerTextView_Gif stickerTextView_Gif4 = this.textView;
                if (stickerTextView_Gif4 == null) {
                    return;
                }
                stickerTextView_Gif4.setTextColor(Color.parseColor("#f58996"));
                this.blackButton = (CircleButton) findViewById(R.id.color10);
                return;
            case R.id.color11:
                StickerTextView_Gif stickerTextView_Gif5 = this.textView;
                if (stickerTextView_Gif5 == null) {
                    return;
                }
                stickerTextView_Gif5.setTextColor(Color.parseColor("#900c3e"));
                this.blackButton = (CircleButton) findViewById(R.id.color11);
                return;
            case R.id.color12:
                StickerTextView_Gif stickerTextView_Gif6 = this.textView;
                if (stickerTextView_Gif6 == null) {
                    return;
                }
                stickerTextView_Gif6.setTextColor(Color.parseColor("#FF8000"));
                this.blackButton = (CircleButton) findViewById(R.id.color12);
                return;
            case R.id.color13:
                StickerTextView_Gif stickerTextView_Gif7 = this.textView;
                if (stickerTextView_Gif7 == null) {
                    return;
                }
                stickerTextView_Gif7.setTextColor(Color.parseColor("#F0E68C"));
                this.blackButton = (CircleButton) findViewById(R.id.color13);
                return;
            case R.id.color14:
                StickerTextView_Gif stickerTextView_Gif8 = this.textView;
                if (stickerTextView_Gif8 == null) {
                    return;
                }
                stickerTextView_Gif8.setTextColor(Color.parseColor("#97E075"));
                this.blackButton = (CircleButton) findViewById(R.id.color14);
                return;
            case R.id.color15:
                StickerTextView_Gif stickerTextView_Gif9 = this.textView;
                if (stickerTextView_Gif9 == null) {
                    return;
                }
                stickerTextView_Gif9.setTextColor(Color.parseColor("#FF83FA"));
                this.blackButton = (CircleButton) findViewById(R.id.color15);
                return;
            case R.id.color16:
                StickerTextView_Gif stickerTextView_Gif10 = this.textView;
                if (stickerTextView_Gif10 == null) {
                    return;
                }
                stickerTextView_Gif10.setTextColor(Color.parseColor("#E6CEA8"));
                this.blackButton = (CircleButton) findViewById(R.id.color16);
                return;
            case R.id.color17:
                StickerTextView_Gif stickerTextView_Gif11 = this.textView;
                if (stickerTextView_Gif11 == null) {
                    return;
                }
                stickerTextView_Gif11.setTextColor(Color.parseColor("#A56B46"));
                this.blackButton = (CircleButton) findViewById(R.id.color17);
                return;
            case R.id.color18:
                StickerTextView_Gif stickerTextView_Gif12 = this.textView;
                if (stickerTextView_Gif12 == null) {
                    return;
                }
                stickerTextView_Gif12.setTextColor(Color.parseColor("#B55239"));
                this.blackButton = (CircleButton) findViewById(R.id.color18);
                return;
            case R.id.color19:
                StickerTextView_Gif stickerTextView_Gif13 = this.textView;
                if (stickerTextView_Gif13 == null) {
                    return;
                }
                stickerTextView_Gif13.setTextColor(Color.parseColor("#FFAEB9"));
                this.blackButton = (CircleButton) findViewById(R.id.color19);
                return;
            case R.id.color2:
                StickerTextView_Gif stickerTextView_Gif14 = this.textView;
                if (stickerTextView_Gif14 == null) {
                    return;
                }
                stickerTextView_Gif14.setTextColor(Color.parseColor("#7171C6"));
                this.blackButton = (CircleButton) findViewById(R.id.color2);
                return;
            case R.id.color20:
                StickerTextView_Gif stickerTextView_Gif15 = this.textView;
                if (stickerTextView_Gif15 == null) {
                    return;
                }
                stickerTextView_Gif15.setTextColor(Color.parseColor("#8D4A43"));
                this.blackButton = (CircleButton) findViewById(R.id.color20);
                return;
            case R.id.color21:
                StickerTextView_Gif stickerTextView_Gif16 = this.textView;
                if (stickerTextView_Gif16 == null) {
                    return;
                }
                stickerTextView_Gif16.setTextColor(Color.parseColor("#75E0A3"));
                this.blackButton = (CircleButton) findViewById(R.id.color21);
                return;
            case R.id.color22:
                StickerTextView_Gif stickerTextView_Gif17 = this.textView;
                if (stickerTextView_Gif17 == null) {
                    return;
                }
                stickerTextView_Gif17.setTextColor(Color.parseColor("#91553D"));
                this.blackButton = (CircleButton) findViewById(R.id.color22);
                return;
            case R.id.color23:
                StickerTextView_Gif stickerTextView_Gif18 = this.textView;
                if (stickerTextView_Gif18 == null) {
                    return;
                }
                stickerTextView_Gif18.setTextColor(Color.parseColor("#35ABE5"));
                this.blackButton = (CircleButton) findViewById(R.id.color23);
                return;
            case R.id.color24:
                StickerTextView_Gif stickerTextView_Gif19 = this.textView;
                if (stickerTextView_Gif19 == null) {
                    return;
                }
                stickerTextView_Gif19.setTextColor(Color.parseColor("#E2BF88"));
                this.blackButton = (CircleButton) findViewById(R.id.color24);
                return;
            case R.id.color25:
                StickerTextView_Gif stickerTextView_Gif20 = this.textView;
                if (stickerTextView_Gif20 == null) {
                    return;
                }
                stickerTextView_Gif20.setTextColor(Color.parseColor("#0E7C62"));
                this.blackButton = (CircleButton) findViewById(R.id.color25);
                return;
            case R.id.color26:
                StickerTextView_Gif stickerTextView_Gif21 = this.textView;
                if (stickerTextView_Gif21 == null) {
                    return;
                }
                stickerTextView_Gif21.setTextColor(Color.parseColor("#5ADBED"));
                this.blackButton = (CircleButton) findViewById(R.id.color26);
                return;
            case R.id.color27:
                StickerTextView_Gif stickerTextView_Gif22 = this.textView;
                if (stickerTextView_Gif22 == null) {
                    return;
                }
                stickerTextView_Gif22.setTextColor(Color.parseColor("#B7B7B7"));
                this.blackButton = (CircleButton) findViewById(R.id.color27);
                return;
            case R.id.color28:
                StickerTextView_Gif stickerTextView_Gif23 = this.textView;
                if (stickerTextView_Gif23 == null) {
                    return;
                }
                stickerTextView_Gif23.setTextColor(Color.parseColor("#D435E5"));
                this.blackButton = (CircleButton) findViewById(R.id.color28);
                return;
            case R.id.color29:
                StickerTextView_Gif stickerTextView_Gif24 = this.textView;
                if (stickerTextView_Gif24 == null) {
                    return;
                }
                stickerTextView_Gif24.setTextColor(Color.parseColor("#212121"));
                this.blackButton = (CircleButton) findViewById(R.id.color29);
                return;
            case R.id.color3:
                StickerTextView_Gif stickerTextView_Gif25 = this.textView;
                if (stickerTextView_Gif25 == null) {
                    return;
                }
                stickerTextView_Gif25.setTextColor(Color.parseColor("#8E8E38"));
                this.blackButton = (CircleButton) findViewById(R.id.color3);
                return;
            case R.id.color30:
                StickerTextView_Gif stickerTextView_Gif26 = this.textView;
                if (stickerTextView_Gif26 == null) {
                    return;
                }
                stickerTextView_Gif26.setTextColor(Color.parseColor("#A035E5"));
                this.blackButton = (CircleButton) findViewById(R.id.color30);
                return;
            case R.id.color31:
                StickerTextView_Gif stickerTextView_Gif27 = this.textView;
                if (stickerTextView_Gif27 == null) {
                    return;
                }
                stickerTextView_Gif27.setTextColor(Color.parseColor("#E5502E"));
                this.blackButton = (CircleButton) findViewById(R.id.color31);
                return;
            case R.id.color32:
                StickerTextView_Gif stickerTextView_Gif28 = this.textView;
                if (stickerTextView_Gif28 == null) {
                    return;
                }
                stickerTextView_Gif28.setTextColor(Color.parseColor("#ef9a9a"));
                this.blackButton = (CircleButton) findViewById(R.id.color32);
                return;
            case R.id.color33:
                StickerTextView_Gif stickerTextView_Gif29 = this.textView;
                if (stickerTextView_Gif29 == null) {
                    return;
                }
                stickerTextView_Gif29.setTextColor(Color.parseColor("#4a148c"));
                this.blackButton = (CircleButton) findViewById(R.id.color33);
                return;
            case R.id.color34:
                StickerTextView_Gif stickerTextView_Gif30 = this.textView;
                if (stickerTextView_Gif30 == null) {
                    return;
                }
                stickerTextView_Gif30.setTextColor(Color.parseColor("#f8bbd0"));
                this.blackButton = (CircleButton) findViewById(R.id.color34);
                return;
            case R.id.color35:
                StickerTextView_Gif stickerTextView_Gif31 = this.textView;
                if (stickerTextView_Gif31 == null) {
                    return;
                }
                stickerTextView_Gif31.setTextColor(Color.parseColor("#00e5ff"));
                this.blackButton = (CircleButton) findViewById(R.id.color35);
                return;
            case R.id.color36:
                StickerTextView_Gif stickerTextView_Gif32 = this.textView;
                if (stickerTextView_Gif32 == null) {
                    return;
                }
                stickerTextView_Gif32.setTextColor(Color.parseColor("#b39ddb"));
                this.blackButton = (CircleButton) findViewById(R.id.color36);
                return;
            case R.id.color37:
                StickerTextView_Gif stickerTextView_Gif33 = this.textView;
                if (stickerTextView_Gif33 == null) {
                    return;
                }
                stickerTextView_Gif33.setTextColor(Color.parseColor("#ffea00"));
                this.blackButton = (CircleButton) findViewById(R.id.color37);
                return;
            case R.id.color38:
                StickerTextView_Gif stickerTextView_Gif34 = this.textView;
                if (stickerTextView_Gif34 == null) {
                    return;
                }
                stickerTextView_Gif34.setTextColor(Color.parseColor("#ff9800"));
                this.blackButton = (CircleButton) findViewById(R.id.color38);
                return;
            case R.id.color39:
                StickerTextView_Gif stickerTextView_Gif35 = this.textView;
                if (stickerTextView_Gif35 == null) {
                    return;
                }
                stickerTextView_Gif35.setTextColor(Color.parseColor("#00c853"));
                this.blackButton = (CircleButton) findViewById(R.id.color39);
                return;
            case R.id.color4:
                StickerTextView_Gif stickerTextView_Gif36 = this.textView;
                if (stickerTextView_Gif36 == null) {
                    return;
                }
                stickerTextView_Gif36.setTextColor(Color.parseColor("#C67171"));
                this.blackButton = (CircleButton) findViewById(R.id.color4);
                return;
            case R.id.color40:
                StickerTextView_Gif stickerTextView_Gif37 = this.textView;
                if (stickerTextView_Gif37 == null) {
                    return;
                }
                stickerTextView_Gif37.setTextColor(Color.parseColor("#f50057"));
                this.blackButton = (CircleButton) findViewById(R.id.color40);
                return;
            case R.id.color41:
                StickerTextView_Gif stickerTextView_Gif38 = this.textView;
                if (stickerTextView_Gif38 == null) {
                    return;
                }
                stickerTextView_Gif38.setTextColor(Color.parseColor("#80cbc4"));
                this.blackButton = (CircleButton) findViewById(R.id.color41);
                return;
            case R.id.color5:
                StickerTextView_Gif stickerTextView_Gif39 = this.textView;
                if (stickerTextView_Gif39 == null) {
                    return;
                }
                stickerTextView_Gif39.setTextColor(Color.parseColor("#FFA500"));
                this.blackButton = (CircleButton) findViewById(R.id.color5);
                return;
            case R.id.color6:
                StickerTextView_Gif stickerTextView_Gif40 = this.textView;
                if (stickerTextView_Gif40 == null) {
                    return;
                }
                stickerTextView_Gif40.setTextColor(Color.parseColor("#2e9f83"));
                this.blackButton = (CircleButton) findViewById(R.id.color6);
                return;
            case R.id.color7:
                StickerTextView_Gif stickerTextView_Gif41 = this.textView;
                if (stickerTextView_Gif41 == null) {
                    return;
                }
                stickerTextView_Gif41.setTextColor(Color.parseColor("#666633"));
                this.blackButton = (CircleButton) findViewById(R.id.color7);
                return;
            case R.id.color8:
                StickerTextView_Gif stickerTextView_Gif42 = this.textView;
                if (stickerTextView_Gif42 == null) {
                    return;
                }
                stickerTextView_Gif42.setTextColor(Color.parseColor("#f9a825"));
                this.blackButton = (CircleButton) findViewById(R.id.color8);
                return;
            case R.id.color9:
                StickerTextView_Gif stickerTextView_Gif43 = this.textView;
                if (stickerTextView_Gif43 == null) {
                    return;
                }
                stickerTextView_Gif43.setTextColor(Color.parseColor("#006699"));
                this.blackButton = (CircleButton) findViewById(R.id.color9);
                return;
            case R.id.green:
                StickerTextView_Gif stickerTextView_Gif44 = this.textView;
                if (stickerTextView_Gif44 == null) {
                    return;
                }
                // Color.GREEN is the framework constant 0xFF00FF00.
                stickerTextView_Gif44.setTextColor(Color.GREEN);
                this.blackButton = (CircleButton) findViewById(R.id.green);
                return;
            case R.id.red:
                StickerTextView_Gif stickerTextView_Gif45 = this.textView;
                if (stickerTextView_Gif45 == null) {
                    return;
                }
                // -65536 is 0xFFFF0000: opaque red.
                stickerTextView_Gif45.setTextColor(-65536);
                this.blackButton = (CircleButton) findViewById(R.id.red);
                return;
            case R.id.white:
                StickerTextView_Gif stickerTextView_Gif46 = this.textView;
                if (stickerTextView_Gif46 == null) {
                    return;
                }
                // -1 is 0xFFFFFFFF, all bits set: opaque white.
                stickerTextView_Gif46.setTextColor(-1);
                this.blackButton = (CircleButton) findViewById(R.id.white);
                return;
            default:
                return;
        }
    }

}
