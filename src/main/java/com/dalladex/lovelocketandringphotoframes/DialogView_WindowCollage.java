/*
 * Shows a fullscreen translucent dialog in which the user edits the text of one
 * StickerTextView_collage. setUpdateText stores the sticker, loads its text into the edit field
 * and requests the soft keyboard. The confirm button calls textud, which trims the input, writes
 * it to the stored sticker and closes the dialog; cancel, back and onStop only hide the keyboard
 * and dismiss. Because textud depends on updatedTextview, setUpdateText has to be called first;
 * two helpers also keep one string in the preferences file named by prefsName.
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

public class DialogView_WindowCollage extends Dialog{
    /**
     * Reassigned in intiView, in its focus callback and in setUpdateText before each use.
     */
    InputMethodManager inputMethod;
    EditText editText;
    ImageButton cancelButton;
    ImageButton setTextButton;
    /**
     * Target of textud; null until setUpdateText assigns it.
     */
    public StickerTextView_collage updatedTextview;

    /**
     * Preferences file read by GetSharepreFerenceName and written by ShredPreferenceName.
     */
    String prefsName = "TextViewData";
    public DialogView_WindowCollage(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must come before setHint, since editText is only found by findViewById in intiView.
        intiView();
        editText.setHint("Comment.........");
    }

    public String GetSharepreFerenceName(){
        // Gives null if the key was never stored, because null is the default passed to getString.
        String checkFirst = getContext().getSharedPreferences(prefsName, getContext().MODE_PRIVATE).getString("isCommingfromPreviousActivity", null);
        System.out.println("!!!!!!!!!!!!! checkFirst "+checkFirst );
        return checkFirst;
    }

    public void InvisibleSoftKeyBoard(){
        // Uses the focused view's window token to hide the keyboard; with no focused view nothing
        // happens.
        View view1 = getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
    }

    public void ShredPreferenceName(String ac){
        // Writes ac under the key GetSharepreFerenceName reads back.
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
        // Keyboard shown when the window gains focus; the content pans rather than resizes,
        // keeping the field above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inputMethod = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard toggle right after inflation; the focus callback repeats it on later
        // focus changes.
        inputMethod.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
        editText.requestFocus();
        // Active only until setUpdateText sets another listener, since a View holds one
        // OnFocusChangeListener at a time.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Posting runs the work on the UI thread after the focus change completes, so
                // focus and selection apply to the settled view.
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
        // Cursor goes after the current text; an empty field gives position 0.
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
                // Emptying the field means the next opening starts blank; the sticker is not
                // touched.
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
        // Every stop of the dialog hides the keyboard and dismisses.
        InvisibleSoftKeyBoard();
        dismiss();
    }



    public void setUpdateText(StickerTextView_collage stickerTextView) {
        updatedTextview=stickerTextView;
        System.out.println("############ stickerTextView .getText "+stickerTextView.getText());
        editText.setText(stickerTextView.getText());
        // The placeholder "Double tap to edit" leaves the field empty so the hint shows. Other
        // text such as "Hi there" is copied, with the cursor after its 8 characters.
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
        // The result only selects which line is logged.
        if (inputMethod.isAcceptingText()) {
            System.out.println("Software Keyboard was shown");
        }else System.out.println("Software Keyboard was not shown");
        editText.setPressed(true);
        editText.setSelection(editText.getText().length());
        // Overrides the intiView listener. Each focus change requests the keyboard with
        // SHOW_IMPLICIT, then again with SHOW_FORCED, and puts the cursor back at the end.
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
        // After trim, input of only spaces becomes "" and is refused; " love " is stored as
        // "love".
        String s = editText.getText().toString().trim();
        String TEXT_EMPTY = "Please write something to save text!!";

        if (s.equals("")) {
            // Returning here keeps the dialog open and the sticker unchanged.
            Toast.makeText(getContext(), TEXT_EMPTY, Toast.LENGTH_SHORT).show();
            return;
        }
        // Relies on setUpdateText having set updatedTextview; otherwise this call meets null.
        updatedTextview.setText(s);
        InvisibleSoftKeyBoard();
        dismiss();
        // Cleared after dismiss so a reused dialog starts empty until setUpdateText fills it
        // again.
        editText.setText(null);

    }
}
