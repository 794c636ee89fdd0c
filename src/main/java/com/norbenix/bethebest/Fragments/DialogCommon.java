package com.norbenix.bethebest.Fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A message with an OK button that closes it.
 */
public class DialogCommon extends AlertDialog {

    public DialogCommon(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
    }
}
