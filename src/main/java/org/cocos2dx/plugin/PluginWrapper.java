/*
 * Holds only PluginWrapperListener, an empty interface whose sole use here is as a parameter type
 * of PluginInterface.onInit.
 */
package org.cocos2dx.plugin;

public class PluginWrapper {
	public interface PluginWrapperListener {
	}
}
