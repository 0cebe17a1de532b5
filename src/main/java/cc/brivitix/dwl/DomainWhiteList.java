package cc.brivitix.dwl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Lets a handshake through only when its address is a line of config/dwl.txt. */
public class DomainWhiteList {
    public static boolean hasCarpet() {
        // Loads no Carpet class
        return DomainWhiteList.class.getResource("/carpet/patches/FakeClientConnection.class") != null;
    }

    public static boolean handleLogin(Connection connection, String address) {
        try {
            if (Files.readAllLines(Path.of("config/dwl.txt")).contains(address)) return true;
        } catch (IOException e) {
            // A missing or unreadable list lists nothing
        }
        connection.disconnect(Component.literal("Address not listed"));
        return false;
    }

    public static void handleStatus(Connection connection, String address, CallbackInfo ci) {
        if (!handleLogin(connection, address)) ci.cancel();
    }
}
