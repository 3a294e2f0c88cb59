// Stand-in for the Bukkit API, which no registry serves: only what the plug-ins here use.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	/** Sends the message to every online player. */
	void broadcastMessage(String message);

	Collection<? extends Player> getOnlinePlayers();

	/** The online player of that name, ignoring case, or null when there is none. */
	Player getPlayer(String name);
}
