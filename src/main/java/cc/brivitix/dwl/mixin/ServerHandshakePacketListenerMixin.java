/*
 * Intercepts each handshake before the server's own handling and passes it to the domain
 * whitelist. Carpet fake connections, fake-player listeners and in-memory connections leave early;
 * the Carpet check runs only when hasCarpet() is true. Otherwise the requested host and port form
 * a lowercase host:port string, which login and transfer intents pass to handleLogin and status
 * pings pass to handleStatus.
 */
package cc.brivitix.dwl.mixin;

import carpet.patches.FakeClientConnection;

import cc.brivitix.dwl.DomainWhiteList;

import net.fabricmc.fabric.impl.event.interaction.FakePlayerPacketListener;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.handshake.ClientIntent;
import net.minecraft.network.protocol.handshake.ClientIntentionPacket;
import net.minecraft.server.network.ServerHandshakePacketListenerImpl;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerHandshakePacketListenerImpl.class)
public class ServerHandshakePacketListenerMixin {
    @Shadow
    @Final
    private Connection connection;

    /**
     * Runs at the head of handleIntention. Only the status branch receives the callback, so only
     * that path is given the means to cancel.
     */
    @Inject(method = "handleIntention", at = @At("HEAD"), cancellable = true)
    private void onHandShake(ClientIntentionPacket packet, CallbackInfo ci) {
        // Fake players and in-memory connections are never checked
        if (DomainWhiteList.hasCarpet() && connection instanceof FakeClientConnection) {
            return;
        }
        if (connection.getPacketListener() instanceof FakePlayerPacketListener) {
            return;
        }
        if (connection.isMemoryConnection()) {
            return;
        }

        ClientIntent connectionIntent = packet.intention();
        // Lowercasing makes host names that differ only in case yield the same string.
        String address = packet.hostName().toLowerCase();
        int port = packet.port();
        // A non-positive port becomes the default 25565, so host with port 0 yields host:25565.
        if (port <= 0) port = 25565;
        address = address + ":" + port;
        // A transfer is a login too.
        if (connectionIntent == ClientIntent.LOGIN || connectionIntent == ClientIntent.TRANSFER) {
            DomainWhiteList.handleLogin(connection, address);
        }
        // Intents other than login, transfer and status reach neither whitelist call.
        if (connectionIntent == ClientIntent.STATUS) {
            DomainWhiteList.handleStatus(connection, address, ci);
        }
    }
}
