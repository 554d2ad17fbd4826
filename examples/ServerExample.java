import dev.renvitra.RenvitraPlugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plays the server's part with the Bukkit stand-in in stubs/: enables the plug-in that plugin.yml
 * names, whitelists the names of the first argument (comma-separated) and logs in the others.
 * Run after the build:
 * java -cp target/classes:stubs/target/classes examples/ServerExample.java player_one,player_three player_one player_two
 */
public class ServerExample {
    public static void main(String[] args) throws Exception {
        String main = null;
        try (BufferedReader yml = new BufferedReader(new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("plugin.yml"), StandardCharsets.UTF_8))) {
            for (String line; (line = yml.readLine()) != null; )
                if (line.startsWith("main:")) main = line.substring("main:".length()).trim();
        }

        Server server = new Server();
        server.setWhitelist(true); // the server's own whitelist, as server.properties may turn it on
        Bukkit.setServer(server);
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        System.out.println("server whitelist on: " + server.hasWhitelist());

        if (args.length == 0) return;
        for (String name : args[0].split(","))
            ((RenvitraPlugin) plugin).getWhitelistResolver().addToWhitelist(name);
        for (int i = 1; i < args.length; i++) {
            AsyncPlayerPreLoginEvent event = new AsyncPlayerPreLoginEvent(args[i]);
            server.getPluginManager().callEvent(event);
            AsyncPlayerPreLoginEvent.Result result = event.getLoginResult();
            System.out.println(args[i] + ": " + result
                + (result == AsyncPlayerPreLoginEvent.Result.ALLOWED ? "" : " " + event.getKickMessage()));
        }
    }
}
