// Stand-in for the Cocos engine's Java-to-JS bridge, which runs inside the engine and is not here.
// It logs each script it is handed instead of running it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString: " + value);
    }
}
