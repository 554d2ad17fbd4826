// Stand-in for the Spigot server's Bukkit API: only the members this project calls, doing their real work.
package org.bukkit.event;

public interface Listener {
}
