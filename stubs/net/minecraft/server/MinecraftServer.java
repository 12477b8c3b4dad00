// Stand-in for Minecraft's server on a world's data folder: an Overworld and a Nether.
package net.minecraft.server;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;

public class MinecraftServer {
    final Map<ResourceKey<Level>, ServerLevel> levels;

    public MinecraftServer(Map<String, CompoundTag> world) {
        // Only the Overworld gets data storage here and the Nether's is null, unlike Minecraft,
        // where every ServerLevel has its own.
        levels = Map.of(Level.f_46428_, new ServerLevel(this, Level.f_46428_, new DimensionDataStorage(world)),
                Level.f_46429_, new ServerLevel(this, Level.f_46429_, null));
    }

    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public ServerLevel m_129880_(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public boolean m_7079_() { return true; }
    public void start() { MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this)); }

    public void stop() {
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
        m_129783_().m_8895_().save();
    }
}
