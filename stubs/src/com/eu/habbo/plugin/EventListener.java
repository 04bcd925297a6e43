// Stand-in of the emulator's event listener.
package com.eu.habbo.plugin;

public interface EventListener {
}
