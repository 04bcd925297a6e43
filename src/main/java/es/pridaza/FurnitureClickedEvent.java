/*
 * Handles the two packet ids that FurniData registers. It acts only when the player's stats cache
 * holds FurniDataCommand.FURNIDATA_KEY. In that case it cancels the packet, looks up the clicked
 * item in the player's current room and alerts the player with a report. The report covers the
 * item's base definition, its copy count from FurniData.verificarCantidad, and its owner, position
 * and the state value read from the packet.
 */
package es.pridaza;

import com.eu.habbo.habbohotel.rooms.Room;
import com.eu.habbo.habbohotel.users.HabboItem;
import com.eu.habbo.messages.ICallable;
import com.eu.habbo.messages.incoming.MessageHandler;

public class FurnitureClickedEvent
implements ICallable {
    @Override
    public void call(MessageHandler handler) {
        if (handler.client.getHabbo().getHabboStats().cache.containsKey(FurniDataCommand.FURNIDATA_KEY)) {
            // The packet is cancelled before the room and item checks, so it stays cancelled even
            // when no report is sent.
            handler.isCancelled = true;
            Room room = handler.client.getHabbo().getHabboInfo().getCurrentRoom();
            if (room != null) {
                // The payload is read in order: the item id first, then an int that is reported as
                // the state.
                int itemId = handler.packet.readInt();
                int nuevoEstado = handler.packet.readInt();
                HabboItem mueble = room.getHabboItem(itemId);
                // When the id does not match an item in the current room, no alert is sent.
                if (mueble == null) {
                    return;
                }
                // Lines are separated by \r, with \r\n before each section header. %f uses the
                // default locale's decimal separator, so a comma is replaced by a dot: a height of
                // 1.5 may format as 1,500000 and is shown as 1.500000.
                String mensaje = "Información del ítem: <b>" + mueble.getBaseItem().getFullName() + "</b>\r" + "<b>Hay un total de " + FurniData.verificarCantidad(mueble.getBaseItem().getId()) + " ejemplares.</b>\r\n" + "<b>Tabla: items_base</b>\r\n" + "- id: " + mueble.getBaseItem().getId() + "\r" + "- sprite_id: " + mueble.getBaseItem().getSpriteId() + "\r" + "- Ancho:  " + mueble.getBaseItem().getWidth() + "\r" + "- Largo:  " + mueble.getBaseItem().getLength() + "\r" + "- Altura Apilar:  " + String.format("%f", mueble.getBaseItem().getHeight()).replace(',', '.') + "\r" + "- Permitir Apilar:  " + mueble.getBaseItem().allowStack() + "\r" + "- Permitir Caminar:  " + mueble.getBaseItem().allowWalk() + "\r" + "- Permitir Sentarse:  " + mueble.getBaseItem().allowSit() + "\r" + "- Permitir Acostarse:  " + mueble.getBaseItem().allowLay() + "\r" + "- Permitir Reciclar:  " + mueble.getBaseItem().allowRecyle() + "\r" + "- Permitir Intercambio:  " + mueble.getBaseItem().allowTrade() + "\r" + "- Permitir Vender Mercadillo:  " + mueble.getBaseItem().allowMarketplace() + "\r" + "- Permitir Regalar:  " + mueble.getBaseItem().allowGift() + "\r" + "- Permitir Apilar Inventario:  " + mueble.getBaseItem().allowInventoryStack() + "\r" + "- Tipo Interacción:  " + mueble.getBaseItem().getInteractionType().getName() + "\r" + "- Cantidad Interacciones:  " + mueble.getBaseItem().getStateCount() + "\r" + "- Ids Handitems:  ";
                // Each vending id is followed by ", "; for ids 1 and 2 this builds "1, 2, ", which
                // the trim below cuts to "1, 2". With no ids, the trim instead removes the two
                // spaces after the label.
                for (int i = 0; i < mueble.getBaseItem().getVendingItems().size(); ++i) {
                    mensaje = mensaje + mueble.getBaseItem().getVendingItems().get(i) + ", ";
                }
                // drop the trailing separator
                mensaje = mensaje.substring(0, mensaje.length() - 2);
                mensaje = mensaje + "\r" + "- Id Enable Masculino:  " + mueble.getBaseItem().getEffectM() + "\r" + "- Id Enable Femenino:  " + mueble.getBaseItem().getEffectF() + "\r" + "- Múltiples Alturas:  ";
                for (int i = 0; i < mueble.getBaseItem().getMultiHeights().length; ++i) {
                    mensaje = mensaje + mueble.getBaseItem().getMultiHeights()[i] + ", ";
                }
                // The same two-character trim is applied to the multi-height list.
                mensaje = mensaje.substring(0, mensaje.length() - 2);
                mensaje = mensaje + "\r\n" + "<b>Tabla items</b>\r\n" + "- Id Ítem: " + mueble.getId() + "\r" + "- Id Usuario: " + mueble.getUserId() + "\r" + "- Posición en X:  " + mueble.getX() + "\r" + "- Posición en Y:  " + mueble.getY() + "\r" + "- Posición en Z:  " + mueble.getZ() + "\r" + "- Estado:  " + nuevoEstado + "\r";
                handler.client.getHabbo().alert(mensaje);
            }
        }
    }
}
