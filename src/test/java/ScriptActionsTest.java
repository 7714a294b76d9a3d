/*
 * Runs two compiled installer scripts with empty context and action objects and checks the
 * commands written to target/sudo.log. The log is deleted before each test. commands() then polls
 * it, rewrites application paths and sorts the lines, so tests can compare results without relying
 * on arrival order.
 */
import static org.junit.Assert.assertEquals;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * Evaluates each script as the installer runtime does and reads the commands that the sudo
 * stand-in recorded, with the application's folder written as APP.
 */
public class ScriptActionsTest {
	private static final Path LOG = Paths.get("target/sudo.log");
	private static final Object[] ARGS = {new InstallerContext() {}, new InstallAction() {}};

	@Before
	public void clearLog() throws Exception {
		// Without this, lines from an earlier test could satisfy the requested count and spoil the
		// comparison.
		Files.deleteIfExists(LOG);
	}

	private static List<String> commands(int count) throws Exception {
		List<String> lines = new ArrayList<>();
		// Waits at most 50 polls of 100 ms, about five seconds. On timeout the shorter list is
		// returned, so the assertion fails instead of hanging.
		for (int i = 0; i < 50 && lines.size() < count; i++) {
			Thread.sleep(100);
			if (Files.exists(LOG)) {
				lines = Files.readAllLines(LOG);
			}
		}
		// For example /Applications/Foo.app/Contents/x becomes APP/Contents/x.
		lines.replaceAll(line -> line.replaceAll("/Applications/[^/]*\\.app", "APP"));
		Collections.sort(lines);
		return lines;
	}

	@Test
	public void installsThePrinter() throws Exception {
		assertEquals(Boolean.TRUE, new I4jScript_Internal_3().evaluate(ARGS));
		assertEquals(Arrays.asList("[APP/Contents/Resources/app/driver/installPrinter][acmeshop][acmeshop]"), commands(1));
	}

	@Test
	public void removesOldJarsAndRelaxesTheSandbox() throws Exception {
		assertEquals(Boolean.TRUE, new I4jScript_Internal_4().evaluate(ARGS));
		// Each sandbox step ends before the next starts, and before evaluate returns.
		List<String> steps = Files.readAllLines(LOG);
		// Dropping the rm lines leaves the sandbox steps in their logged order, unlike the sorted
		// check below.
		steps.removeIf(line -> line.startsWith("[rm]"));
		assertEquals(Arrays.asList("[sh][-c][echo \"Sandboxing Relaxed\" >> /etc/cups/cups-files.conf]",
				"[launchctl][stop][org.cups.cupsd]", "[launchctl][start][org.cups.cupsd]"), steps);
		assertEquals(Arrays.asList(
				"[launchctl][start][org.cups.cupsd]",
				"[launchctl][stop][org.cups.cupsd]",
				"[rm][-rf][APP/Contents/Resources/app/lib/jdic.jar]",
				"[rm][-rf][APP/Contents/Resources/app/lib/jdic_stub.jar]",
				"[sh][-c][echo \"Sandboxing Relaxed\" >> /etc/cups/cups-files.conf]"), commands(5));
	}
}
