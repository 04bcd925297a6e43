// Stand-in of the hotel emulator: what the plugin calls, and a main that does the host's part.
package com.eu.habbo;

import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.gameclients.GameClient;
import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.ICallable;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.*;
import javax.sql.DataSource;

import org.mariadb.jdbc.MariaDbDataSource;

public final class Emulator {
    public static boolean isReady;
    private static final PluginManager pluginManager = new PluginManager();
    private static final GameServer gameServer = new GameServer(new PacketManager());
    private static final Texts texts = new Texts();

    /**
     * Each call builds a new Database and data source here, whereas the emulator returns one
     * shared database.
     */
    public static Database getDatabase() { return new Database(); }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static GameServer getGameServer() { return gameServer; }
    public static Texts getTexts() { return texts; }
    public static GameEnvironment getGameEnvironment() { return new GameEnvironment(new PermissionsManager()); }

    /** Runs the plugin of plugin.json for one user in room 1: ":key params" is chat, "HEADER INT..." a packet. */
    public static void main(String[] args) throws Exception {
        // Unlike the emulator's main, which starts the hotel server, this one loads only the
        // plugin class named by the main entry of plugin.json.
        String main = new String(Emulator.class.getResourceAsStream("/plugin.json").readAllBytes()).replaceAll("(?s).*\"main\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        HabboPlugin plugin = (HabboPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        isReady = true;
        pluginManager.fireEvent(new EmulatorLoadedEvent());
        Habbo habbo = new Habbo();
        habbo.getHabboInfo().setCurrentRoom(new Room(1));
        GameClient client = new GameClient(habbo);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.startsWith(":")) {
                CommandHandler.handleCommand(client, line);
            } else if (!line.isEmpty()) {
                int[] ints = Arrays.stream(line.split("\\s+")).mapToInt(Integer::parseInt).toArray();
                MessageHandler handler = new MessageHandler(client, Arrays.copyOfRange(ints, 1, ints.length));
                if (!gameServer.getPacketManager().handle(ints[0], handler)) {
                    System.out.println("packet " + ints[0] + " handled as usual");
                }
            }
        }
        plugin.onDisable();
    }

    public static class Database {
        public DataSource getDataSource() throws SQLException {
            return new MariaDbDataSource(System.getProperty("db.url", "jdbc:mariadb://localhost/hotel?user=hotel&password=hotel"));
        }
    }

    public static class PluginManager {
        private final List<EventListener> listeners = new ArrayList<>();

        public void registerEvents(HabboPlugin plugin, EventListener listener) { this.listeners.add(listener); }

        public void fireEvent(Object event) throws ReflectiveOperationException {
            for (EventListener listener : this.listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        }
    }

    public record GameServer(PacketManager getPacketManager) {
    }

    public static class PacketManager {
        private final Map<Integer, List<ICallable>> callables = new HashMap<>();

        public void registerCallable(int header, ICallable callable) {
            this.callables.computeIfAbsent(header, h -> new ArrayList<>()).add(callable);
        }

        public void unregisterCallables(int header) {
            this.callables.remove(header);
        }

        /** Returns whether a callable cancelled the packet. */
        public boolean handle(int header, MessageHandler handler) {
            for (ICallable callable : this.callables.getOrDefault(header, List.of())) {
                callable.call(handler);
            }
            return handler.isCancelled;
        }
    }

    public static class Texts extends HashMap<String, String> {
        public void register(String key, String value) { putIfAbsent(key, value); }
        public String getValue(String key) { return get(key); }
    }

    public record GameEnvironment(PermissionsManager getPermissionsManager) {
    }

    public static class PermissionsManager {
        /** The stand-in checks no permissions. */
        public void reload() {
        }
    }
}
