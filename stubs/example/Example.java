// The host's part: loads the mod as Forge does, then walks a player to the Nether and back.
package example;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import ru.valvinix.portal_switch.PortalSwitch;
import ru.valvinix.portal_switch.event.PortalEventHandler;

/**
 * Registers the handler class and builds the mod by hand, starts a server, walks a player into the
 * Nether and back, then prints where it stands and the saved world.
 */
public class Example {
    static {
        MinecraftForge.EVENT_BUS.register(PortalEventHandler.class);
        new PortalSwitch();
    }

    public static void main(String[] args) {
        Map<String, CompoundTag> world = new HashMap<>();
        MinecraftServer server = start(world);
        ServerPlayer p = enterNether(server);
        System.out.printf("After %d ticks in a Nether portal: %s, %s %s %s, yaw %s pitch %s%n",
                walk(p), p.m_9236_().m_46472_().name(), p.x, p.y, p.z, p.yaw, p.pitch);
        server.stop();
        System.out.println("Saved: " + world);
    }

    public static MinecraftServer start(Map<String, CompoundTag> world) {
        MinecraftServer server = new MinecraftServer(world);
        server.start();
        return server;
    }

    public static ServerPlayer enterNether(MinecraftServer server) {
        ServerPlayer p = new ServerPlayer();
        p.m_264318_(server.m_129783_(), 10.2, 64, -3.7, Set.of(), 90, 15);
        walk(p);
        return p;
    }

    // Keeps the entity in a portal until its level changes, at most 300 ticks; returns the ticks.
    public static int walk(Entity entity) {
        Level from = entity.m_9236_();
        int ticks = 0;
        for (; ticks < 300 && entity.m_9236_() == from; ticks++) {
            entity.m_20221_(entity.m_20183_());
            entity.m_20157_();
        }
        return ticks;
    }
}
