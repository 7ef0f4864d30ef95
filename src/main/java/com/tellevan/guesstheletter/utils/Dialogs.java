/*
 * Static helpers for one shared progress dialog and a text input dialog. The progress dialog sits
 * in a single static field, so only one can be open at a time, and each show needs a matching
 * hideProgressDialog. The text dialog passes a trimmed, non-empty value to its callback; cancel
 * calls nothing.
 */
package com.tellevan.guesstheletter.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Toast;

import com.tellevan.guesstheletter.R;

/**
 * Dialogs shared by the screens.
 */
public class Dialogs {

    /**
     * Keeps the Context it was built with until hidden; null while none is shown.
     */
    private static ProgressDialog progressDialog;

    /**
     * Receives the text the user confirmed in an input dialog.
     */
    public interface TextListener {
        void onText(String text);
    }

    /**
     * A progress dialog that the user cannot cancel, shown until hideProgressDialog.
     */
    public static void showProgressDialogTwo(Context context) {
        // Closes any earlier dialog first, so a second show never leaves one on screen that
        // nothing can dismiss.
        hideProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was already dismissed, so the next show starts fresh.
        progressDialog = null;
    }

    /**
     * Asks for a text, starting from the given one; an empty text is refused with a message.
     */
    public static void showTextDialog(final Context context, int title, String text, final TextListener listener) {
        final EditText input = new EditText(context);
        // A fixed id, so the field can be found by id among the dialog's views.
        input.setId(android.R.id.edit);
        input.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed before the check: "  " counts as empty, and "  Casa " arrives as
                        // "Casa".
                        String value = input.getText().toString().trim();
                        // The dialog closes in both cases; on empty input the listener is not
                        // called, and the user must open the dialog again.
                        if (value.isEmpty()) {
                            Toast.makeText(context, R.string.empty_name, Toast.LENGTH_SHORT).show();
                        } else {
                            listener.onText(value);
                        }
                    }
                })
                .show();
    }
}
