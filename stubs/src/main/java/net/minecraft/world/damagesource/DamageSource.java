// Stand-in for Minecraft's DamageSource: the kind of a hit and the entity it is credited to, if any.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causingEntity;

    public DamageSource(ResourceKey<DamageType> type, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public boolean is(ResourceKey<DamageType> damageType) {
        return type.equals(damageType);
    }

    public Entity getEntity() {
        return causingEntity;
    }
}
