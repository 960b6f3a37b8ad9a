/*
 * Groups a plugin's name, string-keyed init parameters and debug flag, all assigned by the single
 * constructor.
 */
package org.cocos2dx.plugin;

import java.util.Map;

public class PluginInfo {

	public String name;
	public Map<String, String> initParams = null;
	public boolean debug;
	
	public PluginInfo(String _name, Map<String, String> _param, boolean _debug){
		name = _name;
		debug = _debug;
		initParams = _param;
	}
	
}
