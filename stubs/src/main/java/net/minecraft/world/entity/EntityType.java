// Stand-in for Minecraft's EntityType: the kinds of entity that the mod and its callers name.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public final class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>();
    public static final EntityType<Mob> ZOMBIE = new EntityType<>();
    public static final EntityType<Mob> SKELETON = new EntityType<>();
    public static final EntityType<Mob> CREEPER = new EntityType<>();
    public static final EntityType<Mob> SPIDER = new EntityType<>();
    public static final EntityType<Mob> CHICKEN = new EntityType<>();
    public static final EntityType<Mob> MAGMA_CUBE = new EntityType<>();
}
