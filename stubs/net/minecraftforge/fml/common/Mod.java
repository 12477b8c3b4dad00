// Stand-in for Forge's @Mod: marks a mod's main class; EventBusSubscriber marks a class of static handlers.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
    }
}
