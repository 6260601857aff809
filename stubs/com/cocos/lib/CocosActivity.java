/*
 * Stand-in for the Cocos engine's game activity, which is not served by any registry. The engine is
 * not rebuilt: this is a plain Activity base for AppActivity.
 */
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
