import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

 public final class LoadingCanvas extends Canvas implements Runnable{
   private LayerManager layerManager;
   private Sprite backgroundSprite;
   private Sprite logoSprite;
   private Sprite loadSprite;

   private Font font;

   private boolean running = true;
   private Thread thread = null;

   private String text = "";
   private int textX;
   private int textY;

   public LoadingCanvas(String loadingText) {
     setFullScreenMode(true);
     LoadingImages images = new LoadingImages(getHeight(), getWidth());

     try {
       Image imgLogo = LoadingImages.createLogo();
       Image imgLoad = Image.createImage("/images/lib/lib_load.png");

       font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
       textX = (getWidth() - font.stringWidth(loadingText)) / 2;
       textY = getHeight() - font.getHeight() - 15;
       text = loadingText;

       logoSprite = new Sprite(imgLogo);
       backgroundSprite =
         new Sprite(images.createBackground());

       // the load image is a strip of four animation frames
       loadSprite = new Sprite(
           imgLoad, imgLoad.getWidth() / 4, imgLoad.getHeight());

       int logoX = (getWidth() - imgLogo.getWidth()) / 2;
       int logoY = (getHeight() - imgLogo.getHeight()) / 2;
       // place the logo on an odd row
       if (logoY % 2 != 1) {
         logoY++;
       }
       logoSprite.setPosition(logoX, logoY);

       int loadX = (getWidth() - imgLoad.getWidth() / 4) / 2;
       int loadY = textY - imgLoad.getHeight() - 1;
       loadSprite.setPosition(loadX, loadY);

       layerManager = new LayerManager();

       layerManager.append(logoSprite);
       layerManager.append(loadSprite);
       layerManager.append(backgroundSprite);
     } catch (Exception ioEx) {
       throw new RuntimeException(ioEx.toString());
     }
   }

   public final void start() {
     if (thread == null) {
       running = true;
       thread = new Thread(this);
       thread.start();
     }
   }

   public final void stop() {
     running = false;

     if (thread != null) {
       thread = null;
     }
   }

   public final void run() {
     while (running) {
       repaint();

       try {
         Thread.sleep(400);
       } catch (Exception e) {
       }
     }
   }

   public final void setText(String newText) {
     text = newText;

     textX = (getWidth() - font.stringWidth(text)) / 2;
     textY = getHeight() - font.getHeight() - 15;
   }

   public final void paint(Graphics g) {
     if (isShown()) {
       loadSprite.nextFrame();
       layerManager.paint(g, 0, 0);

       g.setFont(font);
       g.setColor(70, 94, 116);
       g.drawString(text, textX, textY, Graphics.TOP | Graphics.LEFT);
     }
   }
 }
