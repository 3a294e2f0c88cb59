/*
 * Shows each player's PM availability by reading PeeMer.declined, with a red [-] for refusing
 * players and a green [^] otherwise.
 */
package net.dramevex;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class playerL extends PlayerListener {
	
	public void onPlayerJoin (PlayerJoinEvent event) {
		Player p= event.getPlayer();
		if (PeeMer.declined.containsKey(p)) {
			 // Prepends the marker and keeps the existing join text.
			 event.setJoinMessage(ChatColor.RED + " [-] " + ChatColor.YELLOW +event.getJoinMessage());
		 } else {
			 event.setJoinMessage(ChatColor.GREEN + " [^] " + ChatColor.YELLOW +event.getJoinMessage());
		 }
	}
	
	public void onPlayerChat(PlayerChatEvent event) {
        Player player = event.getPlayer();
        
        // Rebuilt on every chat event, so a toggle shows on the next message, and any other
        // display name becomes the plain name.
        if (PeeMer.declined.containsKey(player)) {
            player.setDisplayName(ChatColor.RED + "[-] " + ChatColor.WHITE + player.getName());
        } else {
            player.setDisplayName(PeeMer.green + "[^] " + ChatColor.WHITE + player.getName());
        }
    }
}
