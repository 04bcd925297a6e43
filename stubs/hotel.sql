-- Stand-in of the emulator's tables.
DROP TABLE IF EXISTS permissions, items, items_base;
CREATE TABLE permissions (id INT PRIMARY KEY, rank_name TEXT);
INSERT INTO permissions VALUES (1, 'User'), (7, 'Staff');
CREATE TABLE items_base (id INT PRIMARY KEY, sprite_id INT, item_name TEXT, width INT, length INT,
  stack_height DOUBLE, allow_stack BOOL, allow_walk BOOL, allow_sit BOOL, allow_lay BOOL, allow_recycle BOOL,
  allow_trade BOOL, allow_marketplace_sell BOOL, allow_gift BOOL, allow_inventory_stack BOOL,
  interaction_type TEXT, interaction_modes_count INT, vending_ids TEXT,
  effect_id_male INT, effect_id_female INT, multiheight TEXT);
INSERT INTO items_base VALUES
  (10, 3001, 'chair_plain', 1, 1, 1.0, 0, 0, 1, 0, 1, 1, 1, 1, 1, 'default', 1, '', 0, 0, ''),
  (20, 3002, 'bar_counter', 2, 1, 1.5, 1, 0, 0, 0, 0, 1, 0, 1, 1, 'vendingmachine', 2, '2,5', 3, 4, '1.5;2.0');
CREATE TABLE items (id INT PRIMARY KEY, user_id INT, room_id INT, item_id INT, x INT, y INT, z DOUBLE);
INSERT INTO items VALUES (1, 1, 1, 10, 3, 4, 0), (2, 1, 1, 10, 5, 4, 0), (3, 2, 2, 10, 1, 1, 0.5), (4, 2, 1, 20, 6, 2, 0);
