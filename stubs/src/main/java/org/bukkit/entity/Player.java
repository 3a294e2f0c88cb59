// Stand-in for the Bukkit API, which no registry serves: only what the plug-ins here use.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getName();

	Server getServer();

	String getDisplayName();

	void setDisplayName(String name);
}
