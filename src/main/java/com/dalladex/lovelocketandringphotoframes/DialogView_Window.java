/*
 * Shows a fullscreen translucent dialog in which the user edits the text of one
 * StickerTextView_single. A caller passes the sticker to setUpdateText, which copies its text into
 * the edit field and requests the soft keyboard. The confirm button runs textud, which writes the
 * trimmed text back to that sticker and closes the dialog. Cancel, back and onStop hide the
 * keyboard and dismiss without changing the sticker. The sticker is held in updatedTextview
 * between those calls, so setUpdateText must run before textud; two helpers also read and write
 * one string in the preferences file named by prefsName.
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

public class DialogView_Window extends Dialog{
    /**
     * Looked up again in intiView, in its focus callback and in setUpdateText before each use.
     */
    InputMethodManager inputMethod;
    EditText editText;
    ImageButton cancelButton;
    ImageButton setTextButton;
    /**
     * Sticker that textud writes into; it stays null until setUpdateText runs.
     */
    public StickerTextView_single updatedTextview;
    /**
     * Preferences file used by both GetSharepreFerenceName and ShredPreferenceName.
     */
    String prefsName = "TextViewData";
    public DialogView_Window(@NonNull Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // intiView must run before the hint is set, because editText is found by findViewById only
        // inside it.
        intiView();
        editText.setHint("Comment.........");
    }

    public String GetSharepreFerenceName(){
        // Returns null when the key has never been written, since null is the default passed to
        // getString.
        String checkFirst = getContext().getSharedPreferences(prefsName, getContext().MODE_PRIVATE).getString("isCommingfromPreviousActivity", null);
        System.out.println("!!!!!!!!!!!!! checkFirst "+checkFirst );
        return checkFirst;
    }

    public void InvisibleSoftKeyBoard(){
        // Hides the keyboard for whichever view has focus in this dialog; when nothing is focused
        // there is no window token, and the method does nothing.
        View view1 = getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
        }
    }

    public void ShredPreferenceName(String ac){
        // Stores ac under the key that GetSharepreFerenceName reads, so a later read returns ac.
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
        // Asks for the keyboard whenever the window gains focus, and pans the content instead of
        // resizing it so the edit field stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        inputMethod = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard with SHOW_FORCED right after the layout is inflated; the focus
        // callback below repeats this on each focus change.
        inputMethod.toggleSoftInputFromWindow(editText.getApplicationWindowToken(),InputMethodManager.SHOW_FORCED,0);
        editText.requestFocus();
        // This listener lasts only until setUpdateText installs its own, because a View keeps a
        // single OnFocusChangeListener.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Posting queues the work on the UI thread after the focus change finishes, so
                // focus and cursor are set on the settled view.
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
        // Puts the cursor after the current text; for an empty field that is position 0.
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
                // Clearing the field makes the next opening start empty; the sticker keeps its old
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
        // Hides the keyboard and closes the dialog whenever it stops.
        InvisibleSoftKeyBoard();
        dismiss();
    }



    public void setUpdateText(StickerTextView_single stickerTextView) {
        updatedTextview=stickerTextView;
        System.out.println("############ StickerTextView .getText "+stickerTextView.getText());
        editText.setText(stickerTextView.getText());
        // The placeholder "Double tap to edit" is not copied, so the field starts empty and the
        // hint shows. Any other text, for example "Hello", is copied, and the cursor goes after
        // its 5 characters.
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
        // isAcceptingText only chooses the log message; it does not change what follows.
        if (inputMethod.isAcceptingText()) {
            System.out.println("Software Keyboard was shown");
        }else System.out.println("Software Keyboard was not shown");
        editText.setPressed(true);
        editText.setSelection(editText.getText().length());
        // Replaces the listener set in intiView. On each focus change it asks for the keyboard
        // twice, first with SHOW_IMPLICIT and then with SHOW_FORCED, and moves the cursor back to
        // the end.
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
        // Trimming turns input made only of spaces into "" so it is rejected; "  hi " is saved as
        // "hi".
        String s = editText.getText().toString().trim();
        String TEXT_EMPTY = "Please write something to save text!!";

        if (s.equals("")) {
            // The dialog stays open so the user can keep typing, and the sticker keeps its old
            // text.
            Toast.makeText(getContext(), TEXT_EMPTY, Toast.LENGTH_SHORT).show();
            return;
        }
        // updatedTextview must already be set by setUpdateText, or this call fails on null.
        updatedTextview.setText(s);
        InvisibleSoftKeyBoard();
        dismiss();
        // Cleared after dismissal so a reused dialog opens empty until setUpdateText fills it.
        editText.setText(null);

    }
}
