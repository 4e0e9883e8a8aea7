import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;

/**
 * An arrow moves 2 pixels per move call and turns invisible once past an edge. Its owner keeps it
 * in a list.
 */
public class EnemyArrow {                                    //Enemy arrow class
	private String upImagePath = "Pictures/Earrow.png";
	private String downImagePath = "Pictures/Earrowd.png";
	private String leftImagePath = "Pictures/Earrowl.png";
	private String rightImagePath = "Pictures/Earrowr.png";
	private int x, y;                                        
	private int width, height;
	private Image image;
	boolean visible;
	public int d;                                            //Direction
	private final int BOARD_WIDTH = 1100;                    //boundaries of the arrow
	private final int MISSILE_SPEED = 2;
	public EnemyArrow(int x, int y, int direc) {             //Constructor
		
		// Reads the static Enemy.isBoss at creation, so the image set follows that flag, not the
		// enemy that fired.
		if (Enemy.isBoss) {                                        //If the enemy is a boss
			upImagePath = "Pictures/Earrow2.png";                  //Set boss arrow
			downImagePath = "Pictures/Earrowd2.png";
			leftImagePath = "Pictures/Earrowl2.png";
			rightImagePath = "Pictures/Earrowr2.png";
		}
		visible = true;
		// Shifts the given point by +20 in x and -15 in y.
		this.x = x + 20;                                         //Set location
		this.y = y - 15;
		d = direc;
	}
	/**
	 * The image stays null, and width and height stay 0, until a move method has run once. Until
	 * then getBounds is an empty rectangle.
	 */
	public Image getImage() {                                //Returns the image
		return image;
	}
	public int getX() {                                      //Returns the x coordinate
		return x;
	}
	public int getY() {                                      //returns the y coordinate
		return y;
	}
	public void setLoc(int x, int y) {                       //reset coordinates
		this.x = x;
		this.y = y;
	}
	public void setDirection(int newDirection) {             //Reset the direction
		d = newDirection;
	}
	/**
	 * This toggles rather than hides, so two calls restore the old state.
	 */
	public void setVisible() {                               //Toggle visible boolean
		visible = !visible;
	}
	public boolean isVisible() {                             //Returns whether it is visible
		return visible;
	}
	public Rectangle getBounds() {                           //Returns the boundaries of the arrow
		return new Rectangle(x, y, width, height);
	}
	public void moveLeft() {                                 //move the arrow left
		// The image is reloaded on every move so that width and height match the current
		// direction's picture.
		ImageIcon ii = new ImageIcon(this.getClass().getResource(leftImagePath));   //Set the image 
		image = ii.getImage();
		width = image.getWidth(null);
		height = image.getHeight(null);
		x -= MISSILE_SPEED;
		if (x < 0) {                                         //If arrow goes past the board
			visible = false;                                 //Set it as invisible
		}
	}
	public void moveRight() {                                //Move the arrow right
		ImageIcon ii = new ImageIcon(this.getClass().getResource(rightImagePath));  //Set right image
		image = ii.getImage();
		width = image.getWidth(null);
		height = image.getHeight(null);
		x += MISSILE_SPEED;
		// The right edge is 1100 - 145 = 955.
		if (x > BOARD_WIDTH-145) {                           //If arrow goes past the board
			visible = false;                                 //Set it as invisible
		}
	}
	public void moveUp() {                                   //Move the arrow up
		ImageIcon ii = new ImageIcon(this.getClass().getResource(upImagePath));     //Set the image
		image = ii.getImage();
		width = image.getWidth(null);
		height = image.getHeight(null);
		y -= MISSILE_SPEED;                                   
		if (y < 0) {                                         
			visible = false;
		}
	}
	public void moveDown() {                                 //Move the arrow down
		ImageIcon ii = new ImageIcon(this.getClass().getResource(downImagePath));  //Set the image
		image = ii.getImage();
		width = image.getWidth(null);
		height = image.getHeight(null);
		y += MISSILE_SPEED;
		// Downward arrows vanish only once y passes 1100.
		if (y > BOARD_WIDTH) {
			visible = false;
		}
	}
}
