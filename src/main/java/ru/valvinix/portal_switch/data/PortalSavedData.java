/*
 * Keeps each player's saved position and rotation in a static UUID-keyed map, persisted as world
 * data under portal_data. initialize fetches the one instance from a level's storage, and
 * getInstance returns it until resetInstance drops it. m_7176_ writes the map out as a list that
 * load reads back, and putPortal and getPortal change and query it in between.
 */
package ru.valvinix.portal_switch.data;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.jetbrains.annotations.NotNull;

/**
 * All instances share one static portal map, and each new instance clears it, so the most
 * recently created instance decides the contents.
 */
public class PortalSavedData extends SavedData {
    private static final Map<UUID, PortalData> portalMap = new ConcurrentHashMap<>();
    /**
     * Set only by initialize and cleared by resetInstance; clearing it leaves portalMap untouched.
     */
    private static PortalSavedData instance;
    private static ServerLevel serverLevelInstance;

    private PortalSavedData() {
        portalMap.clear();
    }

    private PortalSavedData(CompoundTag nbt) {
        this.load(nbt);
    }

    /**
     * Only a call made while no instance is held has any effect, so a later call with a different
     * level is ignored. m_164861_ gets the empty constructor for a fresh entry and the tag
     * constructor for a stored one.
     */
    public static void initialize(ServerLevel serverLevel) {
        if (instance == null) {
            serverLevelInstance = serverLevel;
            DimensionDataStorage storage = serverLevel.m_8895_();
            instance = storage.m_164861_(
                    PortalSavedData::new,
                    PortalSavedData::new,
                    "portal_data"
            );
        }
    }

    public static PortalSavedData getInstance() {
        if (instance == null) {
            throw new IllegalStateException("PortalData is not initialized. Call initialize(ServerLevel) first.");
        }
        return instance;
    }

    public static void resetInstance() {
        instance = null;
    }

    public static ServerLevel getServerInstance() {
        return serverLevelInstance;
    }

    @Override
    public @NotNull CompoundTag m_7176_(@NotNull CompoundTag tag) {
        ListTag list = new ListTag();
        for (Map.Entry<UUID, PortalData> entry : portalMap.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128362_("uuid", entry.getKey());
            entryTag.m_128365_("data", entry.getValue().serializeNBT());
            list.add(entryTag);
        }

        tag.m_128365_("portals", list);
        return tag;
    }

    /**
     * A tag without a portals list leaves the map empty. Entries are rebuilt in list order, so a
     * repeated uuid keeps the data of its last entry.
     */
    private void load(CompoundTag tag) {
        portalMap.clear();
        if (!tag.m_128425_("portals", CompoundTag.TAG_LIST)) {
            return;
        }
        ListTag list = tag.m_128437_("portals", CompoundTag.TAG_COMPOUND);

        for (int i = 0; i < list.size(); i++) {
            CompoundTag entryTag = list.m_128728_(i);
            UUID uuid = entryTag.m_128342_("uuid");
            CompoundTag dataTag = entryTag.m_128469_("data");

            PortalData data = new PortalData();
            data.deserializeNBT(dataTag);

            portalMap.put(uuid, data);
        }
    }

    public void putPortal(UUID uuid, PortalData data) {
        portalMap.put(uuid, data);
        this.m_77762_();
    }

    /**
     * An unknown uuid yields a new default PortalData that is not put in the map, so changes made
     * to it are never saved.
     */
    public PortalData getPortal(UUID uuid) {
        return portalMap.getOrDefault(uuid, new PortalData());
    }
}
