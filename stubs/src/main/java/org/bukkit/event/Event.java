// Stand-in for the Bukkit API, which no registry serves: only what the plug-ins here use.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		PLAYER_JOIN, PLAYER_CHAT
	}

	public enum Priority {
		Monitor
	}
}
