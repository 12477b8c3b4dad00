/*
 * Forge mod entry; constructing it calls PortalEventHandler.register.
 */
package ru.valvinix.portal_switch;

import net.minecraftforge.fml.common.Mod;

import ru.valvinix.portal_switch.event.PortalEventHandler;

@Mod("portal_switch")
public class PortalSwitch {
    public PortalSwitch() {
        PortalEventHandler.register();
    }
}
