/*
 * Shows each player's availability by reading PeeMer.declined: unavailable players get a red [-]
 * and available ones a green [^], on their join message and their chat display name.
 */
package net.dramevex;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;

public class playerL extends PlayerListener{
    @Override
    public void onPlayerJoin(PlayerJoinEvent event){
        Player p = event.getPlayer();
        if(PeeMer.declined.containsKey(p)){
        // The marker is prepended to the existing join message rather than replacing it.
        event.setJoinMessage(ChatColor.RED + "[-] " + ChatColor.YELLOW + event.getJoinMessage());
        }else{
            event.setJoinMessage(ChatColor.GREEN + "[^] " + ChatColor.YELLOW + event.getJoinMessage());
        }
    }
    @Override
    public void onPlayerChat(PlayerChatEvent event){
        Player p = event.getPlayer();
        if(PeeMer.declined.containsKey(p)){
            // The display name is rebuilt from the plain name on every chat, so it follows the
            // latest toggle and overwrites any display name set elsewhere.
            p.setDisplayName(ChatColor.RED + "[-] " + ChatColor.WHITE + p.getName());
        }else{
            p.setDisplayName(PeeMer.green + "[^] " + ChatColor.WHITE + p.getName());
        }
    }
}
