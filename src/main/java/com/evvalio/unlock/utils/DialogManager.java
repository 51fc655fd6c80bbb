/*
 * Builds and shows a two-button alert dialog from text given through chained setters, then reports
 * the pressed button to a callback given at construction. showDialog reads title, message and
 * labels at the moment it runs, so the setters must come first.
 */
package com.evvalio.unlock.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogManager {
    private final Activity activity;
    /**
     * When true, back presses and touches outside cannot cancel the dialog, so only its buttons
     * close it.
     */
    private final boolean onlyButtonsClose;
    private final setOnButtonClick onButtonClick;
    private String title, message, firstButton, secondButton;

    public interface setOnButtonClick {
        /**
         * whitchOne is 1 for the first label, shown as the negative button, and 2 for the second,
         * shown as the positive button.
         */
        void onButtonClick(AlertDialog dialog, int whitchOne, ShowShare mAdSDK);
    }

    public DialogManager(Activity activity, boolean onlyButtonsClose, setOnButtonClick onButtonClick) {
        this.activity = activity;
        this.onlyButtonsClose = onlyButtonsClose;
        this.onButtonClick = onButtonClick;
    }

    public DialogManager setToastRes(String title, String message) {
        this.title = title;
        this.message = message;
        return this;
    }

    public DialogManager setButtonRes(String firstButton, String secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        return this;
    }

    public void showDialog() {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Every code other than the positive button maps to 1, and the last argument is
                // always null here.
                onButtonClick.onButtonClick((AlertDialog) dialog, which == DialogInterface.BUTTON_POSITIVE ? 2 : 1, null);
            }
        };
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setNegativeButton(firstButton, listener).setPositiveButton(secondButton, listener)
                .setCancelable(!onlyButtonsClose).show();
    }
}
