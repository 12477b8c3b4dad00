// Stand-in for Forge's EntityTravelToDimensionEvent: an entity is about to change dimension.
package net.minecraftforge.event.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public record EntityTravelToDimensionEvent(Entity getEntity, ResourceKey<Level> getDimension) {
}
