/*
 * Drives the PeeMer plug-in through Console.play and compares the full transcript or the captured
 * log lines; here joins carry the server's plain untagged message, and a /pm needs both a name and
 * some words.
 */
package net.dramevex;

import static org.junit.Assert.assertEquals;
import static server.Console.logs;
import static server.Console.play;

import java.util.Arrays;

import org.junit.Test;

public class PeeMerTest {
	static final String ANN_JOINS = "[Ann] Ann joined the game\n";
	static final String USAGE = "[Ann] §aUsage: §2/pm [user] [message]\n";

	@Test
	public void logsEnableAndDisable() throws Exception {
		play();
		// A play with no lines still enables and then disables the plug-in.
		assertEquals(Arrays.asList("=[PeeMer]= Enabling plugin!", "=[PeeMer]= Disabling plugin!"), logs);
	}

	@Test
	public void showsUsageForFewerThanTwoWords() throws Exception {
		// A single word after /pm gets the usage line even when it names an online player.
		assertEquals(ANN_JOINS + USAGE + USAGE, play("join Ann", "Ann /pm", "Ann /pm Ann"));
	}

	@Test
	public void sendsTheToAndFromLinesOrNamesOneNotOnline() throws Exception {
		assertEquals(ANN_JOINS + "[Ann] Bob joined the game\n[Bob] Bob joined the game\n"
				+ "[Ann] §aTo Bob§7: §2hi there \n[Bob] §aFrom Ann§7: §2hi there \n[Ann] §aCarl§a doesn't exist!\n",
				play("join Ann", "join Bob", "Ann /pm Bob hi there", "Ann /pm Carl hi"));
	}

	@Test
	public void givesTheConsoleNoReply() throws Exception {
		assertEquals("", play("/pm", "/pm Ann hi"));
	}
}
