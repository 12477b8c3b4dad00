/*
 * Holds a position with yaw and pitch and converts it to and from an NBT compound; the two
 * conversion methods use the same five keys.
 */
package ru.valvinix.portal_switch.data;

import net.minecraft.nbt.CompoundTag;

/**
 * A spot in the Overworld and the facing there.
 */
public class PortalData {
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public PortalData() {
    }

    public PortalData(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /**
     * Coordinates go in as doubles and yaw and pitch as floats, the same types deserializeNBT
     * reads back.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("x", x);
        tag.m_128347_("y", y);
        tag.m_128347_("z", z);
        tag.m_128350_("yaw", yaw);
        tag.m_128350_("pitch", pitch);
        return tag;
    }

    /**
     * Replaces all five fields; a missing key reads as 0, so an empty tag gives position 0, 0, 0
     * with yaw and pitch 0.
     */
    public void deserializeNBT(CompoundTag tag) {
        x = tag.m_128459_("x");
        y = tag.m_128459_("y");
        z = tag.m_128459_("z");
        yaw = tag.m_128457_("yaw");
        pitch = tag.m_128457_("pitch");
    }
}
