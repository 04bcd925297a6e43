// Stand-in of the emulator's loaded event.
package com.eu.habbo.plugin.events.emulator;

public class EmulatorLoadedEvent {
}
