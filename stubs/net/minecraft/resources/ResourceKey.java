// Stand-in for Minecraft's ResourceKey: a key such as a dimension's.
package net.minecraft.resources;

public record ResourceKey<T>(String name) {
}
