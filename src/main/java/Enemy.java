import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;

@SuppressWarnings("unused")
public class Enemy extends Character {
	private String imagePath = "Pictures/enemyd2.PNG";                       //All enemy images used
	private String smartImagePath = "Pictures/enemyt2.png";
	private String fastImagePath = "Pictures/enemyf.png";
	private boolean isSmart = false;
	public boolean isDead = false;
	private boolean isFast = false;                                           //Boolean too see what enemy needs to be drawn
	public int attack;                                                       //How much attack/defence enemy has
	public int defence;
	public int life = 3;
	public int maxlife;
	public int dye;                                                          //Velocities
	public int dxe;
	public int countdyx = 0;
	public int color = 0;
	public int xe, ye;                                                       //Coordinates
	private Image image;
	private Image imageS;
	private Image imageF;
	private final int SPRITE_SIZE = 20;
	private ArrayList<EnemyArrow> missles;                                   //The enemy arrows the enemys shoot
	private int dir;
	private int count = 16;
	private int moveIndex;
	/**
	 * Static, so one flag covers every enemy and every EnemyArrow. Set it before constructing a
	 * boss, because the constructors read it only at creation.
	 */
	public static boolean isBoss = false;                                    //If the enemy is a boss
	public Enemy(int xx, int yy, int attackValue, int defenceValue) {        //Constructor for enemy
		super(xx, yy);

		xe = xx;                                                             //Set coordinates
		ye = yy;
		missles = new ArrayList<EnemyArrow>();                               //Instantiate missles array
		ImageIcon ii = new ImageIcon(this.getClass().getResource(imagePath)); //Set the images
		image = ii.getImage();
		ImageIcon iS = new ImageIcon(this.getClass().getResource(smartImagePath));
		imageS = iS.getImage();
		ImageIcon iF = new ImageIcon(this.getClass().getResource(fastImagePath));
		imageF = iF.getImage();
		attack = attackValue;                                                //Set stats
		defence = defenceValue;
		// Size and life are fixed here from the isBoss value at construction. Changing isBoss
		// later does not resize an existing enemy.
		if (!isBoss) {                                                       //If not boss
			width = image.getWidth(null)+25;                                 //Set w and h
			height = image.getHeight(null)+25;
			if (Board.level < 6) {                                           //Set lives depending on level
				life = 3;
			} else if (Board.level < 14) {
				life = 6;
			} else if (Board.level < 25) {
				life = 8;
			} else {
				life = 11;
			} 
			maxlife = life;
		} else {
			width = image.getWidth(null)+220;                                //If its a boss aprts are larger
			height = image.getHeight(null)+220;

			// Integer division makes boss life rise in steps of 3 every 6 levels. For example,
			// level 13 gives 3 * 2 + 3 = 9 and level 5 gives 3.
			life = (3) * (Board.level / 6) + 3;                              //Set lives
			maxlife = life;
		}
	}
	public int getLife() {                                                   //Return life value
		return life;
	}
	/**
	 * Level tiers here are 12 and under, 13 to 23, and 24 and up, which differ from the
	 * constructor's tiers. A type outside the five codes changes nothing, and a null type throws.
	 */
	public void addStats(String type) {                                      //Apply an item's effect depending on level
		if (Board.level <= 12) {
			if (type.equals("At")) {
				attack++;
			}
			if (type.equals("D")) {
				defence++;
			}
			if (type.equals("Ar")) {
				// Arrows and ap are floored at 0 rather than going negative. With 15 arrows at
				// level 5, the result is 0.
				if (Board.numarrows > 20) {
					Board.numarrows -= 20;
				} else {
					Board.numarrows = 0;
				}
			}
			if (type.equals("Lf")) {
				life++;
			}
			if (type.equals("Ap")) {
				if (Board.ap > 3) {
					Board.ap -= 3;
				} else {
					Board.ap = 0;
				}
			}
		} else if (Board.level < 24) {
			if (type.equals("At")) {
				attack += 2;
			}
			if (type.equals("D")) {
				defence += 2;
			}
			if (type.equals("Ar")) {
				if (Board.numarrows > 40) {
					Board.numarrows -= 40;
				} else {
					Board.numarrows = 0;
				}
			}
			if (type.equals("Lf")) {
				life += 2;
			}
			if (type.equals("Ap")) {
				if (Board.ap > 6) {
					Board.ap -= 6;
				} else {
					Board.ap = 0;
				}
			}
		} else {
			if (type.equals("At")) {
				attack += 3;
			}
			if (type.equals("D")) {
				defence += 3;
			}
			if (type.equals("Ar")) {
				if (Board.numarrows > 60) {
					Board.numarrows -= 60;
				} else {
					Board.numarrows = 0;
				}
			}
			if (type.equals("Lf")) {
				life += 5;
			}
			if (type.equals("Ap")) {
				if (Board.ap > 10) {
					Board.ap -= 10;
				} else {
					Board.ap = 0;
				}
			}
		}
		// Keeps life from ever exceeding maxlife after an "Lf" item.
		if (life > maxlife) {                                                //Raise max life if life went above it
			maxlife = life;
		}
	}
	public boolean smart() {                                                 //Returns if smart
		return isSmart;
	}
	public boolean fast() {                                                  //Returns if fast
		return isFast;
	}
	public void setFast() {                                                  //Lower life by one
		life--;
	}
	public Image getImage() {                                                //Returns the enemys image 
		// The picture follows Board.level, not isSmart or isFast: below 12, then below 25, then
		// the rest.
		if (Board.level < 12) {
			return image;
		} else 
			if (Board.level < 25) {
				return imageF;
		} else {
			return imageS;
		}
	}
	public void move(int hx, int hy, int t) {                                //The move method responsible for enemy movement
		// Each step is speed times a whole number, cast to int, which truncates. At 1.4, 1 * 1.4
		// becomes 1 and 3 * 1.4 becomes 4, so normal and easy move alike in the basic mode.
		double speed = 1.4;
		if (Board.easy) {
			speed = 1;
		} else if (Board.hard) {
			speed = 2; } 
		if (Board.level < 13) {           //Basic enemys, random movement
			if (isBoss) {                 //If boss 
				// Board.move2 is a shared static, so each boss move sets it back to true for
				// everyone.
				unpara();                 //Unparalyze so it can move
			}
			xe += dxe;                    //Set the x and y
			ye += dye;
			if (xe < 60) {                //Make sure enemy does not go off the map
				xe = 60;
			}
			if (ye < 60) {
				ye = 60;
			}
			if (xe > 900) {
				xe = 900;
			}
			if (ye > 600) {
				ye = 600;
			}
			// A new direction is picked every 5 calls. count starts at 16, so the first call picks
			// at once.
			if (count >= 5) {             //Random movement for x and y
				dir = (int)(Math.random() * 4);
				count = 0;
			}
			count++;                     
			// Only one axis is set per pick, and the other keeps its old velocity, so movement can
			// be diagonal.
			if (dir == 0) {               
				dye = (int) (1 * speed);
			} else {
				if (dir == 1) {
					dye = (int) (-1 * speed);
				} else if (dir == 2) {
					dxe = (int) (1 * speed);
				} else {
					dxe = (int) (-1 * speed);
				}
			}
		} else if (Board.level < 25){  //Not basic enemys
			if (t % 2 == 0) {          //Fire every 2 moves
				fire();
			}
			xe += dxe;                 //Set coordinates
			ye += dye;
			// These checks run in order, and each sees the coordinates already adjusted by the
			// ones above.
			if (xe < 29 && ye < 144) { //Keep enemy out of blocked map areas
				xe = 29;
			}
			if (xe > 235 && ye < 144 && xe < 280) {
				xe = 235;
			}
			if (xe < 657 && ye < 144 && xe > 612) {
				xe = 657;
			}
			if (ye < 60) {
				ye = 60;
			}
			if (xe > 260 && xe < 612 && ye < 144) {
				ye = 144;
			}
			if (xe < 0) {
				xe = 0;
			}
			if (xe > 900) {
				xe = 900;
			}
			if (ye > 600) {
				ye = 600;
			}
			if (count >= 5) {           //Random directions for enemy
				moveIndex = (int)(Math.random() * 4);
				count = 0;
			}
			count++;  
			if (moveIndex == 0) {
				dye = (int) (3 * speed);
				dir = 0;
			} else {
				if (moveIndex == 1) {
					dye = (int) (-3 * speed);
					dir = 1;
				} else if (moveIndex == 2) {
					dxe = (int) (3 * speed);
					dir = 2;
				} else {
					dxe = (int) (-3 * speed);
					dir = 3;
				}
			}
		} else {  //Not basic enemys
			// This fires only on frames that are a multiple of 99, regardless of t.
			if ((Board.frame % 99 == 0)) {
				fire();
			}
			count++;
			countdyx++;
			// The position changes on every second call only, which halves the chase speed.
			if (countdyx % 2 == 0) {
				xe += dxe;
				ye += dye;
			}
			if (xe < 29 && ye < 144) {
				xe = 29;
			}
			if (xe > 235 && ye < 144 && xe < 280) {
				xe = 235;
			}
			if (xe < 657 && ye < 144 && xe > 612) {
				xe = 657;
			}
			if (ye < 60) {
				ye = 60;
			}
			if (xe > 260 && xe < 612 && ye < 144) {
				ye = 144;
			}
			if (xe < 0) {
				xe = 0;
			}
			if (xe > 900) {
				xe = 900;
			}
			if (ye > 600) {
				ye = 600;
			}
			// Steps diagonally toward (hx, hy). When a coordinate is equal, the first matching
			// branch wins, so an exact overlap gives +1, +1.
			if (hx >= xe && hy >= ye) {
				dxe = (int) (1 * speed);
				dye = (int) (1 * speed);
				dir = 0;
			} else if (hx >= xe && hy <= ye) {
				dxe = (int) (1 * speed);
				dye = (int) (-1 * speed);
				dir = 3;
			} else if (hx <= xe && hy <= ye) {
				dxe = (int) (-1 * speed);
				dye = (int) (-1 * speed);
				dir = 2;
			} else if (hx <= xe && hy >= ye) {
				dxe = (int) (-1 * speed);
				dye = (int) (1 * speed);
				dir = 4;
			}
		}
	}
	/**
	 * Board.move2 is shared, so this affects all enemies, not just this one.
	 */
	public void paralyze() {         //Paralyze the enemy
		Board.move2 = false;
	}
	public void unpara() {           //Unparalyze the enemy
		Board.move2 = true;
	}
	public Rectangle getBounds() {   //Return the enemys boundaries
		return new Rectangle(xe, ye, width, height);
	}
	public void actionPerformed(KeyEvent e) { //Stop moving
		dye = 0;
		dxe = 0;
	}
	public void setSmart() {            //Lower life by one
		life--;
	}
	public int getX() {                 //Get x, y coordinates
		return xe;
	}
	public int getY() {                 //Get X, Y coordinates
		return ye;
	}
	public void keyPressed(KeyEvent e) {}
	/**
	 * Returns the live list, so callers removing arrows change this enemy's own list.
	 */
	public ArrayList<EnemyArrow> getEarrows() {   //Returns list of enemy arrow arrays
		return missles;
	}
	public void fire() {                      //Fire enemy arrow
		// The loop count always equals missles.size().
		int count = 0;
		for (int i = 0; i < missles.size(); i++) {   //Find out how many arrows enemy has
			count++;
		}
		if (!isBoss) {                              
			// Non-boss enemies hold at most 10 arrows in the list. Bosses add one on every call
			// with no cap.
			if (count < 10) {                        //If less than 10 add another arrow
				if (dir == 0) {
					// These offsets are added before EnemyArrow adds its own +20 and -15. With dir
					// 0 at (100, 100), the arrow starts at (140, 95).
					missles.add(new EnemyArrow(xe+20, ye+10, dir));
				} else {
					if (dir == 1) {
						missles.add(new EnemyArrow(xe+20, ye+60+60, dir));
					} else if (dir == 2) {
						missles.add(new EnemyArrow(xe-60+30, ye+60+20, dir));
					} else {
						missles.add(new EnemyArrow(xe+40+30, ye+60+20, dir));
					}
				}
			}
		} else 
			if (dir == 0) {
				missles.add(new EnemyArrow(xe+20, ye+10, dir));
		} else 
			if (dir == 1) {
				missles.add(new EnemyArrow(xe+20, ye+60+60, dir));
		} else if (dir == 2) {
				missles.add(new EnemyArrow(xe-60+30, ye+60+20, dir));
		} else {
			missles.add(new EnemyArrow(xe+40+30, ye+60+20, dir));
		}
	}
	public void keyReleased(KeyEvent e) {}
}
