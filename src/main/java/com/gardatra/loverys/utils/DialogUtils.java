/*
 * Builds the app's AlertDialogs and returns them unshown, so the caller must call show(). Two list
 * pickers wrap a caller-supplied adapter and place their window relative to an anchor view. All
 * the other builders inflate a custom template of a title, two messages and two buttons, then
 * fill, restyle or hide each part for their case. Their buttons run a caller Runnable, post
 * EventBus events or write preferences, then dismiss the dialog through a holder set right after
 * create(). Each custom builder stores its result in the shared static field, and five of them
 * first dismiss whatever that field still shows.
 */
package com.gardatra.loverys.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardatra.common.prefs.PrefsHelper;
import com.gardatra.data.model.IHolderItem;
import com.gardatra.loverys.R;
import com.gardatra.loverys.activity.settings.TermsActivity;
import com.gardatra.loverys.adapter.ListAdapter;
import com.gardatra.loverys.event.OnChangedNotificationItemEvent;
import com.gardatra.loverys.event.StartNotificationsActivityEvent;
import com.gardatra.loverys.event.SubscriptionFromVoucherEvent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public class DialogUtils {

    /**
     * Last custom dialog built by any method from getPromoCodeDialog onward, shared across all
     * callers. getRequestStatusResponseDialog, getRequestResponseDialog, getDeviceIdDialog,
     * getRetryDownloadDialog and getLogoutDialog dismiss it if it is still showing before they
     * replace it. The other custom builders overwrite it without dismissing, and the two pickers
     * never read or write it.
     */
    private static AlertDialog dialog = null;

    /**
     * Wraps the adapter in a RecyclerView dialog meant to drop down near view; cancelable by back
     * or outside touch, and not stored in the shared field.
     */
    public static AlertDialog getCategoriesPickerDialog(Activity activity, ViewGroup viewGroup,
                                                        ListAdapter adapter,
                                                        ArrayList<IHolderItem> list,
                                                        View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_recycler, viewGroup, false);
        builder.setView(dialogView);
        builder.setCancelable(true);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The adapter gets its own copy of list, so later edits to the caller's list do not change
        // the rows already handed over.
        adapter.setItems(new ArrayList<>(list));
        AlertDialog alertDialog = builder.create();


        Window window = alertDialog.getWindow();

        if(window != null) {
            // wlp is the window's own attribute object, changed in place rather than rebuilt.
            WindowManager.LayoutParams wlp = window.getAttributes();

            // START|TOP makes x and y offsets from the top-left instead of from the centre. y sits
            // 40dp below the anchor: with density 2 and view.getY() of 100, y = 100 + 80 = 180.
            // getX()/getY() are relative to the view's parent, not the screen.
            wlp.gravity = Gravity.START | Gravity.TOP;
            wlp.x = (int) view.getX();
            wlp.y = (int) view.getY() + (int) Utils.convertDpToPixel(40, activity);

            // Without dim-behind the content under the list stays at full brightness, so the
            // dialog looks like a dropdown.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return alertDialog;
    }

    /**
     * Identical to getCategoriesPickerDialog except that x is moved a further 500 raw pixels
     * right; pixels, not dp, so the on-screen distance changes with display density.
     */
    public static AlertDialog getStoriesLanguagesPickerDialog(Activity activity, ViewGroup viewGroup,
                                                        ListAdapter adapter,
                                                        ArrayList<IHolderItem> list,
                                                        View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_recycler, viewGroup, false);
        builder.setView(dialogView);
        builder.setCancelable(true);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setItems(new ArrayList<>(list));
        AlertDialog alertDialog = builder.create();


        Window window = alertDialog.getWindow();

        if(window != null) {
            WindowManager.LayoutParams wlp = alertDialog.getWindow().getAttributes();

            wlp.gravity = Gravity.START | Gravity.TOP;
            wlp.x = (int) view.getX() + 500;
            wlp.y = (int) view.getY() + (int) Utils.convertDpToPixel(40, activity);

            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return alertDialog;
    }

    /**
     * Voucher activation dialog whose message shows endTime formatted by
     * Utils.getTimestampFormatted; it is cancelable and uses the shared custom template.
     */
    public static AlertDialog getPromoCodeDialog(Activity activity, ViewGroup viewGroup, long endTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        // The click lambdas are built before the dialog exists and can only capture effectively
        // final locals, so they read the dialog from this holder, which is filled right after
        // create().
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        title.setText(activity.getString(R.string.activate_voucher));
        messageTop.setText(String.format(activity.getString(R.string.voucher_active_till), Utils.getTimestampFormatted(endTime,true)));
        messageBottom.setVisibility(View.GONE);
        button1.setText(activity.getString(R.string.activate));
        // Activate only posts SubscriptionFromVoucherEvent carrying the same endTime; it does not
        // dismiss, so the dialog stays open until Cancel, back or an outside touch.
        button1.setOnClickListener(view -> EventBus.getDefault().post(new SubscriptionFromVoucherEvent(endTime)));
        button2.setText(activity.getString(R.string.cancel));
        button2.setOnClickListener(view -> created.get().dismiss());
        builder.setView(dialogView);
        builder.setCancelable(true);

        dialog = builder.create();
        // Must follow create() and come before show(); a click lambda calling created.get() before
        // this would get null.
        created.set(dialog);

        if (dialog.getWindow() != null) {
            // A transparent window background lets only the inflated layout's own drawing show
            // instead of the theme's default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Asks the user to turn on push notifications. When hasToOpenNotifications is true it also
     * requests the notifications screen after enabling.
     */
    public static AlertDialog getEnableNotificationsDialog(Activity activity, ViewGroup viewGroup,
                                                           boolean hasToOpenNotifications) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        int padding = (int) Utils.convertDpToPixel(16, activity);
        // Without a title the message is the first visible element, so it gets 32dp of top padding
        // instead of the usual 16dp. For example, density 2 gives 64px on top and 32px on the
        // other sides.
        if(hasToOpenNotifications) {
            title.setVisibility(View.GONE);
            messageTop.setPadding(padding, (int) Utils.convertDpToPixel(32, activity), padding, padding);
        } else {
            title.setVisibility(View.VISIBLE);
            messageTop.setPadding(padding, padding, padding, padding);
        }
        String message = activity.getString(R.string.notifications_alert_message_terms_only);
        SpannableString ss = new SpannableString(String.format(activity.getString(R.string.notifications_alert_message_terms), message));
        // The span covers the first occurrence of the terms text inside the formatted sentence. If
        // the template were "Accept %s" and the terms text "Terms", the span would be [7, 12). The
        // formatted string must contain that text, because otherwise indexOf yields -1 and the
        // span range is invalid.
        int indexStart = ss.toString().indexOf(activity.getString(R.string.notifications_alert_message_terms_only));
        // Tapping the terms words opens TermsActivity on top of the caller without closing this
        // dialog.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, TermsActivity.class);
                activity.startActivity(intent);
            }
        }, indexStart, indexStart + message.length(), 0); // set span for - Term and Conditions
        messageBottom.setText(ss, TextView.BufferType.SPANNABLE);
        // A ClickableSpan receives taps only when the TextView has LinkMovementMethod; without it
        // the terms text is plain.
        messageBottom.setMovementMethod(LinkMovementMethod.getInstance());
        // Order is preference write, dismiss, then events, so listeners for
        // OnChangedNotificationItemEvent already see notifications enabled.
        // StartNotificationsActivityEvent is posted only in the hasToOpenNotifications case.
        button1.setOnClickListener(view -> {
            PrefsHelper.getInstance().setPushNotificationsEnabled(true);
            created.get().dismiss();
            EventBus.getDefault().post(new OnChangedNotificationItemEvent());
            if(hasToOpenNotifications) {
                EventBus.getDefault().post(new StartNotificationsActivityEvent());
            }
        });

        // Declining records a reminder through Utils.setNotificationDialogReminder and closes
        // without changing the preference.
        button2.setOnClickListener(view -> {
            Utils.setNotificationDialogReminder();
            created.get().dismiss();
        });
        builder.setView(dialogView);
        // Not cancelable, so back or an outside touch cannot skip the choice; one of the two
        // buttons must be pressed.
        builder.setCancelable(false);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Fixed title and message with a single OK that just dismisses; not cancelable, so OK is the
     * only way out.
     */
    public static AlertDialog getUnhandledExceptionDialog(Activity activity, ViewGroup viewGroup) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        title.setText(activity.getString(R.string.dialog_unhandled_exception_title));
        messageTop.setText(activity.getString(R.string.dialog_unhandled_exception_message));
        messageBottom.setVisibility(View.GONE);
        button1.setText(activity.getString(R.string.ok));
        button1.setOnClickListener(view -> {
            created.get().dismiss();
        });
        button2.setVisibility(View.GONE);
        builder.setView(dialogView);
        builder.setCancelable(false);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Shows a server response with the success or failure variant of the template, depending on
     * isSuccess. The optional runnable runs when OK is pressed.
     */
    public static AlertDialog getRequestStatusResponseDialog(Activity activity, ViewGroup viewGroup,
                                                             String response,
                                                             Runnable runnable,
                                                             boolean isSuccess) {
        // Closes any custom dialog still on screen from an earlier call, so this result does not
        // stack on top of it.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        // Both layouts must provide the same view ids, since the lookups below use the same ids
        // for either.
        View dialogView = activity.getLayoutInflater().inflate((isSuccess ? R.layout.view_custom_dialog_success : R.layout.view_custom_dialog_fail), viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        int padding = (int) Utils.convertDpToPixel(16, activity);
        messageTop.setPadding(padding, (int) Utils.convertDpToPixel(32, activity), padding, padding);
        messageTop.setText(response);
        button1.setText(activity.getString(R.string.ok));
        // runnable runs before dismiss, and dismiss targets this dialog through created, not the
        // shared field. A new dialog that the runnable builds and shows through these helpers
        // therefore stays open.
        button1.setOnClickListener(view -> {
            if(runnable != null) {
                runnable.run();
            }
            created.get().dismiss();
        });
        title.setVisibility(View.GONE);
        messageBottom.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        builder.setView(dialogView);
        builder.setCancelable(true);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Same as getRequestStatusResponseDialog but always with the neutral template. The caller
     * decides whether back or an outside touch may close it.
     */
    public static AlertDialog getRequestResponseDialog(Activity activity, ViewGroup viewGroup,
                                                       String response,
                                                       Runnable runnable,
                                                       boolean isCancelable) {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        int padding = (int) Utils.convertDpToPixel(16, activity);
        messageTop.setPadding(padding, (int) Utils.convertDpToPixel(32, activity), padding, padding);
        messageTop.setText(response);
        button1.setText(activity.getString(R.string.ok));
        button1.setOnClickListener(view -> {
            if(runnable != null) {
                runnable.run();
            }
            created.get().dismiss();
        });
        title.setVisibility(View.GONE);
        messageBottom.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        builder.setView(dialogView);
        builder.setCancelable(isCancelable);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Error text with a single OK that only dismisses; unlike the request dialogs it leaves any
     * earlier dialog in the shared field on screen.
     */
    public static AlertDialog getPurchasedErrorDialog(Activity activity, ViewGroup viewGroup,
                                                          String response) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        int padding = (int) Utils.convertDpToPixel(16, activity);
        messageTop.setPadding(padding, (int) Utils.convertDpToPixel(32, activity), padding, padding);
        messageTop.setText(response);
        button1.setText(activity.getString(R.string.ok));
        button1.setOnClickListener(view -> created.get().dismiss());
        button2.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        messageBottom.setVisibility(View.GONE);
        builder.setView(dialogView);
        builder.setCancelable(true);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Shows the device id and device name so the user can send them, with a button to copy the id.
     */
    public static AlertDialog getDeviceIdDialog(Activity activity, ViewGroup viewGroup) {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        int padding = (int) Utils.convertDpToPixel(16, activity);
        messageTop.setPadding(padding, (int) Utils.convertDpToPixel(32, activity), padding, padding);
        // Html.fromHtml turns the <b> and <br> tags into bold headings and line breaks; the id and
        // name are inserted into the markup as they are, without escaping.
        messageTop.setText(Html.fromHtml("<b>" + activity.getString(R.string.send_device_id) + "</b><br><br>" + activity.getString(R.string.device_id) + ":<br>" + Utils.getDeviceId(activity) + "<br><br><b>" + activity.getString(R.string.device_name_useful) + "</b><br><br>" + activity.getString(R.string.device_name) + ":<br>" + Utils.getDeviceName()));
        button1.setText(activity.getString(R.string.copy_id));
        // Copies only the device id, not the name. If no clipboard service is returned, nothing is
        // copied and no toast is shown, but the dialog still closes.
        button1.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager)
                    activity.getSystemService(Context.CLIPBOARD_SERVICE);
            if(clipboard != null) {
                // "Copied text" is the clip's user-visible label; the clip data is the id itself.
                ClipData clip = ClipData.newPlainText("Copied text", Utils.getDeviceId(activity));
                clipboard.setPrimaryClip(clip);
                Toast.makeText(activity, activity.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
            }
            created.get().dismiss();
        });
        title.setVisibility(View.GONE);
        messageBottom.setVisibility(View.GONE);
        button2.setText(activity.getString(R.string.cancel));
        button2.setOnClickListener(view -> created.get().dismiss());
        builder.setView(dialogView);
        builder.setCancelable(true);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Failure dialog with a single Retry button; not cancelable, so retrying is the only exit.
     */
    public static AlertDialog getRetryDownloadDialog(Activity activity, ViewGroup viewGroup,
                                                            String response,
                                                            Runnable runnable) {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog_fail, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        int padding = (int) Utils.convertDpToPixel(16, activity);
        messageTop.setPadding(padding, (int) Utils.convertDpToPixel(32, activity), padding, padding);
        messageTop.setText(response);
        button1.setText(activity.getString(R.string.retry));

        // The retry action runs before this dialog is dismissed, so a new download attempt starts
        // while it is still visible.
        button1.setOnClickListener(view -> {
            if(runnable != null) {
                runnable.run();
            }
            created.get().dismiss();
        });
        title.setVisibility(View.GONE);
        messageBottom.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        builder.setView(dialogView);
        builder.setCancelable(false);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }

    /**
     * Confirmation dialog with caller-supplied title and message; Yes runs runnable and closes,
     * Cancel only closes.
     */
    public static AlertDialog getLogoutDialog(Activity activity, String titleText, String message,
                                              ViewGroup viewGroup,
                                              Runnable runnable) {
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BaseDialogTheme);
        AtomicReference<AlertDialog> created = new AtomicReference<>();
        View dialogView = activity.getLayoutInflater().inflate(R.layout.view_custom_dialog, viewGroup, false);
        AppCompatTextView title = dialogView.findViewById(R.id.title);
        AppCompatTextView messageTop = dialogView.findViewById(R.id.message_top);
        AppCompatTextView messageBottom = dialogView.findViewById(R.id.message_bottom);
        AppCompatButton button1 = dialogView.findViewById(R.id.button_first);
        AppCompatButton button2 = dialogView.findViewById(R.id.button_second);
        title.setText(titleText);
        messageTop.setText(message);
        button1.setText(activity.getString(R.string.yes));

        button1.setOnClickListener(view -> {
            if(runnable != null) {
                runnable.run();
            }
            created.get().dismiss();
        });
        // Uses the resource-id overload of setText, which resolves to the same string as
        // activity.getString.
        button2.setText(R.string.cancel);
        button2.setOnClickListener(view -> created.get().dismiss());
        messageBottom.setVisibility(View.GONE);
        builder.setView(dialogView);
        // Not cancelable, so back cannot close it; Cancel is the way to decline.
        builder.setCancelable(false);

        dialog = builder.create();
        created.set(dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        return dialog;
    }
}
