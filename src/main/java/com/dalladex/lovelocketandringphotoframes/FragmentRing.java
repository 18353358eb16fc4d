/*
 * Shows ten ring frame drawables in a two-column grid and opens the editor for the one tapped.
 * onCreateView looks up the drawables by the names "ringd1" to "ringd10", keeps their ids in
 * imageIds, and attaches a GridLayoutManager and the inner adapter, which takes its count and
 * images from that list. Each cell is sized to half the screen in each direction and filled
 * through Picasso. A tap while the app is in the foreground starts EditSingleImage with the
 * category "ring_double" and the cell's position, and when the fragment is destroyed, its host
 * activity is finished as well.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FragmentRing extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    RecyclerView recyclerView;
    /**
     * Read by the inner adapter on every bind; index n holds the id for the drawable named "ringd"
     * + (n + 1).
     */
    ArrayList<Integer> imageIds = new ArrayList<>();
    GridLayoutManager layoutManager;
    int resourceId;
    /**
     * Set to the tapped position by the adapter's click listener.
     */
    int selectedIndex;
    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public FragmentRing() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_rocket, container, false);

        recyclerView = view.findViewById(R.id.recycleViewabove);

        // Emptied before refilling so that a recreated view still has exactly ten entries rather
        // than twenty.
        imageIds.clear();
        for (int i = 1; i <= 10; i++) {
            // A missing drawable yields id 0 from getIdentifier, which is still added, so the item
            // count stays at ten.
            resourceId  = getContext().getResources().getIdentifier("ringd"+i, "drawable", getContext().getPackageName());
            imageIds.add(resourceId);
        }

        //Initializing Layout Manager
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new CustomAdapter2(getContext()));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment therefore also closes the activity that hosts it.
        getActivity().finish();
    }

    public class CustomAdapter2 extends RecyclerView.Adapter<CustomAdapter2.MyViewHolderGallery> {

        Context context;
        int screenWidth;
        int screenHeight;

        /**
         * Display width and height are captured once and reused for every cell this adapter binds.
         */
        public CustomAdapter2(Context context){
            this.context = context;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }

        @Override
        public int getItemCount() {
            return imageIds.size();
        }

        @Override
        public void onBindViewHolder(MyViewHolderGallery holder, @SuppressLint("RecyclerView") final int position) {

            // The item layout's own params are replaced on each bind, centring the image inside
            // its RelativeLayout parent with 5 px margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            layoutParams.setMargins(5, 5, 5, 5);
            holder.imageView.setLayoutParams(layoutParams);

            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // For a 720x1280 screen each image becomes 360x640, and FIT_XY stretches the drawable
            // to fill exactly that size.
            holder.imageView.getLayoutParams().width = screenWidth/2;
            holder.imageView.getLayoutParams().height = screenHeight/2;

            // A white placeholder shows until Picasso finishes loading the drawable id at this
            // position.
            Picasso.get().load(imageIds.get(position)).placeholder(R.color.white).into(holder.imageView);

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = position;

                    // When the app is not in the foreground, the tap only records selectedIndex
                    // and starts nothing.
                    if (isApplicationSentToBackground(getContext())==false) {

                    Intent intent = new Intent(getContext(), EditSingleImage.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("selectedCat", "ring_double");
                    // The editor receives the category "ring_double" and the zero-based index, so
                    // the first ring, ringd1, is sent as 0.
                    intent.putExtra("value", position);
                    startActivity(intent);

                }}
            });
        }


        @Override
        public MyViewHolderGallery onCreateViewHolder(ViewGroup parent, int viewType) {

            // Passing false for attachToRoot leaves attaching the item view to RecyclerView.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.portrait, parent, false);


            return new MyViewHolderGallery(view);
        }

        public class MyViewHolderGallery extends RecyclerView.ViewHolder {
            ImageView imageView;

            public MyViewHolderGallery(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);

            }
        }
    }

}
