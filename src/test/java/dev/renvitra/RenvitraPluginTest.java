/*
 * Enables the plug-in against a stub server whose whitelist is on and checks that the server's own
 * whitelist gets switched off. It then fires pre-login events to see which names are admitted.
 */
package dev.renvitra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent.Result;
import org.junit.jupiter.api.Test;

class RenvitraPluginTest {
    @Test
    void enablingTakesOverTheWhitelistAndAdmitsOnlyAddedNames() {
        Server server = new Server();
        server.setWhitelist(true);
        // JavaPlugin.getServer reads the server set here, so this must happen before onEnable.
        Bukkit.setServer(server);
        RenvitraPlugin plugin = new RenvitraPlugin();
        plugin.onEnable();
        assertFalse(server.hasWhitelist());

        plugin.getWhitelistResolver().addToWhitelist("player_one");
        assertEquals(Result.ALLOWED, login(server, "player_one").getLoginResult());
        // An unknown name, an empty one and a differently cased one are each expected to be
        // refused, so matching must be exact.
        for (String name : new String[] {"player_two", "", "Player_One"}) {
            AsyncPlayerPreLoginEvent refused = login(server, name);
            assertEquals(Result.KICK_WHITELIST, refused.getLoginResult(), name);
            assertEquals("You're not whitelisted!", refused.getKickMessage());
        }
    }

    private static AsyncPlayerPreLoginEvent login(Server server, String name) {
        AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(name);
        server.getPluginManager().callEvent(event);
        return event;
    }
}
