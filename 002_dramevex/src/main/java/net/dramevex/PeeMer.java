/*
 * Lets players send private messages with /pm and mark themselves unavailable to receive them. The
 * static declined map is the shared state. toggle adds or removes the sender, and the message
 * branch of onCommand refuses delivery to anyone in it. who colours names by it, and the playerL
 * listener reads it on join and chat to prefix names. onDisable only logs how many players are
 * still in the map.
 */
package net.dramevex;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PeeMer extends JavaPlugin{
    Plugin plugin;
    Logger logger = Logger.getLogger("Minecraft");
    static String prefix = "=[PeeMer]=";
    static ChatColor green = ChatColor.GREEN;
    static ChatColor darkgreen = ChatColor.DARK_GREEN;
    ChatColor gray = ChatColor.GRAY;
    
    private final static playerL pl = new playerL();
   
    /**
     * Membership alone marks a player as unavailable; the stored value is always true and is never
     * read.
     */
    public static HashMap<Player, Boolean>declined = new HashMap<Player, Boolean>();
    
    @Override
    public void onDisable(){
        this.logger.info(prefix + " Disabling plugin!");
        this.logger.info(prefix + " " + declined.size() + " player(s) was ignoring PM's when you reloaded");
        
    }
    
    @Override
    public void onEnable(){
        plugin = this;
        logger.info(prefix + " Enabling plugin!");
        PluginManager pm = this.getServer().getPluginManager();
        
        // Both events go to the one shared listener instance; without these registrations the join
        // and chat markers never appear.
        pm.registerEvent(Event.Type.PLAYER_JOIN, pl, Event.Priority.Monitor, this);
        pm.registerEvent(Event.Type.PLAYER_CHAT, pl, Event.Priority.Monitor, this);
           
    }
    
    /**
     * Flips membership and broadcasts the new state to everyone online: a first call adds the
     * player and announces unavailable, a second removes them and announces available.
     */
    public static void toggle(Player p){
        if(!declined.containsKey(p)){
            declined.put(p, true);
            p.getServer().broadcastMessage(darkgreen + "[PeeMer] " + ChatColor.RED + p.getName() + " is now unavailable!");
        }else{
            declined.remove(p);
            p.getServer().broadcastMessage(darkgreen + "[PeeMer] " + green + p.getName() + " is now available!");
        }
    }
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        // Returning false for a non-player makes the server show the command's usage instead.
        if(!(sender instanceof Player)){
            return false;
        }
        Player p = (Player) sender;
        
        if(cmd.getName().equalsIgnoreCase("pm")){// If the player typed /pm then do the following...
            if(args.length == 0){
                p.sendMessage(green + "Usage: " + darkgreen + "/pm [user] [message]");
            }
            
            // The words list and toggle are matched only as the sole argument, so with one
            // argument nothing else is done.
            if(args.length == 1){
                if(args[0].equalsIgnoreCase("list")){
                    who(p);
                }else if(args[0].equalsIgnoreCase("toggle")){
                    toggle(p);
                }
                
            }
            
            
            // The first argument is the recipient and the rest form the message, e.g. /pm Bob hi
            // there gives message "hi there " with a trailing space.
            if(args.length >= 2){
                Player to = Bukkit.getPlayer(args[0]);
                if(to != null){
                    String msg = new String();
                    for (int i = 1; i < args.length; i++) {
                        msg = msg + args[i] + " ";
                    }
                    // Only the recipient's availability is checked, so an unavailable sender can
                    // still send.
                    if(!declined.containsKey(to)){
                    p.sendMessage(green + "To " + to.getName() + gray + ": " + darkgreen + msg);
                    to.sendMessage(green + "From " + p.getName() + gray + ": " + darkgreen + msg);
                    
                    }else{
                        p.sendMessage(darkgreen + "[PeeMer] " + ChatColor.RED + "That person is not accepting PM's right now!");
                    }
                    
                }else{
                    p.sendMessage(green + args[0] + green + " doesn't exist!");
                }
                
            }
            
            
        }
        // Players always get true, so even unknown one-word arguments produce no usage text.
        return true;

    }
    
    /**
     * Builds one line of every online player, red if in declined and green otherwise, each
     * followed by a gray comma, so it ends with ", ".
     */
    void who(Player p){
        String message = "";
        for(Player pl : this.getServer().getOnlinePlayers()){
            if(declined.containsKey(pl)){
            message += ChatColor.RED + pl.getName() + ChatColor.GRAY + ", ";
            }else{
                message += ChatColor.GREEN + pl.getName() + ChatColor.GRAY + ", ";
            }
        }
        p.sendMessage(darkgreen + "[PeeMer] " + ChatColor.GRAY + "Player availability");
        p.sendMessage(message);
    }

}
