// Stand-in for Minecraft's DimensionDataStorage, over a map that plays the world's data folder.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    final Map<String, CompoundTag> folder;
    final Map<String, SavedData> loaded = new HashMap<>();

    public DimensionDataStorage(Map<String, CompoundTag> folder) { this.folder = folder; }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) loaded.computeIfAbsent(name, n -> folder.containsKey(n) ? load.apply(folder.get(n)) : create.get());
    }

    public void save() {
        loaded.forEach((name, data) -> {
            // The tag goes into the map as is; Minecraft writes it to a file, nested under a data
            // key.
            if (data.dirty) folder.put(name, data.m_7176_(new CompoundTag()));
            data.dirty = false;
        });
    }
}
