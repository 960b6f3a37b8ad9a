/*
 * Launcher activity of the app; all its behaviour comes from Cocos2dxActivity.
 */
package org.cocos2dx.lua;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
}
