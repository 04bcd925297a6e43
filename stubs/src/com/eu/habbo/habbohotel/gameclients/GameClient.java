// Stand-in of the emulator's client.
package com.eu.habbo.habbohotel.gameclients;

import com.eu.habbo.habbohotel.users.Habbo;

public record GameClient(Habbo getHabbo) {
}
