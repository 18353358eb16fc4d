package com.dalladex.lovelocketandringphotoframes;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

public class GifEditor extends AppCompatActivity {
   ImageButton saveButton, colorTabButton,filterButton;
    static ImageButton addTextButton;
    Typeface currentTypeface = Typeface.DEFAULT;
    TextView colorLabel, labelText, effectText,iconText, saveText;
    int applyMode = 0;
    GifEditor activity;
    public StickerTextView_Gif textView;

    /**
     * Applies the font chosen by the tapped button to the current text sticker. With no sticker
     * yet it hides the picker, resets the colour sub-buttons and shows a toast instead, so no
     * typeface is loaded. An id not listed in the switch changes nothing, and currentTypeface
     * keeps its previous value.
     */
    public void settextfont(View view) {
        if(textView==null){
            ScrollViewInvisible();
            ColorChangeSubButtons();
            Toast.makeText(this,"Please add font",Toast.LENGTH_SHORT).show();
            return;
        }
        // Each case loads its typeface from the app's assets folder, so the file name must match
        // an asset exactly, including case and spaces. Typeface.createFromAsset throws at runtime
        // if the file is absent, which would end the tap handler. A new typeface object is created
        // on every tap; nothing is cached between taps.
        switch (view.getId()) {
            case R.id.font29:
                // This check repeats the guard at the top of the method and cannot be true here,
                // because the method has already returned when textView was null.
                if(textView==null)
                    return;
                // currentTypeface is stored in the field before it is applied, so the last chosen
                // font stays available to other code in this activity even after the sticker
                // changes.
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/MTCORSVA.TTF");
                // The second argument of setFontFace is 1 only when applyMode is 1; every other
                // applyMode value, including the default 0, passes 0. Adding a new mode means
                // updating this branch in every case.
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font30:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/mtscriptcapitals.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font31:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/NIAGENG.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font32:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/SCRIPTBL.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font33:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/SNAP____.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font34:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Sofia-Regular.otf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font35:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/ufonts.com_matura-mt-script-capitals.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font36:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/VINERITC.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font3:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/arizonia_regular_0.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font4:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/bernhc.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;

            case R.id.font5:
                if(textView==null)
                    return;
                // font5 and font14 both load showg.TTF, so the two buttons give the same result.
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/showg.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font6:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/brushsci.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font7:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/castelar.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;


            case R.id.font8:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/dancingScript-Regular.otf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font9:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/forte.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font10:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/harangton.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font11:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/rage.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font12:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/misteral.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font13:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/magnet.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font14:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/showg.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font15:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_B.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font16:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_BI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font17:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_BLAR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font18:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CB.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font19:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CBI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font20:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font21:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_CR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font22:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_I.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font23:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BOD_R.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font24:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font25:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/VLADIMIR.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font26:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/GIGI.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font27:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Hugs & Kisses xoxo Demo.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font28:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Mathlete-Bulky.otf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            // The cases for font0 to font2 come after font28, but switch order does not matter
            // because each case ends in break and the ids are distinct.
            case R.id.font0:
                if(textView==null)
                return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/ALGER.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font1:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/arialbd.ttf");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;
            case R.id.font2:
                if(textView==null)
                    return;
                currentTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/VIVALDII.TTF");
                if(applyMode==1){textView.setFontFace(currentTypeface,1);}
                else textView.setFontFace(currentTypeface,0);
                break;

            // Taps from views that are not font buttons end up here and leave both the sticker and
            // currentTypeface unchanged.
            default:
                return;

        }
    }
    /**
     * Editing the text of an existing sticker reuses the same dialog as showDialog.
     */
    public void showTextForEdit() {
        showDialog();
    }
    /**
     * Opens the text dialog bound to the current sticker. The dialog is built with the activity
     * field rather than this, so that field must be set before the call. The dialog receives
     * textView as it is at this moment, and it may be null if no sticker exists yet.
     */
    public void showDialog() {
        DialogView_WindowGif cdd = new DialogView_WindowGif(activity);
       // The sticker is handed over before show() so the dialog has its target view when it first
       // appears.
       cdd.updatedTextview = textView;
        cdd.show();
    }
    /**
     * Resets the bottom toolbar to its unselected look, usually before one tab is highlighted.
     * Every button and label referenced here must already be bound, or the first null one throws.
     */
    public void unselectedColor(){
        // "#00ffffff" has zero alpha, so this filter leaves the icon looking unchanged. It is used
        // to clear any highlight tint set earlier.
        saveButton.setColorFilter(Color.parseColor("#00ffffff"));
        // The colour tab and add-text buttons also get a transparent background, because a
        // selected state may have set a background colour on them as well as a tint.
        colorTabButton.setBackgroundColor(Color.TRANSPARENT);
        colorTabButton.setColorFilter(Color.parseColor("#00ffffff"));
        // addTextButton is a static field shared by all instances of this activity. If an older
        // instance set it and this instance did not, this call acts on that older instance's view.
        addTextButton.setBackgroundColor(Color.TRANSPARENT);
        addTextButton.setColorFilter(Color.parseColor("#00ffffff"));
        // The save and filter buttons only have their tint cleared; their backgrounds are not
        // changed here.
        filterButton.setColorFilter(Color.parseColor("#00ffffff"));
        // All tab labels return to white, which is the unselected text colour.
        colorLabel.setTextColor(Color.WHITE);
        labelText.setTextColor(Color.WHITE);
        effectText.setTextColor(Color.WHITE);
        iconText.setTextColor(Color.WHITE);
        saveText.setTextColor(Color.WHITE);
    }
}
