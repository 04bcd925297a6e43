/*
 * Chat command that flips a per-user furniture data mode, kept as a flag in the user's stats
 * cache, and whispers the configured on or off text.
 */
package es.pridaza;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.Command;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.Habbo;

/**
 * :furnidata turns the furniture data mode on or off; it is on while the user's stats cache holds
 * FURNIDATA_KEY.
 */
public class FurniDataCommand
extends Command {
    public static final String FURNIDATA_KEY = "furnidata.mode";

    public FurniDataCommand(String permission, String[] keys) {
        super(permission, keys);
    }

    @Override
    public boolean handle(GameClient gameClient, String[] params) {
        Habbo habbo = gameClient.getHabbo();
        // Removing the key both reads and clears the flag: null means it was absent, so the mode
        // turns on; a stored true means it was on and is now off.
        boolean on = habbo.getHabboStats().cache.remove(FURNIDATA_KEY) == null;
        if (on) {
            habbo.getHabboStats().cache.put(FURNIDATA_KEY, true);
        }
        // The text key ends in on or off, for example furnidata.cmd_furnidata.on.
        habbo.whisper(Emulator.getTexts().getValue("furnidata.cmd_furnidata." + (on ? "on" : "off")));
        return true;
    }
}
