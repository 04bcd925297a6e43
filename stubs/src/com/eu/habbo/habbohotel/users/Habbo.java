// Stand-in of the emulator's user; whispers and alerts go to standard output.
package com.eu.habbo.habbohotel.users;

import com.eu.habbo.habbohotel.rooms.Room;

import java.util.HashMap;
import java.util.Map;

public class Habbo {
    private final HabboInfo habboInfo = new HabboInfo();
    private final HabboStats habboStats = new HabboStats();

    public HabboInfo getHabboInfo() { return this.habboInfo; }
    public HabboStats getHabboStats() { return this.habboStats; }
    /**
     * The emulator sends a whisper packet to the client instead of printing.
     */
    public void whisper(String message) { System.out.println("[whisper] " + message); }

    /** The client breaks lines at \r. */
    public void alert(String message) { System.out.println("[alert] " + message.replaceAll("\r\n?", "\n")); }

    public static class HabboInfo {
        private Room currentRoom;

        public Room getCurrentRoom() { return this.currentRoom; }
        public void setCurrentRoom(Room room) { this.currentRoom = room; }
    }

    public static class HabboStats {
        public final Map<String, Object> cache = new HashMap<>();
    }
}
