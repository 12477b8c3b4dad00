/*
 * Drives the mod through the Example harness: a player must come back from the Nether to the spot
 * and facing it left from, another entity must stay in the Nether, and the stored spot must
 * survive a restart.
 */
package ru.valvinix.portal_switch;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import example.Example;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import ru.valvinix.portal_switch.event.PortalEventHandler;

class PortalSwitchTest {
    Map<String, CompoundTag> world = new HashMap<>();
    /**
     * JUnit builds a new instance for each test, so each test starts its own server over its own
     * empty world map.
     */
    MinecraftServer server = Example.start(world);

    @AfterEach
    void stop() {
        server.stop();
    }

    @Test
    void playerComesBackWhereAndAsItLeft() {
        var p = Example.enterNether(server);
        assertEquals(81, Example.walk(p));
        // The player entered at 10.2, 64, -3.7, and the test expects block centers: floor(10.2) +
        // 0.5 = 10.5 and floor(-3.7) + 0.5 = -3.5, with yaw 90 and pitch 15 kept.
        assertArrayEquals(new double[] {10.5, 64, -3.5, 90, 15}, new double[] {p.x, p.y, p.z, p.yaw, p.pitch});
    }

    @Test
    void otherEntitiesStayInTheNether() {
        Entity pig = new Entity();
        pig.m_264318_(server.m_129880_(Level.f_46429_), 0, 64, 0, Set.of(), 0, 0);
        // 300 is walk's cap, so the pig never left the Nether.
        assertEquals(300, Example.walk(pig));
    }

    @Test
    void spotOutlivesRestart() {
        var p = Example.enterNether(server);
        server.stop();
        // A new world holds no spots, and empties what the mod holds in memory.
        var fresh = Example.start(new HashMap<>());
        assertEquals(0, PortalEventHandler.getPortalData(p.m_20148_()).getZ());
        fresh.stop();
        // Restarting over the first world map reloads the saved spot, and the reassignment makes
        // the AfterEach stop this server.
        server = Example.start(world);
        assertEquals(-3.5, PortalEventHandler.getPortalData(p.m_20148_()).getZ());
    }
}
