// Stand-in for Carpet's class.
package carpet.patches;

import net.minecraft.network.Connection;

public class FakeClientConnection extends Connection {
}
