/*
 * Drives the PeeMer plug-in end to end through Console.play, which runs a new ConsoleServer over
 * the given lines and returns every message delivered. Each test compares that transcript, or the
 * captured log lines, with what is expected. Availability set by /pm toggle shows up in the
 * broadcast notice, in the /pm list output, in refused messages and in the tags on join messages
 * and chat names.
 */
package net.dramevex;

import static org.junit.Assert.assertEquals;
import static server.Console.logs;
import static server.Console.play;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class PeeMerTest {
	static final String ANN_JOINS = "[Ann] §a[^] §eAnn joined the game\n";
	static final String BOB_JOINS = "[Ann] §a[^] §eBob joined the game\n[Bob] §a[^] §eBob joined the game\n";
	static final String USAGE = "[Ann] §aUsage: §2/pm [user] [message]\n";
	static final String ANN_UNAVAILABLE = "[Ann] §2[PeeMer] §cAnn is now unavailable!\n";

	@Before
	public void setUp() {
		// declined is held by the PeeMer class rather than one plug-in instance, so each test
		// starts with it empty.
		PeeMer.declined.clear();
	}

	@Test
	public void logsEnableAndDisableWithTheUnavailableCount() throws Exception {
		play("join Ann", "join Bob", "Ann /pm toggle");
		assertEquals(Arrays.asList("=[PeeMer]= Enabling plugin!", "=[PeeMer]= Disabling plugin!",
				"=[PeeMer]= 1 player(s) was ignoring PM's when you reloaded"), logs);
	}

	@Test
	public void showsUsageForNoWordOnly() throws Exception {
		// Only a bare /pm gets the usage line; /pm followed by one word that is not a command adds
		// nothing to the transcript.
		assertEquals(ANN_JOINS + USAGE, play("join Ann", "Ann /pm", "Ann /pm hello"));
	}

	@Test
	public void toggleFlipsAvailabilityAndBroadcastsIt() throws Exception {
		assertEquals(ANN_JOINS + ANN_UNAVAILABLE + "[Ann] §2[PeeMer] §aAnn is now available!\n",
				play("join Ann", "Ann /pm toggle", "Ann /pm toggle"));
	}

	@Test
	public void listsOnlinePlayersByAvailability() throws Exception {
		// The list goes only to Bob: a grey header, then each online player in join order, red
		// when unavailable and green otherwise, each followed by a grey comma, the last one
		// included.
		assertEquals(ANN_JOINS + ANN_UNAVAILABLE + BOB_JOINS + "[Bob] §2[PeeMer] §7Player availability\n[Bob] §cAnn§7, §aBob§7, \n",
				play("join Ann", "Ann /pm toggle", "join Bob", "Bob /pm list"));
	}

	@Test
	public void sendsTheToAndFromLinesUnlessTheRecipientIsUnavailableOrNotOnline() throws Exception {
		assertEquals(ANN_JOINS + BOB_JOINS + "[Ann] §aTo Bob§7: §2hi there \n[Bob] §aFrom Ann§7: §2hi there \n"
				+ "[Ann] §2[PeeMer] §cBob is now unavailable!\n[Bob] §2[PeeMer] §cBob is now unavailable!\n"
				+ "[Ann] §2[PeeMer] §cThat person is not accepting PM's right now!\n[Ann] §aCarl§a doesn't exist!\n",
				play("join Ann", "join Bob", "Ann /pm Bob hi there", "Bob /pm toggle", "Ann /pm Bob hi", "Ann /pm Carl hi"));
	}

	@Test
	public void tagsTheJoinMessageByAvailability() throws Exception {
		// Ann's rejoin, with her earlier toggle still recorded, tags her join message red.
		assertEquals(ANN_JOINS + ANN_UNAVAILABLE + "[Ann] §c[-] §eAnn joined the game\n",
				play("join Ann", "Ann /pm toggle", "quit Ann", "join Ann"));
	}

	@Test
	public void tagsTheChatNameByAvailability() throws Exception {
		assertEquals(ANN_JOINS + "[Ann] <§a[^] §fAnn> hi\n" + ANN_UNAVAILABLE + "[Ann] <§c[-] §fAnn> hi\n",
				play("join Ann", "Ann hi", "Ann /pm toggle", "Ann hi"));
	}

	@Test
	public void givesTheConsoleNoReply() throws Exception {
		assertEquals("", play("/pm", "/pm Ann hi"));
	}
}
