// Stand-in for the Bukkit API, which no registry serves: only what the plug-ins here use.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** Keeps the listener, so that the server hands it each event of that type. */
	void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin);
}
