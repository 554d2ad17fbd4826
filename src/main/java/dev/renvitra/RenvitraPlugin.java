package dev.renvitra;

import dev.renvitra.server.OfflineSpigotWhitelistResolver;
import dev.renvitra.server.ServerWhitelistResolver;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class plugin.yml names as main: enabling it puts the plug-in's own whitelist in charge.
 */
public class RenvitraPlugin extends JavaPlugin {
    private ServerWhitelistResolver whitelistResolver;

    @Override
    public void onEnable() {
        this.whitelistResolver = new OfflineSpigotWhitelistResolver(this);
    }

    public ServerWhitelistResolver getWhitelistResolver() {
        return whitelistResolver;
    }
}
