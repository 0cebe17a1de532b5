// Stand-in for Fabric API's class.
package net.fabricmc.fabric.impl.event.interaction;

public class FakePlayerPacketListener {
}
