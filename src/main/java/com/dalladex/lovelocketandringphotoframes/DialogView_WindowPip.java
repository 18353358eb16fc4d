/*
 * Shows a full-screen, translucent dialog that edits the text of one StickerTextView_pip.
 * setUpdateText copies the sticker's text into the field and remembers the sticker, and Set writes
 * the trimmed field back and closes. intiView, run from the constructor, builds the layout and
 * wires the buttons. The soft keyboard is forced up with the caret at the end of the text during
 * setup, in setUpdateText and after every focus change. Cancel, back and onStop each hide the
 * keyboard and dismiss.
 */
package com.dalladex.lovelocketandringphotoframes;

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

public class DialogView_WindowPip extends android.app.Dialog {

    /**
     * Assigned only in setUpdateText, so that call must come before Set is pressed and textud
     * runs.
     */
    public StickerTextView_pip updatedTextview;
    ImageButton setTextButton;
    ImageButton cancelButton;
    EditText editText;
    /**
     * Most users fetch it again from the context before use; the runnable set in setUpdateText
     * uses whatever value was last stored.
     */
    InputMethodManager inputMethodManager;

    String preferencesFileName="TextViewData";



    public DialogView_WindowPip(@NonNull Context context)
    {
        super(context,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ADJUST_PAN shifts the window rather than resizing it. setSoftInputMode replaces the
        // whole mode, so the later STATE_VISIBLE calls include ADJUST_PAN as well.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // intiView has to run first: it calls setContentView and assigns editText, which is null
        // until then.
        intiView();
        editText.setHint("Comment.........");

    }


    /**
     * Returns the string under isCommingfromPreviousActivity in the private file, or null when
     * that key was never written or was removed by ShredPreferenceName(null).
     */
    public  String  GetSharepreFerenceName()

    {
        SharedPreferences sharedPreferences=getContext().getSharedPreferences(preferencesFileName,getContext().MODE_PRIVATE);
        String   storedValue=   sharedPreferences.getString("isCommingfromPreviousActivity",null );

        System.out.println("!!!!!!!!!!!!!" + " checkFirst " +storedValue);

        return storedValue;

    }


    // hides the soft keyboard
    public void InvisibleSoftKeyBoard() {

        // The window token for hideSoftInputFromWindow comes from the focused view; when nothing
        // in the dialog has focus, the keyboard is left as it is.
        View view = getCurrentFocus();

        if (view != null) {

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    /**
     * Writes value under the key that GetSharepreFerenceName reads. A null value removes
     * the key.
     */
    public  void   ShredPreferenceName(String value)

    {

        SharedPreferences sharedPreferences=getContext().getSharedPreferences(preferencesFileName,getContext().MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();

        editor.putString("isCommingfromPreviousActivity", value);
        editor.apply();
        editor.commit();

    }

    public void intiView()
    {

        // The layout must be set first; findViewById returns null for ids not in the content view.
        setContentView(R.layout.dialog);

        cancelButton = findViewById(R.id.cancel_dialog);
        setTextButton = findViewById(R.id.setText_inStickerView);
        editText = findViewById(R.id.textEdit_update);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the keyboard open at once instead of waiting for a tap on the field.
        this.inputMethodManager.toggleSoftInputFromWindow(this.editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        this.editText.requestFocus();
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {



            public void onFocusChange(View view, boolean hasFocus) {
                // Posting runs the block after the current focus change is handled. hasFocus is
                // not checked, so losing focus also re-shows the keyboard and pulls focus back.
                DialogView_WindowPip.this.editText.post(new Runnable() {
                    public void run() {

                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.toggleSoftInputFromWindow(editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                        editText.requestFocus();
                        editText.setPressed(true);
                        editText.setSelection(editText.getText().length());
                    }
                });

            }
        });
        this.editText.requestFocus();
        this.editText.setPressed(true);
        // Places the caret after the last character: index 5 for "Hello", index 0 for an empty
        // field.
        this.editText.setSelection(this.editText.getText().length());


        setTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textud();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsaved edits are dropped and the sticker keeps its text. The keyboard is hidden
                // before dismiss, while the dialog still has the focused view that
                // InvisibleSoftKeyBoard needs.
                editText.setText(null);
                InvisibleSoftKeyBoard();
                dismiss();

            }
        });


    }


    @Override
    public void onBackPressed() {
        // The default back handling cancels a cancelable dialog; the isShowing check and dismiss
        // calls that follow close it whether or not that happened.
        super.onBackPressed();
        if(isShowing())
        {
            dismiss();
        }
        InvisibleSoftKeyBoard();
        dismiss();

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Hides the keyboard and dismisses whenever the dialog stops, whatever path led there.
        InvisibleSoftKeyBoard();

        dismiss();


    }


    public    void    setUpdateText(StickerTextView_pip stickerTextView)
    {
        this.updatedTextview=stickerTextView;
        System.out.println("############ stickerTextView .getText "+stickerTextView.getText());
        editText.setText(updatedTextview.getText());

        // Only an exact, case-sensitive match with the placeholder "Double tap to edit" empties
        // the field for fresh typing; other text, such as "Hello", is copied with the caret at
        // index 5.
        if (stickerTextView .getText().equals("Double tap to edit"))
        {
            editText.setText("");
        }

        else {
            editText.setText(stickerTextView.getText());
            editText.setSelection(stickerTextView.getText().length());
        }

        // show focus

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.inputMethodManager.toggleSoftInputFromWindow(this.editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        this.editText.requestFocus();

        if (inputMethodManager .isAcceptingText())
        {
            System.out.println("Software Keyboard was shown");

        } else {

            System.out.println("Software Keyboard was not shown");

        }
        this.editText.setPressed(true);
        this.editText.setSelection(this.editText.getText().length());

        // Replaces the listener set in intiView. This one adds an implicit show before the forced
        // show.
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {



            public void onFocusChange(View view, boolean hasFocus) {
                DialogView_WindowPip.this.editText.post(new Runnable() {
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                        editText.requestFocus();
                        editText.setPressed(true);
                        editText.setSelection(editText.getText().length());
                    }
                });

            }
        });


    }


    public void textud()
    {

        // Trimmed before the check, so "  hi  " is saved as "hi"; an empty or all-space field
        // shows a toast and leaves the dialog open and the sticker unchanged.
        String string= editText.getText().toString().trim();


        if (string.equals(""))
        {

            Toast.makeText(getContext(),"Please write something to save text!!",Toast.LENGTH_SHORT).show();

        }
        else {

            updatedTextview.setText(string);

            InvisibleSoftKeyBoard();
            dismiss();
            editText.setText(null);



        }



    }
}
