/*
 * A menu selector that steps 100 pixels per arrow key and acts on Enter according to its row and
 * the Board menu flags. There are three menus. The title menu has rows 300, 400 and 500 while
 * Board.startgame is set. The player-count submenu has rows 300 and 400 while this object's fire
 * is set. Difficulty selection has rows 200, 300 and 400 while Board.newgame is set. Choices are
 * passed on by setting static Board fields.
 */
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class Cursor extends Character
{
private String cursor = "Pictures/cursor2.png";
/**
 * These fields hide Character's y, dy and image, and fire hides Character's fire. The
 * constructor's y goes to Character's field, so this y starts at zero until the first move clamps
 * it up to the top row.
 */
private int y;
private int dy;
private Image image; 
public boolean startgame, ingame, controls, quit;
public boolean fire, down = false,up = false;
public static boolean peaches = false;

public static boolean  one = true,
                        two = true,
                        three = true;

public Cursor(int x, int y)
{
super(x,y);
ImageIcon ii1 = new ImageIcon(getClass().getResource(cursor));
image = ii1.getImage();
}
     
/**
 * dy is cleared after each step, so one press moves one row. For example, y 400 plus a down step
 * becomes 500 on the title menu but is clamped back to 400 in the player-count submenu.
 */
public void move() 
{
     y += dy;
     dy = 0;
     
     if (Board.newgame)
     {
     if (y < 200)
     y = 200;

     if (y > 400)
     y = 400;
     
     }
     
     else 
     {
     if (y < 300)
     y = 300;

     if (fire == false && y > 500)
     y = 500;
     
     if (fire == true && y > 400)
     y = 400;
    }
   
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

/**
 * Enter picks difficulty in newgame, the player count while fire is set, and otherwise the title
 * entry. Escape closes the submenu, or leaves difficulty for the title and turns two-player off.
 */
public void keyPressed(KeyEvent e) 
{
int key = e.getKeyCode();
    if (key == KeyEvent.VK_ENTER) 
        {
            if (Board.newgame)   
                fire3();
             else
             {
         if (fire)
                fire2();
            else
                fire();
             }
        }

        if (key == KeyEvent.VK_ESCAPE){
            if (fire){
               fire = false;
               x = 70;
            }

            if (Board.newgame)   
            {
            Board.startgame = true;
            Board.newgame = false;
            x = 70;
            fire = false;
            Board.two = false;
            }
        
        }

        if (key == KeyEvent.VK_DOWN)
        {
           down = true;
           up = false;
           dy = 100;
        }
        
        if (key == KeyEvent.VK_UP)
        {
           up = true;
           down = false;
           dy = -100;
        }
        
      }

/**
 * Rows 200, 300 and 400 select easy, normal or hard. Any other y selects none but still starts
 * level 1 with 5 life.
 */
public void fire3() {
      if (y == 200) 
            Board.easy = true;
     else if (y == 300)
        Board.normal = true;
     else if (y == 400)    
        Board.hard = true;
      
      Board.level = 1;
      Board.addEnemys();
  
      Board.ingame = false;
      Board.newgame = false;
      Board.maxlife = 5;
      Board.life = 5;
      Board.cursor.setDead(true);
}

/**
 * Row 300 starts one-player and row 400 two-player, and both move on to difficulty selection. Row
 * 400 also puts y back to 300, the middle difficulty row.
 */
public void fire2() {
     if (y == 300)
       {
        x = 70;
        Board.newgame = true;
        Board.startgame = false;
        fire = false;
       }
         
     else if (y == 400)    
       {
        x = 70;
        Board.two = true;
        Board.newgame = true;
        Board.startgame = false;
        fire = false;
        y = 300;
    
       }
}

 /**
  * 300 opens the player-count submenu, 400 loads a save, and 500 shows the controls. A cancelled
  * dialog leaves the title screen as it was.
  */
 public void fire() {
     if (Board.startgame)
     {
      if (y == 300)
       {fire = true;
        x = 470;}
            
    else if (y == 400)
       {
        JFileChooser fc = new JFileChooser("Saves");
        fc.setAcceptAllFileFilterUsed (false);
        MyFilter filter = new MyFilter ();
        fc.addChoosableFileFilter (filter);
        int returnVal = fc.showOpenDialog (fc);
          if (returnVal == JFileChooser.APPROVE_OPTION) {
           File file = fc.getSelectedFile();
           Game.readfile = file;
           Board.loadFiles();
          }
       }
       
    else if (y == 500)
       {
       Board.controls = true;
       Board.startgame = false;
      }
     }    
    }
    
 
  /**
   * Directories are accepted so the user can browse folders, and otherwise only names ending in
   * .sav.
   */
  class MyFilter extends FileFilter
  {
    public boolean accept(File file) {
        String filename = file.getName();
        if (file.isDirectory()) return true;
        return filename.endsWith(".sav");
        }
        
    public String getDescription() {
        return "*.sav";
    }
    
  }
  
  public void newFire() 
  {
    startgame = true;
      
  }
    
      
  /**
   * Releasing an arrow key cancels a step that move hasn't applied yet.
   */
  public void keyReleased(KeyEvent e) {
        int key = e.getKeyCode();

        if (key == KeyEvent.VK_DOWN){
            dy = 0;
        }

        if (key == KeyEvent.VK_UP) {
            dy = 0;
        }

    }

}
