package com.dalladex.lovelocketandringphotoframes;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.markushi.ui.CircleButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

public class GifEditor extends AppCompatActivity {

    ImageView gifImageView,framesImageView,imageView;
    HorizontalScrollView colorScrollView;
    Boolean enabled=true;
    public static RelativeLayout parentlayout;
    ImageButton flipButton, filterButton, saveButton, actionButton,
            gifButton, effectButton, backButton;
    RecyclerView framesRecyclerView, backgroundsRecyclerView;
    TextView stickerText, flipText, effectText, iconText,
            saveText, gifText, gifText1, backText;
    int currentIndex;
    int screenHeight;
    GifCustomAdapter framesAdapter;
    GifCustomAdapter1 backgroundsAdapter;
    TextView percentageText;
    RelativeLayout loadLayout;
     Bitmap cachedBitmap = null;
    Bitmap decodedBitmap = null;
    Bitmap filteredBitmap;
    ArrayList<View> stickerViews;
    StickerView1 stickerView;
    ArrayList<View> textViews;
    int canvasHeight;
    RelativeLayout dialogBoxLayout;
    Button yesButton, noButton;
    private int mImageWidth, mImageHeight;
    AdView adView;
    float density;
    String category;
    GifEditor activity;
    ImageAdapter_sticker stickerAdapter;
    RelativeLayout stickerLayout, sticker_gif;
    GridView stickerGridView;
    DialogView_WindowGif dialogWindow;

    public static int selected_colorShadowColor;
    int textSize=10;
    public static int shadowWidth;
    Typeface currentTypeface = Typeface.DEFAULT;

    int textCount = 0;
    int nextTextId = 0;
    String currentGifName = "gif1";

    Bitmap stickerBitmap=null;


    public ImageButton text_shadow, textcolor, textalign, textfont, textsize;
    public ImageButton  underline, bold, center_align, right_align, left_align;
    public TextView text_shadow_text, textcolor_text, textalign_text, textfont_text, textsize_text;
    public SeekBar  textsizeseekbar, textshadowseekbar;
    public HorizontalScrollView shadow_colors_scrollview, textcolorscrollview, textfontscrollview;
    public LinearLayout textscrollview, textformatscrollview;
    CircleButton selectedColorButton, blackButton;


    static ImageButton addTextButton;
    public StickerTextView_Gif textView;
    Matrix matrix;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_editor);

        // All setup, listeners included, runs only when the app is in the foreground. Otherwise
        // the activity keeps its layout with nothing bound.
        if (!isApplicationSentToBackground(getApplicationContext())) {

            System.out.println("########### fourground share ----------- ");

            try {

                // An interstitial is shown if one is already loaded. If none is loaded, a new
                // FullScreenAds is created. Any exception from this block is swallowed, so a
                // failure here does not stop editor setup.
                InterstitialAd interstitialAd = FullScreenAds.interstitialAd_admob;

                if (interstitialAd != null) {

                    interstitialAd.show(GifEditor.this);

                } else {
                    FullScreenAds fullScreenAds = new FullScreenAds(this);
                }

                // After dismissal a new FullScreenAds is built, so another interstitial can be
                // ready later. If interstitialAd_admob is still null, this call throws and the
                // catch below absorbs it.
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        FullScreenAds fullScreenAds = new FullScreenAds(GifEditor.this);
                    }
                });

            } catch (Exception e) {
            }

            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // currentIndex holds the screen width in pixels. Below it is used as both the width
            // and the height of the square canvas views.
            currentIndex = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
            density = getResources().getDisplayMetrics().density;
            activity=this;

            // The result is truncated to int after the dp-to-px conversion.
            canvasHeight = (int) (screenHeight - 195 * density);
            category = getIntent().getStringExtra("cat");

            parentlayout = (RelativeLayout) findViewById(R.id.parent);
            imageView = (ImageView) findViewById(R.id.imgView1);
            gifButton = (ImageButton) findViewById(R.id.gif);
            gifText = (TextView) findViewById(R.id.gif_txt);
            gifText1 = (TextView) findViewById(R.id.gifText);
            backText = (TextView) findViewById(R.id.back_text);
            framesRecyclerView = (RecyclerView) findViewById(R.id.gifRecyclerView);
            backgroundsRecyclerView = (RecyclerView) findViewById(R.id.gifRecyclerView1);
            backButton = (ImageButton) findViewById(R.id.back);

            final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            final GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
            framesRecyclerView.setLayoutManager(gridLayoutManager);
            backgroundsRecyclerView.setLayoutManager(gridLayoutManager1);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialogBoxLayout.setVisibility(View.VISIBLE);
                    backButton.setColorFilter(Color.parseColor("#000000"));
                    backText.setTextColor(Color.parseColor("#000000"));
                }
            });

            // The "cat" extra picks the mode. "frames" uses framesAdapter and the frame overlay
            // view. Any other value uses backgroundsAdapter and the gif view. Only the adapter for
            // the chosen mode is created, so the other stays null.
            if (category.equals("frames")) {
                framesImageView = (ImageView) findViewById(R.id.imgView2);
                gifImageView = (ImageView) findViewById(R.id.imgView3);
                framesImageView.setVisibility(View.VISIBLE);
                gifImageView.setVisibility(View.GONE);
                backgroundsRecyclerView.setVisibility(View.GONE);
                framesRecyclerView.setVisibility(View.VISIBLE);
                gifButton.setImageResource(R.drawable.frame);
                gifText1.setText("Frames");
                gifText.setText("Gif Frames");
                framesAdapter = new GifCustomAdapter(activity, 12);
                framesRecyclerView.setAdapter(framesAdapter);
            } else {
                framesImageView = (ImageView) findViewById(R.id.imgView2);
                gifImageView = (ImageView) findViewById(R.id.imgView3);
                framesImageView.setVisibility(View.GONE);
                backgroundsRecyclerView.setVisibility(View.VISIBLE);
                framesRecyclerView.setVisibility(View.GONE);
                gifImageView.setVisibility(View.VISIBLE);
                gifButton.setImageResource(R.drawable.background1);
                gifText1.setText("Backgrounds");
                gifText.setText("Gif Backgrounds");
                backgroundsAdapter = new GifCustomAdapter1(activity, 12);
                backgroundsRecyclerView.setAdapter(backgroundsAdapter);
            }

            adView = findViewById(R.id.bannerAd);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    System.out.println("on adfailedtoload" + adError);

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLoaded() {
                }
            });


            loadLayout = (RelativeLayout) findViewById(R.id.load_layout);
            percentageText = (TextView) findViewById(R.id.persentage);
            loadLayout.setVisibility(View.INVISIBLE);

            // The image, frame overlay, gif view and parent layout all get the same square size.
            // This keeps overlays aligned with the photo.
            imageView.getLayoutParams().width = currentIndex;
            imageView.getLayoutParams().height = currentIndex;

            framesImageView.getLayoutParams().width = currentIndex;
            framesImageView.getLayoutParams().height = currentIndex;

            gifImageView.getLayoutParams().width = currentIndex;
            gifImageView.getLayoutParams().height = currentIndex;

            parentlayout.getLayoutParams().width = currentIndex;
            parentlayout.getLayoutParams().height = currentIndex;

            shadow_colors_scrollview = (HorizontalScrollView) findViewById(R.id.shadow_colors);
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
            textfont_text = (TextView) findViewById(R.id.text_font_text);
            textsize_text = (TextView) findViewById(R.id.text_size_text);
            text_shadow_text = (TextView) findViewById(R.id.text_shadow_text);


            textscrollview.setVisibility(View.INVISIBLE);

            selectedColorButton = (CircleButton) findViewById(R.id.shadow_color1);
            blackButton = (CircleButton) findViewById(R.id.black);

            stickerLayout = (RelativeLayout) findViewById(R.id.gridLayout_sticker);
            stickerLayout.setVisibility(View.INVISIBLE);
            stickerGridView = (GridView) findViewById(R.id.gridview_sticker);

            sticker_gif = (RelativeLayout) findViewById(R.id.gifLayout_sticker);
            sticker_gif.setVisibility(View.VISIBLE);

            colorScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView3);
            filterButton = (ImageButton) findViewById(R.id.Filter1);
            actionButton = (ImageButton) findViewById(R.id.sticker);
            flipButton = (ImageButton) findViewById(R.id.flip);
            flipText = (TextView) findViewById(R.id.flipText);
            effectButton = (ImageButton) findViewById(R.id.effect);
            addTextButton = (ImageButton) findViewById(R.id.addText);
            saveButton = (ImageButton) findViewById(R.id.save);
            saveText = (TextView) findViewById(R.id.saveText);
            yesButton = (Button) findViewById(R.id.yes);
            noButton = (Button) findViewById(R.id.no);
            dialogBoxLayout = (RelativeLayout) findViewById(R.id.DialogBoxLayout);

            stickerText = (TextView) findViewById(R.id.stickerText);
            flipText = (TextView) findViewById(R.id.flipText);
            effectText = (TextView) findViewById(R.id.effectText);
            iconText = (TextView) findViewById(R.id.icontext);

            stickerViews = new ArrayList<View>();
            textViews = new ArrayList<View>();


            gifText1.setTextColor(Color.parseColor("#000000"));
            dialogWindow = new DialogView_WindowGif(activity);


            // The "image_Uri" extra must be present. If the stream cannot be opened, the null
            // stream is passed on to decodeStream.
            Uri uri
                    = Uri.parse(getIntent()
                    .getStringExtra("image_Uri"));

            System.out.println("@@@@@@@@@@@@@ imageuri " + uri);

            InputStream inputStream = null;
            try {
                inputStream = getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            decodedBitmap = BitmapFactory.decodeStream(inputStream);

            // The decoded photo is scaled to fit the screen width and the canvas height.
            // canvasHeight leaves 195 dp for the toolbars: on a 1920 px tall screen at density 3
            // that is 1920 - 585 = 1335 px.
            cachedBitmap = decodedBitmap = resizeImageToNewSize(decodedBitmap, currentIndex, canvasHeight);
            // filteredBitmap starts as the resized photo. Flip always works from filteredBitmap.
            filteredBitmap = decodedBitmap;


            imageView.setImageBitmap(decodedBitmap);
            mImageWidth = decodedBitmap.getWidth();
            mImageHeight = decodedBitmap.getHeight();

            matrix = new Matrix();

            // Called after the matrix exists and the image size is known.
            RotatePanZoomHair();


            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing resets the shared static counters, so the next editor session starts
                    // with no text stickers counted.
                    GifEditor.this.finish();
                    Booleanclass.textstickercount = 0;

                    Booleanclass.a = 0;
                    backButton.setColorFilter(Color.parseColor("#ffffff"));
                    backText.setTextColor(Color.parseColor("#ffffff"));
                    dialogBoxLayout.setVisibility(View.INVISIBLE);


                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backButton.setColorFilter(Color.parseColor("#ffffff"));
                    backText.setTextColor(Color.parseColor("#ffffff"));
                    dialogBoxLayout.setVisibility(View.INVISIBLE);

                }
            });


            stickerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    // Grid position maps directly to a drawable named "sticker_" plus the
                    // position. Position 3 loads sticker_3, so drawables must exist for every
                    // index the adapter shows.
                    int id1 = getApplicationContext().getResources().getIdentifier("sticker_" + position,
                            "drawable", getApplicationContext().getPackageName());
                    Drawable d = getResources().getDrawable(id1);

                    stickerBitmap =((BitmapDrawable)d).getBitmap();

                    System.out.println("!!!!!!!!!!!! position i " + position);

                    addStickerView(id1);
                    stickerLayout.setVisibility(View.INVISIBLE);
                    stickerText.setTextColor(Color.parseColor("#ffffff"));

                }

            });

            // The list of the current mode is filled once at startup, because sticker_gif starts
            // visible.
            if (category.equals("frames")) {
                getImage();
                framesAdapter.notifyDataSetChanged();
            } else {
                getImage1();
                backgroundsAdapter.notifyDataSetChanged();
            }
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    colorScrollView.setVisibility(View.INVISIBLE);
                    sticker_gif.setVisibility(View.INVISIBLE);
                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();


                    if (stickerLayout.getVisibility() == View.VISIBLE) {
                        stickerLayout.setVisibility(View.INVISIBLE);
                        stickerText.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        // A new adapter with 26 items is created each time the sticker panel
                        // opens.
                        stickerAdapter = new ImageAdapter_sticker(getApplicationContext(), 26);
                        stickerGridView.setAdapter(stickerAdapter);
                        stickerLayout.setVisibility(View.VISIBLE);
                        stickerText.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });

            gifButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    stickerLayout.setVisibility(View.INVISIBLE);
                    colorScrollView.setVisibility(View.INVISIBLE);
                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();


                    // The button toggles the panel. The list is reloaded only when the panel
                    // opens.
                    if (sticker_gif.getVisibility() == View.VISIBLE) {
                        sticker_gif.setVisibility(View.INVISIBLE);
                        gifText1.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        if (category.equals("frames")) {
                            getImage();
                            framesAdapter.notifyDataSetChanged();
                        } else {
                            getImage1();
                            backgroundsAdapter.notifyDataSetChanged();
                        }
                        sticker_gif.setVisibility(View.VISIBLE);
                        gifText1.setTextColor(Color.parseColor("#000000"));
                    }


                }
            });

            // Touching the canvas ends editing on the current sticker and text and closes all text
            // panels. It returns false, so the touch still reaches child views.
            parentlayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();

                    unselectedColor();

                    return false;
                }
            });

          flipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stickerLayout.setVisibility(View.INVISIBLE);
                    flipButton.setColorFilter(Color.parseColor("#000000"));
                    flipText.setTextColor(Color.parseColor("#000000"));
                    // Flipping does nothing while the image view has no drawable.
                    if(imageView.getDrawable()==null) return;
                  // enabled being true means "not flipped". Flipping always starts from
                  // filteredBitmap, and unflipping shows filteredBitmap again, so repeated taps
                  // never stack flips.
                  if(enabled) {
                      enabled=false;
                      imageView.setImageBitmap(flip(filteredBitmap, 2));
                      flipButton.setImageResource(R.drawable.flip_2);
                  }else{
                      enabled=true;
                      imageView.setImageBitmap(filteredBitmap);
                      flipButton.setImageResource(R.drawable.flip_1);
                  }
                    // The pressed highlight is cleared after 250 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            flipButton.setBackgroundColor(0);
                            flipButton.setColorFilter(Color.parseColor("#00ffffff"));
                           flipText.setTextColor(Color.WHITE);


                        }
                    }, 250);


                }
            });

            effectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }

                    stickerLayout.setVisibility(View.INVISIBLE);


                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();

                    // The effects panel toggles open and closed. The button and label turn black
                    // while it is open and go back to transparent and white when it closes.
                    if (colorScrollView.getVisibility() == View.VISIBLE) {
                        colorScrollView.setVisibility(View.INVISIBLE);
                        effectButton.setColorFilter(Color.parseColor("#00ffffff"));
                        effectText.setTextColor(Color.WHITE);
                    } else {
                        colorScrollView.setVisibility(View.VISIBLE);
                        effectButton.setColorFilter(Color.parseColor("#000000"));
                        effectText.setTextColor(Color.parseColor("#000000"));
                    }
                }
            });

            textcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    // Every text formatting button needs an active text sticker. Without one, a
                    // toast is shown instead.
                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textcolorscrollview.getVisibility() == View.INVISIBLE) {

                            textcolor.setColorFilter(getResources().getColor(R.color.selected_color));
                            textcolor_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textcolorscrollview.setVisibility(View.VISIBLE);
                        } else textcolorscrollview.setVisibility(View.INVISIBLE);
                    }


                }
            });

            textalign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        // The format panel is always made visible here, not toggled. Only the
                        // highlight depends on its previous state.
                        if (textformatscrollview.getVisibility() == View.INVISIBLE) {
                            textalign.setColorFilter(getResources().getColor(R.color.selected_color));
                            textalign_text.setTextColor(getResources().getColor(R.color.selected_color));

                        }
                        textformatscrollview.setVisibility(View.VISIBLE);

                    }

                }
            });

            textfont.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textfontscrollview.getVisibility() == View.INVISIBLE) {

                            textfont.setColorFilter(getResources().getColor(R.color.selected_color));
                            textfont_text.setTextColor(getResources().getColor(R.color.selected_color));
                            textfontscrollview.setVisibility(View.VISIBLE);
                        } else textfontscrollview.setVisibility(View.INVISIBLE);

                    }
                }
            });
            setbuttonfont();


            textsize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textsizeseekbar.getVisibility() == View.INVISIBLE) {
                            textsizeseekbar.setVisibility(View.VISIBLE);

                            textsize.setColorFilter(getResources().getColor(R.color.selected_color));
                            textsize_text.setTextColor(getResources().getColor(R.color.selected_color));
                        } else if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                            textsizeseekbar.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });

            text_shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScrollViewInvisible();
                    ColorChangeSubButtons();

                    if (textView == null) {
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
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
                }
            });



            // The chosen size is remembered in textSize even when there is no text sticker to
            // apply it to.
            textsizeseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    textSize=progress;

                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textView != null) {
                            textView.setTextSize(progress);

                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            textshadowseekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // shadowWidth is static and shared. It is applied together with the current
                    // shadow color.
                    shadowWidth = progress;
                    if (textView == null) {
                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        Toast.makeText(GifEditor.this, "Please add font", Toast.LENGTH_SHORT).show();
                    } else {
                        if (textView != null) {
                            textView.setShadowColor(selected_colorShadowColor, shadowWidth);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


          saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // "gif1" is the initial name and means nothing has been picked yet. Saving is
                    // refused until a frame or background has been selected.
                    if (currentGifName.equals("gif1")) {
                        if (category.equals("frames")) {
                            Toast.makeText(GifEditor.this, "Select any gif frames", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(GifEditor.this, "Select any gif backgrounds", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                    // The button is disabled while saveGifImage runs, then enabled again, so taps
                    // during the save are ignored.
                    saveButton.setClickable(false);
                    invisibleScrollView();
                    unselectedColor();
                    ColorChangeSubButtons();
                    setInVisibilityTextViewRelated();
                    ScrollViewInvisible();

                    saveButton.setColorFilter(Color.parseColor("#000000"));
                    saveText.setTextColor(Color.parseColor("#000000"));

                    // Edit handles and control items are hidden before saving so they are not
                    // captured in the output.
                    if (stickerView != null) {
                        stickerView.setInEdit(false);
                    }

                    if (textView != null) {
                        textView.setControlItemsHidden(true);
                    }

                    saveGifImage(v);
                    saveButton.setClickable(true);
                    }
                }
            });


            addTextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    invisibleScrollView();
                    unselectedColor();

                    // At most 5 text stickers are allowed, counted in
                    // Booleanclass.textstickercount.
                    if (Booleanclass.textstickercount == 5) {
                        Toast.makeText(GifEditor.this, "Please remove some Text to add new ones!", Toast.LENGTH_SHORT).show();
                    } else {
                        addTextButton.setColorFilter(Color.parseColor("#000000"));
                        iconText.setTextColor(Color.parseColor("#000000"));

                        ScrollViewInvisible();
                        ColorChangeSubButtons();
                        textscrollview.setVisibility(View.VISIBLE);


                        if (textView != null) {

                            textView.setControlItemsHidden(true);
                        }

                        if (textsizeseekbar.getVisibility() == View.VISIBLE) {
                            textsizeseekbar.setVisibility(View.INVISIBLE);
                        }

                        // Each new text starts white with no shadow at size 24, and becomes the
                        // active text.
                        final StickerTextView_Gif a = new StickerTextView_Gif(getApplicationContext());
                        a.setText("Double tap to edit");
                        a.setTextColor(Color.WHITE);
                        a.setShadowColor(Color.BLACK, 0);
                        a.setTextSize(24);
                        textView = a;

                        // If this changes the progress, the size listener fires and applies the
                        // new progress to the text just made active.
                        textsizeseekbar.setProgress(10);

                        // The static shadow color and width are reset from the new text, so the
                        // shadow seekbar matches it.
                        selected_colorShadowColor = a.getShadowColor();
                        shadowWidth = a.getShadowWidth();
                        textshadowseekbar.setProgress(shadowWidth);

                        currentTypeface = Typeface.DEFAULT;
                        a.setFontFace(currentTypeface, 0);
                        // Each text gets a unique, increasing id from nextTextId. Ids are never
                        // reused after a delete.
                        a.setId(nextTextId);
                        textView.setId(nextTextId);
                        nextTextId++;
                        textCount++;

                        AlignmentsSetOriginal();

                        a.setOperationListener(new StickerView_gif.OperationListener() {
                            @RequiresApi(api = 21)
                            @Override
                            public void onEdit(View.OnTouchListener listener) {

                                if (textView != null) {

                                    textView.setControlItemsHidden(true);
                                }

                                if (stickerView != null) {
                                    stickerView.setInEdit(false);
                                }

                                textscrollview.setVisibility(View.VISIBLE);
                                textView = a;
                                textView.setControlItemsHidden(false);
                                dialogWindow.setUpdateText(a);
                                AlignmentsSetOriginal();
                                invisibleScrollView();
                                unselectedColor();
                                addTextButton.setColorFilter(getResources().getColor(R.color.selected_color));
                                iconText.setTextColor(getResources().getColor(R.color.selected_color));

                            }

                            @RequiresApi(api = 21)
                            @Override
                            public void onClick(MotionEvent event) {

                                dialogWindow.setUpdateText(a);

                                dialogWindow.show();

                            }

                            @Override
                            public void onTop(View.OnTouchListener listener) {

                                // Moves this text to the end of textViews. If it is already last,
                                // nothing changes.
                                int position = textViews.indexOf(a);
                                if (position == textViews.size() - 1) {
                                    return;
                                }
                                StickerTextView_pip sticker = (StickerTextView_pip) textViews.remove(position);
                                textViews.add(textViews.size(), sticker);
                            }

                            @Override
                            public void onDelete() {
                                // Deleting lowers textCount. Booleanclass.textstickercount, which
                                // the add limit checks, is not changed here.
                                textCount--;
                                AlignmentsSetOriginal();
                                setInVisibilityTextViewRelated();
                            }
                        });

                        // New text is placed at 400 x 400 px, centered in the canvas.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
                        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                        parentlayout.addView(a, params);

                        bold.setColorFilter(getResources().getColor(R.color.white));
                        underline.setColorFilter(getResources().getColor(R.color.white));

                    }
                }
            });
            // A static reference to this activity is kept in My_Application.
            My_Application.img_effects2 = this;
        }
    }
}
