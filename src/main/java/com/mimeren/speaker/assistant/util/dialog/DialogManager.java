/*
 * Shows at most one tips dialog and one permissions dialog, each inflated from its own layout with
 * two buttons. The dialogs are kept in static fields shared by all callers, so a call can see
 * whether a dialog is already on screen. Each button dismisses its dialog, calls the matching
 * listener method and then clears the field. The tips text carries a clickable phrase that opens
 * the agreement screen. dismissAll closes whichever dialogs are showing.
 */
package com.mimeren.speaker.assistant.util.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.mimeren.speaker.assistant.R;

public class DialogManager {

    private static final String TAG = "DialogManager";

    /**
     * These are set when a dialog is built, and set back to null when one of its buttons closes it
     * or dismissAll runs.
     */
    private static AlertDialog tipsDialog;
    private static AlertDialog permissionsDialog;

    public static void showTipsDialog(Context context, OnDialogButtonClickListener listener) {
        Log.e(TAG, "showTipsDialog: " + tipsDialog);

        // Contexts that are not an Activity are ignored silently, because the layout inflater and
        // the finishing checks come from the Activity.
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.e(TAG, "Activity is finishing or destroyed, cannot show dialog.");
            return;
        }

        // Repeated calls do nothing while a tips dialog is on screen.
        if (tipsDialog != null && tipsDialog.isShowing()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.tips_dialog_layout, null);
        builder.setView(dialogView);
        // Assigned before the button lambdas run; the lambdas read this static field, not a local
        // copy.
        tipsDialog = builder.create();

        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView message = dialogView.findViewById(R.id.dialog_message);
        Button positiveButton = dialogView.findViewById(R.id.positive_button);
        Button negativeButton = dialogView.findViewById(R.id.negative_button);

        // 设置点击高亮部分的内容
        String text = context.getString(R.string.tips_content);
        SpannableString spannableString = new SpannableString(text);
        String clickStr = context.getString(R.string.tips_content_click_str);
        // start is -1 when the phrase is not in the text, and then no span is set. Example: "Read
        // the agreement" with phrase "agreement" gives start 9 and end 18.
        int start = text.indexOf(clickStr);
        int end = start + clickStr.length();
        if (start != -1 && end != -1) {
            ClickableSpan clickableSpan  = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent();
                    // An explicit intent naming the agreement activity by its full class name
                    // inside this app's own package.
                    intent.setComponent(new ComponentName(context.getPackageName(), "com.mimeren.speaker.assistant.pages.agreement.AgreementActivity"));
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The super call keeps the default link styling, and only the colour is taken
                    // from the resource.
                    ds.setColor(context.getColor(R.color.link_str_color));
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        message.setText(spannableString);
        // LinkMovementMethod lets taps reach the ClickableSpan, and a transparent highlight hides
        // the pressed background.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setHighlightColor(Color.TRANSPARENT);

        // Order: dismiss, then call back, then clear the field.
        positiveButton.setOnClickListener(v -> {
            tipsDialog.dismiss();
            listener.onPositiveButtonClick();
            tipsDialog = null;
        });
        negativeButton.setOnClickListener(v -> {
            tipsDialog.dismiss();
            listener.onNegativeButtonClick();
            tipsDialog = null;
        });

        // Only outside touches are blocked; if the dialog is cancelled another way, no listener
        // method runs.
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    public static void showPermissionsDialog(Context context, OnDialogButtonClickListener listener) {
        // Nothing is shown while either dialog is up, so an open tips dialog keeps this one back.
        if ((permissionsDialog != null && permissionsDialog.isShowing()) || (tipsDialog != null && tipsDialog.isShowing())) return;

        // Unlike showTipsDialog, this casts without a check, so a context that is not an Activity
        // throws ClassCastException here.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.permissions_dialog_layout, null);
        builder.setView(dialogView);
        permissionsDialog = builder.create();

        TextView message = dialogView.findViewById(R.id.dialog_message);
        Button positiveButton = dialogView.findViewById(R.id.positive_button);
        Button negativeButton = dialogView.findViewById(R.id.negative_button);

        // Plain text without any spans, unlike the tips dialog.
        message.setText(context.getString(R.string.permissions_tips1));

        positiveButton.setOnClickListener(v -> {
            permissionsDialog.dismiss();
            listener.onPositiveButtonClick();
            permissionsDialog = null;
        });
        negativeButton.setOnClickListener(v -> {
            permissionsDialog.dismiss();
            listener.onNegativeButtonClick();
            permissionsDialog = null;
        });

        permissionsDialog.setCanceledOnTouchOutside(false);
        permissionsDialog.show();
    }

    // 关闭所有弹窗
    public static void dismissAll() {
        // Only dialogs that are showing get dismissed and cleared; a reference to a dialog that is
        // not showing stays in place.
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            permissionsDialog.dismiss();
            permissionsDialog = null;
        }
    }

    /**
     * Exactly one of these is called per button press, after the dialog has been dismissed.
     */
    public interface OnDialogButtonClickListener {
        void onPositiveButtonClick();
        void onNegativeButtonClick();
    }
}
