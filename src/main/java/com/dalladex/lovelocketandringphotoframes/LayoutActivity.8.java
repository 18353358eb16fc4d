/*
 * Builds the frame design for the current selection. changeLayout reads imageCount and
 * layoutIndex, inflates the one matching layout resource from a fixed table of designs, and
 * decides per design whether cornerSeekBarLayout is shown or hidden. The inflated view is stored
 * in currentView, swapped in as the only child of containerLayout, and setImages is then called
 * with the same imageCount. Both fields must hold the wanted design before the call, because the
 * method only reads them and never changes them. containerLayout is dereferenced on every path and
 * cornerSeekBarLayout on almost every one, so both must be bound before changeLayout runs.
 */
package com.dalladex.lovelocketandringphotoframes;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity holding the state of one design screen: the selected design as imageCount and
 * layoutIndex, the two containers that changeLayout updates, and view state fields that
 * changeLayout leaves untouched.
 */
public class LayoutActivity extends AppCompatActivity {

    /**
     * The default selection is imageCount 2 with layoutIndex 1, so a changeLayout call before
     * either is changed inflates design2_1 and hides cornerSeekBarLayout. imageCount picks the
     * outer switch branch, and only 2 to 10 are handled. layoutIndex picks the design inside that
     * branch: 1 to 20 for counts 2 to 7, and 1 to 15 for counts 8 to 10.
     */
    int imageCount = 2, layoutIndex = 1;
    int currentIndex;
    /**
     * After each changeLayout call this parent holds exactly one design, because it is emptied
     * before the new view is added.
     */
    RelativeLayout containerLayout;
    /**
     * Row whose visibility changeLayout sets for each design. It is never null-checked, so it must
     * be bound before changeLayout runs for any imageCount from 2 to 10.
     */
    LinearLayout cornerSeekBarLayout;

    /**
     * Last view inflated by changeLayout. It is reassigned only when the imageCount and
     * layoutIndex pair matches a case. Otherwise it keeps the previous design, which is then
     * removed and re-added to containerLayout. Before the first successful match it is still null.
     */
    View currentView;

    /**
     * changeLayout neither reads nor resets imageMatrix, zoomFactor or touchEnabled, so switching
     * to another design leaves these values as they were before the switch.
     */
    Matrix imageMatrix;
    float zoomFactor = 1.0f;
    boolean touchEnabled = true;

    /**
     * Works in two phases. First, the outer switch on imageCount and the inner switch on
     * layoutIndex pick one layout resource and usually set the row visibility. Then the container
     * is cleared, the new view is added and setImages is called. Example: imageCount 5 with
     * layoutIndex 12 inflates design5_12, hides cornerSeekBarLayout and calls setImages(5).
     * Nothing is returned. The results are the new currentView, the container content and the row
     * visibility.
     */
    public void changeLayout() {
        // Any imageCount outside 2 to 10 matches no case. Neither currentView nor
        // cornerSeekBarLayout changes, and the steps after the switch run with the previous view.
        switch (imageCount) {
            case 2:
                // For two images, layoutIndex 1 to 20 each map to design2_N. The row is shown for
                // indices 4 to 14 and 19, and hidden for 1 to 3, 15 to 18 and 20. An index outside
                // 1 to 20 leaves both the view and the row as they were.
                switch (layoutIndex) {
                    case 1:
                        // Inflating with a null root attaches the view to nothing, and the layout
                        // root's own layout_ attributes are not turned into layout params here.
                        // The view gets its layout params only when addView places it in
                        // containerLayout after the switch.
                        currentView = getLayoutInflater().inflate(R.layout.design2_1, null);
                        // Every branch in this group sets the visibility explicitly, so the row's
                        // state after a two-image design never depends on the design shown before
                        // it.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design2_2, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design2_3, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design2_4, null);
                        // Index 4 is the first two-image design that shows the row, and every
                        // index from 4 through 14 sets VISIBLE.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design2_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design2_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design2_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design2_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design2_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design2_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design2_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design2_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design2_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design2_14, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design2_15, null);
                        // From index 15 to 18 the row is hidden again.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design2_16, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design2_17, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design2_18, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design2_19, null);
                        // Index 19 is the only index above 14 in this group that shows the row.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design2_20, null);
                        // Index 20 closes the group with the row hidden, like 15 to 18.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                // Without this break, control would fall into case 3. The three-image switch would
                // then overwrite currentView and the row visibility with the design for the same
                // layoutIndex, for example design3_5 replacing design2_5.
                break;

            case 3:
                // For three images, indices 1 to 19 map to design3_N. The row is visible for 3 to
                // 8, 10 to 12 and 15 to 17, and hidden for 1, 2, 9, 13, 14 and 18 to 20. As with
                // two images, every branch sets the visibility explicitly.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design3_1, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design3_2, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design3_3, null);
                        // Index 3 starts the first run of designs that show the row, and the run
                        // lasts through index 8.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design3_4, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design3_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design3_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design3_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design3_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design3_9, null);
                        // Index 9 interrupts the visible run and hides the row. Indices 10 to 12
                        // show it again.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design3_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design3_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design3_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design3_13, null);
                        // Indices 13 and 14 hide the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design3_14, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design3_15, null);
                        // Indices 15 to 17 show the row once more.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design3_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design3_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design3_18, null);
                        // From index 18 to 20 the row stays hidden.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design3_19, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 20:
                        // This index loads design3_20_1, the one resource in the group whose name
                        // does not follow the design3_N pattern. A search or rename for design3_20
                        // has to account for the suffix.
                        currentView = getLayoutInflater().inflate(R.layout.design3_20_1, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                // This break keeps the four-image switch from running after a three-image design
                // has already been chosen.
                break;

            case 4:
                // For four images, indices 1 to 20 map to design4_N. The row is shown for 4, 6 to
                // 8, 10 to 13 and 15 to 17, and hidden for 2, 3, 5, 9, 14 and 18 to 20. Index 1
                // leaves the row untouched, so this group is the only one where the result can
                // depend on the previous call.
                switch (layoutIndex) {
                    // Worked example of the carried-over state: coming from design2_1, the row
                    // stays hidden; coming from design3_3, it stays visible. If no earlier
                    // changeLayout call set it, the row keeps whatever visibility it had when it
                    // was bound.
                    case 1:
                        // keeps the current seek bar visibility
                        currentView = getLayoutInflater().inflate(R.layout.design4_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design4_2, null);
                        // Indices 2 and 3 hide the row explicitly.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design4_3, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design4_4, null);
                        // Index 4 is the first four-image design that shows the row, and index 5
                        // hides it again.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design4_5, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design4_6, null);
                        // Indices 6 to 8 show the row.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design4_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design4_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design4_9, null);
                        // Index 9 hides the row, and indices 10 to 13 show it.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design4_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design4_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design4_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design4_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design4_14, null);
                        // Index 14 hides the row between the two visible runs.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design4_15, null);
                        // Indices 15 to 17 show the row, and 18 to 20 hide it.
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design4_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design4_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design4_18, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design4_19, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design4_20, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                // Ends the four-image group so control does not reach the five-image switch.
                break;

            case 5:
                // For five images, every index from 1 to 20 shows the row except 7 and 12, which
                // hide it.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design5_1, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design5_2, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design5_3, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design5_4, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design5_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design5_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design5_7, null);
                        // Index 7 is the first of the two hidden cases in this group.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design5_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design5_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design5_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design5_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design5_12, null);
                        // Index 12 is the second hidden case, and every later index shows the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design5_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design5_14, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design5_15, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design5_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design5_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design5_18, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design5_19, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design5_20, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                }
                // Ends the five-image group so control does not reach the six-image switch.
                break;

            case 6:
                // For six images, the row is shown for every index from 1 to 20 except 4, 5 and
                // 14.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design6_1, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design6_2, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design6_3, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design6_4, null);
                        // Indices 4 and 5 hide the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design6_5, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design6_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design6_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design6_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design6_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design6_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design6_11, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design6_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design6_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design6_14, null);
                        // Index 14 is the only hidden case above 5 in this group.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design6_15, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design6_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design6_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design6_18, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design6_19, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design6_20, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 7:
                // For seven images, the row is shown for every index from 1 to 20 except 4 and 11.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design7_1, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design7_2, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design7_3, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design7_4, null);
                        // Index 4 hides the row.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design7_5, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design7_6, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design7_7, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design7_8, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design7_9, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design7_10, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design7_11, null);
                        // Index 11 hides the row, and indices 12 to 20 all show it.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design7_12, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design7_13, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design7_14, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design7_15, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 16:
                        currentView = getLayoutInflater().inflate(R.layout.design7_16, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 17:
                        currentView = getLayoutInflater().inflate(R.layout.design7_17, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 18:
                        currentView = getLayoutInflater().inflate(R.layout.design7_18, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 19:
                        currentView = getLayoutInflater().inflate(R.layout.design7_19, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                    case 20:
                        currentView = getLayoutInflater().inflate(R.layout.design7_20, null);
                        cornerSeekBarLayout.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 8:
                // For eight images, the row is made visible before the inner switch, and no case
                // below changes it, so every eight-image design shows the row. Because this runs
                // before matching, the row becomes visible even when layoutIndex matches no
                // design.
                cornerSeekBarLayout.setVisibility(View.VISIBLE);

                // Only indices 1 to 15 exist for eight, nine and ten images. Example: imageCount 8
                // with layoutIndex 18 matches nothing here. The row turns visible, currentView
                // keeps the earlier design, that design is re-added to the container, and
                // setImages(8) is called.
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design8_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design8_2, null);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design8_3, null);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design8_4, null);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design8_5, null);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design8_6, null);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design8_7, null);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design8_8, null);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design8_9, null);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design8_10, null);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design8_11, null);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design8_12, null);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design8_13, null);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design8_14, null);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design8_15, null);
                        break;
                }
                break;
            case 9:
                // Nine images use the same set-first pattern. VISIBLE here is the default for the
                // group, and cases that need the row hidden override it after inflating.
                cornerSeekBarLayout.setVisibility(View.VISIBLE);
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design9_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design9_2, null);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design9_3, null);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design9_4, null);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design9_5, null);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design9_6, null);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design9_7, null);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design9_8, null);
                        // Indices 8 and 9 are the only nine-image designs that hide the row. The
                        // GONE here replaces the VISIBLE set before the switch.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design9_9, null);
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design9_10, null);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design9_11, null);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design9_12, null);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design9_13, null);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design9_14, null);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design9_15, null);
                        break;
                }
                break;
            case 10:
                // Ten images also default the row to VISIBLE before matching, including for
                // indices 16 to 20, which match no design.
                cornerSeekBarLayout.setVisibility(View.VISIBLE);
                switch (layoutIndex) {
                    case 1:
                        currentView = getLayoutInflater().inflate(R.layout.design10_1, null);
                        break;
                    case 2:
                        currentView = getLayoutInflater().inflate(R.layout.design10_2, null);
                        break;
                    case 3:
                        currentView = getLayoutInflater().inflate(R.layout.design10_3, null);
                        break;
                    case 4:
                        currentView = getLayoutInflater().inflate(R.layout.design10_4, null);
                        break;
                    case 5:
                        currentView = getLayoutInflater().inflate(R.layout.design10_5, null);
                        break;
                    case 6:
                        currentView = getLayoutInflater().inflate(R.layout.design10_6, null);
                        break;
                    case 7:
                        currentView = getLayoutInflater().inflate(R.layout.design10_7, null);
                        break;
                    case 8:
                        currentView = getLayoutInflater().inflate(R.layout.design10_8, null);
                        break;
                    case 9:
                        currentView = getLayoutInflater().inflate(R.layout.design10_9, null);
                        break;
                    case 10:
                        currentView = getLayoutInflater().inflate(R.layout.design10_10, null);
                        break;
                    case 11:
                        currentView = getLayoutInflater().inflate(R.layout.design10_11, null);
                        break;
                    case 12:
                        currentView = getLayoutInflater().inflate(R.layout.design10_12, null);
                        break;
                    case 13:
                        currentView = getLayoutInflater().inflate(R.layout.design10_13, null);
                        break;
                    case 14:
                        currentView = getLayoutInflater().inflate(R.layout.design10_14, null);
                        break;
                    case 15:
                        currentView = getLayoutInflater().inflate(R.layout.design10_15, null);
                        // Index 15 is the only ten-image design that hides the row, overriding the
                        // default set above.
                        cornerSeekBarLayout.setVisibility(View.GONE);
                        break;
                }
                break;
        }
        // The container is emptied first so that it holds one design at a time. The order also
        // matters when no case matched: currentView may then still be a child of containerLayout,
        // and Android refuses to add a view that already has a parent. Removing it first lets the
        // same view be added back.
        containerLayout.removeAllViews();
        // addView without an index appends the view. Since the container was just emptied,
        // currentView becomes its only child. Because it was inflated without a root, it takes
        // default layout params from containerLayout.
        containerLayout.addView(currentView);
        // setImages runs last, after the new design is attached, and receives imageCount, the same
        // value that chose the design branch above.
        setImages(imageCount);
    }

}
