/*
 * Records where a player stands when leaving level f_46428_ for f_46429_, and ties the saved-data
 * lifecycle to server start and stop. The static handlers run through the class-level
 * @Mod.EventBusSubscriber. The instance handler for dimension travel fires only once register has
 * put an instance on the Forge event bus. Positions go through PortalSavedData, which
 * onServerStarted must initialize before getPortalData or travel handling can use it.
 */
package ru.valvinix.portal_switch.event;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import ru.valvinix.portal_switch.data.PortalData;
import ru.valvinix.portal_switch.data.PortalSavedData;

@Mod.EventBusSubscriber
public class PortalEventHandler {
    public static PortalData getPortalData(UUID playerUUID) {
        return PortalSavedData.getInstance().getPortal(playerUUID);
    }

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new PortalEventHandler());
    }

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        Logger logger = LogManager.getLogger("PortalSwitch");
        logger.info("Portal data is loading...");
        // After onServerStopping clears the instance, the next server start initializes again from
        // the level returned by m_129783_.
        PortalSavedData.initialize(event.getServer().m_129783_());
        logger.info("Portal data is successfully loaded!");
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        PortalSavedData.resetInstance();
    }

    @SubscribeEvent
    public void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
        Entity entity = event.getEntity();
        if (entity instanceof ServerPlayer serverPlayer) {
            // Dimension keys are compared by reference, so only travel from exactly f_46428_ to
            // f_46429_ is recorded.
            if (serverPlayer.m_9236_().m_46472_() == Level.f_46428_ && event.getDimension() == Level.f_46429_) {
                BlockPos pos = serverPlayer.m_20183_();

                // X and Z are moved to the centre of the block, and Y stays at the block's base:
                // block (10, 64, -3) is stored as 10.5, 64, -2.5.
                PortalData portalData = new PortalData(
                        pos.m_123341_() + 0.5,
                        pos.m_123342_(),
                        pos.m_123343_() + 0.5,
                        serverPlayer.m_146908_(),
                        serverPlayer.m_146909_());
                PortalSavedData.getInstance().putPortal(serverPlayer.m_20148_(), portalData);

            }
        }
    }

    private ServerLevel getServerLevel(ServerPlayer player, ResourceKey<Level> dimensionKey) {
        MinecraftServer server = player.m_20194_();
        return server == null ? null : server.m_129880_(dimensionKey);
    }

}
