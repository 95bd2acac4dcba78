// Stand-in for Minecraft's Avatar.
package net.minecraft.world.entity;

public abstract class Avatar extends LivingEntity {
    protected Avatar(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) { super(type, level); }
}
