package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x game engine's activity. The engine (its GL view, native library and
 * game loop) is not part of this project; the app's activity only needs an Activity to extend.
 */
public class Cocos2dxActivity extends Activity {
}
