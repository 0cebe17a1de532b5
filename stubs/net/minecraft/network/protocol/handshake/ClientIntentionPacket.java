// Stand-in for Minecraft's ClientIntentionPacket.
package net.minecraft.network.protocol.handshake;

public record ClientIntentionPacket(String hostName, int port, ClientIntent intention) {
}
