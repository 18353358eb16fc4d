package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import at.markushi.ui.CircleButton;

/**
 * Activity that recolours the text sticker from a palette of swatch buttons. All swatches share
 * the onClick handler below and are told apart only by view id.
 */
public class PipBlurActivity extends AppCompatActivity {
    /**
     * Holds whichever swatch was picked last, not just the black one. onClick clears its
     * background before each new pick, so only one swatch shows as selected.
     */
    CircleButton blackColorButton;
    /**
     * Stays null until the user adds text. onClick checks it before touching any swatch and
     * returns early if it is still null.
     */
    public StickerTextView_pip textView;

    // ––––––––––––––––––– Color Button function in activity  ________________

    public void onClick(View v) {
        // With no text sticker there is nothing to colour. The panels are closed and the user is
        // told to add text, and nothing else changes, so the previously picked swatch keeps its
        // look.
        if (textView == null) {
            // The scroll view is hidden before the sub-buttons are reset, so the palette closes
            // along with the toast.
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this, "Please add font", Toast.LENGTH_SHORT).show();
            return;
        } else blackColorButton.setBackgroundResource(0);
        // Each case follows the same three steps: a null guard, applying the colour, then
        // remembering the clicked swatch. A new swatch needs its own case with a matching id in
        // the layout, or it will clear the highlight without changing the text colour.
        switch (v.getId()) {
            case R.id.black:
                // textView was already checked above, so this guard only matters if the field is
                // changed between that check and here.
                if (textView == null) return;
                textView.setTextColor(Color.BLACK);
                // The clicked swatch is stored so the next click can clear its background on line
                // 23. The lookup reuses the case's id, so a wrong id here would leave a different
                // swatch highlighted.
                blackColorButton = findViewById(R.id.black);
                break;
            case R.id.white:
                if (textView == null) return;
                textView.setTextColor(Color.WHITE);
                blackColorButton = findViewById(R.id.white);
                break;
            case R.id.red:
                if (textView == null) return;
                textView.setTextColor(Color.RED);
                blackColorButton = findViewById(R.id.red);
                break;
            case R.id.blue:
                if (textView == null) return;
                textView.setTextColor(Color.BLUE);
                blackColorButton = findViewById(R.id.blue);
                break;
            case R.id.green:
                if (textView == null) return;
                textView.setTextColor(Color.GREEN);
                blackColorButton = findViewById(R.id.green);
                break;
            case R.id.color1:
                if (textView == null) return;
                // Custom swatches use Color.parseColor with "#RRGGBB" strings, which gives an
                // opaque colour. parseColor throws IllegalArgumentException on a malformed string,
                // so a bad value only fails when that swatch is tapped. Upper- and lower-case hex
                // digits both parse, so the mixed casing below is harmless.
                textView.setTextColor(Color.parseColor("#8E388E"));
                blackColorButton = findViewById(R.id.color1);
                break;

            case R.id.color2:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#7171C6"));
                blackColorButton = findViewById(R.id.color2);
                break;
            case R.id.color3:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#8E8E38"));
                blackColorButton = findViewById(R.id.color3);
                break;
            case R.id.color4:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#C67171"));
                blackColorButton = findViewById(R.id.color4);
                break;
            case R.id.color5:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FFA500"));
                blackColorButton = findViewById(R.id.color5);
                break;
            case R.id.color6:
                if (textView == null) return;
                // Lower-case hex is accepted the same way, so "#2e9f83" and "#2E9F83" give the
                // same colour.
                textView.setTextColor(Color.parseColor("#2e9f83"));
                blackColorButton = findViewById(R.id.color6);
                break;
            case R.id.color7:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#666633"));
                blackColorButton = findViewById(R.id.color7);
                break;
            case R.id.color8:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f9a825"));
                blackColorButton = findViewById(R.id.color8);
                break;
            case R.id.color9:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#006699"));
                blackColorButton = findViewById(R.id.color9);
                break;
            case R.id.color10:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f58996"));
                blackColorButton = findViewById(R.id.color10);
                break;
            case R.id.color11:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#900c3e"));
                blackColorButton = findViewById(R.id.color11);
                break;
            case R.id.color12:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FF8000"));
                blackColorButton = findViewById(R.id.color12);
                break;
            case R.id.color13:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#F0E68C"));
                blackColorButton = findViewById(R.id.color13);
                break;
            case R.id.color14:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#97E075"));
                blackColorButton = findViewById(R.id.color14);
                break;
            case R.id.color15:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FF83FA"));
                blackColorButton = findViewById(R.id.color15);
                break;
            case R.id.color16:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#E6CEA8"));
                blackColorButton = findViewById(R.id.color16);
                break;
            case R.id.color17:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#A56B46"));
                blackColorButton = findViewById(R.id.color17);
                break;
            case R.id.color18:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#B55239"));
                blackColorButton = findViewById(R.id.color18);
                break;
            case R.id.color19:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#FFAEB9"));
                blackColorButton = findViewById(R.id.color19);
                break;
            case R.id.color20:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#8D4A43"));
                blackColorButton = findViewById(R.id.color20);
                break;
            case R.id.color21:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#75E0A3"));
                blackColorButton = findViewById(R.id.color21);
                break;
            case R.id.color22:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#91553D"));
                blackColorButton = findViewById(R.id.color22);
                break;
            case R.id.color23:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#35ABE5"));
                blackColorButton = findViewById(R.id.color23);
                break;
            case R.id.color24:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#E2BF88"));
                blackColorButton = findViewById(R.id.color24);
                break;
            case R.id.color25:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#0E7C62"));
                blackColorButton = findViewById(R.id.color25);
                break;
            case R.id.color26:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#5ADBED"));
                blackColorButton = findViewById(R.id.color26);
                break;
            case R.id.color27:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#B7B7B7"));
                blackColorButton = findViewById(R.id.color27);
                break;
            case R.id.color28:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#D435E5"));
                blackColorButton = findViewById(R.id.color28);
                break;
            case R.id.color29:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#212121"));
                blackColorButton = findViewById(R.id.color29);
                break;
            case R.id.color30:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#A035E5"));
                blackColorButton = findViewById(R.id.color30);
                break;
            case R.id.color31:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#E5502E"));
                blackColorButton = findViewById(R.id.color31);
                break;
            case R.id.color32:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#ef9a9a"));
                blackColorButton = findViewById(R.id.color32);
                break;
            case R.id.color33:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#4a148c"));
                blackColorButton = findViewById(R.id.color33);
                break;
            case R.id.color34:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f8bbd0"));
                blackColorButton = findViewById(R.id.color34);
                break;
            case R.id.color35:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#00e5ff"));
                blackColorButton = findViewById(R.id.color35);
                break;
            case R.id.color36:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#b39ddb"));
                blackColorButton = findViewById(R.id.color36);
                break;
            case R.id.color37:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#ffea00"));
                blackColorButton = findViewById(R.id.color37);
                break;
            case R.id.color38:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#ff9800"));
                blackColorButton = findViewById(R.id.color38);
                break;
            case R.id.color39:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#00c853"));
                blackColorButton = findViewById(R.id.color39);
                break;
            case R.id.color40:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#f50057"));
                blackColorButton = findViewById(R.id.color40);
                break;
            case R.id.color41:
                if (textView == null) return;
                textView.setTextColor(Color.parseColor("#80cbc4"));
                blackColorButton = findViewById(R.id.color41);
                // color41 is the last case. Ids with no case fall through with no colour change,
                // after the old highlight has already been cleared.
                break;
        }
    }

}
