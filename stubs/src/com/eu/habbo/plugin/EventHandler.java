// Stand-in of the emulator's event handler mark.
package com.eu.habbo.plugin;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
