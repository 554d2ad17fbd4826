package dev.renvitra.server;

public interface ServerWhitelistResolver {
    /**
     * Allows <code>username</code> to connect
     */
    void addToWhitelist(String username);
}
