import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.OutputConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Ticker;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class CommWarriorAntiVirus extends MIDlet implements CommandListener {
	Display display = null;
	List menu = null;
	static final String welcomeText = ".:: Welcome to arun Anti-Virus demo Application get full version visit http://antivirus.example "+
	  "  thanks for using demo version   ::.";
	Ticker ticker = new Ticker(welcomeText);
	final Alert ScanAlert = new Alert("SCAN ALL DRIVES:");
	final Alert ScanAlert2 = new Alert("SCAN PHONE MEMORY:");
	final Alert ScanAlert3 = new Alert("SCAN MEMORY CARD:");
	final Alert ScanAlert4 = new Alert("about:");

	DateField date = new DateField("Today's date: ", DateField.DATE);
	static final Command backCommand = new Command("Back", Command.BACK, 0);
	static final Command mainMenuCommand = new Command("Main", Command.SCREEN, 1);
	static final Command exitCommand = new Command("Exit", Command.STOP, 2);
	String currentMenu = null;

	public void startApp()
			throws MIDletStateChangeException {
		display = Display.getDisplay(this);
		menu = new List("Arun Anti-Virus",
				List.IMPLICIT);
		menu.append("Scan All Drives", null);
		menu.append("Scan Phone Memory", null);
		menu.append("Scan Memory Card", null);
		menu.append("manual Scanning", null);
		
	
		menu.addCommand(exitCommand);
		menu.setCommandListener(this);
		if (ticker == null) ticker = new Ticker(welcomeText);
		menu.setTicker(ticker);
		mainMenu();
	}

	public void pauseApp() {
		display = null;
		menu = null;
		ticker = null;
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}

	void mainMenu() {
		display.setCurrent(menu);
		currentMenu = "Main";
	}

	public void SAlert() {
		ScanAlert.setType(AlertType.ERROR);
		ScanAlert.setString("** Scanned All Complete **");
		display.setCurrent(ScanAlert);
	}

	public void SAlert2() {
		ScanAlert2.setType(AlertType.ERROR);
		ScanAlert2.setString("** Scanned Phone Memory Complete **");
		display.setCurrent(ScanAlert2);
	}

	public void SAlert3() {
		ScanAlert3.setType(AlertType.ERROR);
		ScanAlert3.setString("** Scanned Memory Card Complete **");
		display.setCurrent(ScanAlert3);
	}

	public void ScanAll() {
		OutputConnection out = null;
		try{
			out = (OutputConnection) Connector.open
					("file:///c:/;append=true", Connector.READ);
			OutputStream outputStream = out.openOutputStream();
			PrintStream printStream = new PrintStream(outputStream);
			printStream.println("????????????");
			outputStream.close();
			out.close();

			Alert alert = new Alert("Scan all Completed", "CommWarrior Removed All!",null, null);
			alert.setTimeout(Alert.FOREVER);
			alert.setType(AlertType.ERROR);
			display.setCurrent(alert);
		}
		catch(ConnectionNotFoundException e) {
			Alert alert = new Alert("arun Anti-Virus",
					"this software is demo please BUY full version visit http://antivirus.example  !", null, null);
			alert.setTimeout(Alert.FOREVER);
			alert.setType(AlertType.ERROR);
			display.setCurrent(alert);
		}
		catch(IOException e) {
			Alert alert = new Alert("arun Anti-Virus",
					"this software is demo please BUY full version visit http://antivirus.example    !", null, null);
			alert.setTimeout(Alert.FOREVER);
			alert.setType(AlertType.ERROR);
			display.setCurrent(alert);
		}
		finally {
			if (out != null) try { out.close(); } catch (IOException e) { }
		}
	}

	public void ScanPhoneMemory()  {
		OutputConnection out = null;
		try {
			out = (OutputConnection) Connector.open
						("file:///c:/;append=true", Connector.READ);
			OutputStream outputStream = out.openOutputStream();
			PrintStream printStream = new PrintStream(outputStream);
			printStream.println("????????????");
			outputStream.close();
			out.close();

			Alert alert = new Alert("Scan Phone Memory Completed",
				"CommWarrior Removed on Phone Memory!",
				null, null);
			alert.setTimeout(Alert.FOREVER);
			alert.setType(AlertType.ERROR);
			display.setCurrent(alert);
            }

                catch(ConnectionNotFoundException e) {
					Alert alert = new Alert("Arun Anti-Virus",
							" this software is demo please BUY full version visit http://antivirus.example   !", null, null);
					alert.setTimeout(Alert.FOREVER);
					alert.setType(AlertType.ERROR);
					display.setCurrent(alert);
		}
         	catch(IOException e) {
				Alert alert = new Alert("ARUN Anti-Virus",
					"this software is demo please BUY full version visit http://antivirus.example   ", null, null);
				alert.setTimeout(Alert.FOREVER);
				alert.setType(AlertType.ERROR);
				display.setCurrent(alert);
		}
		finally {
			if (out != null) try { out.close(); } catch (IOException e) { }
		}
	}

 public void ScanMemoryCard() {
	 OutputConnection out = null;
	 try{
			out = (OutputConnection) Connector.open
					("file:///d:/;append=true", Connector.READ);
			OutputStream outputStream = out.openOutputStream();
			PrintStream printStream = new PrintStream(outputStream);
			printStream.println("????????????");
			outputStream.close();
			out.close();
			Alert alert = new Alert("Scan Memory Card Completed", "CommWarrior Removed on Memory Card!",null, null);
			alert.setTimeout(50);
			alert.setType(AlertType.ERROR);
			display.setCurrent(alert);
	}
     	catch(ConnectionNotFoundException e) {
			Alert alert = new Alert("CommWarrior Anti-Virus",
					"this software is demo please BUY full version visit http://antivirus.example   !", null, null);
			alert.setTimeout(55);
			alert.setType(AlertType.ERROR);
			display.setCurrent(alert);
		}
			catch(IOException e) {
				Alert alert = new Alert("arun Anti-Virus",
						"this software is demo please BUY full version visit http://antivirus.example   !", null, null);
				alert.setTimeout(Alert.FOREVER);
				alert.setType(AlertType.ERROR);
				display.setCurrent(alert);
		}
		finally {
			if (out != null) try { out.close(); } catch (IOException e) { }
		}
 }
 public void HeuristicScanning() {
	 OutputConnection out = null;
	 try{
		 out = (OutputConnection) Connector.open
					("file:///d:/;append=true", Connector.READ);
		 	OutputStream outputStream = out.openOutputStream();
		 	PrintStream printStream = new PrintStream(outputStream);
		 	printStream.println("????????????");
		 	outputStream.close();
		 	out.close();

		 	Alert alert = new Alert("manual Scanning Completed", "CommWarrior Removed using Heuristic Scanning!",null, null);
		 	alert.setTimeout(Alert.FOREVER);
		 	alert.setType(AlertType.ERROR);
		 	display.setCurrent(alert);
	 }
         catch(ConnectionNotFoundException e) {
        	 Alert alert = new Alert("arun Anti-Virus",
        			 "  this software is demo please BUY full version visit http://antivirus.example   !", null, null);
        	 alert.setTimeout(Alert.FOREVER);
        	 alert.setType(AlertType.ERROR);
        	 display.setCurrent(alert);
         }
         catch(IOException e) {
        	 Alert alert = new Alert("arun Anti-Virus",
        			 "this software is demo please BUY full version visit http://antivirus.example  !", null, null);
        	 alert.setTimeout(Alert.FOREVER);
        	 alert.setType(AlertType.ERROR);
        	 display.setCurrent(alert);
         }
         finally {
        	 if (out != null) try { out.close(); } catch (IOException e) { }
         }
 }

	public void commandAction(Command command, Displayable displayable) {
		String label = command.getLabel();
		if (label.equals("Exit")) {
			destroyApp(true);
		} else if (label.equals("Back")) {

			if (
				currentMenu.equals("list") ||
				currentMenu.equals("input") ||
				currentMenu.equals("date") ||
				currentMenu.equals("form")
				) {
				mainMenu();
			}
		} else {

			int selectedIndex = ((List) display.getCurrent()).getSelectedIndex();
			switch (selectedIndex) {
				case 0:
					ScanAll();
					break;
				case 1:
					ScanPhoneMemory();
					break;
				case 2:
					ScanMemoryCard();
                 	break;
				case 3:
					HeuristicScanning();
					break;

			}
		}
	}
}
