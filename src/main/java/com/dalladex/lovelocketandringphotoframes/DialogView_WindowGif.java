/*
 * Shows a fullscreen translucent dialog for editing the text of one StickerTextView_Gif. A caller
 * gives the sticker to setUpdateText, which puts its text in the edit field and requests the soft
 * keyboard. The confirm button runs textud, saving the trimmed input into that sticker and closing
 * the dialog, while cancel, back and onStop hide the keyboard and dismiss. updatedTextview carries
 * the sticker from setUpdateText to textud, so that order is required; two helpers also store one
 * string in the preferences file named by prefsName.
 */
package com.dalladex.lovelocketandringphotoframes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;

public class DialogView_WindowGif extends Dialog{
    /**
     * Obtained again in intiView, in its focus callback and in setUpdateText before use.
     */
    InputMethodManager inputMethod;
    EditText editText;
    ImageButton cancelButton;
    ImageButton setTextButton;
    /**
     * Sticker updated by textud; remains null until setUpdateText runs.
     */
    public StickerTextView_Gif updatedTextview;

    /**
     * Preferences file shared by GetSharepreFerenceName and ShredPreferenceName.
     */
    String prefsName = "TextViewData";
    public DialogView_WindowGif(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Has to run before setHint, because editText is assigned by findViewById only inside
        // intiView.
        intiView();
        editText.setHint("Comment.........");
    }

    public String GetSharepreFerenceName(){
        // Null comes back when nothing was stored under the key, as null is the default given to
        // getString.
        String checkFirst = getContext().getSharedPreferences(prefsName, getContext().MODE_PRIVATE).getString("isCommingfromPreviousActivity", null);
        System.out.println("!!!!!!!!!!!!! checkFirst "+checkFirst );
        return checkFirst;
    }

    public void InvisibleSoftKeyBoard(){
        // The keyboard is hidden through the focused view's window token; with no focused view the
        // method does nothing.
        View view1 = getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
    }

    public void ShredPreferenceName(String ac){
        // Saves ac under the key that GetSharepreFerenceName later reads.
        SharedPreferences.Editor editSharedPre = getContext().getSharedPreferences(prefsName, getContext().MODE_PRIVATE).edit();
        editSharedPre.putString("isCommingfromPreviousActivity", ac);
        editSharedPre.apply();
        editSharedPre.commit();
    }

    public void intiView(){
        setContentView(R.layout.dialog);
        cancelButton=findViewById(R.id.cancel_dialog);
        setTextButton=findViewById(R.id.setText_inStickerView);
        editText=findViewById(R.id.textEdit_update);
        // Requests the keyboard on window focus and pans the layout instead of resizing it,
        // keeping the field in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inputMethod = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard with SHOW_FORCED straight after inflation; the focus callback
        // repeats it on later focus changes.
        inputMethod.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
        editText.requestFocus();
        // Only in effect until setUpdateText sets its own listener, since a View keeps one
        // OnFocusChangeListener.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Deferred with post so it runs on the UI thread once the focus change is done,
                // and focus and cursor act on the settled view.
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        inputMethod = (InputMethodManager)
                                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethod.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
                        editText.requestFocus();
                        editText.setPressed(true);
                        editText.setSelection(editText.getText().length());
                    }
                });
            }
        });

        editText.requestFocus();
        editText.setPressed(true);
        // Cursor is placed after the text; for an empty field that is position 0.
        editText.setSelection(editText.getText().length());

        setTextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                textud();

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing leaves the field empty for the next opening; the sticker keeps its
                // text.
                editText.setText(null);
                InvisibleSoftKeyBoard();
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isShowing()){
            dismiss();
        }

        InvisibleSoftKeyBoard();
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard and dismisses each time the dialog stops.
        InvisibleSoftKeyBoard();
        dismiss();
    }



    public void setUpdateText(StickerTextView_Gif stickerTextView) {
        updatedTextview=stickerTextView;
        System.out.println("############ StickerTextViewFrame .getText "+stickerTextView.getText());
        editText.setText(stickerTextView.getText());
        // The placeholder "Double tap to edit" is replaced by an empty field so the hint appears.
        // Other text, for example "Smile", is copied with the cursor after its 5 characters.
        if(stickerTextView.getText().equals("Double tap to edit")){
            editText.setText("");
        }else {

            editText.setText(stickerTextView.getText());
            editText.setSelection(stickerTextView.getText().length());
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inputMethod = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethod.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
        editText.requestFocus();
        // Only decides which message is logged.
        if (inputMethod.isAcceptingText()) {
            System.out.println("Software Keyboard was shown");
        }else System.out.println("Software Keyboard was not shown");
        editText.setPressed(true);
        editText.setSelection(editText.getText().length());
        // Supersedes the intiView listener. Each focus change asks for the keyboard first with
        // SHOW_IMPLICIT and then with SHOW_FORCED, and resets the cursor to the end.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        inputMethod.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                        editText.requestFocus();
                        editText.setPressed(true);
                        editText.setSelection(editText.getText().length());
                    }
                });
            }
        });

    }

    public void textud() {
        // Trimming maps all-space input to "" so it is rejected; "  wow " becomes "wow".
        String s = editText.getText().toString().trim();
        String TEXT_EMPTY = "Please write something to save text!!";

        if (s.equals("")) {
            // The dialog stays open and the sticker keeps its previous text.
            Toast.makeText(getContext(), TEXT_EMPTY, Toast.LENGTH_SHORT).show();
            return;
        }
        // updatedTextview must be set by setUpdateText beforehand, or this call hits null.
        updatedTextview.setText(s);
        InvisibleSoftKeyBoard();
        dismiss();
        // Cleared after dismissal so the next opening starts blank until setUpdateText fills it.
        editText.setText(null);

    }
}
