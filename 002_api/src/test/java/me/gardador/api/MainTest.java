/*
 * Exercises the plugin's /glow, /flash and /glowinfo commands inside the stub server and compares
 * the console text. Every test calls start, which sets up a fresh buffer on System.out, a player
 * Steve holding the listed permissions and a Server that enables the plugin. The @After stop
 * undoes the redirect, ends the scheduler thread and removes config.yml. type replays lines as
 * Steve, and await waits for scheduled output.
 */
package me.gardador.api;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Test;

public class MainTest {
	private static final Path CONFIG = Path.of("plugins/GlowPerks/config.yml");
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private Server server;
	private Player steve;

	private void start(String... permissions) throws Exception {
		System.setOut(new PrintStream(console, true, UTF_8));
		steve = new Player("Steve", permissions);
		server = new Server();
	}

	@After
	public void stop() throws Exception {
		System.setOut(stdout);
		server.stop();
		Files.delete(CONFIG);
	}

	private String type(String... lines) {
		for (String line : lines) {
			server.dispatch(steve, line);
		}
		return console.toString(UTF_8);
	}

	private void await(String text) throws InterruptedException {
		for (int i = 0; !type().contains(text); i++) {
			assertTrue(text, i < 500);
			Thread.sleep(20);
		}
	}

	@Test
	public void enableWritesDefaultConfigThenKeepsAndUsesEdits() throws Exception {
		start("c.glow");
		String config = Files.readString(CONFIG);
		assertTrue(config, config.contains("toggleon: '&3Glow effect enabled!'"));
		// Stopping and restarting runs onEnable again on the edited file, so the new message
		// proves the edit was kept and read.
		server.stop();
		Files.writeString(CONFIG, config.replace("&3Glow effect enabled!", "&aLit up!"));
		start("c.glow");
		assertEquals("[Steve] \u00a7aLit up!\nSteve glowing: true\n", type("/glow"));
	}

	@Test
	public void glowTurnsOnThenOff() throws Exception {
		start("c.glow");
		// The second line has no slash; dispatch strips a leading slash when there is one, so both
		// lines reach the same command.
		assertEquals("[Steve] \u00a73Glow effect enabled!\nSteve glowing: true\n"
				+ "[Steve] \u00a73Glow effect disabled!\nSteve glowing: false\n", type("/glow", "glow"));
	}

	@Test
	public void perksWithoutPermissionGiveTheInvalidPermissionsMessage() throws Exception {
		start();
		// Without permissions, both perks answer with the same message and print no glow line.
		assertEquals("[Steve] \u00a7dThis perk is donator exclusive.\n".repeat(2), type("/glow", "/flash"));
	}

	@Test
	public void flashBlinksUntilGivenAgain() throws Exception {
		start("c.flash");
		type("/flash");
		server.dispatch(new Player("Alex", "c.flash"), "/flash");
		// Waits until, after the second enable message, both players turn on and then off
		// together.
		await("enabled!\nSteve glowing: true\nAlex glowing: true\nSteve glowing: false\nAlex glowing: false\n");
		type("/flash");
		await("disabled!\nSteve glowing: false\n");
		console.reset();
		await("Alex glowing: true\nAlex glowing: false\n");
	}

	@Test
	public void glowinfoNamesTheAuthor() throws Exception {
		start();
		for (String line : new String[] {"/glow", "/flash", "/glowinfo"}) {
			server.dispatch(System.out::println, line);
		}
		assertEquals("\u00a7cDeveloped by PixelSmith on spigotmc.\n[Steve] \u00a7cDeveloped by PixelSmith on spigotmc.\n", type("/glowinfo"));
	}
}
