/*
 * Shows Android Toast messages, mainly by mapping an exception to a fixed user-facing text and a
 * display length.
 */
package com.norsavia.outfactorycheck.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.norsavia.outfactorycheck.common.error.NorsaviaCredentialsException;
import com.norsavia.outfactorycheck.common.error.NorsaviaException;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Contains common code for showing popups and notifications.
 *
 */
public class NotificationsUtil {

    @SuppressWarnings("unused")
    private static final String TAG = "NotificationsUtil";


    /**
     * Branches are tested in order and the first match wins. Both socket exceptions are
     * IOException subtypes, so they must be checked before IOException or they would get its
     * message. A NorsaviaException shows its own message for a long time, or a fixed text for a
     * short time when the message is null.
     */
    public static void ToastReasonForFailure(Context appContex, Exception e) {

        // A null exception gets the same text as the final fallback, but shown briefly.
        if (e == null) {
            Toast.makeText(appContex,"\u51fa\u73b0\u4e86\u5176\u5b83\u95ee\u9898. \u8bf7\u91cd\u8bd5!",Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketTimeoutException) {
            Toast.makeText(appContex,"\u670d\u52a1\u5668\u6ee1\u8f7d\uff0c\u8bf7\u6c42\u8d85\u65f6!",Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketException) {
            Toast.makeText(appContex,"\u670d\u52a1\u5668\u6ca1\u6709\u54cd\u5e94",Toast.LENGTH_LONG).show();

        } else if (e instanceof IOException) {
            // No internet access
            Toast.makeText(appContex,"\u65e0\u53ef\u7528\u7f51\u7edc",Toast.LENGTH_SHORT).show();


        } else if (e instanceof NorsaviaCredentialsException) {
            // Credentials exception

            Toast.makeText(appContex,"\u8ba4\u8bc1\u5931\u8d25.",Toast.LENGTH_SHORT).show();
        } else if (e instanceof NorsaviaException) {
            // Any other NorsaVia exception

            Toast.makeText(appContex,e.getMessage()==null?"\u65e0\u6548\u8bf7\u6c42":e.getMessage(),e.getMessage()==null?Toast.LENGTH_SHORT:Toast.LENGTH_LONG).show();

        } else {
            // This is the fallback for any other exception type.
            Toast.makeText(appContex,"\u51fa\u73b0\u4e86\u5176\u5b83\u95ee\u9898. \u8bf7\u91cd\u8bd5!",Toast.LENGTH_LONG).show();

        }
    }

    public static void ToastMessage(Context appContex, String errormsg){

            // The text is shown unchanged and always uses LENGTH_LONG.
            Toast.makeText(appContex,errormsg,Toast.LENGTH_LONG).show();

    }

    public static void ToastMessageGravity(Context appContex, String errormsg,int heigth){
        Toast toastCenter = Toast.makeText(appContex,errormsg,Toast.LENGTH_SHORT);
        // The x offset is 0, so the toast stays centred horizontally and is raised heigth pixels
        // above the bottom edge.
        toastCenter.setGravity(Gravity.BOTTOM,0,heigth);
        toastCenter.show();
    }

}
