// Stand-in for Minecraft's mixin target.
package net.minecraft.server.network;

public class ServerCommonPacketListenerImpl {
}
