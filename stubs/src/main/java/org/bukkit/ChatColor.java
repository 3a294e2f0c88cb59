// Stand-in for the Bukkit API, which no registry serves: only what the plug-ins here use.
package org.bukkit;

/** Prints as Minecraft's colour code: the character § and the colour's code. */
public enum ChatColor {
	GREEN('a'), DARK_GREEN('2'), GRAY('7'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
