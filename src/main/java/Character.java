/*
 * A player avatar that keeps position, facing flags, combat stats and its own lists of fired
 * arrows. The key handlers set the facing flags and the per-step velocity. move applies that
 * velocity and clamps the result to the play area for the current level. fire and its variants
 * only append Arrow objects; other code advances and draws them. Shared game state such as life,
 * ap, arrow stock, level and mode flags lives in static Board fields, which many methods here read
 * and change.
 */
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.ImageIcon;

public class Character
{
/**
 * These are the sprite paths for the four facings; the three-argument constructor replaces them
 * with the second set when z is 2.
 */
private String cu = "Pictures/up.png";
private String cd = "Pictures/down.png";
private String cr = "Pictures/right.png";
private String cl = "Pictures/left.png";
public boolean isDead = false;
public boolean up = true;
public boolean down = false;
public boolean left = false;
public boolean right = false;
/**
 * These flags choose which pool regen and drain act on; when both hp and ap flags are set, hp
 * wins.
 */
public boolean hpregen, apregen, hpdrain, apdrain;
public boolean fire;
public int regen = 0;
public int drain = 0;
public int countbuy = 0;
public int money = 0;
public int resist, effect;
public String weapon = "Normal Bow";
public String armor = "Normal Armor";
public int exp = 0;
     
/**
 * dx and dy are pixels per move call. The key handlers set them to -1 or 1 on press and back to 0
 * on release.
 */
public int dx, attack, defence;
private int dy;
public int x;
public int y;
private Image image;
private final int SPRITE_SIZE = 10;
public int width;
public int height;
/**
 * arrows holds the normal shots counted by fire's two-arrow limit; arrows2 holds the volley from
 * multiArrow.
 */
private ArrayList<Arrow> arrows;
private ArrayList<Arrow> arrows2;
public boolean mainchr = false;
    
public Character(int x, int y)
{
ImageIcon ii1 = new ImageIcon(getClass().getResource(cu));
image = ii1.getImage();
arrows = new ArrayList<Arrow>();
arrows2 = new ArrayList<Arrow>();
this.x = x;
this.y = y;
// The collision box is the sprite plus 50 in each dimension, so getBounds is larger than the drawn
// image.
width = image.getWidth(null) + 50;
height = image.getHeight(null) + 50;
attack = 1;   
defence = 0;
}

public Character(int x, int y, int z)
{
if (z == 2){
    cu = "Pictures/up2.png";
    cl = "Pictures/left2.png";
    cr = "Pictures/right2.png";
    cd = "Pictures/down2.png";
}    
ImageIcon ii1 = new ImageIcon(getClass().getResource(cu));
image = ii1.getImage();
arrows = new ArrayList<Arrow>();
this.x = x;
this.y = y;
width = image.getWidth(null) + 50;
height = image.getHeight(null) + 50;
attack = 1;   
defence = 0;
}

/**
 * Pay the cost only while the pool is strictly above drain, so it never reaches zero. For example,
 * life 3 with drain 3 leaves life at 3.
 */
public void drain()
{
    if (hpdrain == true){
        if (Board.life > drain){
            Board.life -= drain;
        }
    }
    else if (apdrain == true)
    {
        if (Board.ap > drain){
            Board.ap -= drain;
        }
    }
}

/**
 * regen has no upper cap here; addStats is where maxlife and maxap grow.
 */
public void regen()
{
   if (hpregen == true)
        Board.life += regen;
    else if (apregen == true)
        Board.ap += regen;
}

public void addStats(String type)
{
// Invincibility applies at any level and also restarts the music; the level-tiered gains below
// still run for other codes.
if (type.equals("In")){
    Board.invincible = true;
    MidiPlayer.stop();
    Game.midi = new MidiPlayer("Title/3_invincible_xg");
    attack += 1;
    defence += 1; 
}

// The tiers are level 12 and below, levels 13 to 23, and level 24 and up. Gains are 1/2/3 attack
// or defence, 20/40/60 arrows, 5/10/15 ap and 2/4/7 life. For example, at level 15, "Ar" adds 40
// arrows.
if (Board.level <= 12){
if (type.equals("At"))
    attack += 1;
if (type.equals("D"))
    defence += 1;
if (type.equals("Ar"))
    Board.numarrows += 20;
if (type.equals("Ap")){
    Board.ap += 5;
    // Raising ap above maxap moves the cap up to match, so pickups can grow the maximum.
    if (Board.ap > Board.maxap)
       Board.maxap = Board.ap;
}
if (type.equals("Lf"))
    Board.life += 2;
}


else if (Board.level < 24){
if (type.equals("At"))
    attack +=2;   
if (type.equals("D"))
    defence += 2;
if (type.equals("Ar"))
    Board.numarrows += 40;
if (type.equals("Ap")){
    Board.ap += 10;
    if (Board.ap > Board.maxap)
       Board.maxap = Board.ap;
}
if (type.equals("Lf"))
    Board.life += 4;  
}

else 
{
if (type.equals("At"))
    attack +=3;   
if (type.equals("D"))
    defence += 3;
if (type.equals("Ar"))
    Board.numarrows += 60;
if (type.equals("Ap")){
    Board.ap += 15;
    if (Board.ap > Board.maxap)
       Board.maxap = Board.ap;
}
if (type.equals("Lf"))
    Board.life += 7;    
}

// Life is checked once, after any tier, so healing past maxlife raises the cap.
if (Board.life > Board.maxlife)
    Board.maxlife = Board.life;
}

/**
 * Player 2's counterpart of addStats for "Lf", with the same level tiers.
 */
public void addStats2(String type)
{
if (type.equals("Lf")){
    if (Board.level <= 12)
        Board.life2 += 2;
    else if (Board.level < 24)
        Board.life2 += 4;
    else
        Board.life2 += 7;
}
}

/**
 * Facing codes are 1 down, 2 left, 3 right and 4 up. Flags are tested in that order, with up as
 * the fallback when none of the others is set.
 */
public int getDirection()
{
if (this.down)
return 1;
else if (this.left)
    return 2;
else if (this.right)
    return 3;
else
    return 4;      
}

/**
 * Only the sprite changes; the facing flags stay as they were, so fire still aims by the old
 * flags. Codes outside 1 to 4 change nothing.
 */
public void setDirection(int direction)
{
if (direction == 1){
    ImageIcon ii2 = new ImageIcon(getClass().getResource(cd));
    image = ii2.getImage();
}   
if (direction == 2){
    ImageIcon ii2 = new ImageIcon(getClass().getResource(cl));
    image = ii2.getImage();    
}
if (direction == 3){
    ImageIcon ii2 = new ImageIcon(getClass().getResource(cr));
    image = ii2.getImage();    
}
if (direction == 4){
    ImageIcon ii2 = new ImageIcon(getClass().getResource(cu));
    image = ii2.getImage();    
}   
}

/**
 * Below level 25 the box is 60 to 900 across and 60 to 600 down. From level 25 on, the strip above
 * y 144 is partly walled. For example, (250, 100) is pushed to x 235, and (400, 100) is pushed
 * down to y 144. The final checks keep the 0 to 900 and at most 600 limits at every level.
 */
public void move() 
    {
        x += dx;
        y += dy;
        if (Board.level < 25){
        if ( x < 60)
            x = 60;
        if (x > 900)
            x = 900;
        
       if (y > 600)
        y = 600;
       
       if (y < 60)
        y = 60;
        }
        else
       {
        if (x < 29 && y < 144)
            x = 29;
        if (x > 235 && y < 144 && x < 280)
            x = 235;
        
       if (x < 657 && y < 144 && x > 612)
            x = 657;
        
       if (y < 60)
        y = 60;
       if (x > 260 && x < 612 && y < 144)
           y = 144;
       }
       
      if (x < 0) 
            x = 0;
        
       if (x > 900) 
            x = 900;
        
       if (y > 600) 
            y = 600;
        
    }

public int getX()
{
return x;
}
public int getY()
{
     return y;
}

public Image getImage() 
{
     return image;
}

public boolean isDead()
{
return isDead;
}

public void setDead(boolean d)
{
isDead = d;
}


/**
 * This rewrites the static Arrow paths, so the change reaches every arrow, not only this
 * character's; reset puts back the defaults.
 */
public void setHArrow()
{
Arrow.upPath = "Pictures/arrow2.png";
Arrow.downPath = "Pictures/arrowd2.png";
Arrow.leftPath = "Pictures/arrowl2.png";
Arrow.rightPath = "Pictures/arrowr2.png";
}

public void reset()
{
Arrow.upPath = "Pictures/arrow.png";
Arrow.downPath = "Pictures/arrowd.png";
Arrow.leftPath = "Pictures/arrowl.png";
Arrow.rightPath = "Pictures/arrowr.png";
    
}

/**
 * With an empty list and arrows in stock, this adds three arrows: two placed directly, plus one
 * from the first fire. The second fire then sees three live arrows and adds none. Only arrows
 * added by fire cost numarrows.
 */
public void shootHArrow()
{
     arrows.add(new Arrow(x + 40, y+20));
     fire();
     arrows.add(new Arrow(x + 40, y+20));
     fire();
}

public void paralyze()
{
Board.move = false;    
}

/**
 * This queues 20 arrows down the left edge at y 0, 50 and so on up to 950. They sit outside fire's
 * limit and the numarrows stock.
 */
public void multiArrow()
{
     for (int i = 0; i < 20; i++)
         arrows2.add(new Arrow(0,i*50));
}

/**
 * upDef and upAt change Board.chr, which need not be this instance.
 */
public void upDef()
{   
Board.chr.defence++;
}
public void upAt()
{   
Board.chr.attack++;
}

/**
 * Healing goes through addStats, so it follows the level tiers and can raise maxlife.
 */
public void Heal()
{
addStats("Lf");    
}

public void Heal2()
{
addStats2("Lf");    
}

/**
 * These use the same spawn offsets as fire but are flagged pblow. There is no two-arrow limit and
 * no numarrows cost; one arrow is added for each facing flag that is set.
 */
public void pblow()
{
if (up)
    arrows.add(new Arrow(x + 10, y + 5, true));
     
if (down)
    arrows.add(new Arrow(x + 10+5, y + 60, true));
     
     if (left)
         arrows.add(new Arrow(x - 30, y + 30+20, true));
     
     if (right)
         arrows.add(new Arrow(x + 20+30, y + 30+20, true));

}

public ArrayList<Arrow> getArrows() 
{
     return arrows;
}

public ArrayList<Arrow> getArrows2() 
{
     return arrows2;
}

public Rectangle getBounds() 
{
     return new Rectangle(x, y, width, height);
}

public void setMainchr() 
{
     mainchr = true;
}

public void keyPressed(KeyEvent e) 
{
     int key = e.getKeyCode();
     
     // In two-player mode the main character uses WASD and space, and the other uses the arrow
     // keys, Ctrl, and slash or Enter for the combo flag. In single-player the arrow keys move and
     // S fires. The two-player branches run unless both Board.client and Board.server are true.
     // Each direction key sets one facing flag and clears the other three, so fire aims one way.
     if (Board.two && mainchr == true && (Board.client == false || Board.server == false))
        {
   if (key == KeyEvent.VK_SPACE && Board.move2 == true)
   fire();
       
   if (key == KeyEvent.VK_S){
     ImageIcon ii2 = new ImageIcon(getClass().getResource(cd));
     image = ii2.getImage();
     down = true;
     up = false;
     left = false;
     right = false;
     dy = 1;
    }   

     if (key == KeyEvent.VK_A){
      ImageIcon ii = new ImageIcon(getClass().getResource(cl));
      image = ii.getImage();
      left = true;
      up = false;
      down = false;
      right = false;
      dx = -1;
     }

     if (key == KeyEvent.VK_D){
      ImageIcon ii = new ImageIcon(getClass().getResource(cr));
      image = ii.getImage();
      right = true;
      up = false;
      left = false;
      down = false;
      dx = 1;
      }   
                
     if (key == KeyEvent.VK_W){
      ImageIcon ii1 = new ImageIcon(getClass().getResource(cu));
      image = ii1.getImage();
      up = true;
      down = false;
      left = false;
      right = false;
      dy = -1;
     }
        
    }
    
    if (Board.two && mainchr == false && (Board.client == false || Board.server == false))
        {
    if (key == KeyEvent.VK_CONTROL && Board.move2 == true)
    fire();
    
    if (key == KeyEvent.VK_SLASH)
       Board.comboskill = true;
    
    if (key == KeyEvent.VK_ENTER)
        Board.comboskill = false;
    
    if (key == KeyEvent.VK_DOWN){        
      ImageIcon ii2 = new ImageIcon(getClass().getResource(cd));
      image = ii2.getImage();    
      down = true;
      up = false;
      left = false;
      right = false;
      dy = 1;
    }
    
    
    if (key == KeyEvent.VK_LEFT){
      ImageIcon ii = new ImageIcon(getClass().getResource(cl));
      image = ii.getImage();
      left = true;
      up = false;
      down = false;
      right = false;
      dx = -1;
     }

    if (key == KeyEvent.VK_RIGHT){
     ImageIcon ii = new ImageIcon(getClass().getResource(cr));
      image = ii.getImage();
      right = true;
      up = false;
      left = false;
      down = false;
      dx = 1;
    }

    if (key == KeyEvent.VK_UP){     
     ImageIcon ii1 = new ImageIcon(getClass().getResource(cu));
      image = ii1.getImage();
      up = true;
      down = false;
      left = false;
      right = false;
      dy = -1;
    }
     
}
    else if (Board.two == false){
    if (key == KeyEvent.VK_S && Board.move2 == true){
    // After a shot, regen runs only while life is above drain, and it acts on Board.chr.
    fire();
    if (Board.life > drain)
    Board.chr.regen();}
    
    
    if (key == KeyEvent.VK_DOWN){        
      ImageIcon ii2 = new ImageIcon(getClass().getResource(cd));
      image = ii2.getImage();
      down = true;
      up = false;
      left = false;
      right = false;
      dy = 1;
    }
    
    
    if (key == KeyEvent.VK_LEFT){
      ImageIcon ii = new ImageIcon(getClass().getResource(cl));
      image = ii.getImage();
      left = true;
      up = false;
      down = false;
      right = false;
      dx = -1;
     }

    if (key == KeyEvent.VK_RIGHT){
     ImageIcon ii = new ImageIcon(getClass().getResource(cr));
      image = ii.getImage();
      right = true;
      up = false;
      left = false;
      down = false;
      dx = 1;
    }

    if (key == KeyEvent.VK_UP){     
     ImageIcon ii1 = new ImageIcon(getClass().getResource(cu));
      image = ii1.getImage();
      up = true;
      down = false;
      left = false;
      right = false;
      
      dy = -1;
    }
    
    }
    
}


/**
 * This counts the arrows in the list and shoots only when fewer than two are there, so at most two
 * normal shots exist at once. The offsets place the arrow at the sprite edge for the current
 * facing. Each successful shot costs one numarrows. With no stock nothing is added, but fire is
 * still set true.
 */
public void fire() {
        fire = true;
        if (Board.numarrows > 0)
        {
            int count = 0;
            if (count < 2){
            for (int i = 0; i < arrows.size(); i++) 
                 count++;
            
            if (count < 2)
            {
              if (up)
                 arrows.add(new Arrow(x + 10, y + 5));
             
             if (down)
                 arrows.add(new Arrow(x + 10+5, y + 60));
             
             if (left)
                 arrows.add(new Arrow(x - 30, y + 30+20));
             
             if (right)
                 arrows.add(new Arrow(x + 20+30, y + 30+20));
            Board.numarrows -= 1;}
       }
     }
}

/**
 * Releasing a key zeroes only its own axis, so holding left while tapping up keeps the horizontal
 * motion. The branch conditions mirror keyPressed.
 */
public void keyReleased(KeyEvent e) 
 {
     int key = e.getKeyCode();
     
     if (Board.two && mainchr == true && (Board.client == false || Board.server == false)){
     if (key == KeyEvent.VK_W){      
      dy = 0;
     }
     if (key == KeyEvent.VK_S){    
      dy = 0;
    }
     
    if (key == KeyEvent.VK_D){
     dx = 0;
      }
     
    if (key == KeyEvent.VK_A){
     dx = 0;
    }
    }
     
    if (Board.two && mainchr == false && (Board.client == false || Board.server == false)){
    if (key == KeyEvent.VK_LEFT){
     dx = 0;
      }
     
    if (key == KeyEvent.VK_DOWN){
     dy = 0;
    }
    
    if (key == KeyEvent.VK_RIGHT){
     dx = 0;
      } 
     
        
    if (key == KeyEvent.VK_UP){
     dy = 0;
    }  
    } 
    else if (Board.two == false){
        if (key == KeyEvent.VK_LEFT){
     dx = 0;
      }
     
    if (key == KeyEvent.VK_DOWN){
     dy = 0;
    }
    
    if (key == KeyEvent.VK_RIGHT){
     dx = 0;
      } 
     
        
    if (key == KeyEvent.VK_UP){
     dy = 0;
    }
    }
    
}

}
