package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's Java glue between its JS and the native modules.
 */
public class SDKWrapper {
    private static final String TAG = "SDKWrapper";
    private static String userId = "";

    public static void n7jlog(String msg) {
        Log.d(TAG, msg);
    }

    /** The game's JS gives the signed-in user's id through this. */
    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /** Calls the JS function fn with arg as its one string argument. */
    public static void n7calltojs(String fn, String arg) {
        Cocos2dxJavascriptJavaBridge.evalString(fn + "(\"" + arg + "\")");
    }
}
