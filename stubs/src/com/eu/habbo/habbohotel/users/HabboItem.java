// Stand-in of the emulator's furniture and its base item; record components carry the getters' names.
package com.eu.habbo.habbohotel.users;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

public record HabboItem(int getId, int getUserId, int getX, int getY, double getZ, HabboItem.Item getBaseItem) {
    /** A row of items joined with items_base: the first id is the item's. */
    public HabboItem(ResultSet set) throws SQLException {
        // Builds a new base item for every row, while the emulator shares one Item per base id
        // from its item manager; because the double[] component compares by reference, two Items
        // built here are never equal.
        this(set.getInt("id"), set.getInt("user_id"), set.getInt("x"), set.getInt("y"), set.getDouble("z"), new Item(
                set.getInt("item_id"), set.getInt("sprite_id"), set.getString("item_name"), set.getInt("width"),
                set.getInt("length"), set.getDouble("stack_height"), set.getBoolean("allow_stack"),
                set.getBoolean("allow_walk"), set.getBoolean("allow_sit"), set.getBoolean("allow_lay"),
                set.getBoolean("allow_recycle"), set.getBoolean("allow_trade"), set.getBoolean("allow_marketplace_sell"),
                set.getBoolean("allow_gift"), set.getBoolean("allow_inventory_stack"),
                new InteractionType(set.getString("interaction_type")), set.getInt("interaction_modes_count"),
                Arrays.stream(set.getString("vending_ids").split(",")).filter(s -> !s.isBlank()).map(Integer::valueOf).toList(),
                set.getInt("effect_id_male"), set.getInt("effect_id_female"),
                Arrays.stream(set.getString("multiheight").split(";")).filter(s -> !s.isBlank()).mapToDouble(Double::parseDouble).toArray()));
    }

    public record Item(int getId, int getSpriteId, String getFullName, int getWidth, int getLength, double getHeight,
            boolean allowStack, boolean allowWalk, boolean allowSit, boolean allowLay, boolean allowRecyle,
            boolean allowTrade, boolean allowMarketplace, boolean allowGift, boolean allowInventoryStack,
            InteractionType getInteractionType, int getStateCount, List<Integer> getVendingItems, int getEffectM,
            int getEffectF, double[] getMultiHeights) {
    }

    public record InteractionType(String getName) {
    }
}
