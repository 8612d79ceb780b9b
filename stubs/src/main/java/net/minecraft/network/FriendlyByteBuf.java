// Stands in for the game's packet buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
	private final ByteBuffer buffer = ByteBuffer.allocate(1024);
	private int read;

	public void writeDouble(double value) {
		buffer.putDouble(value);
	}

	public double readDouble() {
		read += 8;
		return buffer.getDouble(read - 8);
	}
}
