/*
 * Checks that the plugin enabled on a ready emulator hooks its command and clicks on packets 99
 * and 210 at once, that those clicks are cancelled without any alert for a user outside a room,
 * and that disabling removes the hooks but leaves the user's mode flag set.
 */
package es.pridaza;

import static org.junit.Assert.*;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.incoming.MessageHandler;
import org.junit.Test;

/** The plugin enabled on an emulator that is already running, for a user in no room. */
public class PluginTest {
    /**
     * Any alert fails the test, so a cancelled click must come without one.
     */
    private final GameClient client = new GameClient(new Habbo() {
        public void alert(String message) { fail(message); }
    });

    private boolean click(int header) {
        // The result is the handler's isCancelled flag after every callable for the header has
        // run; the packet carries the ints 1 and 0.
        return Emulator.getGameServer().getPacketManager().handle(header, new MessageHandler(this.client, 1, 0));
    }

    @Test
    public void enableHooksClicksWithoutAlertUntilDisable() throws Exception {
        // Set before onEnable so the plugin starts on an emulator that is already running.
        Emulator.isReady = true;
        FurniData plugin = new FurniData();
        plugin.onEnable();
        CommandHandler.handleCommand(this.client, ":furnidata");
        assertTrue(click(99) && click(210));
        plugin.onDisable();
        // With the hooks gone, no callable cancels either packet.
        assertFalse(click(99) || click(210));
        // Disabling the plugin does not clear the mode set by the command.
        assertTrue(this.client.getHabbo().getHabboStats().cache.containsKey(FurniDataCommand.FURNIDATA_KEY));
    }
}
