// Stand-in for the Spigot server's Bukkit API: only the members this project calls, doing their real work.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private boolean whitelist;

    public void setWhitelist(boolean value) {
        this.whitelist = value;
    }

    public boolean hasWhitelist() {
        return whitelist;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
