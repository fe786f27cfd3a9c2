import java.io.IOException;

import javax.microedition.lcdui.Image;

 public final class u {
   private int height;
   private int width;

   public u(int height, int width) {
     this.height = height;
     this.width = width;
   }

   public static Image c() throws IOException {
     return Image.createImage("/images/lib/lib_logo.png");
   }

   // the background is a blank screen-sized image
   public final Image a_2() {
     return Image.createImage(width, height);
   }
 }
