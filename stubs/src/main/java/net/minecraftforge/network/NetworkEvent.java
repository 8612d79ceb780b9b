// Stands in for Forge's NetworkEvent and the context a message is handled in.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
		public void enqueueWork(Runnable work) {
			// Runs at once; Forge queues the work for the main thread.
			work.run();
		}
	}
}
