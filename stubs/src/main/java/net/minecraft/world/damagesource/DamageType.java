// Stand-in for Minecraft's DamageType, named as a tag's type.
package net.minecraft.world.damagesource;

public class DamageType {
}
