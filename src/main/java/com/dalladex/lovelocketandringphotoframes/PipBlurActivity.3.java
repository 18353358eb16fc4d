package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.util.List;

/**
 * Screen that shows the blurred picture inside a selectable shape. The shape strip, the crop panel
 * and the exit panel are views held in the fields below.
 */
public class PipBlurActivity extends AppCompatActivity {

    /**
     * Number of the shape shown now. It starts at 1 to match shape1, and changepipshape keeps it
     * equal to the number last passed to tutorialView.init, so its range is 1 to 29.
     */
    int mode = 1;
    TutorialViewPip tutorialView;
    /**
     * The shape button that is highlighted now. changepipshape needs it set before the first tap,
     * because it clears this view's background before looking up the new one.
     */
    ImageView imageViewN;
    RelativeLayout effectContainer;
    /**
     * The same bitmap is passed to every shape, so changing shape never blurs the picture again.
     */
    Bitmap blurredBitmap2;
    RelativeLayout exitLayout;
    RelativeLayout cropLayout;

    // Highlights the tapped shape button and redraws the pip view with that shape.
    public void changepipshape(View view) {
        // Every case runs the same steps with only the id and number changing. An id that matches
        // no case does nothing, so mode and the highlight stay as they were. A new shape needs its
        // own case, where the number passed to init matches the number stored in mode.
        switch (view.getId()) {
            case R.id.shape1:
                // The old button must be cleared before imageViewN is pointed at the new one. If
                // the order were swapped, the previous button would keep its highlight.
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape1);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                // The same tutorialView instance is set up again rather than replaced, so whatever
                // init does not reset carries over from the last shape.
                tutorialView.init(this, blurredBitmap2, 1);
                // The view is removed before it is added back. Android throws
                // IllegalStateException when a view that already has a parent is added again, and
                // tutorialView is still the child of this container from the last tap.
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                // This runs after the view swap so that anything the old shape drew and no longer
                // references can be collected.
                freeMemory();
                // Assigned last, so if init or the view swap throws, mode still names the previous
                // shape.
                mode = 1;
                break;
            case R.id.shape2:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape2);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 2);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 2;
                break;
            case R.id.shape3:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape3);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 3);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 3;
                break;
            case R.id.shape4:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape4);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 4);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 4;
                break;
            case R.id.shape5:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape5);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 5);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 5;
                break;
            case R.id.shape6:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape6);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 6);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 6;
                break;
            case R.id.shape7:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape7);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);

                // Same sequence as the other cases, for shape 7.
                tutorialView.init(this, blurredBitmap2, 7);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 7;
                break;
            case R.id.shape8:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape8);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 8);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 8;
                break;
            case R.id.shape9:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape9);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 9);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 9;
                break;
            case R.id.shape10:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape10);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 10);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 10;
                break;
            case R.id.shape11:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape11);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 11);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 11;
                break;
            case R.id.shape12:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape12);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 12);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 12;
                break;
            case R.id.shape13:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape13);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 13);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 13;
                break;
            case R.id.shape14:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape14);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 14);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 14;
                break;
            case R.id.shape15:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape15);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 15);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 15;
                break;
            case R.id.shape16:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape16);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 16);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 16;
                break;
            case R.id.shape17:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape17);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 17);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 17;
                break;
            case R.id.shape18:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape18);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 18);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 18;
                break;
            case R.id.shape19:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape19);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 19);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 19;
                break;
            case R.id.shape20:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape20);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 20);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 20;
                break;
            case R.id.shape21:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape21);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 21);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 21;
                break;
            case R.id.shape22:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape22);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 22);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 22;
                break;
            case R.id.shape23:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape23);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 23);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 23;
                break;
            case R.id.shape24:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape24);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 24);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 24;
                break;
            case R.id.shape25:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape25);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 25);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 25;
                break;
            case R.id.shape26:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape26);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 26);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 26;
                break;
            case R.id.shape27:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape27);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 27);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 27;
                break;
            case R.id.shape28:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape28);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 28);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 28;
                break;
            case R.id.shape29:
                imageViewN.setBackgroundResource(0);
                imageViewN = findViewById(R.id.shape29);
                imageViewN.setBackgroundResource(R.drawable.transparent_bg);
                tutorialView.init(this, blurredBitmap2, 29);
                effectContainer.removeAllViews();
                effectContainer.addView(tutorialView);
                freeMemory();
                mode = 29;
                break;
        }
    }

    /**
     * These calls only ask the runtime to finalize and collect. The JVM may ignore them, so no
     * memory is guaranteed to be freed, and the call can stall the UI thread while a collection
     * runs.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

   
    /**
     * Draws the root layout into a new ARGB_8888 bitmap at its measured size, which costs four
     * bytes per pixel. For example, 1080 x 1920 comes to about 8.3 MB. Before the first layout
     * pass the measured size is 0, createBitmap throws, and the catch returns null. Callers must
     * handle a null result.
     */
    public Bitmap getScreenShot() {
        Bitmap bitmap = null;
        try {
            RelativeLayout view = (RelativeLayout) findViewById(R.id.root);
            // Transparent areas come out white in the capture. The background is not restored
            // afterwards, so the root stays white on screen.
            view.setBackgroundColor(Color.WHITE);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // draw() renders the view tree as it is now, including whatever tutorialView shows at
            // that moment.
            view.draw(canvas);
        } catch (Exception e) {
            // Only the message is logged. Any failure, including a missing root view, ends as a
            // null return.
            Log.d("ScreenShotActivity", "Failed to capture screenshot because:"
                    + e.getMessage());
        }
        return bitmap;

    }
    /**
     * Returns true only when the top running task belongs to another package. An empty task list,
     * or any exception on the way, gives false, so false does not prove the app is in the
     * foreground.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for a single task, the one at the top of the stack.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                // A null topActivity throws here, and the catch below turns that into false.
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }

        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the crop panel. With the crop panel hidden, back shows
        // the exit panel instead. super.onBackPressed is never called, so back never closes the
        // activity by itself.
        if (cropLayout.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the panel's space in the layout, unlike GONE.
            cropLayout.setVisibility(View.INVISIBLE);
        } else {
            // Showing the exit panel again has no further effect, so repeated back presses stay on
            // this panel.
            exitLayout.setVisibility(View.VISIBLE);
        }

    }

}
