import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoadingCanvasTest {
	CommWarriorAntiVirus midlet;
	LoadingCanvas canvas;

	@Before
	public void show() throws Exception {
		midlet = Emulator.start();
		canvas = new LoadingCanvas("Loading...");
		Display display = Display.getDisplay(midlet);
		display.setCurrent(canvas);
		// Wait until the canvas is actually shown, not merely set current.
		Emulator.waitFor(display, current -> current == canvas && canvas.isShown());
	}

	@After
	public void exit() {
		// Stop the repaint thread before the MIDlet is destroyed.
		canvas.stop();
		midlet.destroyApp(true);
	}

	Object field(String name) throws Exception {
		Field field = LoadingCanvas.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(canvas);
	}

	// left and right end of the text drawn in the text colour, on the text's rows
	int[] textSpan() {
		Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
		// Paint into an off-screen image so the pixels can be read back.
		canvas.paint(image.getGraphics());
		int width = image.getWidth();
		int[] rgb = new int[width * image.getHeight()];
		image.getRGB(rgb, 0, width, 0, 0, width, image.getHeight());
		// The span starts inverted, so it stays with right < left if no text pixel is found.
		int[] span = {width, -1};
		for (int i = 0; i < rgb.length; i++) {
			// Alpha is masked off before comparing with the text colour.
			if ((rgb[i] & 0xFFFFFF) == 0x465E74) {
				// Text must lie in the bottom quarter, e.g. below row 150 when the height is 200.
				assertTrue(i / width > canvas.getHeight() * 3 / 4);
				span[0] = Math.min(span[0], i % width);
				span[1] = Math.max(span[1], i % width);
			}
		}
		return span;
	}

	@Test
	public void paintDrawsTheCentredTextAndMovesTheAnimation() throws Exception {
		Sprite load = (Sprite) field("loadSprite");
		int frame = load.getFrame();
		int[] span = textSpan();
		// Each paint advances the sprite one frame of four, e.g. 3 wraps to 0.
		assertEquals((frame + 1) % 4, load.getFrame());
		assertTrue(span[1] > span[0]);
		// The text is centred when left + right + 1 equals the width within 3 px, e.g. 60 + 115 +
		// 1 = 176.
		assertEquals(canvas.getWidth(), span[0] + span[1] + 1, 3);

		canvas.setText("Loading the virus database...");
		int[] longer = textSpan();
		assertTrue(longer[1] - longer[0] > span[1] - span[0]);
		assertEquals(canvas.getWidth(), longer[0] + longer[1] + 1, 3);
	}

	@Test
	public void startRepaintsOnItsThreadUntilStop() throws Exception {
		Sprite load = (Sprite) field("loadSprite");
		int frame = load.getFrame();
		canvas.start();
		Thread thread = (Thread) field("thread");
		// Give the thread up to 2.5 s (50 × 50 ms) to change the frame.
		for (int i = 0; i < 50 && load.getFrame() == frame; i++) {
			Thread.sleep(50);
		}
		assertNotEquals(frame, load.getFrame());
		canvas.stop();
		// stop must end the thread within 2 s.
		thread.join(2000);
		assertFalse(thread.isAlive());
	}
}
