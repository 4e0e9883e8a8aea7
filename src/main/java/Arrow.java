/*
 * A projectile that moves four pixels per call in one of four directions and hides itself once it
 * passes a board edge. Each move call reloads the sprite for its direction from the static paths
 * and takes width and height from that image. Collision code reads those sizes through getBounds.
 */
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

public class Arrow
{
/**
 * These paths are public and static so that Character.setHArrow and reset can swap the sprite set
 * for every arrow at once, including arrows already in flight, on their next move.
 */
public static String upPath = "Pictures/arrow.png";
public static String downPath = "Pictures/arrowd.png";
public static String leftPath = "Pictures/arrowl.png";
public static String rightPath = "Pictures/arrowr.png";    
private int x;
private int y;
private int width;
private int height;
private Image image;
boolean visible;  
/**
 * This is the direction code stored by setDirection; codes 3 and 4 load the down sprite before any
 * move happens.
 */
public int d = 0;
private final int BOARD_WIDTH = 1100;
private final int MISSILE_SPEED = 4;
public boolean pblow = false;
    
/**
 * The spawn point is shifted 20 right and 15 up, so Arrow(100, 200) starts at (120, 185). Width
 * and height stay zero until the first move loads an image, so getBounds is an empty rectangle
 * before then.
 */
public Arrow(int x, int y) {
    visible = true;
    this.x = x + 20;
    this.y = y - 15;
}

public Arrow(int x, int y, boolean p) {
    visible = true;
    this.x = x + 20;
    this.y = y - 15;
    this.pblow = p;
}

public Image getImage() 
{
     return image;
}

public int getX()
{
     return x;
}

public int getY()
{
     return y;
}

public void setDirection(int dir)
{
     this.d = dir;
     
     if (this.d == 3 || this.d == 4)
     {
          ImageIcon ii1 = new ImageIcon(getClass().getResource("Pictures/arrowd.png"));
          image = ii1.getImage();
     }
}

/**
 * This toggles rather than sets, so two calls restore the earlier state; setPblow works the same
 * way.
 */
public void setVisible()
{
visible = !visible;    
}

public boolean isVisible()
{
     return visible;
}
public void setPblow()
{
pblow = !pblow;    
}

public Rectangle getBounds() 
{
     return new Rectangle(x, y, width, height);
}

public void moveLeft()
{
     ImageIcon ii = new ImageIcon(getClass().getResource(leftPath));
     image = ii.getImage();
     width = image.getWidth(null);
     height = image.getHeight(null);
     x -= MISSILE_SPEED;
     if (x < 0)
         visible = false;
}

public void moveRight()
{
     ImageIcon ii = new ImageIcon(getClass().getResource(rightPath));
     image = ii.getImage();
     width = image.getWidth(null);
     height = image.getHeight(null);
     x += MISSILE_SPEED;
     // The right limit is a fixed 955, while the down limit uses BOARD_WIDTH, which is 1100.
     if (x > 955)
         visible = false;
}

public void moveUp()
{
     ImageIcon ii = new ImageIcon(getClass().getResource(upPath));
     image = ii.getImage();
     width = image.getWidth(null);
     height = image.getHeight(null);
     y -= MISSILE_SPEED;
     if (y < 0)
         visible = false;
}

public void moveDown()
{
     ImageIcon ii = new ImageIcon(getClass().getResource(downPath));
     image = ii.getImage();
     width = image.getWidth(null);
     height = image.getHeight(null);
     y += MISSILE_SPEED;
     if (y > BOARD_WIDTH)
         visible = false;
}

}
