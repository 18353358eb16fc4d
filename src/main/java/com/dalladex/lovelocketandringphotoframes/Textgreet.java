/*
 * Shows a list of quotes read from a bundled JSON asset and passes the user's pick, or a skip, on
 * to Textedit. All setup in onCreate runs only when the process is in the foreground. That setup
 * shows or requests an interstitial ad, parses the asset into the quotes list, binds the list to
 * the RecyclerView through MyAdapter1, and loads a banner whose outcome decides whether the choose
 * layout is visible. A quote tap starts Textedit with the quote text and "quote", while the skip
 * button sends only "skip". onStart makes the last tapped view clickable again.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Textgreet extends AppCompatActivity {
    RecyclerView recyclerView;
    int selectedIndex;
    /**
     * These are set by a row tap just before Textedit starts. selectedOption is sent as the
     * "selected" extra: "quote" from a row, "skip" from the skip button.
     */
    String selectedQuote,selectedOption;
    /**
     * Filled in the asset array's order. MyAdapter1 reads it for both the row count and each row's
     * text.
     */
    ArrayList<String> quotes = new ArrayList<String>();
    Typeface typeface;
    int screenWidth,screenHeight;
    AdView adView;

    /**
     * The row view last tapped, kept so onStart can make it clickable again.
     */
    TextView selectedView;
    Button skipButton;
    MyAdapter1 adapter;

    RelativeLayout chooseLayout;

    JSONArray quotesArray;

    /**
     * Returns true only when this app's process is not in the foreground. Any exception gives
     * false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the passed object with this process's state, including the
            // importance compared below.
            ActivityManager.getMyMemoryState(processInfo);
            if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Reads the whole birthday.json asset in one read call, into a buffer sized by available(),
     * and decodes it as UTF-8. An IOException while opening or reading gives null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("birthday.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textgreet);

        // If the process is not in the foreground at creation, none of the setup below runs.
        if (!(isApplicationSentToBackground(getApplicationContext()))) {
            try {
                System.out.println("########### fourground share ----------- ");

                // Shows an interstitial that already exists, or else constructs FullScreenAds with
                // this activity. Any exception in this block, including from the callback line, is
                // swallowed, so the list setup after it still runs.
                if (FullScreenAds.interstitialAd_admob != null) {
                    FullScreenAds.interstitialAd_admob.show(Textgreet.this);

                } else {
                    new FullScreenAds(Textgreet.this);
                }

                // When the interstitial is dismissed, a fresh FullScreenAds is constructed with
                // this activity.
                FullScreenAds.interstitialAd_admob.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        new FullScreenAds(Textgreet.this);
                    }


                });
            } catch (Exception e) {

            }

            quotes.clear();
            try {
                // Expects a top-level object holding a "lovequotes" array whose items each have a
                // "love" string. A JSONException stops the loop but keeps the quotes added so far.
                // For example, if the item at index 3 lacks "love", three quotes remain.
                JSONObject object = new JSONObject(loadJSONFromAsset());
                quotesArray = object.getJSONArray("lovequotes");

                for (int i = 0; i < quotesArray.length(); i++) {
                    JSONObject quoteObject = quotesArray.getJSONObject(i);
                    String quote = quoteObject.getString("love");
                    quotes.add(quote);

                    System.out.println("!!!!!!!!!!!!! array"+quotes);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            recyclerView = (RecyclerView) findViewById(R.id.recyclerview1);
            recyclerView.setAdapter(adapter);
            // Built after parsing, so the first layout already counts every quote.
            // LinearLayoutManager defaults to a vertical list.
            adapter = new MyAdapter1();
            LinearLayoutManager lln =  new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(lln);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // View holders read this field when they are constructed, which happens during layout
            // after onCreate finishes.
            typeface = Typeface.createFromAsset(getAssets(), "fonts/fontins1.ttf");
            DisplayMetrics metrics=getResources().getDisplayMetrics();
            screenWidth=metrics.widthPixels;
            screenHeight=metrics.heightPixels;


            skipButton = (Button)findViewById(R.id.skip);
            adView = (AdView) findViewById(R.id.adView);

            chooseLayout = (RelativeLayout) findViewById(R.id.choose);

            // The banner itself stays hidden. The listener only shows chooseLayout when an ad
            // loads and hides it when loading fails.
            adView.setVisibility(View.GONE);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    chooseLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    System.out.println("on adfailedtoload"+errorCode);

                    chooseLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }
            });




            // Sends only the "selected" extra set to "skip", with no "quote" extra.
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectedOption = "skip";

                    Intent intent = new Intent(Textgreet.this, Textedit.class);
                    intent.putExtra("selected", selectedOption);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * One row_quotes view per entry of the activity's quotes list, with the text taken from the
     * same position.
     */
    public class MyAdapter1 extends RecyclerView.Adapter<MyAdapter1.MyViewHolder1> {
        @Override
        public MyAdapter1.MyViewHolder1 onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_quotes, viewGroup, false);

            return new MyViewHolder1(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder1 holder, final int pos) {

            holder.quote.setText(quotes.get(pos));
        }

        @Override
        public int getItemCount() {
            return quotes.size();
        }

        /**
         * The typeface and click handler are set once per holder, so they persist while the holder
         * is rebound to other quotes.
         */
        public class MyViewHolder1 extends RecyclerView.ViewHolder {
            public TextView quote;

            public MyViewHolder1(View view) {
                super(view);
                quote = view.findViewById(R.id.quotes_text);
                quote.setTypeface(typeface);

                quote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedOption="quote";
                        selectedView = (TextView)view;
                        // Turns off further taps on this row's view until this screen starts again.
                        selectedView.setClickable(false);

                        // Takes the holder's position at tap time, so the quote read matches the
                        // row as currently bound.
                        selectedIndex = MyViewHolder1.this.getAdapterPosition();
                        selectedQuote = quotes.get(selectedIndex);

                        // In the background no intent is sent, and the view stays unclickable
                        // until onStart.
                        if(!(isApplicationSentToBackground(Textgreet.this))) {
                            Intent intent = new Intent(Textgreet.this, Textedit.class);
                            intent.putExtra("quote", selectedQuote);
                            intent.putExtra("selected", selectedOption);
                            startActivity(intent);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (selectedView != null) {
            selectedView.setClickable(true);
        }

    }
}
