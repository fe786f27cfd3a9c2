import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class CommWarriorAntiVirusTest {
	CommWarriorAntiVirus midlet;
	Display display;

	void start(String... drives) throws Exception {
		midlet = Emulator.start(drives);
		display = Display.getDisplay(midlet);
		Emulator.waitFor(display, current -> current == midlet.menu);
	}

	@After
	public void exit() {
		// Skip destroyApp when start failed and left midlet null, or when the MIDlet has already
		// ended, as exitEndsTheMidlet does.
		if (midlet != null && MIDletBridge.getMIDletContext(midlet) != null) {
			midlet.destroyApp(true);
		}
	}

	Alert scan(int entry) throws Exception {
		// Return to the menu first, because the previous scan leaves its alert on screen.
		midlet.mainMenu();
		Emulator.waitFor(display, current -> current == midlet.menu);
		midlet.menu.setSelectedIndex(entry, true);
		midlet.commandAction(List.SELECT_COMMAND, midlet.menu);
		return (Alert) Emulator.waitFor(display, current -> current instanceof Alert);
	}

	String alertText(Alert alert) throws Exception {
		Emulator.waitFor(display, current -> current == alert);
		return alert.getString();
	}

	@Test
	public void startShowsTheMenuAgainAfterPause() throws Exception {
		start("c:");
		List menu = (List) display.getCurrent();
		assertEquals("Arun Anti-Virus", menu.getTitle());
		String[] entries = new String[menu.size()];
		for (int i = 0; i < entries.length; i++) {
			entries[i] = menu.getString(i);
		}
		assertArrayEquals(new String[] {"Scan All Drives", "Scan Phone Memory",
				"Scan Memory Card", "manual Scanning"}, entries);
		assertTrue(menu.getTicker().getString().startsWith(".:: Welcome to arun Anti-Virus"));
		// getCommands is not public, so reflection is the only way to check that the exit command
		// is attached.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		assertTrue(((Vector<?>) commands.invoke(menu)).contains(CommWarriorAntiVirus.exitCommand));

		// A pause followed by a restart must bring back the menu with the same ticker.
		midlet.pauseApp();
		midlet.startApp();
		assertEquals("Arun Anti-Virus",
				Emulator.waitFor(display, current -> current == midlet.menu).getTitle());
		assertEquals(menu.getTicker().getString(), midlet.menu.getTicker().getString());
	}

	@Test
	public void eachScanWritesItsDriveAndShowsItsAlert() throws Exception {
		start("c:", "d:");
		// Menu entries 0 and 1 write to c: and entries 2 and 3 to d:, matched to texts by index.
		String[] drives = {"c:", "c:", "d:", "d:"};
		String[] texts = {"CommWarrior Removed All!", "CommWarrior Removed on Phone Memory!",
				"CommWarrior Removed on Memory Card!", "CommWarrior Removed using Heuristic Scanning!"};
		for (int i = 0; i < 4; i++) {
			File written = new File(Emulator.drive(drives[i]), ";append=true");
			// Delete the file first so the read sees only this scan's single line.
			written.delete();
			assertEquals(texts[i], scan(i).getString());
			assertEquals("????????????" + System.lineSeparator(),
					new String(Files.readAllBytes(written.toPath()), "UTF-8"));
		}
	}

	@Test
	public void scanOfAMissingDriveWritesNothingAndShowsTheDemoAlert() throws Exception {
		// No drive folders exist, so every scan has to fail.
		start();
		for (int i = 0; i < 4; i++) {
			assertTrue(scan(i).getString().contains("this software is demo please BUY full version"));
		}
		assertFalse(Emulator.drive("c:").exists());
		assertFalse(Emulator.drive("d:").exists());
		// Every file connection opened by a failed scan must also be closed.
		assertEquals(0, Emulator.openFiles());
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		start("c:");
		assertNotNull(MIDletBridge.getMIDletContext(midlet));
		midlet.commandAction(CommWarriorAntiVirus.exitCommand, midlet.menu);
		// The exit command must remove the MIDlet's context.
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void scanAlertsShowTheirText() throws Exception {
		start("c:");
		midlet.SAlert();
		assertEquals("** Scanned All Complete **", alertText(midlet.ScanAlert));
		midlet.SAlert2();
		assertEquals("** Scanned Phone Memory Complete **", alertText(midlet.ScanAlert2));
		midlet.SAlert3();
		assertEquals("** Scanned Memory Card Complete **", alertText(midlet.ScanAlert3));
	}
}
