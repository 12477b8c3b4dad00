// Stand-in for Minecraft's ProfilerFiller: profiling sections that record nothing here.
package net.minecraft.util.profiling;

public class ProfilerFiller {
    public void m_6180_(String name) {}
    public void m_7238_() {}
}
