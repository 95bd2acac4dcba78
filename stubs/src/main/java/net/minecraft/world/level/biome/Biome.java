// Stand-in for Minecraft's Biome, named as a tag's type.
package net.minecraft.world.level.biome;

public class Biome {
}
