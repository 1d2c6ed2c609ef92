package com.welvoria.ll.git.base_logic.api;

/**
 * Server addresses. They come from the setting {@code fq.server} (a Java system property, e.g.
 * {@code http://localhost:18080/}); without it the server on this machine at port 18080 is used.
 * The chat socket is the same host over ws:// (wss:// for https), unless the setting {@code fq.chat}
 * gives its base (e.g. {@code ws://localhost:18081/}).
 */
public final class Url {

    private static final String SERVER_PROPERTY = "fq.server";
    private static final String DEFAULT_SERVER = "http://localhost:18080/";
    private static final String CHAT_PROPERTY = "fq.chat";

    /** Base URL of the API (ends with '/'). */
    public static String BASE_URL;

    /** Base URL of the second API host (requests tagged with the "headerValue" header). */
    public static String BASE_URL_1;

    /** Chat websocket of a user: {@code String.format(CHAT_WEBSOCKET, userId)}. */
    public static String CHAT_WEBSOCKET;

    static {
        reload();
    }

    private Url() {
    }

    /** Reads the setting again (the base init does so at each start). */
    public static synchronized void reload() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) server = DEFAULT_SERVER;
        server = server.trim();
        if (!server.endsWith("/")) server = server + "/";
        BASE_URL = server;
        BASE_URL_1 = server;
        String ws;
        if (server.startsWith("https://")) {
            ws = "wss://" + server.substring("https://".length());
        } else if (server.startsWith("http://")) {
            ws = "ws://" + server.substring("http://".length());
        } else {
            ws = server;
        }
        String chat = System.getProperty(CHAT_PROPERTY);
        if (chat != null && !chat.trim().isEmpty()) ws = chat.trim().endsWith("/") ? chat.trim() : chat.trim() + "/";
        CHAT_WEBSOCKET = ws + "ws/chat/%s";
    }
}
