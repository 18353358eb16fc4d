/*
 * Holds ten separate pinch-zoom scale factors, each owned by one ScaleGestureDetector listener
 * that multiplies in the detector's per-event factor, clamps the result to 0.2–3.0 and posts it to
 * s0 multiplied by 100000. All ten listeners write to the same s0, so whichever gesture handled
 * the latest event sets its progress. ScreencurveTask2 does no work of its own off the main
 * thread; it only queues a call to actualseekchange back onto the UI thread.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.os.AsyncTask;
import android.view.ScaleGestureDetector;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AppCompatActivity;

// Pinch-zoom scale listeners, each tracking its own scale factor and pushing it to the seek bar,
// plus a background task that refreshes the seek bar on the UI thread.
public class LayoutActivity extends AppCompatActivity{
    LinearLayout v;
    /**
     * Every factor starts at 1.0 (no zoom) and is changed only by its matching listener, so each
     * gesture keeps its own running zoom between pinches.
     */
    private float mScaleFactor = 1.f,mScaleFactor2 = 1.f,mScaleFactor3 = 1.f,mScaleFactor4 = 1.f,mScaleFactor5 = 1.f,mScaleFactor6 = 1.f
            ,mScaleFactor7 = 1.f,mScaleFactor8 = 1.f,mScaleFactor9 = 1.f,mScaleFactor10 = 1.f;
    SeekBar s0;

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is relative to the previous scale event, so multiplying builds up the
            // total zoom: starting at 1.0, pinches of 1.5 and then 1.2 give 1.8.
            mScaleFactor *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(0.2f, Math.min(mScaleFactor, 3.0f));

            // The posted Runnable reads mScaleFactor when it runs, not when it is posted, so
            // several queued posts all show the latest value.
            s0.post(new Runnable() {
                @Override
                public void run() {
                    // Multiplying by 100000 turns the clamped 0.2–3.0 range into integer progress
                    // from about 20000 to 300000; for example, 1.8 becomes 180000. The int cast
                    // drops any fraction.
                    s0.setProgress((int) (mScaleFactor * 100000));
                }
            });

            // Returning true tells the detector this event was handled, so the next getScaleFactor
            // is measured from this event and the running product stays correct.
            return true;
        }
    }
    private class ScaleListener2 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Same accumulate, clamp and post steps as the first listener, but on the second
            // factor, so pinches here leave the other factors unchanged.
            mScaleFactor2 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor2 = Math.max(0.2f, Math.min(mScaleFactor2, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    // Writes to the same s0 as every other listener, so the bar shows this factor
                    // only until another listener posts.
                    s0.setProgress((int) (mScaleFactor2 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener3 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor3 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor3 = Math.max(0.2f, Math.min(mScaleFactor3, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor3 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener4 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor4 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor4 = Math.max(0.2f, Math.min(mScaleFactor4, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor4 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener5 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Like the other nine listeners, this one needs its own ScaleGestureDetector to
            // receive events; its factor grows only from that detector's gestures.
            mScaleFactor5 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor5 = Math.max(0.2f, Math.min(mScaleFactor5, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor5 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener6 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor6 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor6 = Math.max(0.2f, Math.min(mScaleFactor6, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor6 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener7 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor7 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor7 = Math.max(0.2f, Math.min(mScaleFactor7, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor7 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener8 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor8 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor8 = Math.max(0.2f, Math.min(mScaleFactor8, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor8 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener9 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mScaleFactor9 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor9 = Math.max(0.2f, Math.min(mScaleFactor9, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor9 * 100000));
                }
            });
            return true;
        }
    }
    private class ScaleListener10 extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The tenth factor follows the same 0.2–3.0 clamp, so its progress values cover the
            // same range as the rest.
            mScaleFactor10 *= detector.getScaleFactor();

            // Don't let the object get too small or too large.
            mScaleFactor10 = Math.max(0.2f, Math.min(mScaleFactor10, 3.0f));

            s0.post(new Runnable() {
                @Override
                public void run() {
                    s0.setProgress((int) (mScaleFactor10 * 100000));
                }
            });
            return true;
        }
    }
    /**
     * The task has no parameters or result; onPreExecute and onPostExecute only defer to the
     * superclass.
     */
    public class ScreencurveTask2 extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread. The UI work is handed to runOnUiThread because views may only
         * be changed from the main thread.
         */
        protected Void doInBackground(Void... unused) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // actualseekchange runs later on the UI thread, usually after doInBackground
                    // has already returned, so onPostExecute may run before it.
                    actualseekchange();
                }
            });
            // Returning null is the only choice for a Void result and gives onPostExecute nothing
            // to use.
            return null;
        }

        protected void onPostExecute(Void paramVoid) {
            super.onPostExecute(paramVoid);
        }
    }

}
