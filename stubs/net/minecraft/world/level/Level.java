// Stand-in for Minecraft's Level: a dimension.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.profiling.ProfilerFiller;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>("overworld"), f_46429_ = new ResourceKey<>("the_nether");
    final ResourceKey<Level> dimension;

    public Level(ResourceKey<Level> dimension) { this.dimension = dimension; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    /**
     * Each call here makes a new do-nothing profiler; Minecraft returns the server's.
     */
    public ProfilerFiller m_46473_() { return new ProfilerFiller(); }
}
