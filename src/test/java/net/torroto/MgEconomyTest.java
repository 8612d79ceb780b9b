/*
 * Drives the mod through the stub server one text action per line and compares everything printed
 * with the expected lines. Each test starts a fresh server with Alice and Bob, while the mod
 * itself is loaded only once; the cases cover tossed notes, redeeming, client sync across rejoin
 * and death, the three commands, refused amounts and level-change payouts.
 */
package net.torroto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.torroto.network.TorroToModVariables;

class MgEconomyTest {
	private Main server;

	@BeforeEach
	void start() throws Exception {
		server = new Main("Alice", "Bob");
	}

	private String run(String... lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			for (String line : lines)
				server.run(line);
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}

	private void redeemTens(int count) {
		run("Alice give ten_doller " + count);
		for (int i = 0; i < count; i++)
			run("Alice use ten_doller");
	}

	@Test
	void thrownNotesComeBackAndOtherItemsLeave() {
		// Each tossed note comes back with this message, so the inventory still shows all 7, 2 and
		// 1 notes; the dirt, tossed without a message, is gone.
		String dropped = "Alice: You dropped your money... Use the '/Pay' command to give others money.\n";
		assertEquals(dropped.repeat(3) + "Alice inventory: doller x7, five_doller x2, ten_doller x1\n",
				run("Alice give doller 7", "Alice give five_doller 2", "Alice give ten_doller 1", "Alice give dirt 1", "Alice drop doller 7",
						"Alice drop five_doller 1", "Alice drop ten_doller 1", "Alice drop dirt 1", "Alice inv"));
	}

	@Test
	void eachNoteRedeemsOneAtATime() {
		// Two one-dollar notes are given but only one is used, so one stays; 1 + 5 + 10 makes the
		// 16.0 balance.
		assertEquals("Alice: Added $1 to your bank account\nAlice: Added $5 to your bank account\nAlice: Added $10 to your bank account\n"
				+ "Alice inventory: doller x1\nAlice:  balance: $16.0\n",
				run("Alice give doller 2", "Alice give five_doller 1", "Alice give ten_doller 1", "Alice use doller", "Alice use five_doller",
						"Alice use ten_doller", "Alice inv", "Alice /Balance Alice"));
	}

	@Test
	void balanceReachesTheClientAndSurvivesRejoinAndDeath() {
		redeemTens(1);
		assertEquals(10.0, Minecraft.m_91087_().f_91074_.getCapability(TorroToModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(null).PlayerBalanceFHSU);
		assertEquals("Alice:  balance: $10.0\n", run("Alice rejoin", "Alice die", "Alice /Balance Alice"));
	}

	@Test
	void commandsMoveMoney() {
		redeemTens(3);
		// From $30, withdrawing 27.5 pays $27 in notes, 2×1 + 1×5 + 2×10, leaving 3; paying Bob 1
		// then leaves Alice 2 and Bob 1.
		assertEquals("Alice: You have withdrew: $27.0\nAlice inventory: doller x2, five_doller x1, ten_doller x2\n"
				+ "Alice: You Have Sent : $1.0\nBob: You Have Received : $1.0\nAlice:  balance: $1.0\nAlice:  balance: $2.0\n",
				run("Alice /Withdraw 27.5", "Alice inv", "Alice /Pay Bob 1", "Alice /Balance Bob", "Alice /Balance Alice"));
	}

	@Test
	void commandsRefuseBadAmounts() {
		redeemTens(1);
		// From $10: 0 is under the minimum, 11 and 900 exceed the balance, lots fails double
		// parsing before any procedure runs, and Carol is not on the server, so the balance stays
		// 10.
		assertEquals("Alice: Amount bust be at least $0.01\nAlice: You do not have enough money\n"
				+ "Alice: You do not have enough money in your bank account\nExpected double: lots\nAlice: No player was found: Carol\nAlice: No player was found: Carol\nAlice:  balance: $10.0\n",
				run("Alice /Pay Bob 0", "Alice /Pay Bob 11", "Alice /Withdraw 900", "Alice /Pay Bob lots", "Alice /Pay Carol 1", "Alice /Balance Carol", "Alice /Balance Alice"));
	}

	@Test
	void levelChangesPayByTier() throws Exception {
		Set<String> payouts = new HashSet<>();
		// The expected inventories include the dollar from reaching level 21, so dropping to level
		// 1 pays 5, 3 or 1, and all three must appear across the 60 fresh servers.
		for (int i = 0; i < 60; i++) {
			server = new Main("Alice");
			assertEquals("Alice inventory: doller x1\n", run("Alice levels 21", "Alice inv"));
			payouts.add(run("Alice levels 1", "Alice inv"));
		}
		assertEquals(Set.of("Alice inventory: doller x1, five_doller x1\n", "Alice inventory: doller x4\n", "Alice inventory: doller x2\n"), payouts);
	}
}
