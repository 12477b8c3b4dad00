// Stand-in for Minecraft's CompoundTag: a map of named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    public static final int TAG_LIST = 9, TAG_COMPOUND = 10;
    final Map<String, Object> map = new HashMap<>();

    public void m_128365_(String key, Object value) { map.put(key, value); }
    public void m_128362_(String key, UUID value) { map.put(key, value); }
    public UUID m_128342_(String key) { return (UUID) map.get(key); }
    public void m_128347_(String key, double value) { map.put(key, value); }
    public double m_128459_(String key) { return (double) map.getOrDefault(key, 0.0); }
    public void m_128350_(String key, float value) { map.put(key, value); }
    public float m_128457_(String key) { return (float) map.getOrDefault(key, 0f); }
    public boolean m_128425_(String key, int type) { return (type == TAG_LIST ? ListTag.class : CompoundTag.class).isInstance(map.get(key)); }
    /**
     * The element type argument is ignored in this stub; Minecraft gives an empty list when the
     * stored list holds another tag type.
     */
    public ListTag m_128437_(String key, int type) { return map.get(key) instanceof ListTag list ? list : new ListTag(); }
    public CompoundTag m_128469_(String key) { return map.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public String toString() { return map.toString(); }
}
