// Stand-in for com.google.android.material.snackbar.Snackbar: a dark bar with the message (a TextView
// with id com.google.android.material.R.id.snackbar_text) and an action button, shown at the bottom of
// the window's content FrameLayout (or the nearest FrameLayout above the given view) until dismissed
// or its action is pressed. Only LENGTH_INDEFINITE is offered, so the bar never times out.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final Button actionView;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        float density = parent.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(pad, pad / 2, pad / 2, pad / 2);
        view.setClickable(true);

        TextView textView = new TextView(parent.getContext());
        textView.setId(com.google.android.material.R.id.snackbar_text);
        textView.setText(text);
        textView.setTextColor(0xDEFFFFFF);
        textView.setMaxLines(2);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        actionView = new Button(parent.getContext());
        actionView.setBackgroundColor(Color.TRANSPARENT);
        actionView.setVisibility(View.GONE);
        view.addView(actionView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows in the window's content FrameLayout when the view is (or is inside) it, else in the nearest
     * FrameLayout at or above the view.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) current, text);
                }
                if (fallback == null) {
                    fallback = (ViewGroup) current;
                }
            }
            ViewParent p = current.getParent();
            current = p instanceof View ? (View) p : null;
        }
        if (fallback == null && view instanceof ViewGroup) {
            fallback = (ViewGroup) view;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text);
    }

    /** Shows the button; pressing it runs the listener and dismisses the bar. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        actionView.setText(text);
        actionView.setVisibility(text == null || listener == null ? View.GONE : View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        actionView.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() != null) {
            return;
        }
        if (parent instanceof FrameLayout) {
            parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void dismiss() {
        if (view.getParent() == parent) {
            parent.removeView(view);
        }
    }
}
