// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier tryBuild(String namespace, String path) {
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9_./-]+") ? new Identifier(namespace, path) : null;
    }

    public static Identifier tryParse(String id) {
        int colon = id.indexOf(':');
        // A leading colon gives null here, while Minecraft reads ":x" as minecraft:x.
        return colon < 0 ? tryBuild("minecraft", id) : tryBuild(id.substring(0, colon), id.substring(colon + 1));
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return valid(tryBuild(namespace, path), namespace + ":" + path); }
    public static Identifier parse(String id) { return valid(tryParse(id), id); }

    private static Identifier valid(Identifier id, String text) {
        if (id == null) {
            throw new IllegalArgumentException("Invalid identifier: " + text);
        }
        return id;
    }

    @Override
    public String toString() { return namespace + ":" + path; }
}
