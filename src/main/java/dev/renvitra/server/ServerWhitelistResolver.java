package dev.renvitra.server;

public interface ServerWhitelistResolver {
    /**
     * Allows <code>string</code> to connect
     */
    void addToWhitelist(String string);
}
