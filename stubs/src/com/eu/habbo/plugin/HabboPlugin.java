// Stand-in of the emulator's plugin.
package com.eu.habbo.plugin;

public abstract class HabboPlugin {
    public abstract void onEnable();

    public abstract void onDisable();
}
