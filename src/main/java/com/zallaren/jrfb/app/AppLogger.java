/*
 * Static logging wrapper over android.util.Log with one shared tag; every method returns without
 * logging unless DEV is true.
 */
package com.zallaren.jrfb.app;

import android.util.Log;

public class AppLogger {
    /**
     * A static boolean defaults to false, so nothing is logged until some code sets this.
     */
    public static boolean DEV;
    public static  String TAG = "applogger";
    public static void info(String msg){
        if(!DEV){
            return;
        }
        Log.i(TAG, msg);
    }
    public static void debug(String msg){
        if(!DEV){
            return;
        }
        Log.d(TAG, msg);
    }
    public static void error(String msg){
        if(!DEV){
            return;
        }
        Log.e(TAG, msg);
    }
}
