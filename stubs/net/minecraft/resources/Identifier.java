// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

    /**
     * Text without ':' throws here; Minecraft assumes the minecraft namespace.
     */
    public static Identifier parse(String text) { return new Identifier(text.substring(0, text.indexOf(':')), text.substring(text.indexOf(':') + 1)); }

    public String toString() { return namespace + ":" + path; }
}
