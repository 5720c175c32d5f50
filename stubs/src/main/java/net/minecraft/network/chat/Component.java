// Game stand-in.
package net.minecraft.network.chat;

public record Component(String literal, String key) {
    public static Component m_237113_(String text) { return new Component(text, null); }
    public static Component m_237115_(String key) { return new Component(null, key); }
    public String getString() { return literal != null ? literal : key; }
}
