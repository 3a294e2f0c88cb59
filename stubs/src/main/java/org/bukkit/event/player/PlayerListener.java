// Stand-in for the Bukkit API, which no registry serves: only what the plug-ins here use.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}

	public void onPlayerChat(PlayerChatEvent event) {
	}
}
