/*
 * Runs a Swing arcade game in one panel. A Swing Timer firing every 5 ms calls actionPerformed,
 * which moves arrows, characters and enemies, then runs checkCollisions, then requests a repaint.
 * paint draws whichever screens the static flags select: intro and controls, title, mode choice,
 * the play field with its HUD, win and credits, pause, and the continue or game-over screens.
 * paint also respawns the player after a death. Most state lives in public static fields that the
 * key adapter, Cursor, Character, Enemy and Game all read and write. save writes a fixed sequence
 * of values to a .sav file, and loadFiles reads them back in the same order. The loaded enemies
 * wait in staging arrays until addOldEnemys rebuilds them on the next tick.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.Timer;

public class Board extends JPanel implements ActionListener{
	
	/**
	 * The panel inherits Serializable from its Swing superclasses, so it declares a fixed version
	 * id.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Splash image shown for the first 200 paints of the controls screen, before the second
	 * splash.
	 */
	public Image runa;
	/**
	 * Counts paints spent on the controls screen: 0 to 199 shows runa, 200 to 399 shows pres, and
	 * from 400 on the controls text is drawn.
	 */
	int countback = 0;
	int counttitle = 0;
	private Image bs,bs2,pres;
	/**
	 * Static so the key adapter can stop it on pause and restart it when play resumes.
	 */
	public static Timer timer;
	
	public static Image over;
	public static int countitem = 0;
	public static Character chr,chr2;
	public static Image lif,lif2;
	/**
	 * two turns on the second player; player1 picks whether chr or chr2 fires the combo volley.
	 */
	public static boolean player1,two = false,two1,two2,two3,move2 = true;
	/**
	 * Facing flags read from a save file; the first in-game paint after a load turns them into
	 * character directions.
	 */
	public static boolean up,down=false,left,right=false,up2,down2,left2,right2;
	/**
	 * While set, touching an enemy hurts the enemy instead of the player. paint ends it after
	 * 1000+level*100 in-game paints, for example 1400 at level 4.
	 */
	public static boolean invincible = false;
	public static boolean easy1,easy2,easy3,normal1,normal2,normal3,hard1,hard2,hard3;
	public static boolean lostlife = false;
	/**
	 * levelchr mirrors chr.exp/100; ap is the pool that every skill key spends from, capped for
	 * display by maxap.
	 */
	public static int life = 5, life2 = 5, levelchr = 0, ap = 10,maxap = 10;
	/**
	 * hamount is the damage figure shown in the hit popup. counthit times that popup against
	 * countitem.
	 */
	public static int level1,level2,level3,maxlife,hamount = 0,counthit = 0,count_invincibility = 0,count_lostlife = 0;
    private boolean hit,hit2 = false;
    /**
     * Increases once per in-game paint; its parity decides whether enemies step on a given tick.
     */
    public static int frame = 0;
    
    /**
     * Five-slot staging arrays that loadFiles fills from the save and addOldEnemys turns into
     * enemies. A slot whose life is 0 yields no enemy.
     */
    private static int[] enattack = new int[5];
    private static int[] endefence = new int[5];
    private static int[] enlife = new int[5];
    private static int[] enx = new int[5];
	private static int[] eny = new int[5];
	
	/**
	 * Target-line images drawn from the character to the panel edge while targeting is toggled on
	 * with C.
	 */
	private Image lefttarget,righttarget,downtarget,uptarget;
	private boolean targeting = false;
	
	/**
	 * Live enemies of the current stage; an empty list in paint ends the stage as won. addEnemys,
	 * deleteEnemys and addOldEnemys each replace the whole list.
	 */
	public static ArrayList<Enemy> en;
    public static Cursor cursor;
    
    /**
     * Track names indexed by level-1, so entry 0 plays on stage 1. The 25 entries cover stages 1
     * to 25; the folder prefix is chosen separately from the level.
     */
    public static String[] music = {
    	"MechaGreenHillZone","pmttyd_petal_meadows","sc-Boss","Minish Village","smrforst",
    	"STH2MS-Boss_Battle_XG","12-midna-s-desperate-hour","GerudoValleyRemix","Tal Tal Heights",
    	"pmttyd_cortez","Champion Alder","Dancing_Dragon_Dungeon","Eyes Of Flame(1)",
    	"wmagus","HM_-_Winter_Theme","Icy_Memories(XG)",
    	"Overworld (Schala Remix)","Sonic3D_DiamondDustZone1","Final_Boss",
    	"wblkomen","Fortress of Ancient Dragons","Minigame 1",
    	"Moonsong","Tower_of_Spirits_Dungeon","pmttyd_finalbattle2"};
    String[] course = {"one","two"};
    public int music_count = 0;
	/**
	 * Screen flags. paint tests them one after another rather than as a single state, so more than
	 * one block can draw in the same frame.
	 */
	public static boolean ingame = false;
	public static boolean startgame = false;
	public static boolean beforegame = false;
	public static boolean controls = true;
	public static boolean pause = false;
	public static boolean endgame = false;
	public static boolean skill = false;
	public static boolean paint = false;
	public static boolean save = false;
	public static boolean load = false;
	public static boolean newgame = false;
	public static boolean tutorial = false;
	public static boolean easy = false, normal = false, hard = false;
	/**
	 * Resource paths relative to this class, loaded through getResource in the constructor.
	 */
	private String comMenu = "Pictures/ComboMenu.png";
	private String boarderMenu = "Pictures/boarder.png";
	private String goldMenu = "Pictures/gold.png";
	private String blueMenu = "Pictures/blue.png";
	private String itemMenu = "Pictures/ItemMenu.png";
	private Image image,image2,CoMenu,boarder,gold,blue,item_Menu,lives;
	private boolean saveHeart = false;
	/**
	 * Skill switches. The skill key tries each switched-on skill in turn, so several can fire on
	 * one press if ap allows.
	 */
	public static boolean HArrow = true, pblow = false, Paralyze = false, move = true, updef = false, heal = false, upAt = false;
	public static int numarrows = 100;
	/**
	 * Private and never assigned in this class, so enemies are moved with its default value 0.
	 */
	private int time;
	public static int level;
	/**
	 * Remaining lives, shown as "x n". paint takes one away for each death and respawns the player
	 * while more than one is left.
	 */
	public static int lifes = 3;
	public static int continues = 2;
	/**
	 * Six random spawn points, each coordinate in 0..799. addEnemys uses the first few and
	 * re-rolls any that fall near the player start. The whole array is saved and restored.
	 */
	public static int[][] pos = {
			{(int)(Math.random()*800),(int)(Math.random()*800)},
			{(int)(Math.random()*800),(int)(Math.random()*800)},
			{(int)(Math.random()*800),(int)(Math.random()*800)},
			{(int)(Math.random()*800),(int)(Math.random()*800)},
			{(int)(Math.random()*800),(int)(Math.random()*800)},
			{(int)(Math.random()*800),(int)(Math.random()*800)},
	};
	/**
	 * Single boss spawn point near the top middle; boss stages move the player down to y 650 to
	 * face it.
	 */
	private static int[][] posboss = {
		{450,100},
	};
	/**
	 * Stays 0 until the game-over music has been started, so that track begins once rather than on
	 * every paint.
	 */
	private int countm = 0;
	/**
	 * Item currently on the field, or the last one generated. Its tp is also saved as the field
	 * item's type.
	 */
	public static Item item;
	/**
	 * Three slots that are filled in order 0, 1, 2 on pickup. The E key uses slot 0 and shifts the
	 * rest left.
	 */
	public static Item[] inventory = new Item[3];
	/**
	 * True while an item lies on the field; countitem only advances while it is false.
	 */
	public static boolean itemon = false;
	public static int ix,iy;
	/**
	 * Inventory type names read from a save, with null meaning an empty slot; loadFiles rebuilds
	 * the slots from them.
	 */
	public static String tempitem1, tempitem2, tempitem3;
	public static boolean comboskill = false;
	public static boolean LoA = false;
	public JButton b1 = new JButton();
	public JButton b2 = new JButton();
	public JButton b3 = new JButton();
	public int savCount = 0;
	/**
	 * lkeep is a flash countdown: 301 means idle, a pickup or level-up sets 300, and paint counts
	 * down to 0 while lgold is set.
	 */
	public static boolean server = false, client = false, lblue = false, lred = false, lgold = false;
	public static int lkeep = 301;
    
    /**
     * Loads every image through the class's resources, creates both characters and the cursor, and
     * starts the timer at once. The intro countdown therefore starts running as soon as the panel
     * exists.
     */
    public Board() {
        // The panel must be focusable or the key adapter never receives events.
        addKeyListener(new TAdapter());
        setFocusable(true);
        setBackground(Color.BLACK);
        
        String map = "Pictures/map.png";
        String background = "Pictures/Background.png";
        
        
        // Gives item a value before any pickup spawns, so save and loadFiles can read and write
        // item.tp from the start.
        item = new Item(3);
        
        String run = "Pictures/Runarana.png";
        String pre = "Pictures/Presents.png";
        String black = "Pictures/Black.png";
        String blob = "Pictures/001.png";
        ImageIcon live = new ImageIcon(this.getClass().getResource("Pictures/lives.png"));
        lives = live.getImage();
        ImageIcon iM = new ImageIcon(this.getClass().getResource("Pictures/LeftTarget.png"));
        lefttarget = iM.getImage();
        iM = new ImageIcon(this.getClass().getResource("Pictures/RightTarget.png"));
        righttarget = iM.getImage();
        iM = new ImageIcon(this.getClass().getResource("Pictures/UpTarget.png"));
        uptarget = iM.getImage();
        iM = new ImageIcon(this.getClass().getResource("Pictures/DownTarget.png"));
        downtarget = iM.getImage();
        iM = new ImageIcon(this.getClass().getResource(itemMenu));
        item_Menu = iM.getImage();
        ImageIcon blM = new ImageIcon(this.getClass().getResource(blueMenu));
        blue = blM.getImage();
        ImageIcon bM = new ImageIcon(this.getClass().getResource(boarderMenu));
        boarder = bM.getImage();
        ImageIcon gM = new ImageIcon(this.getClass().getResource(goldMenu));
        gold = gM.getImage();
        ImageIcon ii = new ImageIcon(this.getClass().getResource(map));
        image = ii.getImage();
        ImageIcon i2 = new ImageIcon(this.getClass().getResource(background));
        image2 = i2.getImage();
        ImageIcon cot = new ImageIcon(this.getClass().getResource(comMenu));
        CoMenu = cot.getImage();
        ImageIcon blobs = new ImageIcon(this.getClass().getResource(blob));
        bs = blobs.getImage();
        ImageIcon ov = new ImageIcon(this.getClass().getResource("Pictures/001-Gameover01.png"));
        over = ov.getImage();
        ImageIcon ru = new ImageIcon(this.getClass().getResource(run));
        runa = ru.getImage();
        ImageIcon bk2 = new ImageIcon(this.getClass().getResource(black));
        bs2 = bk2.getImage();
        ImageIcon pr = new ImageIcon(this.getClass().getResource(pre));
        pres = pr.getImage();
        setDoubleBuffered(true);

        chr = new Character(450, 450);
        chr2 = new Character(550,450);
        chr.setMainchr();
        cursor = new Cursor(70,400);
        // Each tick calls actionPerformed on the event thread, roughly 200 times a second at most;
        // that method ends with repaint.
        timer = new Timer(5,this);
        timer.start();
        // This later assignment, using the three-argument constructor, is the chr2 the game keeps.
        chr2 = new Character(550,450,2);
        player1 = true;
    }
    
    /**
     * Writes a fixed sequence of objects that loadFiles reads back in exactly this order and with
     * these types. Adding or moving a value here needs the same change there. Any exception is
     * printed and the method returns without rethrowing.
     */
    public static void save(File file){
		 try{
			 String path = file.getPath();
			 // The extension test ignores case: "slot1" becomes "slot1.sav", while "A.SAV" is kept
			 // as is.
			 if(!path.toLowerCase().endsWith(".sav"))
				 file = new File(path + ".sav");
			
			 FileOutputStream saveFile = new FileOutputStream(file);
		 
			 ObjectOutputStream save = new ObjectOutputStream(saveFile);

			 // Primitive fields are autoboxed, so the stream holds Integer and Boolean objects
			 // that loadFiles casts back.
			 save.writeObject(chr.x);
			 save.writeObject(chr.y);
			 save.writeObject(chr.exp);

			 save.writeObject(numarrows);
			 save.writeObject(pos);
			 save.writeObject(level);

			 save.writeObject(easy);
			 save.writeObject(normal);
			 save.writeObject(hard);
			 save.writeObject(player1);
			 save.writeObject(HArrow);
			 save.writeObject(Paralyze);
			 // chr's facing flags are saved here, but loadFiles restores them into Board's up,
			 // down, left and right rather than into chr.
			 save.writeObject(chr.down);
			 save.writeObject(chr.up);
			 save.writeObject(chr.right);
			 save.writeObject(chr.left);
			 
			 save.writeObject(life);
			 save.writeObject(countitem);
			 save.writeObject(ix);
			 save.writeObject(iy);
			 save.writeObject(itemon);
			 save.writeObject(chr.attack);
			 save.writeObject(chr.defence);
			 save.writeObject(item.tp);
			 save.writeObject(levelchr);
			 save.writeObject(ap);
			 save.writeObject(maxap);
			 save.writeObject(heal);
			 save.writeObject(updef);
			 save.writeObject(Enemy.isBoss);
			 
			 save.writeObject(life2);
			 save.writeObject(chr2.x);
			 save.writeObject(chr2.y);
			 save.writeObject(two);
			 save.writeObject(chr2.down);
			 save.writeObject(chr2.up);
			 save.writeObject(chr2.right);
			 save.writeObject(chr2.left);
			 save.writeObject(chr.money);
			 save.writeObject(maxlife);
			 
			 save.writeObject(lifes);
			 save.writeObject(continues);
			 
			 // Each slot is saved as its type string, or null when empty, so loading can rebuild
			 // it with new Item(type).
			 if(inventory[0] != null)
				 save.writeObject(inventory[0].getType());
			 else
				 save.writeObject(null);
			 if(inventory[1] != null)
				 save.writeObject(inventory[1].getType());
			 else
				 save.writeObject(null);
			 if(inventory[2] != null)
				 save.writeObject(inventory[2].getType());
			 else
				 save.writeObject(null);
			 // Always covers five slots. A listed enemy with life above 0 writes attack, defence,
			 // life, x and y; slots past the end of the list write five zeros, which loading reads
			 // as "no enemy".
			 for(int i = 0;i<5;i++)
			 {
				 if(i<en.size())
				 {
					 if(en.get(i).life>0)
					 {
						 save.writeObject(en.get(i).attack);
						 save.writeObject(en.get(i).defence);
						 save.writeObject(en.get(i).life);
						 save.writeObject(en.get(i).getX());
						 save.writeObject(en.get(i).getY());
					 }
				 }
				 else
				 {
					 save.writeObject(0);
					 save.writeObject(0);
					 save.writeObject(0);
					 save.writeObject(0);
					 save.writeObject(0);
				 }
			 }
			 
			 
			 			 
			 save.close();

		 }catch(Exception exc){
	 	 exc.printStackTrace();
		 }
	 }
    
    /**
     * Reads the file named by Game.readfile in the order save wrote it. try-with-resources closes
     * both streams, and any exception is printed. Afterwards it parks the game on the pause screen
     * with load set, then starts the stage music.
     */
    public static void loadFiles() {
    	try(FileInputStream saveFile = new FileInputStream(Game.readfile);
			 ObjectInputStream save = new ObjectInputStream(saveFile)){
			 // The filter names the boxed number, Boolean and String classes the save contains and
			 // ends with !* to reject other classes before they are deserialized.
			 save.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
					 "java.lang.Integer;java.lang.Number;java.lang.Boolean;java.lang.String;!*"));
		
			 chr.x = (Integer) save.readObject();
			 chr.y = (Integer) save.readObject();
			 chr.exp = (Integer) save.readObject();
			 numarrows = (Integer) save.readObject();
			 pos = (int[][]) save.readObject();
			 level = (Integer) save.readObject();
			 
			 easy = (Boolean) save.readObject();
			 normal = (Boolean) save.readObject();
			 hard = (Boolean) save.readObject();
			 player1 = (Boolean) save.readObject();
			 HArrow = (Boolean) save.readObject();
			 Paralyze = (Boolean) save.readObject();
			 // These restore Board's facing flags, not chr's. On the first in-game paint after a
			 // load, paint turns them into setDirection calls.
			 down = (Boolean) save.readObject();
			 up = (Boolean) save.readObject();
			 right = (Boolean) save.readObject();
			 left = (Boolean) save.readObject();

			 life = (Integer) save.readObject();
			 countitem = (Integer) save.readObject();
			 ix = (Integer) save.readObject();
			 iy = (Integer) save.readObject();
			 itemon = (Boolean) save.readObject();
			 chr.attack = (Integer) save.readObject();
			 chr.defence = (Integer) save.readObject();
			 item.tp = (String) save.readObject();
			 levelchr = (Integer) save.readObject();
			 ap = (Integer) save.readObject();
			 maxap = (Integer) save.readObject();
			 heal = (Boolean) save.readObject();
			 updef = (Boolean) save.readObject();
			 Enemy.isBoss = (Boolean) save.readObject();
			 
			 life2 = (Integer) save.readObject();
			 chr2.x = (Integer) save.readObject();
			 chr2.y = (Integer) save.readObject();
			 two = (Boolean) save.readObject();
			 down2 = (Boolean) save.readObject();
			 up2 = (Boolean) save.readObject();
			 right2 = (Boolean) save.readObject();
			 left2 = (Boolean) save.readObject();
			 chr.money = (Integer) save.readObject();
			 maxlife = (Integer) save.readObject();
			 
			 lifes = (Integer) save.readObject();
			 continues = (Integer) save.readObject();
			 
			 tempitem1 = (String) save.readObject();
			 tempitem2 = (String) save.readObject();
			 tempitem3 = (String) save.readObject();
			 
			 // Enemy data goes into the staging arrays only; en is not changed here.
			 for(int i = 0;i<5;i++)
			 {
				 enattack[i] = (Integer) save.readObject();
				 endefence[i] = (Integer) save.readObject();
				 enlife[i] = (Integer) save.readObject();
				 enx[i] = (Integer) save.readObject();
				 eny[i] = (Integer) save.readObject();
			 }
			 
			 // pause makes paint show the pause menu, and Space from there sets ingame.
			 // cursor.setDead stops the title cursor from moving. While load stays set, every tick
			 // rebuilds the enemies from the staging arrays, until paint clears the flag.
			 pause = true;
			 skill = false;
			 ingame = false;
			 startgame = false;
			 cursor.setDead(true);
			 chr.setDead(false);
			 load = true;
			 Cursor.peaches = false;
			 
	
				// item.tp is held aside while the inventory items are built and put back
				// afterwards, so the field item keeps the type that was just loaded. A slot saved
				// empty is emptied.
				String temp = item.tp;
				item.tp = " ";
				for(int i = 0;i<3;i++)
				{
					inventory[i] = null;
					if(i == 0 && tempitem1 != null)
						inventory[i] = new Item(tempitem1);
					if(i == 1 && tempitem2 != null)
						inventory[i] = new Item(tempitem2);
					if(i == 2 && tempitem3 != null)
						inventory[i] = new Item(tempitem3);
				}
				item.tp = temp;
			 
			 
		 }catch(Exception exc){
	 	 exc.printStackTrace();
		 }
    	
    	// Chooses the music folder from the level. Below 3 is world 1, below 6 world 2, below 10
    	// world 3, below 14 world 4, below 19 world 5, and anything else world 6; boss stages
    	// override this. For example, level 7 plays the desert folder with music[6].
    	String place = " ";
    	
    	 if(level<3){
         	place = "World 1 music-Grassland/";
         }
         else if(level<6){
         	place = "World 2 music-Forest/";
         }
         else if(level<10){
         	place = "World 3 music-Desert/";
         }
         else if(level<14){
         	place = "World 4 music-Volcano/";
         }
         else if(level<19){
         	place = "World 5 music-Iceland/";
         }
         else{
         	place = "World 6 music-Tower/";
         }
         
         if(level == 3 || level == 6 || level == 10 || level == 14 || level == 19 || level == 25){
         	place = "Boss/";
         }
            // The running player is stopped before Game.midi is replaced, so two tracks never
            // overlap.
            MidiPlayer.stop();
         Game.midi = new MidiPlayer(place + music[level - 1]);
    }
    
    public static void deleteEnemys()
    {
    	// Replaces the list rather than clearing it, so code still holding the old list keeps its
    	// contents.
    	en = new ArrayList<Enemy>();
    }
    
    /**
     * Builds the enemy list for the current level. Normal stages spawn 1 to 5 enemies from pos,
     * with level-dependent values passed as the third and fourth constructor arguments;
     * addOldEnemys fills those two from the saved attack and defence. Boss stages 3, 6, 10, 14, 19
     * and 25 get one enemy at posboss instead. For example, level 2 gives two enemies with (1,0)
     * at pos[0] and pos[1], and level 18 gives four with (26,27).
     */
    public static void addEnemys()
    {
    	en = new ArrayList<Enemy>();
    	
    	if(level == 3)
    	{
    		en.add(new Enemy(posboss[0][0],posboss[0][1],5,3));
    	}
    	else if(level >= 1 && level<3)
    	{
	    	// The count equals the level here, so level 1 spawns one enemy and level 2 spawns two;
	    	// only the first branch below is taken for these levels.
	    	for(int i =0;i<level;i++)
	    	{
	    		// Re-rolls a spawn point while it lies strictly inside the square from 300 to 600
	    		// on both axes, which surrounds the player start at (450,450). The new coordinates
	    		// range over 0..1399. The change is written back into pos, so it is also saved.
	    		while(pos[i][0]>300&&pos[i][0]<600&&pos[i][1]>300&&pos[i][1]<600)
	    		{
	    			pos[i][0] = (int)(Math.random()*1400);
		    		pos[i][1] = (int)(Math.random()*1400);
	    		}
	    		if(level<3)
	    			en.add(new Enemy(pos[i][0],pos[i][1],1,0));
	    		else if(level<4)
	    			en.add(new Enemy(pos[i][0],pos[i][1],2,0));
	    		else if(level<5)
	    			en.add(new Enemy(pos[i][0],pos[i][1],3,0));
	    		else
	    			en.add(new Enemy(pos[i][0],pos[i][1],2,1));
	    	}
    	}
    	else if(level>=4 && level<6)
    	{
    		// Levels 4 and 5 spawn three and four enemies; level 4 uses (4,5) and level 5 uses
    		// (5,5).
    		for(int i =0;i<level-1;i++)
	    	{
	    		while(pos[i][0]>300&&pos[i][0]<600&&pos[i][1]>300&&pos[i][1]<600)
	    		{
	    			pos[i][0] = (int)(Math.random()*1400);
		    		pos[i][1] = (int)(Math.random()*1400);
	    		}
	    		if(level-1<3)
	    			en.add(new Enemy(pos[i][0],pos[i][1],4,4));
	    		else if(level-1<4)
	    			en.add(new Enemy(pos[i][0],pos[i][1],4,5));
	    		else if(level-1<5)
	    			en.add(new Enemy(pos[i][0],pos[i][1],5,5));
	    		else
	    			en.add(new Enemy(pos[i][0],pos[i][1],6,6));
	    	}
    	}
    	else if(level >= 7 && level<10)
    	{
    		// Levels 7 to 9 spawn one to three enemies. Levels 7 and 8 use (8,8) and level 9 uses
    		// (8,9).
    		for(int i =0;i<level-6;i++)
	    	{
    			while(pos[i][0]>300&&pos[i][0]<600&&pos[i][1]>300&&pos[i][1]<600)
	    		{
	    			pos[i][0] = (int)(Math.random()*1400);
		    		pos[i][1] = (int)(Math.random()*1400);
	    		}
	    		if(level-6<3)
	    			en.add(new Enemy(pos[i][0],pos[i][1],8,8));
	    		else if(level-6<4)
	    			en.add(new Enemy(pos[i][0],pos[i][1],8,9));
	    		else if(level-6<5)
	    			en.add(new Enemy(pos[i][0],pos[i][1],9,9));
	    		else
	    			en.add(new Enemy(pos[i][0],pos[i][1],10,10));
	    	}
    	}
    	else if(level >= 11 && level<14)
    	{
    		// Levels 11 to 13 spawn one to three enemies. Levels 11 and 12 use (12,13) and level
    		// 13 uses (13,13).
    		for(int i =0;i<level-10;i++)
	    	{
	    		while(pos[i][0]>300&&pos[i][0]<600&&pos[i][1]>300&&pos[i][1]<600)
	    		{
	    			pos[i][0] = (int)(Math.random()*1400);
		    		pos[i][1] = (int)(Math.random()*1400);
	    		}
	    		if(level-10<3)
	    			en.add(new Enemy(pos[i][0],pos[i][1],12,13));
	    		else if(level-10<4)
	    			en.add(new Enemy(pos[i][0],pos[i][1],13,13));
	    		else if(level-10<5)
	    			en.add(new Enemy(pos[i][0],pos[i][1],15,15));
	    		else
	    			en.add(new Enemy(pos[i][0],pos[i][1],17,18));
	    	}
    	}
    	else if(level >= 15 && level<19)
    	{
    		// Levels 15 to 18 spawn one to four enemies: (24,20) for 15 and 16, (24,24) for 17 and
    		// (26,27) for 18.
    		for(int i =0;i<level-14;i++)
	    	{
    			while(pos[i][0]>300&&pos[i][0]<600&&pos[i][1]>300&&pos[i][1]<600)
	    		{
	    			pos[i][0] = (int)(Math.random()*1400);
		    		pos[i][1] = (int)(Math.random()*1400);
	    		}
	    		if(level-14<3)
	    			en.add(new Enemy(pos[i][0],pos[i][1],24,20));
	    		else if(level-14<4)
	    			en.add(new Enemy(pos[i][0],pos[i][1],24,24));
	    		else if(level-14<5)
	    			en.add(new Enemy(pos[i][0],pos[i][1],26,27));
	    		else
	    			en.add(new Enemy(pos[i][0],pos[i][1],28,28));
	    	}
    	}
    	else if(level >= 20 && level<25)
    	{
    		// Levels 20 to 24 spawn one to five enemies, with stats rising from (35,33) at 20 and
    		// 21 up to (43,45) at 24. pos has six rows, so five fit.
    		for(int i =0;i<level-19;i++)
	    	{
    			while(pos[i][0]>300&&pos[i][0]<600&&pos[i][1]>300&&pos[i][1]<600)
	    		{
	    			pos[i][0] = (int)(Math.random()*1400);
		    		pos[i][1] = (int)(Math.random()*1400);
	    		}
	    		if(level-19<3)
	    			en.add(new Enemy(pos[i][0],pos[i][1],35,33));
	    		else if(level-19<4)
	    			en.add(new Enemy(pos[i][0],pos[i][1],38,36));
	    		else if(level-19<5)
	    			en.add(new Enemy(pos[i][0],pos[i][1],40,40));
	    		else
	    			en.add(new Enemy(pos[i][0],pos[i][1],43,45));
	    	}
    	}
    	
    	// Bosses for the later worlds are added after the range checks, since those ranges leave
    	// out 6, 10, 14, 19 and 25.
    	if(level == 6)
    	{
    		en.add(new Enemy(posboss[0][0],posboss[0][1],9,7));
    	}
    	if(level == 10)
    	{
    		en.add(new Enemy(posboss[0][0],posboss[0][1],13,12));
    	}
    	if(level == 14)
    	{
    		en.add(new Enemy(posboss[0][0],posboss[0][1],23,21));
    	}
    	if(level == 19)
    	{
    		en.add(new Enemy(posboss[0][0],posboss[0][1],36,34));
    	}
    	if(level == 25)
    	{
    		en.add(new Enemy(posboss[0][0],posboss[0][1],50,55));
    	}
    }
    
    
    /**
     * Rebuilds enemies from the staging arrays that loadFiles filled. Each one is built from its
     * saved position, attack and defence, and its saved life is then written over whatever life
     * the constructor gave it. Slots with life 0 are skipped.
     */
    public void addOldEnemys()
    {
    	en = new ArrayList<Enemy>();
    	for(int i = 0;i<5;i++)
    	{
    		if(enlife[i] != 0)
    		{
    			en.add(new Enemy(enx[i],eny[i],enattack[i],endefence[i]));
    			Enemy old = en.get(i);
    			old.life = enlife[i];
    		}
    	}
    }
    
    /**
     * Creates a random field item and places it. r takes the values 0 to 6, so "Ar" has weight 2/7
     * and each of Lf, D, At, Ap and In has 1/7.
     */
    public void addItems()
    {
    	int r = (int)(Math.random()*7);
    	if(r<1)
    	{
    		item = new Item("Lf");
    	}
    	else if(r<2)
    	{
    		item = new Item("D");
    	}
    	else if(r<4)
    	{
    		item = new Item("Ar");
    	}
    	else if(r<5)
    		item = new Item("At");
    	else if(r<6)
    		item = new Item("Ap");
    	else
    		item = new Item("In");
    	
    	ix = 0;
    	iy = 0;
    	
		// Each coordinate is re-rolled until it reaches 50, so ix ends in 50..799 and iy in
		// 50..599, away from the top-left corner.
		while(ix<50)
			ix = (int)(Math.random()*800);
		while(iy<50)
			iy = (int)(Math.random()*600);
		// Above level 6, iy is raised to at least 150; for example, iy 80 becomes 150.
		if(level>6)
		{
			if(ix<29)
				ix = 29;
			if(iy<150)
				iy = 150;
		}
    }
    
    /**
     * Replaces the field item with a fresh Item of the same type, for instance to rebuild its
     * image after the type has been set from a save.
     */
    public void addLoadItems()
    {
    	item = new Item(item.getType());
    }
    
    public void playCredits()
    {
    	MidiPlayer.stop();
         Game.midi = new MidiPlayer("Title/PkmRB-Credits");
         // music_count becomes nonzero, so the endgame block in paint starts the credits track
         // only once.
         music_count++;
    }
    
    /**
     * Draws one frame. The control hints come first, then every screen whose flag is set, then the
     * pause or death handling chain. The death chain also respawns the player, so life-loss logic
     * runs at the repaint rate.
     */
    public void paint(Graphics g) {
        // Clears the panel to the black background before anything is drawn.
        super.paint(g);
        Font ctrl = new Font("Helvetica", Font.BOLD, 25);
		g.setColor(Color.white);
		g.setFont(ctrl);
		// The hints sit at x 1000 and beyond, to the right of the 1000-pixel play area, and are
		// drawn on every screen.
		g.drawString("SPACE = Pause", 1000, 100);
		if(!two){
			g.drawString("One Player",1100, 50);
			g.drawString("SPACE = Pause", 1000, 100);
			String a = "S = Shoot";
			String b = "A = Use Skill";
			String c = "DPAD = Move";
			String i = "E = Use Item";
			 String j = "C = Target";
			Font small = new Font("Helvetica", Font.BOLD,30);
		        g.setColor(Color.white);
		        g.setFont(small);
		    g.drawString(a		        ,1000,150);
		    g.drawString(b		        ,1000,200);
		    g.drawString(c		        ,1000,250);
		    g.drawString(j		        ,1000,300);
		    g.drawString(i		        ,1000,350);
		}
		else{
			g.drawString("Two Player",1100, 50);
			g.drawString("Player 1:",1000,150);
			g.drawString("WASD = Move",1050,200);
			g.drawString("SPACE = Shoot",1050,250);
			g.drawString("X = Skill",1050,300);
			g.drawString("E = Use Item",1050,350);
			g.drawString("C = Target",1050,400);
			g.drawString("Player 2:",1000,450);
			g.drawString("RCTRL = Shoot",1050,500);
			g.drawString("D-PAD = Move",1050,550);
		}

        // Title screen. When cursor.fire is set, the labels switch to the player-count choice.
        // When the cursor reports ingame, the game starts on this same paint.
        if(startgame)
        {
        	// Marks that the title was shown, so the first in-game paint knows to start stage 1
        	// music.
        	counttitle = 1;
                Graphics2D g2d = (Graphics2D) g;
                g2d.drawImage( bs, 200, 0, 600, 700, this );
                g2d.drawImage(cursor.getImage(), cursor.getX(), cursor.getY()+20, 150, 100, this);
                
                String msg = "";
                
                Font small = new Font("Algerian", Font.BOLD,80);
                g.setColor(Color.orange);
                g.setFont(small);
                g.drawString(msg, 550, 300);
                
                g.setColor(Color.black);
                if(!cursor.fire)
                	msg = "Start Game";
                else
                	msg = "# of Players: ";
                Font l = new Font("Harrington",Font.BOLD,60);
                g.setFont(l);
                g.drawString(msg,  200, 400);
                msg = "Continue";
                g.setFont(l);
                g.drawString(msg,  200, 500);
                msg = "Controls";
                g.drawString(msg,  200, 600);
                
                if(cursor.fire)
                {
                	msg = "one";
                    g.drawString(msg,  600, 400);
                    msg = "two";
                    g.drawString(msg,  600, 500);
                }
                
                if(cursor.ingame)
                {
                	ingame = true;
                	startgame = false;
                }
        }
        // Tutorial mode simply forces the in-game block to draw.
        if(tutorial)
        	 ingame = true;
        // Difficulty menu. The cursor does the selection; this block only draws the options and
        // the cursor image.
        if(newgame)
        {
        	Graphics2D g2d = (Graphics2D) g;
            g2d.drawImage(cursor.getImage(), cursor.getX(), cursor.getY()+20, 150, 100, this);
            
        	Font l = new Font("Harrington",Font.BOLD,60);
        	String msg;
            g.setFont(l);
            g.setColor(Color.white);
            
            msg = "Easy";
            g.drawString(msg, 200, 300);
            msg = "Normal";
            g.drawString(msg, 200, 400);
            msg = "Hard";
            g.drawString(msg, 200, 500);
            msg = "Choose a Mode:";
            g.drawString(msg, 150, 200);
            g.drawString("Press Escape to go back", 100, 650);
        }
        // The intro advances by paints, not by time: each paint adds 1 to countback, and the
        // controls text appears from the 400th paint on.
        if(controls) {
            if(countback<200)
            {
            	g.drawImage(runa, 0, 0,1000,700,this);
            	countback++;
            }
            else if(countback>=200 && countback<400)
            {
            	g.drawImage(pres, 0, 0,1000,700,this);
            	countback++;
            }
            else
            {
            	g.drawImage(bs2, 0, 0,1000,700,this);
            	String a = "S = Shoot";
    			String b = "A = Use Skill";
    			String c = "DPAD = Move";
    			String d = "Enter = Select at Title Screen";
    			String e = "Escape = Pause";
    			String f = "Space = Return from Pause";
    			String i = "E = Use Item";
    			 String j = "C = Target";
    			 String h = "Settings can be changed in other window";
    			Font small = new Font("Helvetica", Font.BOLD,30);
    		        g.setColor(Color.white);
    		        g.setFont(small);
    		    g.drawString(a		        ,50,50);
    		    g.drawString(b		        ,50,100);
    		    g.drawString(c		        ,50,150);
    		    g.drawString(d		        ,50,200);
    		    g.drawString(e		        ,50,250);
    		    g.drawString(j		        ,50,400);
    		    g.drawString(i		        ,50,300);
    		    g.drawString(f		        ,50,350);
    		    g.drawString(h		        ,50,450);
    			String msg2 = "Press Space to go back";
    			g.drawString(msg2, 100, 650);
            }
        }
        
        // Play field and HUD. Along with drawing, this block ends invincibility, shows hit popups,
        // spawns items every 1000 paints and ends the stage once the enemy list is empty.
        if(ingame) {
        	frame++;
        	newgame = false;
        	// Once 1000+level*100 paints have passed, invincibility ends and the stage music is
        	// restarted with the same folder rules as loadFiles.
        	if(invincible)
        	{
        		count_invincibility++;
        		if(count_invincibility>1000+level*100)
        		{
        			count_invincibility = 0;
        			String place = " ";
        		    if(level<3){
        		    	place = "World 1 music-Grassland/";
        		    }
        		    else if(level<6){
        		    	place = "World 2 music-Forest/";
        		    }
        		    else if(level<10){
        		    	place = "World 3 music-Desert/";
        		    }
        		    else if(level<14){
        		    	place = "World 4 music-Volcano/";
        		    }
        		    else if(level<19){
        		    	place = "World 5 music-Iceland/";
        		    }
        		    else{
        		    	place = "World 6 music-Tower/";
        		    }
        		    
        		    if(level == 3 || level == 6 || level == 10 || level == 14 || level == 19 || level == 25){
        		    	place = "Boss/";
        		    }
	               MidiPlayer.stop();
	               Game.midi = new MidiPlayer(place + music[level - 1]);
        			invincible = false;
        		}
        	}
        	// counttitle is set to 1 on the title screen and goes to 2 on the first in-game paint, so
        	// stage 1 music starts once for each game begun from the title.
        	if(counttitle == 1)
        	{
        		if(level == 1)
        		{
        			MidiPlayer.stop();
                    Game.midi = new MidiPlayer("World 1 music-Grassland/MechaGreenHillZone");
        		}
        		counttitle++;
        	}
        	
        	// Set by the next-stage key; clears the panel once more before the new stage is drawn.
        	if(paint)
        	{
        		paint = false;
        		super.paint(g);
        	}
        	
        	Graphics2D g2d = (Graphics2D) g;
			// Levels below 25 use the map image; level 25 uses the background image.
			if(level < 25){
				g2d.drawImage(image, 0, 0, 1000, 1000, this);
			}
			else{
				g2d.drawImage(image2, 0, 0, 1000, 1000, this);
			}
			// Turns the loaded facing flags into directions. setDirection gets 1 for down, 2 for
			// left, 3 for right and 4 for up, an order different from the arrow d codes. Later
			// checks override earlier ones, so up wins if several flags are set.
			if(load)
			{
				if(down)
					chr.setDirection(1);
				if(left)
					chr.setDirection(2);
				if(right)
					chr.setDirection(3);
				if(up)
					chr.setDirection(4);
				if(down2)
					chr2.setDirection(1);
				if(left2)
					chr2.setDirection(2);
				if(right2)
					chr2.setDirection(3);
				if(up2)
					chr2.setDirection(4);
				load = false;
				// Any item that was on the field when the game was saved is not shown after
				// loading.
				itemon = false;
			}
			// hit is set by checkCollisions and shown only when damage was positive. hit2 picks
			// which character the star and "-n" text appear over.
			if(hit&&hamount>0){
				if(!hit2)
				{
					ImageIcon star = new ImageIcon(this.getClass().getResource("Pictures/star.png"));
					Image star2 = star.getImage();
					g2d.drawImage(star2, chr.getX()-10,chr.getY()-50,100,70, this);
					String temp = "-"+hamount;
					g.drawString(temp,chr.getX()+25,chr.getY()-5);
					hit = false;
					// Starts the popup window: counthit is put 2 ahead of countitem, and the block
					// below keeps drawing while the gap stays between 1 and 99.
					counthit = countitem;
					counthit+=2;
				}
				else
				{
					ImageIcon star = new ImageIcon(this.getClass().getResource("Pictures/star.png"));
					Image star2 = star.getImage();
	    			g2d.drawImage(star2, chr2.getX()-10,chr2.getY()-50,100,70, this);
	    			String temp = "-"+hamount;
	    			g.drawString(temp,chr2.getX()+25,chr2.getY()-5);
	    			hit = false;
	    			counthit = countitem;
			    	counthit+=2;
				}
	    	}
			// counthit grows by 2 per paint while countitem grows by 1 when no item is out, so the
			// gap widens by 1 each paint. Starting from 2, it reaches 100 after 98 paints, and
			// counthit is then reset.
			if(counthit-countitem>0 && counthit-countitem<100){
				if(!hit2)
				{
					Font small = new Font("Helvetica", Font.BOLD,30);
			        g.setColor(Color.white);
			        g.setFont(small);
	    			counthit+=2;
	    			ImageIcon star = new ImageIcon(this.getClass().getResource("Pictures/star.png"));
					Image star2 = star.getImage();
	    			g2d.drawImage(star2, chr.getX()-10,chr.getY()-50,100,70, this);
	                String temp = "-"+hamount;
	                g.drawString(temp,chr.getX()+25,chr.getY()-5);
	                if(counthit-countitem==100)
	                    counthit = 0;
				}
				else
				{
					Font small = new Font("Helvetica", Font.BOLD,30);
			        g.setColor(Color.white);
			        g.setFont(small);
	    			counthit+=2;
	    			ImageIcon star = new ImageIcon(this.getClass().getResource("Pictures/star.png"));
					Image star2 = star.getImage();
	    			g2d.drawImage(star2, chr2.getX()-10,chr2.getY()-50,100,70, this);
	                String temp = "-"+hamount;
	                g.drawString(temp,chr2.getX()+25,chr2.getY()-5);
	                if(counthit-countitem==100)
	                {
	                    counthit = 0;
	                    hit2 = false;
	                }
				}
			}
				g2d.drawImage(chr.getImage(), chr.getX(), chr.getY(),chr.height,chr.width, this);
			if(two){
				g2d.drawImage(chr2.getImage(), chr2.getX(), chr2.getY(),chr2.height,chr2.width, this);
			}
				// Items appear 1000 paints after the previous one was taken. The same moment also
				// calls chr.regen.
				if(!itemon)
			        countitem++;
				if(countitem == 1000){
					chr.regen();
					addItems();
					g.drawImage(item.getImage(), ix, iy, 75, 75, this);
					itemon = true;
					countitem = 0;
				}
				if(itemon)
				{
					g.drawImage(item.getImage(), ix, iy, 75, 75, this);
				}
		        // Dead enemies stay in the list until removed, but they are not drawn.
		        for(int i = 0;i<en.size();i++){
		            Enemy a = en.get(i);
		            if (!a.isDead) {
		            	g2d.drawImage(a.getImage(), a.getX(), a.getY(),a.height,a.width, this);
		            }
		        }
		        // Both characters' arrow lists are drawn every frame, even in one-player mode.
		        ArrayList<Arrow> ms = chr.getArrows();
		        for (int i = 0; i < ms.size(); i++) {
		            Arrow m = ms.get(i);
		            g2d.drawImage(m.getImage(), m.getX(), m.getY(), this);
		        }
		        ms = chr2.getArrows();
		        for (int i = 0; i < ms.size(); i++) {
		            Arrow m = ms.get(i);
		            g2d.drawImage(m.getImage(), m.getX(), m.getY(), this);
		        }
		        // The combo volley comes from chr or chr2 depending on player1, matching the
		        // choice the skill key made when firing it.
		        if(two && comboskill && HArrow){
		        	if(!player1)
		        		ms = chr2.getArrows2();
		        	else
		        		ms = chr.getArrows2();
			        for (int i = 0; i < ms.size(); i++) {
			            Arrow m = ms.get(i);
			            g2d.drawImage(m.getImage(), m.getX(), m.getY(), this);
			        }
		        }
		        // Arrows from every enemy are gathered into a temporary list; the enemies' own
		        // lists are not changed.
		        ArrayList<EnemyArrow> ea = new ArrayList<EnemyArrow>();
		        for(int i = 0;i<en.size();i++){
		        	Enemy e = en.get(i);
		        	for(int k = 0;k<e.getEarrows().size();k++){
		        		ea.add(e.getEarrows().get(k));
		        	}
		        }
		        for (int i = 0; i < ea.size(); i++) {
		        	EnemyArrow em = ea.get(i);
		        	if (em.isVisible()) {
		        		g2d.drawImage(em.getImage(), em.getX(), em.getY(), this);
		        	}
		        }
		        
		        // An empty enemy list wins the stage, which also makes the endgame block below
		        // draw this frame.
		        if(en.size() == 0){
		        	endgame = true;
		        	ingame = false;
		        }
		        
		        Font small = new Font("Helvetica", Font.BOLD,25);
		        g.setColor(Color.white);
		        g.setFont(small);
		        g.drawImage(boarder, 405, 5, 200, 30, this);
		        // The gold fill is 2*(exp%100) pixels wide inside the 200-pixel border. For
		        // example, exp 257 gives 57, which is 114 pixels.
		        g.drawImage(gold,  407, 7, 2 * (chr.exp % 100), 26, this);
		        String msg3 = "Arrows: "+numarrows;
		        g.drawString(msg3, 3, 25);
		        msg3 = "AP: "+ap+"/"+maxap;
		        g.drawString(msg3, 185, 25);
		        msg3 = "Stage: "+level;
		        g.drawString(msg3, 620, 25);
		        g.setColor(Color.black);
		        
		        msg3 = (chr.exp % 100) + "/ 100";
		        g.drawString(msg3, 515, 28);
		        small = new Font("Helvetica", Font.BOLD,20);
		        g.setFont(small);
		        g.setColor(Color.RED);
		        String msg = "At: "+chr.attack;
		        g.drawString(msg, chr.x - 20, chr.y - 10);
		        g.setColor(Color.blue.darker());
		        msg = "Df: "+chr.defence;
		        g.drawString(msg, chr.x + 40, chr.y - 10);
		        small = new Font("Helvetica", Font.BOLD,25);
		        g.setFont(small);
		        g.setColor(Color.white);
		        // The "Lost Life" banner stays for 300 paints after a respawn, then clears itself.
		        if(lostlife && !endgame)
		        {
		        	if(count_lostlife<300 )
		        	{
		        		Font l = new Font("Harrington",Font.BOLD,70);
		        		g.setFont(l);
		        		g.setColor(Color.white);
		        		g.drawString("Lost Life. "+ lifes+" are Remaining", 50, 300);
		        		g.setColor(Color.white);
		        		count_lostlife++;
		        	}
		        	else
		        	{
		        		count_lostlife = 0;
		        		lostlife = false;
		        	}
		        }
		        g.setFont(small);
		        g.drawString("x "+lifes, 950, 65);
		        if(easy)
		        	g.drawString("Easy Mode", 3, 65);
		        else if(normal)
		        	g.drawString("Normal Mode", 3, 65);
		        else if(hard)
		        	g.drawString("Hard Mode", 3, 65);
  
		        g2d.drawImage(CoMenu,0,40,300,100,this);
		        g2d.drawImage(CoMenu,885,40,193,100,this);
		        g2d.drawImage(lives, 900, 35, 50,30,this);
		        
		        // While the gold flash runs, the level label is drawn yellow for up to 300 paints,
		        // after which lkeep returns to the idle value 301.
		        if(lgold && lkeep<301)
		        {
		        	g.setColor(Color.yellow);
		        	lkeep--;
		        	if(lkeep == 0)
		        	{
		        		lkeep = 301;
		        		lgold = false;
		        	}
		        }
		        
		        // The character level is exp/100, so exp 257 shows "Lv2".
		        msg3 = "Lv" + chr.exp/100 ;
		        g.drawString(msg3, 353, 25);
		        g.setColor(Color.black);
		        
		        g2d.drawImage(CoMenu,0,0,1675,100,this);
		        g2d.drawImage(item_Menu,930,0,70,70,this);
		        g2d.drawImage(item_Menu,860,0,70,70,this);
		        g2d.drawImage(item_Menu,790,0,70,70,this);
		        // Slot 0 is drawn at x 800, slot 1 at 870 and slot 2 at 940, left to right in the
		        // order E uses them.
		        if(inventory[2] != null)
		        	g2d.drawImage(inventory[2].getImage(),940,0,50,40,this);
		        if(inventory[1] != null)
		        	g2d.drawImage(inventory[1].getImage(),870,0,50,40,this);
		        if(inventory[0] != null)
		        	g2d.drawImage(inventory[0].getImage(),800,0,50,40,this);
		        small = new Font("Helvetica", Font.BOLD,20);
		        g.setFont(small);
		        g.setColor(Color.GREEN.darker().darker().darker().darker());
		        
		        //draw lives of player
		        double templife = life;
		        // The values are doubles so the health ratio is not cut to 0 by integer division.
		        // For example, life 3 of 5 gives 90*0.6-2 = 52 pixels.
		        double tempmaxlife = maxlife;
			        g2d.drawImage(boarder, chr.x-10, chr.y-10, 90, 20, this);
			        g2d.drawImage(blue,chr.x-9, chr.y-8, (int)(90*(templife/tempmaxlife)-2), 16,this);
					
			        g.drawString(life+"/"+maxlife, chr.x-5, chr.y+7);
			    
   
			    
			     //draw life bars and stats of all enemies
				 for(int j =0;j<en.size();j++)
				 {
				    Enemy enemy = en.get(j);
				    double tempenlife = enemy.life;
				    double tempenmaxlife = enemy.maxlife;
				    g2d.drawImage(boarder, enemy.getX()-10, enemy.getY()-20, 60, 20, this);
				    g2d.drawImage(blue,enemy.getX()-9, enemy.getY()-18, (int)(60*(tempenlife/tempenmaxlife)-2), 16, this);
					
				    g.drawString(enemy.life+"/"+enemy.maxlife, enemy.getX()-5, enemy.getY()-3);
				    g.setColor(Color.red);
				    g.drawString("At: "+enemy.attack, enemy.getX() - 20, enemy.getY() - 20);
				    g.setColor(Color.blue.darker());
				    g.drawString("Df: "+enemy.defence, enemy.getX() + 40, enemy.getY() - 20);
				    g.setColor(Color.GREEN.darker().darker().darker().darker());
				 }
				 
				 // Draws a line from the character to the panel edge in each facing direction. For
				 // example, facing right at x 400, it starts at 485 and is 515 wide, reaching
				 // 1000.
				 if(targeting)
				 {
					 if(chr.left)
						 g2d.drawImage(righttarget, 0, chr.y+35, chr.x, 10, this);
					 if(chr.right)
						 g2d.drawImage(lefttarget, chr.x + 85, chr.y+35, 915-chr.x, 10, this);
					 if(chr.up)
						 g2d.drawImage(uptarget, chr.x+30,40, 10,chr.y-60, this);
					 if(chr.down)
						 g2d.drawImage(downtarget, chr.x+35,chr.y+85, 10,1000-chr.y, this);
				 }
        }
     
        
        
        // Stage cleared. At level 25, the credits track starts once. Movement flags are restored
        // so the next stage starts free to move.
        if(endgame){
        	if(music_count == 0 && level == 25)
            {
            	playCredits();
            }
        	move = true;
        	move2 = true;
            ArrayList<Arrow> ms = chr.getArrows();

            for (int i = 0; i < ms.size(); i++) {
                Arrow m = ms.get(i);
                ms.remove(m);
            }
        	
            String msg = "You Win!!!!";
            Font small = new Font("Helvetica", Font.BOLD, 50);
            g.setColor(Color.white);
            g.setFont(small);
            g.drawString(msg, 100, 100);
            // Level 25 shows credits; any other level prompts for the next-stage key.
            if(level>=25){
            	String msg4 = "Credits: ";
            	small = new Font("Helvetica", Font.BOLD, 30);
            	g.setFont(small);
            	String msg2 = "Programmer: Rowan Vale";
            	String msg3 = "Graphics: Nintendo, Rowan Vale, Marek Stone, Lena Fross";
            	String msg5 = "Contributers: T.K.";
            	String msg6 = "Music: Atlus, Nintendo, Chunsoft, Enterbrain";
            	String msg7 = "Zun, Square Soft/Enix, SEGA, Intelligent Systems";
            	g.drawString(msg4, 100, 250);
            	g.drawString(msg2, 150, 350);
                g.drawString(msg3, 150, 450);
                g.drawString(msg5, 150, 550);
                g.drawString(msg6, 150, 600);
                g.drawString(msg7, 150, 650);
            }
            else
            {
                msg = "Press 'N' to go to the next level";
                g.drawString(msg, 100, 600);
            }
        }
        
        // Only one branch of this chain runs per paint. Pause draws its overlay. Any active screen
        // flag means nothing to do. Otherwise the player has died: with no continues left and at
        // most one life, game over is shown; with more than one life, the player respawns; with
        // continues left, the continue prompt is shown.
        if(pause) {
        	String msg = "Pause Menu";
        	String msg2 = "Press Space to go back";
        	Font small = new Font("Helvetica", Font.BOLD, 54);
        	g.setColor(Color.white);
        	g.setFont(small);
        	g.drawString(msg, 100, 100);
        	g.drawString(msg2, 100, 650);
        }
        else if(startgame || ingame || controls || endgame || Cursor.peaches || newgame || load)
        { }
        else if(lifes <= 1 && continues<=0)
        {
        	// Game over image; countm makes its track start only once.
        	Graphics2D g2d = (Graphics2D) g;
        	g2d.drawImage(over, 0, 0, 1000, 700, this);
        	if(countm == 0)
            {
        	   MidiPlayer.stop();
                 Game.midi = new MidiPlayer("Title/wnohope");
                 countm++;
            }
        	
        }
        else if(lifes>1)
        {
        	// A life is taken only if chr is marked dead, since it is given back otherwise. For
        	// example, 3 lives and a death leave 2, and the banner shows because that is below 3.
        	lifes--;
        	if(!chr.isDead)
        		lifes++;
        	if(lifes < 3)
        		lostlife = true;
        	// A respawn refills life and ap, puts the player back at the start and rebuilds the
        	// stage's enemies from scratch.
        	life = maxlife;
        	ap = maxap;
			chr.x = 450;
			chr.y = 450;
			deleteEnemys();
			addEnemys();
			chr.setDead(false);
			hamount = 0;
			ingame = true;
        }
        else if(lifes <= 1)
        {
        	 Font l = new Font("Harrington",Font.BOLD,60);
        	 g.setFont(l);
        	 g.setColor(Color.white);
             g.drawString("Continue?     x"+continues, 150, 200);
             g.drawString("Yes: Press Enter", 200, 300);
             g.drawString("No:  Press Escape",200,400);
        }
       
        // Flushes the toolkit's drawing queue so animation stays smooth on systems that buffer
        // graphics.
        Toolkit.getDefaultToolkit().sync();
        g.dispose();
    }

    /**
     * One timer tick. It restores loaded enemies while load is set, moves every arrow and
     * character, moves enemies on alternate frames, moves the title cursor, checks collisions and
     * requests a repaint.
     */
    public void actionPerformed(ActionEvent e) {
    	
    	if(load)
    	{
    		addOldEnemys();
    	}
    	
    	// Timer events carry no action command unless one is set, so only a source sending the
    	// command "save" sets this flag.
    	if("save".equals(e.getActionCommand()))
		{
			save = true;
		}
    	ArrayList<Arrow> ms;
    	// An arrow with d 0 is new and takes the character's current facing. d becomes 1 for down,
    	// 2 for up, 3 for right or 4 for left, and the arrow keeps that course on later ticks.
    	// Arrows that are no longer visible are removed from the list.
    	if(two)
    	{
    		ms = chr2.getArrows();
	        for (int i = 0; i < ms.size(); i++) {
	            Arrow m = ms.get(i);
	            if (m.isVisible()&&m.d==0) {
	            	if(chr2.down)
	            	{
		            	m.setDirection(1);
		            	m.moveDown();
	            	}
	            	if(chr2.up)
	            	{
		            	m.setDirection(2);
		            	m.moveUp();
	            	}
	            	if(chr2.right)
	            	{
		            	m.setDirection(3);
		            	m.moveRight();
	            	}
	            	if(chr2.left)
	            	{
		            	m.setDirection(4);
		            	m.moveLeft();
	            	}
	            } 
	            else if (m.isVisible()){
		            if(m.d==1)
		            	m.moveDown();
	            	if(m.d==2)
	            		m.moveUp();
	            	if(m.d==3)
	            		m.moveRight();
	            	if(m.d==4)
	            		m.moveLeft();	
	            }
	            else {
	                ms.remove(i);
	            }
	        }
    	}
        // Player 1's arrows follow the same rule as player 2's above.
        ms = chr.getArrows();

        for (int i = 0; i < ms.size(); i++) {
            Arrow m = ms.get(i);
            if (m.isVisible()&&m.d==0) {
            	if(chr.down)
            	{
	            	m.setDirection(1);
	            	m.moveDown();
            	}
            	if(chr.up)
            	{
	            	m.setDirection(2);
	            	m.moveUp();
            	}
            	if(chr.right)
            	{
	            	m.setDirection(3);
	            	m.moveRight();
            	}
            	if(chr.left)
            	{
	            	m.setDirection(4);
	            	m.moveLeft();
            	}
            } 
            else if (m.isVisible()){
	            if(m.d==1)
	            	m.moveDown();
            	if(m.d==2)
            		m.moveUp();
            	if(m.d==3)
            		m.moveRight();
            	if(m.d==4)
            		m.moveLeft();	
            }
            else {
                ms.remove(i);
            }
        }
        
        // Combo volley arrows always fly right, whatever the shooter faces.
        if(two && comboskill && HArrow){
	        if(!player1)
	        	ms = chr2.getArrows2();
	        else
	        	ms = chr.getArrows2();
	        for (int i = 0; i < ms.size(); i++) {
	            Arrow m = ms.get(i);
	            if (m.isVisible()) {
	            	m.setDirection(3);
	            	m.moveRight();
	            }
	            else {
	                ms.remove(i);
	            }
	        }
        }
        
        // Enemy arrows only move while in game. Removing one from the temporary list leaves the
        // enemy's own list unchanged.
        if(ingame){
	        ArrayList<EnemyArrow> ea = new ArrayList<EnemyArrow>();
	        for(int i = 0;i<en.size();i++){
	        	Enemy ene = en.get(i);
	        	for(int k = 0;k<ene.getEarrows().size();k++){
	        		ea.add(ene.getEarrows().get(k));
	        	}
	        }
	        for (int i = 0; i < ea.size(); i++) {
	        	EnemyArrow em = ea.get(i);
	        	if (em.isVisible()) {
		            if(em.d==1)
		            	em.moveDown();
	            	if(em.d==2)
	            		em.moveUp();
	            	if(em.d==3)
	            		em.moveRight();
	            	if(em.d==4)
	            		em.moveLeft();	
	        	}
	        	else {
	                ea.remove(i);
	            }
	        }
	        
        	// Characters move on every tick. Enemies move only when the paint-driven frame count
        	// is odd, so their pace follows the repaint rate.
        	chr.move();
        	
        	if(two)
        	{
        		chr2.move();
        	}
        	if(frame%2 == 0)
        		move = false;
        	else
        	move = true;
        	for(int j = 0;j<en.size();j++)
        	{
	        	Enemy a = en.get(j);
	        	// Each enemy steers toward player 1's position only.
	        	if(move)
	        		a.move(chr.getX(),chr.getY(),time);
        	}
        }
        // loadFiles marks the cursor dead so the title cursor stays still once play resumes.
        if(!cursor.isDead)
        	cursor.move();
        checkCollisions();
        repaint();  
    }

    /**
     * Runs only in game. It checks item pickups, player and enemy contact, enemy arrows against
     * the players, and the players' arrows against enemies. Enemy kills always credit chr's money,
     * exp and stats, whichever player made them.
     */
    public void checkCollisions() {
    	if(ingame)
    	{
	        Rectangle r3 = chr.getBounds();
	        // Player 2's box. In one-player mode it is a placeholder, and it is only tested inside
	        // branches guarded by two.
	        Rectangle r9;
	        if(two)
	        	r9 = chr2.getBounds();
	        else
	        	r9 = new Rectangle(0,0,100,100);
	        
	        for(int j =0;j<en.size();j++)
	        {
	        	Enemy a = en.get(j);
	        	Rectangle r2 = a.getBounds();
	        	// Pickup is checked inside the enemy loop, so an item can only be taken while an
	        	// enemy exists, and it is tested once per enemy per tick. "At" and "D" apply at
	        	// once with a flash. Other types go to the first free slot, or apply at once if
	        	// all three are full. The slot holds the same object as item, and addItems later
	        	// gives item a new object.
	        	if(itemon){
	        		Rectangle ri = new Rectangle(ix,iy,75,75);
	        		if(r3.intersects(ri)){
	        			if(item.getType().equals("At"))
	        			{
	        				lred = true;
	        				lkeep = 300;
	        				chr.addStats(item.getType());
	        			}
	        			else if(item.getType().equals("D"))
	        			{
	        				lblue = true;
	        				lkeep = 300;
	        				chr.addStats(item.getType());
	        			}
	        			else if(inventory[0] == null){
	        				inventory[0] = item;
	        				inventory[0].tp = item.tp;
	        			}
	        			else if(inventory[1] == null){
	        				inventory[1] = item;
	        				inventory[1].tp = item.tp;
	        			}
	        			else if(inventory[2] == null){
	        				inventory[2] = item;
	        				inventory[2].tp = item.tp;
	        			}
	        			else
		        			chr.addStats(item.getType());
	        			itemon = false;
	        		}
	        		// An enemy touching the item takes its effect instead, and the item leaves the
	        		// field.
	        		if(r2.intersects(ri)){
	        			a.addStats(item.getType());
	        			itemon = false;
	        		}
	        		// Player 2 can only fill slot 0; otherwise the item's effect goes to chr.
	        		if(two)
	        		{
	        			if(r9.intersects(ri)){
		        			if(item.getType().equals("At"))
		        			{
		        				lred = true;
		        				lkeep = 300;
		        				chr.addStats(item.getType());
		        			}
		        			else if(item.getType().equals("D"))
		        			{
		        				lblue = true;
		        				lkeep = 300;
		        				chr.addStats(item.getType());
		        			}
		        			else if(inventory[0] == null){
		        				inventory[0] = item;
		        				inventory[0].tp = item.tp;
		        			}
		        			else
			        			chr.addStats(item.getType());
		        			itemon = false;
		        		}
	        		}
	        	}
	        	int temp;
	        	// Contact with an enemy. Under invincibility, the enemy loses attack minus defence
	        	// when that is positive. A kill gives 30 money and exp of (level*5 +
	        	// life*ap)/(exp/100 + 1), using 15 instead of 5 for bosses. The division is
	        	// integer and is done before the difficulty factor (2 for easy, 0.5 for hard). For
	        	// example, level 2, life 5, ap 10, exp 150: 60/2 = 30 on normal, so exp becomes
	        	// 180.
	        	if (r3.intersects(r2)) {
	        		if(invincible){
	        			temp = chr.attack - a.defence;
	        			if(temp > 0){
	        				a.life -= temp;
	        			}
	        			if(a.life <= 0){
	        				en.remove(a);
	        				chr.money += 30;
	        				temp = levelchr;
	        				double state = 1.0;
	        				if(easy){
	        					state = 2.0;
	        				}
	        				else if(hard){
	        					state = 0.5;
	        				}
	        				if(!Enemy.isBoss)
	        					chr.exp = (int)(chr.exp + (level*5 + life*ap)/(chr.exp/100 + 1)*state);
	        				else
	        					chr.exp = (int)(chr.exp + (level*15 + life*ap)/(chr.exp/100 + 1)*state);
	        				// A kill that raises the level gives one point of attack if the new
	        				// level is even, or defence if odd. For example, exp 180 to 210
	        				// reaches level 2, which gives attack. Only one point is given even if
	        				// several levels are gained at once.
	        				levelchr = chr.exp/100;
	                		if(levelchr>temp && levelchr%2 == 0){
	                			chr.attack++;
	                			lred = true;
	                			lgold = true;
	                			lkeep = 300;
	                		}
	                		else if(levelchr>temp && levelchr%2 == 1){
	                			chr.defence++;
	                			lblue = true;
	                			lgold = true;
	                			lkeep = 300;
	                		}
	        			}
	        		}
	        		else{
	        			// Without invincibility, the player loses the enemy's attack minus their
	        			// defence when that is positive. hamount keeps the amount for the popup,
	        			// or 0 if no damage was done.
	        			temp = a.attack - chr.defence;
	        			if(temp > 0){
	        				life -= temp;
	        				hamount = temp;
	        			}
	        			else
	        				hamount = 0;
	        			hit = true;
	        			if (life <= 0) {
	        				// With saveHeart set, the last slot holding "Lf" is used (slot 0 if
	        				// none does) and cleared, and life is restored through addStats.
	        				// Otherwise the player and the enemy are both marked dead, which hands
	        				// control to the death chain in paint.
	        				if(saveHeart){
	        					int tempheart = 0;
	        					for(int i = 0;i<inventory.length;i++)
	        					{
	        						if(inventory[i] != null)
		        						if(inventory[i].getType().equals("Lf"))
		        							tempheart = i;
	        					}
	        					life = 0;
	        					chr.addStats("Lf");
	        					inventory[tempheart] = null;
	        				}
	        				else{
		        				chr.setDead(true);
		        				a.setDead(true);
		        				ingame = false;
	        				}
	        			}
	        			else {
	        				// push the player and the enemy apart
	        				if(chr.x > a.getX()){
		        				// x is compared first, and y decides only when the x positions are
		        				// equal. For example, player x 400 against an enemy at 380 moves
		        				// the player to 450 and the enemy's xe to 330.
		        				chr.x += 50;
		        				a.xe -= 50;
	        				}
		        			else if(chr.x < a.getX()){
		        				chr.x -= 50;
		        				a.xe += 50;
		        			}
	        				else if(chr.y > a.getY()){
	        					chr.y += 50;
	        					a.ye -= 50;
	        				}
	        				else{
	        					chr.y -= 50;
	        					a.ye += 50;
	        				}
	        			}
	        		}
	        	}
	        		// Player 2's contact never costs life; outside invincibility the two are only
	        		// pushed 50 px apart. An enemy that player 1 has just killed is not counted again.
	        		if(two && en.contains(a)){
		        		if(r9.intersects(r2)) {
		        			if(invincible){
			        			temp = chr.attack - a.defence;
			        			if(temp > 0){
			        				a.life -= temp;
			        			}
			        			if(a.life <= 0){
			        				en.remove(a);
			        				chr.money += 30;
			        				temp = levelchr;
			        				double state = 1.0;
			        				if(easy){
			        					state = 2.0;
			        				}
			        				else if(hard){
			        					state = 0.5;
			        				}
			        				if(!Enemy.isBoss)
			        					chr.exp = (int)(chr.exp + (level*5 + life*ap)/(chr.exp/100 + 1)*state);
			        				else
			        					chr.exp = (int)(chr.exp + (level*15 + life*ap)/(chr.exp/100 + 1)*state);
			        				levelchr = chr.exp/100;
			                		if(levelchr>temp && levelchr%2 == 0){
			                			chr.attack++;
			                			lred = true;
			                			lgold = true;
			                			lkeep = 300;
			                		}
			                		else if(levelchr>temp && levelchr%2 == 1){
			                			chr.defence++;
			                			lblue = true;
			                			lgold = true;
			                			lkeep = 300;
			                		}
			        			}
			        		}
			        		else{
			        			if(chr2.x>a.getX()){
			                		chr2.x +=50;
			                		a.xe -= 50;
			        			}
			                	else if(chr2.x<a.getX()){
			                		chr2.x -=50;
			                		a.xe += 50;
			                	}
			                	else if(chr2.y>a.getY()){
			                		chr2.y +=50;
			                		a.ye -= 50;
			                	}
			                	else{
			                		chr2.y -=50;
			                		a.ye += 50;
			                	}
			        		}
		        		}
	        		}
	        }
	
	        // An enemy arrow that touches player 1 is moved to (-100,-100), off the panel. Outside
	        // invincibility it costs exactly 1 life and shows "-1". The same death or heart rules
	        // as contact damage then apply.
	        ArrayList<EnemyArrow> ea = new ArrayList<EnemyArrow>();
	        for(int i = 0;i<en.size();i++){
	        	Enemy ene = en.get(i);
	        	for(int k = 0;k<ene.getEarrows().size();k++){
	        		ea.add(ene.getEarrows().get(k));
	        	}
	        }
	        for(int j = 0;j<ea.size();j++){
	        	EnemyArrow enm = ea.get(j);
	        	Rectangle r5 = enm.getBounds();
	        	if (r3.intersects(r5)) {
	        		enm.setLoc(-100, -100);
	        		ea.remove(enm);
	        		if(!invincible){
		        		hit = true;
		        		hamount = 1;
		        		life--;
	        		}
	        		if(life <= 0){
	        			if(saveHeart){
        					int tempheart = 0;
        					for(int i = 0;i<inventory.length;i++)
        					{
        						if(inventory[i] != null)
	        						if(inventory[i].getType().equals("Lf"))
	        							tempheart = i;
        					}
        					life = 0;
        					chr.addStats("Lf");
        					inventory[tempheart] = null;
        				}
        				else{
	        				chr.setDead(true);
	                		ingame = false;
        				}
	        		}
	        	}
	        	// An arrow touching player 2 is only moved off the panel; it never costs life.
	        	if(two){
		    		if (r9.intersects(r5)) {
		        		enm.setLoc(-100, -100);
		    		}
	    		}
	        }
	        
	        // Player 1's arrows against each enemy. Piercing arrows (pblow) stay in flight and can
	        // hit several enemies; others are removed on their first hit. Every hit calls
	        // chr.drain, even when it does no damage.
	        ArrayList<Arrow> ms = chr.getArrows();
	       
	        for (int i = 0; i < ms.size(); i++) {
	            Arrow m = ms.get(i);
	            Rectangle r1 = m.getBounds();
	
	            for(int j = 0;j<en.size();j++){
	            	Enemy a = en.get(j);
		            Rectangle r2 = a.getBounds();
		            if (r1.intersects(r2)) {
		            	if(!m.pblow)
		            		ms.remove(m);
		            	int temp = chr.attack - a.defence;
		            	chr.drain();
		            	if(temp > 0){
		            		a.life -= temp;
		            	}
		            	if(a.life <= 0){
		            		en.remove(a);
		            		chr.money += 30;
		            		temp = levelchr;
		            		double state = 1.0;
		            		if(easy){
			        			state = 2.0;
			        		}
			        		else if(hard){
			        			state = 0.5;
			        		}
		            		if(!Enemy.isBoss)
		            			chr.exp = (int)(chr.exp + (level*5 + life*ap)/(chr.exp/100 + 1)*state);
		            		else
		            			chr.exp = (int)(chr.exp + (level*15 + life*ap)/(chr.exp/100 + 1)*state);
		            		levelchr = chr.exp/100;
		            		if(levelchr>temp && levelchr%2 == 0){
		            			chr.attack++;
		            			lred = true;
		            			lgold = true;
		            			lkeep = 300;
		            		}
		            		else if(levelchr>temp && levelchr%2 == 1){
		            			chr.defence++;
		            			lblue = true;
		            			lgold = true;
		            			lkeep = 300;
		            		}
		            	}
		            }
	            }
	        }
	        // Combo arrows are handled through setVisible on a hit rather than being removed here.
	        // Their damage uses chr's attack even when chr2 fired them.
	        if(two && comboskill && HArrow){
		        if(!player1)
		        	ms = chr2.getArrows2();
		        else
		        	ms = chr.getArrows2();
		       
		        for (int i = 0; i < ms.size(); i++) {
		            Arrow m = ms.get(i);
		            Rectangle r1 = m.getBounds();
		
		            for(int j = 0;j<en.size();j++){
		            	Enemy a = en.get(j);
			            Rectangle r2 = a.getBounds();
			            if (r1.intersects(r2)) {
			            	m.setVisible();
			            	int temp = chr.attack - a.defence;
			            	chr.drain();
			            	if(temp > 0){
			            		a.life -= temp;
			            	}
			            	if(a.life <= 0){
			            		en.remove(a);
			            		chr.money += 30;
			            		temp = levelchr;
			            		double state = 1.0;
			            		if(easy){
				        			state = 2.0;
				        		}
				        		else if(hard){
				        			state = 0.5;
				        		}
			            		if(!Enemy.isBoss)
			            			chr.exp = (int)(chr.exp + (level*5 + life*ap)/(chr.exp/100 + 1)*state);
			            		else
			            			chr.exp = (int)(chr.exp + (level*15 + life*ap)/(chr.exp/100 + 1)*state);
			            		levelchr = chr.exp/100;
			            		if(levelchr>temp && levelchr%2 == 0){
			            			chr.attack++;
			            			lred = true;
			            			lgold = true;
			            			lkeep = 300;
			            		}
			            		else if(levelchr>temp && levelchr%2 == 1){
			            			chr.defence++;
			            			lblue = true;
			            			lgold = true;
			            			lkeep = 300;
			            		}
			            	}
			            }
		            }
		        }
	        }
        	// Player 2's arrows are removed on hit, and their damage and rewards also use chr's
        	// attack, money and exp.
        	ms = chr2.getArrows();
	       
	        for (int i = 0; i < ms.size(); i++) {
	            Arrow m = ms.get(i);
	            Rectangle r1 = m.getBounds();
	
	            for(int j = 0;j<en.size();j++){
	            	Enemy a = en.get(j);
		            Rectangle r2 = a.getBounds();
		            if (r1.intersects(r2)) {
		            	ms.remove(m);
		            	int temp = chr.attack - a.defence;
		            	chr.drain();
		            	if(temp > 0){
		            		a.life -= temp;
		            	}
		            	if(a.life <= 0){
		            		en.remove(a);
		            		chr.money += 30;
		            		temp = levelchr;
		            		double state = 1.0;
		            		if(easy){
			        			state = 2.0;
			        		}
			        		else if(hard){
			        			state = 0.5;
			        		}
		            		if(!Enemy.isBoss)
		            			chr.exp = (int)(chr.exp + (level*5 + life*ap)/(chr.exp/100 + 1)*state);
		            		else
		            			chr.exp = (int)(chr.exp + (level*15 + life*ap)/(chr.exp/100 + 1)*state);
		            		levelchr = chr.exp/100;
		            		if(levelchr>temp && levelchr%2 == 0){
		            			chr.attack++;
		            			lred = true;
		            			lgold = true;
		            			lkeep = 300;
		            		}
		            		else if(levelchr>temp && levelchr%2 == 1){
		            			chr.defence++;
		            			lblue = true;
		            			lgold = true;
		            			lkeep = 300;
		            		}
		            	}
		            }
	            }
	        }
    	}
    }
    
    /**
     * Handles the game's own keys first, then passes every event on to chr, to chr2 when two
     * players are active, and to the cursor.
     */
    private class TAdapter extends KeyAdapter {

        public void keyReleased(KeyEvent e) {
            chr.keyReleased(e);
            if(two)
            	chr2.keyReleased(e);
            cursor.keyReleased(e);
        }

        public void keyPressed(KeyEvent e) {
            int key = e.getKeyCode();
            if (key == KeyEvent.VK_ENTER && !startgame && !ingame && !controls && !endgame && !Cursor.peaches && !newgame && !pause && continues > 0)
            {
                	// At the continue prompt Enter sets lifes to 4 and spends a continue; the next
                	// paint respawns the player as after any death, leaving 3 lives. At game over
                	// no continue is left, and Enter does nothing.
                	lifes = 4;
					continues--;
            }
            // Escape on the continue prompt or the game-over screen quits the program with status
            // 1.
            if (key == KeyEvent.VK_ESCAPE && !startgame && !ingame && !controls && !endgame && !Cursor.peaches && !newgame && !pause)
            {
                System.exit(1);
            }
            // Uses slot 0 by passing its type to chr.addStats, then shifts the slots left: [Lf,
            // Ar, empty] becomes [Ar, empty, empty].
            if (key == KeyEvent.VK_E && inventory[0] != null) {
            	chr.addStats(inventory[0].tp);
            	inventory[0] = inventory[1];
            	inventory[1] = inventory[2];
            	inventory[2] = null;
            }
            if(key == KeyEvent.VK_C){
            	targeting = !targeting;
            }
            // One-player skill key. Each switched-on skill fires if enough ap remains: arrow 2,
            // paralyze 15 (never against a boss), defence 5, heal 3, attack 10. The pblow skill
            // halves ap instead, so 7 becomes 3. Checks run in order, so earlier skills can leave
            // too little ap for later ones.
            if(!two && key == KeyEvent.VK_A && ingame){
            	if(HArrow && Board.ap >= 2){
            		chr.shootHArrow();
            		ap -= 2;
            	}
            	if(Paralyze && Board.ap>=15 && !Enemy.isBoss){
            		chr.paralyze();
            		ap -= 15;
            	}
            	if(updef && Board.ap>=5){
            		chr.upDef();
            		ap -= 5;
            	}
            	if(heal && Board.ap>=3){
            		chr.Heal();
            		ap -= 3;
            	}
            	if(upAt && Board.ap>=10){
            		chr.upAt();
            		ap -= 10;
            	}
            	if(pblow && ap>=2)
            	{
            		chr.pblow();
            		ap /= 2;
            	}
            }
            // Two-player skill key, with different costs. The combo volley costs 4 and sets LoA,
            // and the combo heal restores both players for 6. Without combo, arrow costs 2 and
            // heal 3. Paralyze costs 9, defence 8 and attack 15, and pblow again halves ap.
            if(two && key == KeyEvent.VK_X && ingame){
            	if(HArrow && Board.ap >= 4 && comboskill){
            		if(!player1)
            			chr2.multiArrow();
            		else
            			chr.multiArrow();
            		ap -= 4;
            		LoA = true;
            	}
            	if(heal && Board.ap>=6 && comboskill){
            		chr.Heal();
            		chr.Heal2();
            		ap -= 6;
            	}
            	if(HArrow && Board.ap >= 2 && !comboskill){
            		chr.shootHArrow();
            		ap -= 2;
            	}
            	if(Paralyze && Board.ap>=9 && !Enemy.isBoss){
            		chr.paralyze();
            		ap -= 9;
            	}
            	if(updef && Board.ap>=8){
            		chr.upDef();
            		ap -= 8;
            	}
            	if(heal && Board.ap>=3 && !comboskill){
            		chr.Heal();
            		ap -= 3;
            	}
            	if(upAt && Board.ap>=15){
            		chr.upAt();
            		ap -= 15;
            	}
            	if(pblow && ap>=2)
            	{
            		chr.pblow();
            		ap /= 2;
            	}
            }
            // Moves on from a cleared stage below 25. Invincibility and the boss flag are reset.
            // On boss stages the player starts at (450,650), below the boss spawn, and isBoss is
            // set. Then the music is chosen and the enemies are built before play resumes.
            if ((key == KeyEvent.VK_N) && endgame && level<25) {
            	endgame = false;
            	chr.x = 450;
                chr.y = 450;
                level++;
                Enemy.isBoss = false;
                paint = true;
                if(invincible)
                	invincible = false;
            	    if(level == 3 || level == 6 || level == 10 || level == 14|| level == 19 || level == 25){
            		chr.x = 450;
            		chr.y = 650;
            		Enemy.isBoss = true;
            	}
            	else{
            		chr.x = 450;
            		chr.y = 450;
            	}
            	String place = " ";
                if(level<3){
                	place = "World 1 music-Grassland/";
                }
                else if(level<6){
                	place = "World 2 music-Forest/";
                }
                else if(level<10){
                	place = "World 3 music-Desert/";
                }
                else if(level<14){
                	place = "World 4 music-Volcano/";
                }
                else if(level<19){
                	place = "World 5 music-Iceland/";
                }
                else{
                	place = "World 6 music-Tower/";
                }
                
                if(level == 3 || level == 6 || level == 10 || level == 14|| level == 19 || level == 25){
                	place = "Boss/";
                }
                MidiPlayer.stop();
                Game.midi = new MidiPlayer(place + music[level - 1]);
        		addEnemys();
        		ingame = true;
            }
            // Space leaves pause or the skill screen and restarts the timer, or goes from the
            // controls screen to the title.
            if(key == KeyEvent.VK_SPACE && (pause || skill || controls)){
            	if(skill || pause){
	            	ingame = true;
	            	pause = false;
	            	skill = false;
	            	timer.start();
            	}
            	else{
            		startgame = true;
            		controls = false;
            	}
            }
            // Pausing queues a repaint before stopping the timer, so the pause overlay is still
            // drawn even though no further ticks run.
            if((key == KeyEvent.VK_ESCAPE)&&!pause&&ingame){
            	pause = true;
            	repaint();
            	timer.stop();
            }
            
            // Forwarded after Board's own handling, so flags changed above, such as ingame and
            // pause, are already in effect when the characters and cursor see the key.
            chr.keyPressed(e);
            if(two)
            	chr2.keyPressed(e);
            cursor.keyPressed(e);
        }
    }
}
