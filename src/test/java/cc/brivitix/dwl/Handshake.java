/*
 * Calls the handshake mixin's onHandShake hook once without a server, building the packet from the
 * intent name, host and port arguments, with an optional fourth argument "fake", then prints
 * whether the connection was let in.
 */
package cc.brivitix.dwl;

import carpet.patches.FakeClientConnection;

import cc.brivitix.dwl.mixin.ServerHandshakePacketListenerMixin;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.handshake.ClientIntent;
import net.minecraft.network.protocol.handshake.ClientIntentionPacket;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Plays the server for one handshake, as Mixin's injection at handleIntention's head would. */
public class Handshake {
    public static void main(String[] args) throws Exception {
        // Only a fourth argument equal to "fake" selects Carpet's fake connection class.
        var connection = args.length > 3 && args[3].equals("fake") ? new FakeClientConnection() : new Connection();
        var listener = new ServerHandshakePacketListenerMixin();
        var field = listener.getClass().getDeclaredField("connection");
        field.setAccessible(true);
        field.set(listener, connection);
        var method = listener.getClass().getDeclaredMethod("onHandShake", ClientIntentionPacket.class, CallbackInfo.class);
        method.setAccessible(true);
        // Cancellable, so ci.cancel() in the hook does not throw.
        var ci = new CallbackInfo("handleIntention", true);
        // args[0] must exactly name a ClientIntent constant, such as STATUS, or valueOf throws.
        method.invoke(listener, new ClientIntentionPacket(args[1], Integer.parseInt(args[2]), ClientIntent.valueOf(args[0])), ci);
        // A null reason means disconnect was never called.
        System.out.println(connection.disconnectReason == null ? "let in"
                : ci.isCancelled() ? "disconnected, status cancelled" : "disconnected");
    }
}
