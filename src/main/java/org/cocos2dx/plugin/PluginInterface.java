/*
 * Lifecycle contract for a plugin: onInit takes a string map and a PluginWrapper listener and
 * returns a boolean, and the other methods relay activity and app events and the debug switch.
 */
package org.cocos2dx.plugin;

import android.content.Intent;

import java.util.Map;

public interface PluginInterface {
	public boolean onInit(Map<String, String> cpInfo, PluginWrapper.PluginWrapperListener listener);

	public void onDestroy();

	public void onStart();

	public void onStop();

	public void onPause();

	public void onResume();

	public void onAppBackground();

	public void onAppForeground();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void setDebugMode(boolean debugModeOn);
}
