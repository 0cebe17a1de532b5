/*
 * Exposes the private connection field of the server's common packet listener, so mixin code can
 * read another listener's network connection.
 */
package cc.brivitix.dwl.mixin;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerCommonPacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ServerCommonPacketListenerImpl.class)
public interface ServerCommonNetworkHandlerAccessor {
    @Accessor(value = "connection") Connection getConnection();
}
