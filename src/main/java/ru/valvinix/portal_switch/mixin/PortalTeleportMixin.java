/*
 * Replaces Entity.handleNetherPortal for players inside level f_46429_, sending them to the
 * position stored for them in level f_46428_. Non-player entities are cancelled before the method
 * body runs. Players in any other level, or not in a ServerLevel, fall through to the unchanged
 * method. The f_19818_ counter builds up while f_19817_ is set and decays otherwise.
 */
package ru.valvinix.portal_switch.mixin;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.RelativeMovement;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.valvinix.portal_switch.data.PortalData;
import ru.valvinix.portal_switch.event.PortalEventHandler;

@Mixin(Entity.class)
public abstract class PortalTeleportMixin {
    @Shadow protected int f_19818_;
    @Shadow protected boolean f_19817_;
    @Shadow private Level f_19853_;
    @Shadow public abstract int m_6078_();
    @Shadow public abstract void m_20091_();
    @Shadow protected abstract void m_8021_();
    @Shadow public abstract boolean m_264318_(ServerLevel pLevel, double pX, double pY, double pZ, Set<RelativeMovement> pRelativeMovements, float pYaw, float pPitch);

    @Inject(method = "handleNetherPortal", at = @At("HEAD"), cancellable = true)
    private void onHandleNetherPortal(CallbackInfo ci) {
        Entity entity = (Entity) (Object) this;
        if (!(entity instanceof ServerPlayer)) {
            ci.cancel();
            return;
        }
        if (!(this.f_19853_ instanceof ServerLevel serverLevel)) {
            return;
        }

        if (this.f_19853_.m_46472_() == Level.f_46429_) {
            PortalData portalData = PortalEventHandler.getPortalData(entity.m_20148_());
            int portalWaitTime = this.m_6078_();
            if (this.f_19817_) {
               MinecraftServer minecraftServer = serverLevel.m_7654_();
               ServerLevel targetLevel = minecraftServer.m_129880_(Level.f_46428_);
               // The counter is incremented only when the target level exists and m_7079_ is true,
               // and the comparison uses the value before the increment. With a wait time of 80
               // and a counter starting at 0, the teleport happens on the 81st such call.
               if (targetLevel != null && minecraftServer.m_7079_() && this.f_19818_++ >= portalWaitTime) {
                  this.f_19853_.m_46473_().m_6180_("portal");
                  this.f_19818_ = portalWaitTime;
                  this.m_20091_();

                  // The destination and rotation come from the stored data, and no
                  // RelativeMovement flags are passed.
                  this.m_264318_(targetLevel, portalData.getX(), portalData.getY(), portalData.getZ(), new HashSet<>(), portalData.getYaw(), portalData.getPitch());
                  this.f_19853_.m_46473_().m_7238_();
               }

               this.f_19817_ = false;
               ci.cancel();
            } else {
               // Without the flag, the counter drops by 4 per call and is clamped at 0: 10 becomes
               // 6, then 2, then 0.
               if (this.f_19818_ > 0) {
                  this.f_19818_ -= 4;
               }

               if (this.f_19818_ < 0) {
                  this.f_19818_ = 0;
               }
            }

            // Both branches reach this point, so m_8021_ runs and the original method is skipped
            // for every player in f_46429_.
            this.m_8021_();
            ci.cancel();
        }
    }
}
