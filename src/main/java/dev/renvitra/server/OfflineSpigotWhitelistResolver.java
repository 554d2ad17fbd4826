package dev.renvitra.server;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class OfflineSpigotWhitelistResolver implements ServerWhitelistResolver, Listener {
    private final Set<String> whitelistedUsers = ConcurrentHashMap.newKeySet();

    public OfflineSpigotWhitelistResolver(JavaPlugin plugin){
        org.bukkit.Server server = plugin.getServer();
        // Disable Spigot's default whitelist, as we'll manage it on our own
        server.setWhitelist(false);
        server.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Kick the player when it is not whitelisted.
     * @param userJoinEvent User Joining Event
     */
    @EventHandler
    public void onJoin(AsyncPlayerPreLoginEvent userJoinEvent) {
        if (!this.whitelistedUsers.contains(userJoinEvent.getName()))
            userJoinEvent.disallow(AsyncPlayerPreLoginEvent.Result.KICK_WHITELIST, "You're not whitelisted!");
    }

    @Override
    public void addToWhitelist(String username) {
        this.whitelistedUsers.add(username);
    }
}
