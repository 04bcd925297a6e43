// Stand-in of the emulator's handler of one incoming packet.
package com.eu.habbo.messages.incoming;

import com.eu.habbo.habbohotel.gameclients.GameClient;

public class MessageHandler {
    public GameClient client;
    public ClientMessage packet;
    public boolean isCancelled;

    public MessageHandler(GameClient client, int... ints) {
        this.client = client;
        this.packet = new ClientMessage(ints);
    }

    public static class ClientMessage {
        private final int[] ints;
        private int read;

        ClientMessage(int[] ints) { this.ints = ints; }
        public int readInt() { return this.ints[this.read++]; }
    }
}
