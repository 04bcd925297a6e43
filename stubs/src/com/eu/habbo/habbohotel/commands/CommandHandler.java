// Stand-in of the emulator's command handler.
package com.eu.habbo.habbohotel.commands;

import com.eu.habbo.habbohotel.gameclients.GameClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandHandler {
    private static final List<Command> commands = new ArrayList<>();

    public static void addCommand(Command command) {
        commands.add(command);
    }

    public static boolean handleCommand(GameClient gameClient, String line) throws Exception {
        String[] params = line.substring(1).split(" ");
        for (Command command : commands) {
            // No permission is checked here, unlike the emulator.
            if (Arrays.asList(command.keys).contains(params[0])) {
                return command.handle(gameClient, params);
            }
        }
        return false;
    }
}
