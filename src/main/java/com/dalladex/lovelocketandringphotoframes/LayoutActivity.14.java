/*
 * Runs a photo-layout editing screen whose tool buttons all route through performAction, which
 * switches on the clicked view's id. Most tools read the currently selected bitmap from
 * bitmapList, transform it, show it, and write the result back into the same list slot so later
 * tools build on the edited image. Each tool briefly tints its icon and label, then a Handler post
 * restores the white look after a few hundred milliseconds. The replace and effects tools share
 * imagePickerLauncher, and pendingAction is set first to record which one fired. onDestroy
 * recycles the working bitmaps and puts instance and static layout settings back to their
 * defaults.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;
import com.theartofdev.edmodo.cropper.CropImageView;
import java.util.ArrayList;

public class LayoutActivity extends AppCompatActivity {
    /**
     * Static, so the value is shared by every instance and outlives a single screen; onDestroy
     * puts it back to 10.
     */
    public static int ImagePadding = 10;
    /**
     * One-based position of the image being edited; every tool indexes bitmapList with
     * selectedIndex - 1, so it must be between 1 and bitmapList.size() before any tool that
     * touches a bitmap runs.
     */
    int selectedIndex;
    ImageView currentImageView;
    ImageButton filterButton;
    TextView swapLabel;
    ImageButton cropButton;
    TextView cropIconLabel;
    ImageButton cropIcon;
    Button cropModeButton1;
    Button cropModeButton2;
    ImageButton flipVButton;
    ImageButton flipHButton;
    ImageButton rotateLeftButton;
    TextView rotateLeftLabel;
    ImageButton rotateRightButton;
    TextView rotateRightLabel;
    ImageButton rotateImageButton;
    TextView rotateImageLabel;
    ImageButton zoomButton;
    TextView zoomLabel;
    ImageButton effectsButton;
    TextView effectsLabel;
    TextView cropLabel;
    TextView flipVLabel;
    TextView flipHLabel;
    CropImageView cropImageView;
    RelativeLayout cropLayout;
    ImageView colorImage;
    ImageView mainImageView;
    ImageButton shapesButton;
    ImageButton backgroundsButton;
    ImageButton bottomIcon3;
    TextView bottomLabel1;
    TextView backgroundsLabel;
    TextView bottomLabel3;
    ImageButton bgIcon1;
    ImageButton bgIcon2;
    ImageButton bgIcon3;
    TextView bgLabel1;
    TextView bgLabel2;
    TextView bgLabel3;
    SeekBar scaleSeekBar;
    SeekBar rotateSeekBar;
    int imageSize;
    int buttonSize;
    Bitmap swapBitmap;
    Bitmap croppedBitmap;
    /**
     * Set to "effects" or "gallery" just before imagePickerLauncher is launched, because both
     * actions use the same launcher.
     */
    String pendingAction;
    ProgressDialog progressDialog;
    Uri cameraImageUri;
    Matrix baseMatrix;
    Handler delayHandler;
    Context context;
    /**
     * Holds the working bitmap for each slot in order; edits replace an entry in place with remove
     * then add at the same index, so positions never shift.
     */
    ArrayList<Bitmap> bitmapList;
    /**
     * Mode codes handed to flip: 1 is used by the flip_v button and 2 by the flip_h button.
     */
    int flipVertical;
    int flipHorizontal;
    /**
     * Set when swap is tapped with a list size other than two; it is cleared again in onDestroy.
     */
    boolean swapPending;
    int imageCount = 2;
    int layoutIndex = 1;
    int cornerRadius = 0;
    /**
     * Toggled on every flip_v tap; the flip_v icon variant is chosen from it, both right away and
     * again in the delayed restore.
     */
    boolean touchEnabled = true;
    /**
     * Plays the same role for flip_h that touchEnabled plays for flip_v: it is toggled on each tap
     * and picks which icon is shown.
     */
    boolean applyOnSelect = true;
    int defaultScaleMode = 1;
    int defaultRotation = 0;
    int patternResId = 1;
    int defaultBackground = 0;

    {
        // Runs during construction, so this Handler is bound to the looper of the thread that
        // builds the activity.
        delayHandler = new Handler();
        context = this;
        bitmapList = new ArrayList<>();
        flipVertical = 1;
        flipHorizontal = 2;
        swapPending = false;
    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixel memory at once, and neither bitmap may be drawn after this
        // point.
        if (swapBitmap != null) swapBitmap.recycle();
        if (croppedBitmap != null) croppedBitmap.recycle();
        bitmapList.clear();
        imageCount = 2;
        layoutIndex = 1;
        cornerRadius = 0;
        ImagePadding = 10;
        swapPending = false;
        defaultScaleMode = 1;
        defaultRotation = 0;
        patternResId = 1;
        defaultBackground = 0;
        // These static colours belong to SlideApplication, so they are reset here; otherwise the
        // next screen would start with whatever colour was last chosen.
        SlideApplication.color = Color.parseColor("#4DB6AC");
        SlideApplication.borderColor = Color.WHITE;

        // Finalization and a garbage collection are requested before super.onDestroy, right after
        // the recycles and the list clear.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();  // calls gc programmatically
        super.onDestroy();
    }

    public void openGallery(View view) {
        // ACTION_PICK on the external images URI asks for a single image from the media store; the
        // result comes back through imagePickerLauncher.
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        imagePickerLauncher.launch(pickPhotoIntent);

    }


    /**
     * Every tap first runs setDefaultImages_scrollBottom and then switches on the view id; ids
     * with no case fall through to default and do nothing else.
     */
    public void performAction(View v) {
        setDefaultImages_scrollBottom();
        switch (v.getId()) {
            case R.id.crop:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                cropLayout.setVisibility(View.VISIBLE);
                // The selected image is scaled to fit within imageSize by buttonSize with its
                // aspect ratio kept, and the crop view is then sized to exactly that bitmap so no
                // letterboxing shows around it.
                croppedBitmap = resizeImageToNewSize(bitmapList.get(selectedIndex - 1), imageSize, buttonSize);
                cropImageView.getLayoutParams().width = croppedBitmap.getWidth();
                cropImageView.getLayoutParams().height = croppedBitmap.getHeight();
                // A 5:5 ratio is stored, but setFixedAspectRatio(false) on the next line leaves
                // the crop window free to take any shape.
                cropImageView.setAspectRatio(5, 5);
                cropImageView.setFixedAspectRatio(false);
                cropModeButton1.setTextColor(getResources().getColor(R.color.selected_color));
                cropModeButton2.setTextColor(getResources().getColor(R.color.white));
                cropImageView.setImageBitmap(croppedBitmap);
                break;
            case R.id.effects:

                // Clicks are disabled until the delayed runnable turns them back on, so a second
                // tap cannot start another effects run while the dialog is showing.
                effectsButton.setClickable(false);
                progressDialog = ProgressDialog.show(LayoutActivity.this, "Please wait", "image is processing");
                effectsButton.setColorFilter(getResources().getColor(R.color.selected_color));
                effectsLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // createImageFile4 runs before the delay, and the runnable later reads
                // cameraImageUri, so that field must be set by the time the 1500 ms delay ends.
                createImageFile4(bitmapList.get(selectedIndex - 1));
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("!!!!!!!!!!!!! urieffects" + cameraImageUri);
                        // EffectsActivity is only launched when the app is still in the
                        // foreground; either way the runnable below restores the button and
                        // dismisses the dialog.
                        if (!isApplicationSentToBackground(getApplicationContext())){
                            Intent intent = new Intent(LayoutActivity.this, EffectsActivity.class);
                            intent.putExtra("ImageForEffects", cameraImageUri.toString());
                            // pendingAction is set before launch because the result arrives
                            // through the same launcher used for gallery picks.
                            pendingAction = "effects";
                            imagePickerLauncher.launch(intent);
                        }

                        effectsButton.setColorFilter(getResources().getColor(R.color.white));
                        effectsButton.setImageResource(R.drawable.filters);
                        effectsLabel.setTextColor(getResources().getColor(R.color.white));
                        progressDialog.dismiss();
                        effectsButton.setClickable(true);
                    }
                }, 1500);


                break;
            case R.id.replace:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // Marks the coming result as a gallery replacement before openGallery launches the
                // shared launcher.
                pendingAction = "gallery";
                openGallery(v);
                break;
            case R.id.swap:
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                filterButton.setColorFilter(getResources().getColor(R.color.selected_color));
                swapLabel.setTextColor(getResources().getColor(R.color.selected_color));
                // Swap works only with exactly two images. Tracing [A, B]: image1 = A and
                // swapBitmap = B; remove(0) gives [B]; add(0, B) gives [B, B]; remove(1) gives
                // [B]; add(1, A) gives [B, A].
                if (bitmapList.size() == 2) {
                    Bitmap image1 = bitmapList.get(0);
                    Bitmap image2 = swapBitmap = bitmapList.get(1);
                    // The two views are set directly to the swapped images, so both show the new
                    // order before the list is rearranged.
                    currentImageView.setImageBitmap(image2);
                    colorImage.setImageBitmap(image1);
                    bitmapList.remove(0);
                    bitmapList.add(0, swapBitmap);
                    bitmapList.remove(1);
                    bitmapList.add(1, image1);
                    // The highlight is cleared only in the two-image branch; in the else branch
                    // the icon and label keep the selected colour.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            filterButton.setColorFilter(getResources().getColor(R.color.white));
                            filterButton.setImageResource(R.drawable.swap);
                            swapLabel.setTextColor(getResources().getColor(R.color.white));
                        }
                    }, 300);
                } else {
                    // With one image or with three or more, nothing is swapped; only the flag is
                    // raised and the user is asked for another image.
                    swapPending = true;
                    Toast.makeText(context, "Please select another image to swap", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.flip_v:
                flipVLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);

                // Both branches set a white tint that the later setColorFilter call overrides, so
                // only the icon choice from this toggle remains visible.
                if (touchEnabled) {
                    touchEnabled = false;
                    flipVButton.setColorFilter(getResources().getColor(R.color.white));
                    flipVButton.setImageResource(R.drawable.flip_horizontal);
                } else {
                    touchEnabled = true;
                    flipVButton.setColorFilter(getResources().getColor(R.color.white));
                    flipVButton.setImageResource(R.drawable.flip_horizontal_2);
                }

                flipVButton.setColorFilter(getResources().getColor(R.color.selected_color));
                // The flipped result goes into swapBitmap, is shown on mainImageView, and replaces
                // the source entry at the same index, so the next tool starts from the flipped
                // image.
                swapBitmap = flip(bitmapList.get(selectedIndex - 1), flipVertical);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipVButton.setColorFilter(getResources().getColor(R.color.white));
                        // The icon is picked again from touchEnabled's current value, so a second
                        // tap that lands within 250 ms is still reflected when this runs.
                        flipVButton.setImageResource(touchEnabled ? R.drawable.flip_horizontal : R.drawable.flip_horizontal_2);
                        flipVLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 250);

                break;

            case R.id.flip_h:
                flipHLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);


                // This toggle matches the flip_v one but uses applyOnSelect and the flip_vertical
                // drawables.
                if (applyOnSelect) {
                    applyOnSelect = false;
                    flipHButton.setColorFilter(getResources().getColor(R.color.white));
                    flipHButton.setImageResource(R.drawable.flip_vertical);
                } else {
                    applyOnSelect = true;
                    flipHButton.setImageResource(R.drawable.flip_vertical_2);
                    flipHButton.setColorFilter(getResources().getColor(R.color.white));
                }
                flipHButton.setColorFilter(getResources().getColor(R.color.selected_color));
                // Mode flipHorizontal (2) is applied to the selected bitmap, and the result then
                // replaces it in bitmapList just like the vertical flip does.
                swapBitmap = flip(bitmapList.get(selectedIndex - 1), flipHorizontal);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);


                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flipHButton.setColorFilter(getResources().getColor(R.color.white));
                        flipHButton.setImageResource(applyOnSelect ? R.drawable.flip_vertical : R.drawable.flip_vertical_2);
                        flipHLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 250);
                break;
            case R.id.rotate_left:
                rotateLeftButton.setColorFilter(getResources().getColor(R.color.selected_color));
                rotateLeftLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                // Rotating by -90 turns the image a quarter turn to the left; rotate_right below
                // does the same with 90. Each tap stacks on the last, since the rotated bitmap
                // goes back into the list.
                swapBitmap = RotateBitmap(bitmapList.get(selectedIndex - 1), -90);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
                        rotateLeftButton.setImageResource(R.drawable.rotate_left);
                        rotateLeftLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 200);
                break;
            case R.id.rotate_right:
                rotateRightButton.setColorFilter(getResources().getColor(R.color.selected_color));
                rotateRightLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                swapBitmap = RotateBitmap(bitmapList.get(selectedIndex - 1), 90);
                mainImageView.setImageBitmap(swapBitmap);
                bitmapList.remove(selectedIndex - 1);
                bitmapList.add(selectedIndex - 1, swapBitmap);
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
                        rotateRightButton.setImageResource(R.drawable.rotate_right);
                        rotateRightLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                }, 200);
                break;
            // Zoom and rotate_image only show their seek bar and tint the button; no delayed
            // restore is posted, so the highlight stays after this method returns.
            case R.id.zoom:
                zoomButton.setColorFilter(getResources().getColor(R.color.selected_color));
                zoomLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.VISIBLE);
                rotateSeekBar.setVisibility(View.INVISIBLE);
                break;
            case R.id.rotate_image:
                rotateImageButton.setColorFilter(getResources().getColor(R.color.selected_color));
                rotateImageLabel.setTextColor(getResources().getColor(R.color.selected_color));
                scaleSeekBar.setVisibility(View.INVISIBLE);
                rotateSeekBar.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }


    /**
     * Whites out the three bottom-bar icons and their labels; nothing in performAction calls it.
     */
    public void resetL_BottomColors() {
        shapesButton.setColorFilter(getResources().getColor(R.color.white));
        backgroundsButton.setColorFilter(getResources().getColor(R.color.white));
        bottomIcon3.setColorFilter(getResources().getColor(R.color.white));

        bottomLabel1.setTextColor(getResources().getColor(R.color.white));
        backgroundsLabel.setTextColor(getResources().getColor(R.color.white));
        bottomLabel3.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Picks a gesture setup by image count from 1 to 10; any other count leaves the current setup
     * unchanged.
     */
    public void reset_Initialization(int imageCount) {
        switch (imageCount) {
            case 1:
                initialize_sinnleImagesGesture();
                break;
            case 2:
                initialize_twoImagesGesture();
                break;
            case 3:
                initialize_thridImagesGesture();
                break;
            case 4:
                initialize_fourthImagesGesture();
                break;
            case 5:
                initialize_fifthImagesGesture();
                break;
            case 6:
                initialize_sixthImagesGesture();
                break;
            case 7:
                initialize_seventhImagesGesture();
                break;
            case 8:
                initialize_eighthImagesGesture();
                break;
            case 9:
                initialize_ninthImagesGesture();
                break;
            case 10:
                initialize_tenthImagesGesture();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the three background-option icons and labels back to white as one group.
     */
    public void reset_bgLayoutcolors() {
        bgIcon1.setColorFilter(getResources().getColor(R.color.white));
        bgIcon2.setColorFilter(getResources().getColor(R.color.white));
        bgIcon3.setColorFilter(getResources().getColor(R.color.white));
        bgLabel1.setTextColor(getResources().getColor(R.color.white));
        bgLabel2.setTextColor(getResources().getColor(R.color.white));
        bgLabel3.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Whites out the editing-tool icons and labels in one pass; zoomButton, zoomLabel,
     * rotateImageButton and rotateImageLabel are not part of it.
     */
    public void reset_scrollBottomColor() {
        filterButton.setColorFilter(getResources().getColor(R.color.white));
        cropIcon.setColorFilter(getResources().getColor(R.color.white));
        effectsButton.setColorFilter(getResources().getColor(R.color.white));
        cropButton.setColorFilter(getResources().getColor(R.color.white));
        rotateLeftButton.setColorFilter(getResources().getColor(R.color.white));
        rotateRightButton.setColorFilter(getResources().getColor(R.color.white));
        flipVButton.setColorFilter(getResources().getColor(R.color.white));
        flipHButton.setColorFilter(getResources().getColor(R.color.white));

        swapLabel.setTextColor(getResources().getColor(R.color.white));
        cropIconLabel.setTextColor(getResources().getColor(R.color.white));
        effectsLabel.setTextColor(getResources().getColor(R.color.white));
        cropLabel.setTextColor(getResources().getColor(R.color.white));
        rotateLeftLabel.setTextColor(getResources().getColor(R.color.white));
        rotateRightLabel.setTextColor(getResources().getColor(R.color.white));
        flipVLabel.setTextColor(getResources().getColor(R.color.white));
        flipHLabel.setTextColor(getResources().getColor(R.color.white));
    }

    // Scales the bitmap to fit within newWidth x newHeight, keeping its aspect ratio.
    public Bitmap resizeImageToNewSize(Bitmap bitmap, int newWidth, int newHeight) {

        // Fitting 800x600 into 400x400 gives scaleW 0.5 and scaleH about 0.667, so the smaller
        // value, 0.5, is used and the result is 400x300.
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();

        float hLino = (float) newHeight;
        float wLino = (float) newWidth;
        float normalH = originalHeight;
        float normalW = originalWidth;

        // Scaling runs whenever either side differs from its target, and it also enlarges small
        // images: 100x50 into 400x400 gives 400x200.
        if (normalH != newHeight || normalW != newWidth) {
            float scaleW = wLino / normalW;
            float scaleH = hLino / normalH;

            // Taking the smaller of the two factors keeps both sides inside the target box while
            // holding the original aspect ratio.
            float scaling = scaleH;
            if (scaleW < scaleH) scaling = scaleW;
            wLino = normalW * scaling;
            hLino = normalH * scaling;

        }

        // Casting to int truncates, so a side can come out one pixel short, for example 299.9
        // becomes 299; the true flag turns on bilinear filtering.
        return Bitmap.createScaledBitmap(bitmap, (int) wLino, (int) hLino, true);
    }
}
