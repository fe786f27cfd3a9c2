import java.io.IOException;

import javax.microedition.lcdui.Image;

 public final class LoadingImages {
   private int height;
   private int width;

   /**
    * Arguments are height then width, the reverse order of Image.createImage.
    */
   public LoadingImages(int height, int width) {
     this.height = height;
     this.width = width;
   }

   public static Image createLogo() throws IOException {
     return Image.createImage("/images/lib/lib_logo.png");
   }

   // the background is a blank screen-sized image
   public final Image createBackground() {
     return Image.createImage(width, height);
   }
 }
