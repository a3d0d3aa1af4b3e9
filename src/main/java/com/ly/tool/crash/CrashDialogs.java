/*
 * Builds and shows AlertDialogs whose texts may be given as string resource ids or as objects, and
 * copies text to the system clipboard. The show methods form a chain: each fills in one default
 * and calls the next, down to showSizedDialog. showSizedDialog gets the dialog from createDialog,
 * shows it and may resize the message text. createDialog turns every text through toText and wires
 * each button to a DialogClickListener. A failed clipboard copy falls back to showNotice, so the
 * copy path ends in the same dialog chain.
 */
package com.ly.tool.crash;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ly.tool.util.ExceptionUtil;
import com.ly.tool.util.ToastHelper;
import com.ly.tool.util.ToastUtil;

public class CrashDialogs {

    /**
     * Tag passed to ToastHelper.d when a clipboard copy throws.
     */
    private static final String TAG = "a";

    /**
     * 创建一个通用的Dialog
     *
     * @param title    资源文件的Id或者字符串
     * @param message  资源文件的id或者字符串
     * @param positive 资源文件的id或者字符串
     * @param neutral  资源文件的id或者字符串
     * @param negative 资源文件的id或者字符串
     */
    public static AlertDialog createDialog(Context context,
                                           Object title,
                                           final Object message,
                                           Object positive,
                                           Object neutral,
                                           Object negative,
                                           final DialogClickListener listener,
                                           final boolean dismissOnClick,
                                           boolean cancelable) {
        // A null context yields null instead of a dialog; showSizedDialog checks for this and only
        // prints an error.
        if (context == null) {
            return null;
        }
        final String messageString;
        final String titleString;
        final String positiveText;
        final String neutralText;
        final String negativeText;
        // Every text goes through toText, so a null argument gives null here and that title,
        // message or button is left out.
        titleString = toText(context, title);
        messageString = toText(context, message);
        positiveText = toText(context, positive);
        neutralText = toText(context, neutral);
        negativeText = toText(context, negative);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is added only when its text is non-null; showDialog, for example, passes null
        // positive and neutral texts, so only the negative button appears.
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    // The listener runs before any dismiss, so it still sees the dialog open;
                    // beforePositiveClick is always called ahead of onPositiveClick.
                    if (listener != null) {
                        listener.beforePositiveClick();
                        listener.onPositiveClick(dialog, which);
                    }
                    if (dismissOnClick) {
                        dialog.dismiss();
                    }
                }
            });
        }
        if (neutralText != null) {
            builder.setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    // Same order as the positive button: beforeNeutralClick, then onNeutralClick,
                    // then the optional dismiss.
                    if (listener != null) {
                        listener.beforeNeutralClick();
                        listener.onNeutralClick(dialog, which);
                    }
                    if (dismissOnClick) {
                        dialog.dismiss();
                    }
                }
            });
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    // For the negative button the listener's cancel() runs first, then
                    // onNegativeClick.
                    if (listener != null) {
                        listener.cancel();
                        listener.onNegativeClick(dialog, which);
                    }
                    if (dismissOnClick) {
                        dialog.dismiss();
                    }
                }
            });
        }
        // Title and message are set on the created dialog rather than on the builder; cancelable
        // decides whether back or an outside touch closes it.
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        if (titleString != null) {
            dialog.setTitle(titleString);
        }
        if (messageString != null) {
            dialog.setMessage(messageString);
        }
        return dialog;
    }

    /**
     * 将object转成text
     */
    public static String toText(Context context, Object object) {
        // Stays null when context or object is null, which callers read as "leave this part out".
        String text = null;
        if (context != null && object != null) {
            // Any Integer is treated as a string resource id, so a number meant to be shown
            // literally must be passed as a String.
            if (object instanceof Integer) {
                text = context.getString((Integer) object);
            } else if (object instanceof String) {
                text = (String) object;
            } else if (object != null) {
                text = object.toString();
            }
        }
        return text;
    }

    /**
     * 复制内容到剪切板并提示
     */
    public static void copyAndNotify(Context context, String content) {
        copyToClipboard(context, content, true);
    }

    /**
     * 拷贝内容到剪切板
     *
     * @param content
     * @param notify  是否提示复制成功
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void copyToClipboard(Context context, String content, boolean notify) {
        // A null context or an empty or null content returns silently, with no copy and no toast.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            // Both branches fetch the same clipboard service; the newer branch wraps the text in a
            // plain-text ClipData with a fixed label, the older one sets the text directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager clipboardManager = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", content);
                clipboardManager.setPrimaryClip(clipData);
            } else {
                ClipboardManager clipboardManager = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(content);
            }
            if (notify) {
                // The success toast is shown only when notify is true; copyAndNotify always passes
                // true.
                ToastUtil.show("调试内容复制成功.");
            }
        } catch (Exception e) {
            // On failure the stack trace is logged and printed, and a notice dialog is opened with
            // the same context, so the context must be able to host a dialog.
            ToastHelper.d(TAG, ExceptionUtil.getStackTraceString(e));
            e.printStackTrace();
            showNotice(context, "软件异常：此次复制异常，请重新下载最新版本的软件.");
        }
    }

    /**
     * 一类默认的弹窗（标题是提示，只有一个关闭按钮）
     */
    public static void showNotice(Context context, Object content) {
        // String concatenation turns a null content into the text "null". A textSize of -1 is
        // below 12, so the message keeps its theme size. Only a negative (close) button is shown.
        showDialog(context, "提示", "" + content, "关闭", -1);
    }

    /**
     * 一般说来只有右边一个按钮的弹窗
     *
     * @param title        Title标题显示
     * @param message      Message显示
     * @param negativeText 右边按钮显示的内容
     * @param textSize     Message显示的字体大小
     */
    public static void showDialog(Context context,
                                  Object title,
                                  Object message,
                                  Object negativeText,
                                  float textSize) {
        // Passes null for the positive text, so the dialog has at most the negative button.
        showDialogWithListener(context, title, message, null, negativeText, null, textSize);
    }

    /**
     * @param title          标题显示
     * @param message        消息显示
     * @param negativeText   右边按钮显示
     * @param textSize       Message显示的字体大小
     * @param dialogListener 弹窗点击的回调函数
     */
    public static void showDialogWithListener(Context context,
                                              Object title,
                                              Object message,
                                              Object positiveText,
                                              Object negativeText,
                                              final DialogClickListener dialogListener,
                                              float textSize) {
        // Passes null for the neutral text, so no neutral button is created.
        showDialogWithButtons(context, title, message, positiveText, null, negativeText, dialogListener, textSize);
    }

    /**
     * @param title          标题显示
     * @param message        消息显示
     * @param negativeText   右边按钮显示
     * @param textSize       Message显示的字体大小
     * @param dialogListener 弹窗点击的回调函数
     */
    public static void showDialogWithButtons(Context context,
                                             Object title,
                                             Object message,
                                             Object positiveText,
                                             Object neutralText,
                                             Object negativeText,
                                             final DialogClickListener dialogListener,
                                             float textSize) {
        // Fixes dismissAfterClick to true, so every button click dismisses the dialog.
        showDialogCancelable(context, title, message, positiveText, neutralText, negativeText, dialogListener, textSize, true);
    }

    /**
     * @param title              弹窗的标题
     * @param message            弹窗的内容
     * @param positiveText       正确按钮的内容
     * @param negativeText       错误按钮的内容
     * @param dialogListener     弹窗监听状态的接口
     * @param textSize           文字的大小
     * @param dismissAfterClick  点击后是否要dismiss弹窗
     */
    public static void showDialogCancelable(Context context,
                                            Object title,
                                            Object message,
                                            Object positiveText,
                                            Object neutralText,
                                            Object negativeText,
                                            final DialogClickListener dialogListener,
                                            float textSize,
                                            final boolean dismissAfterClick) {
        // Fixes cancelable to true, so back or an outside touch can close the dialog.
        showSizedDialog(context, title, message, positiveText, neutralText, negativeText,
                dialogListener, textSize, dismissAfterClick, true);
    }

    /**
     * @param title              弹窗的标题
     * @param message            弹窗的内容
     * @param positiveText       正确按钮的内容
     * @param negativeText       错误按钮的内容
     * @param dialogListener     弹窗监听状态的接口
     * @param textSize           文字的大小
     * @param dismissAfterClick  点击后是否要dismiss弹窗
     * @param cancelable         弹窗是否可以被点击之外的地方取消
     */
    public static void showSizedDialog(Context context,
                                       Object title,
                                       Object message,
                                       Object positiveText,
                                       Object neutralText,
                                       Object negativeText,
                                       final DialogClickListener dialogListener,
                                       float textSize,
                                       final boolean dismissAfterClick,
                                       boolean cancelable) {
        AlertDialog alertDialog =
                createDialog(context, title, message, positiveText, neutralText, negativeText,
                        dialogListener, dismissAfterClick, cancelable);
        if (alertDialog != null) {
            // The dialog is shown before the message view is looked up, because the view exists
            // only once the dialog's content has been built.
            alertDialog.show();
            // Sizes of 12 or more are applied in sp, e.g. 16 gives 16sp; anything smaller, such as
            // the -1 from showNotice, keeps the default size.
            if (textSize >= 12) {
                try {
                    // If there is no message view (no message was set), the exception is caught
                    // and only printed, and the dialog stays shown.
                    TextView textView = alertDialog.findViewById(android.R.id.message);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize < 12 ? 12 : textSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Reached only when createDialog returned null, which happens for a null context.
            System.err.println(CrashDialogs.class.getName() + "::popDialog is error...");
        }
    }

    //弹窗按钮点击的回调
    public static interface DialogClickListener {
        /**
         * Per click, createDialog calls beforePositiveClick then onPositiveClick,
         * beforeNeutralClick then onNeutralClick, or cancel then onNegativeClick.
         */
        public void onPositiveClick(DialogInterface dialog, int which);
        public void onNeutralClick(DialogInterface dialog, int which);
        public void onNegativeClick(DialogInterface dialog, int which);
        public void beforePositiveClick();
        public void beforeNeutralClick();
        public void cancel();
    }

    /**
     * Gives empty bodies for the three on*Click methods; being abstract, a subclass must still
     * implement beforePositiveClick, beforeNeutralClick and cancel.
     */
    public static abstract class DialogClickAdapter implements DialogClickListener {

        @Override
        public void onPositiveClick(DialogInterface dialog, int which) {
        }

        @Override
        public void onNeutralClick(DialogInterface dialog, int which) {
        }

        @Override
        public void onNegativeClick(DialogInterface dialog, int which) {
        }
    }
}
