package com.zenrimex.utils;

/**
 * The one address setting: system property "greenpepper.server" ("host:port") points the web
 * server addresses the code names at another server; unset, the named address stays.
 */
public final class ServerAddress {

    private ServerAddress() {
    }

    /**
     * The url with its host:port replaced by the setting, when it is set.
     */
    public static String of(String url) {
        String server = System.getProperty("greenpepper.server");
        return server == null ? url : url.replaceFirst("//[^/]*", "//" + server);
    }
}
