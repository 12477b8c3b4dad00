// Stand-in for Minecraft's ServerLevel: a dimension of a server, with its saved data.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    final MinecraftServer server;
    final DimensionDataStorage storage;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage storage) {
        super(dimension);
        this.server = server;
        this.storage = storage;
    }

    public MinecraftServer m_7654_() { return server; }
    /**
     * Null for this stub's Nether; each Minecraft ServerLevel has storage.
     */
    public DimensionDataStorage m_8895_() { return storage; }
}
