// Stand-in for the Bukkit API, which no registry serves: only what the plug-ins here use.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
