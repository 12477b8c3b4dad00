// Stand-in for Minecraft's Entity; it extends the mixin, so the mixin's @Inject runs as if woven in.
package net.minecraft.world.entity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import ru.valvinix.portal_switch.mixin.PortalTeleportMixin;

public class Entity extends PortalTeleportMixin {
    public double x, y, z;
    public float yaw, pitch;
    final UUID uuid = UUID.randomUUID();

    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level(null); }
    public MinecraftServer m_20194_() { return ((ServerLevel) m_9236_()).m_7654_(); }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float m_146908_() { return yaw; }
    public float m_146909_() { return pitch; }
    public int m_6078_() { return 0; }
    public void m_20091_() {}
    protected void m_8021_() {}
    public void m_20221_(BlockPos pos) { f_19817_ = true; }

    public boolean m_264318_(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yaw, float pitch) {
        level(level);
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }

    // handleNetherPortal: the mixin's handlers first, then, unless cancelled, the game's Overworld part.
    public void m_20157_() {
        CallbackInfo ci = new CallbackInfo("handleNetherPortal", true);
        try {
            for (Method m : PortalTeleportMixin.class.getDeclaredMethods()) {
                Inject inject = m.getAnnotation(Inject.class);
                if (inject != null && Arrays.asList(inject.method()).contains("handleNetherPortal")) {
                    m.setAccessible(true);
                    m.invoke(this, ci);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Past the mixin, this stub only moves an entity out of the Overworld into the Nether;
        // Minecraft's handling also sends it from the Nether to the Overworld.
        if (ci.isCancelled() || m_9236_().m_46472_() != Level.f_46428_ || !f_19817_) return;
        f_19817_ = false;
        if (f_19818_++ >= m_6078_()) {
            MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, Level.f_46429_));
            // Only the level changes and x, y, z are kept, unlike Minecraft, which places the
            // entity at a portal in the target dimension.
            level(m_20194_().m_129880_(Level.f_46429_));
            f_19818_ = 0;
        }
    }

    // The level is the mixin's private f_19853_; a non-null argument sets it.
    Level level(Level set) {
        try {
            Field f = PortalTeleportMixin.class.getDeclaredField("f_19853_");
            f.setAccessible(true);
            if (set != null) f.set(this, set);
            return (Level) f.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
