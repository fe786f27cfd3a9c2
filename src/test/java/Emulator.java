import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.microedition.ImplFactory;

// Test helper: starts CommWarriorAntiVirus in MicroEmulator headless, with
// user.home under target/ so that the phone's drives are the test's own folders.
final class Emulator {
	static final File HOME = new File("target/emulator-home").getAbsoluteFile();

	static File drive(String name) {
		return new File(HOME, ".microemulator/filesystem/" + name);
	}

	static CommWarriorAntiVirus start(String... drives) {
		// This must be set before Headless starts, so the emulated file system lives under HOME.
		System.setProperty("user.home", HOME.getPath());
		// Clear both drives left by earlier tests. Only files directly inside are deleted, because
		// File.delete fails on a non-empty folder.
		for (String name : new String[] {"c:", "d:"}) {
			File drive = drive(name);
			File[] files = drive.listFiles();
			// listFiles returns null when the drive folder does not exist.
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
			drive.delete();
		}
		for (String name : drives) {
			drive(name).mkdirs();
		}
		Headless.main(new String[] {"--usesystemclassloader",
				"--impl", "org.microemu.cldc.file.FileSystem", "CommWarriorAntiVirus"});
		return (CommWarriorAntiVirus) MIDletBridge.getCurrentMIDlet();
	}

	// file connections that the MIDlet opened and did not close
	static int openFiles() throws Exception {
		Object files = ImplFactory.getCGFImplementation("file:///c:/");
		// This is a private field of the emulator's file system, so it is read by reflection.
		Field open = files.getClass().getDeclaredField("openConnection");
		open.setAccessible(true);
		return ((List<?>) open.get(files)).size();
	}

	// Display.setCurrent takes effect a moment later: wait for the screen, at most 5 s
	static Displayable waitFor(Display display, Predicate<Displayable> shown) throws InterruptedException {
		for (int i = 0; i < 100 && !shown.test(display.getCurrent()); i++) {
			Thread.sleep(50);
		}
		// Test once more after the loop so a timeout fails and names the screen actually shown.
		Displayable current = display.getCurrent();
		if (!shown.test(current)) {
			throw new AssertionError("screen not shown, current: " + current);
		}
		return current;
	}
}
