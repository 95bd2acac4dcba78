// Stand-in for Minecraft's CreativeModeTab, named as a key's type.
package net.minecraft.world.item;

public class CreativeModeTab {
}
