/*
 * Routes each hub button to its feature. Frame categories open directly with a "category_frame"
 * extra, and the locket and ring buttons switch between two embedded fragment containers. Collage,
 * PIP and GIF first start a picker for a result, and onActivityResult uses the request code to
 * forward the pick to the matching editor.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalladex.lovelocketandringphotoframes.MultipleImageSelection.adapters.SlideApplication;

/**
 * The hub the home screen's Start button opens: one entry for each feature of the app.
 */
public class MainActivity3 extends AppCompatActivity {

    /**
     * These request codes tell onActivityResult which button started the picker. The two GIF codes
     * share one path and differ only in the "cat" extra.
     */
    static final int PICK_FOR_PIP = 1, PICK_FOR_GIF_FRAME = 2, PICK_FOR_GIF_BG = 3, COLLAGE_PICKS = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // The locket and ring grids stay attached while the hub lives: destroying one finishes its host.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.locket_container, new FragmentLocket()).commit();
            getSupportFragmentManager().beginTransaction().add(R.id.ring_container, new FragmentRing()).commit();
        }
    }

    public void onClick(View view) {
        // Ids not listed here fall through and do nothing.
        switch (view.getId()) {
            case R.id.single_frames:
                startActivity(new Intent(this, SingleDoubleCategory.class).putExtra("category_frame", "single"));
                break;
            case R.id.double_frames:
                startActivity(new Intent(this, SingleDoubleCategory.class).putExtra("category_frame", "double"));
                break;
            case R.id.locket:
                // Both fragments stay added. Only the visibility of their containers changes, so
                // showing one hides the other.
                findViewById(R.id.locket_container).setVisibility(View.VISIBLE);
                findViewById(R.id.ring_container).setVisibility(View.GONE);
                break;
            case R.id.ring:
                findViewById(R.id.ring_container).setVisibility(View.VISIBLE);
                findViewById(R.id.locket_container).setVisibility(View.GONE);
                break;
            case R.id.collage:
                // The shared static list is cleared before the picker opens, so a new collage does
                // not start with the previous session's bitmaps. LayoutActivity is later started
                // with no extras.
                SlideApplication.cat_name = "collage";
                SlideApplication.bitmapList.clear();
                startActivityForResult(new Intent(this, MultiImageSelForHigherVersion.class), COLLAGE_PICKS);
                break;
            case R.id.pip_blur:
                pickImage(PICK_FOR_PIP);
                break;
            case R.id.gif_frames:
                pickImage(PICK_FOR_GIF_FRAME);
                break;
            case R.id.gif_backgrounds:
                pickImage(PICK_FOR_GIF_BG);
                break;
            case R.id.greeting:
                startActivity(new Intent(this, Textgreet.class));
                break;
        }
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, so no editor opens.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case COLLAGE_PICKS:
                startActivity(new Intent(this, LayoutActivity.class));
                break;
            case PICK_FOR_PIP:
                startActivity(new Intent(this, PipBlurActivity.class).putExtra("image_Uri", data.getData().toString()));
                break;
            case PICK_FOR_GIF_FRAME:
            case PICK_FOR_GIF_BG:
                // The "cat" extra is "frames" for the GIF-frame request and "backgrounds" for the
                // GIF-background request. The picked URI goes through as a string in both cases.
                startActivity(new Intent(this, CropViewActivity.class).putExtra("image_Uri", data.getData().toString())
                        .putExtra("cat", requestCode == PICK_FOR_GIF_FRAME ? "frames" : "backgrounds"));
                break;
        }
    }
}
