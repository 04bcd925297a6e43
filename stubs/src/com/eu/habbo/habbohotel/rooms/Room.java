// Stand-in of the emulator's room and its furniture.
package com.eu.habbo.habbohotel.rooms;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.HabboItem;

import java.sql.*;
import java.util.HashMap;
import java.util.Map;

public class Room {
    private final Map<Integer, HabboItem> items = new HashMap<>();

    /**
     * Loads furniture here; the emulator builds a Room from its row and loads items later.
     */
    public Room(int id) throws SQLException {
        try (Connection connection = Emulator.getDatabase().getDataSource().getConnection();
             PreparedStatement statement = connection.prepareStatement(
                     "SELECT * FROM items JOIN items_base ON items_base.id = items.item_id WHERE room_id = ?")) {
            statement.setInt(1, id);
            ResultSet set = statement.executeQuery();
            while (set.next()) {
                this.items.put(set.getInt("id"), new HabboItem(set));
            }
        }
    }

    public HabboItem getHabboItem(int id) { return this.items.get(id); }
}
