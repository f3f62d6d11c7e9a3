/*
 * Builds an AlertDialog around an EditText preset with text and hint, shows it, and keeps it in
 * mDialog so dismiss can close it later. The positive button's click is replaced after showing, so
 * that button reports the text without closing the dialog. The negative button closes the dialog
 * with no callback.
 */
package com.landavik.kankan.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.landavik.kankan.R;

/**
 * A dialog with one text field. "确定" hands the trimmed text to the listener and leaves the dialog
 * open: the caller checks the text (an empty one is refused there) and calls dismiss on success.
 */
public class InputDialog {

    public interface OnDialogClickListener {
        void onDialogClickSure(String inputContent);
    }

    private AlertDialog mDialog;

    public void show(Activity activity, String text, final OnDialogClickListener listener, String title, String hint) {
        View view = View.inflate(activity, R.layout.dialog_input, null);
        final EditText etInput = (EditText) view.findViewById(R.id.et_input);
        etInput.setText(text);
        etInput.setHint(hint);
        mDialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        // AlertDialog buttons dismiss on any click, even with a null listener, and getButton
        // returns a button only once the dialog is shown, so the handler is swapped in onShow.
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDialogClickSure(etInput.getText().toString().trim());
                    }
                });
            }
        });
        mDialog.show();
    }

    public void dismiss() {
        // Guards a dismiss called before any show.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
