/*
 * Adds a furnidata command and attaches one FurnitureClickedEvent handler to two incoming packet
 * ids. Setup runs in onEnable when the emulator is already ready, and otherwise from the static
 * EmulatorLoadedEvent listener, which reaches the plugin through INSTANCE. Setup registers the
 * command texts, adds a permission column to the permissions table when it does not exist yet, and
 * registers the command. onDisable removes the handlers for both packet ids. verificarCantidad
 * supplies the copy count that the item report shows.
 */
package es.pridaza;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.commands.CommandHandler;
import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.messages.ICallable;
import com.eu.habbo.plugin.EventHandler;
import com.eu.habbo.plugin.EventListener;
import com.eu.habbo.plugin.HabboPlugin;
import com.eu.habbo.plugin.events.emulator.EmulatorLoadedEvent;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FurniData
extends HabboPlugin
implements EventListener {
    /**
     * Assigned in onEnable; the static onEmulatorLoaded dereferences it, so it must be set before
     * that handler runs.
     */
    public static FurniData INSTANCE = null;
    public static String name = "FurniData";
    public static String author = "Alex Example";
    public static String version = "1.0";
    private static final Logger LOGGER = LoggerFactory.getLogger(Emulator.class);

    /**
     * Counts the rows in items whose item_id equals the given base item id, that is, how many
     * copies of that furniture exist. COUNT(*) always yields exactly one row, so LIMIT 1 does not
     * change the result. Any SQLException returns 0.
     */
    public static int verificarCantidad(int id_del_mueble) {
        int valor = 0;
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement("SELECT COUNT(*) AS countRow FROM items WHERE item_id = ? LIMIT 1")) {
                statement.setInt(1, id_del_mueble);
                ResultSet set = statement.executeQuery();
                set.next();
                valor = set.getInt("countRow");
                set.close();
            }
        }
        catch (SQLException ex) {
            return valor;
        }
        return valor;
    }

    public void onEnable() {
        INSTANCE = this;
        // Registering the listener first lets onEmulatorLoaded run the setup when the emulator
        // finishes loading later.
        Emulator.getPluginManager().registerEvents(this, this);
        // When the emulator is already ready, setup and packet registration happen here instead of
        // in onEmulatorLoaded.
        if (Emulator.isReady) {
            this.checkDatabase();
            ICallable callable = new FurnitureClickedEvent();
            // A single handler instance serves both packet ids.
            Emulator.getGameServer().getPacketManager().registerCallable(99, callable);
            Emulator.getGameServer().getPacketManager().registerCallable(210, callable);
        }
        LOGGER.info("Detected Plugin `" + name + "` por " + author + " version " + version + "! Support @ Alex Example");
    }

    public void onDisable() {
        Emulator.getGameServer().getPacketManager().unregisterCallables(99);
        Emulator.getGameServer().getPacketManager().unregisterCallables(210);
        LOGGER.info("Disabled Plugin `" + name + "` por " + author + " version " + version + " -> OK!");
    }

    @EventHandler
    public static void onEmulatorLoaded(EmulatorLoadedEvent event) {
        // Repeats the ready branch of onEnable for the case where the plugin was enabled before
        // loading finished.
        FurniData.INSTANCE.checkDatabase();
        ICallable callable = new FurnitureClickedEvent();
        Emulator.getGameServer().getPacketManager().registerCallable(99, callable);
        Emulator.getGameServer().getPacketManager().registerCallable(210, callable);
        LOGGER.info("Plugin " + name + " version " + version + " loaded!");
    }

    public boolean hasPermission(Habbo habbo, String permission) {
        return false;
    }

    /**
     * The texts are registered before the command is built, because the command keys are read back
     * from the texts just registered.
     */
    private void checkDatabase() {
        boolean reload = false;
        Emulator.getTexts().register("commands.description.cmd_furnidata", ":furnidata");
        Emulator.getTexts().register("furnidata.cmd_furnidata.keys", "furnidata");
        Emulator.getTexts().register("furnidata.cmd_furnidata.on", "Encendido con éxito furnidata!");
        Emulator.getTexts().register("furnidata.cmd_furnidata.off", "Apagado con éxito furnidata!");
        // reload becomes true only when the ALTER succeeds, so permissions are reloaded only after
        // a new column exists.
        reload = this.registerPermission("cmd_furnidata", "'0', '1'", "0", reload);
        if (reload) {
            Emulator.getGameEnvironment().getPermissionsManager().reload();
        }
        // Keys are split on ';', so the registered text furnidata yields a single key.
        CommandHandler.addCommand(new FurniDataCommand("cmd_furnidata", Emulator.getTexts().getValue("furnidata.cmd_furnidata.keys").split(";")));
    }

    /**
     * Adds an ENUM column named after the key to permissions; with cmd_furnidata, '0', '1' and '0'
     * it creates column cmd_furnidata taking '0' or '1' with default '0'. When the ALTER throws,
     * for example because the column already exists, the caller's previous flag is returned
     * unchanged.
     */
    private boolean registerPermission(String key, String enum_options, String default_value, boolean old_value) {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection()) {
            try (PreparedStatement statement = connection.prepareStatement("ALTER TABLE  `permissions` ADD  `" + key + "` ENUM(  " + enum_options + " ) NOT NULL DEFAULT  '" + default_value + "'")) {
                statement.execute();
                return true;
            }
        }
        catch (SQLException ex) {
            return old_value;
        }
    }

    public static void main(String[] args) {
        System.out.println("Don't run this seperately");
    }
}
