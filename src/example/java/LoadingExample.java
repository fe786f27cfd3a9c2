import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

// Example: a MIDlet that shows the LoadingCanvas loading screen.
public class LoadingExample extends MIDlet {
	LoadingCanvas loadingCanvas = null;

	public void startApp() {
		loadingCanvas = new LoadingCanvas("Loading...");
		Display.getDisplay(this).setCurrent(loadingCanvas);
		loadingCanvas.start();
	}

	public void pauseApp() {
		// Stops the repaint thread; startApp builds a new canvas when the MIDlet resumes.
		loadingCanvas.stop();
	}

	public void destroyApp(boolean unconditional) {
		loadingCanvas.stop();
	}
}
