/*
 * Builds the game window: a File menu (save, return to title, exit) and a Skills menu around the
 * Board panel. Window focus and activation events start and stop the shared Board.timer, but only
 * during play, never on the title, controls or pause screens. Opening any menu during play pauses
 * the game. Closing it resumes play if a pause or skill selection was pending. Menu items act
 * through static Board fields: skill items set exactly one of six skill flags, and To Title resets
 * the player's state to its starting values.
 */
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.awt.event.WindowListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.filechooser.FileFilter;

public class Game extends JFrame implements WindowFocusListener, WindowListener {  //Main class
	private static final long serialVersionUID = 1L;
	/**
	 * Created when the class is first loaded, before main builds the frame; To Title stops the
	 * player and replaces this field with a new one.
	 */
	static MidiPlayer midi = new MidiPlayer("Title/02-title-screen");
	static File readfile;
	public Game() {                                          //Constructor
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("File");
		menu.addMenuListener(new MyMenu());
		// Each item's action command is its label text, so every label must match the string
		// MyMenuItem compares against exactly, or that item does nothing.
		JMenuItem menuItem = new JMenuItem("Save");          //Save menu item
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuItem = new JMenuItem("To Title");                //Menu item to go to start screen
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuItem = new JMenuItem("Exit");                    //Exit menu item
		menuItem.addActionListener(new MyMenuItem());
		// The separator is added before Exit so it sits between To Title and Exit.
		menu.addSeparator();
		menu.add(menuItem);
		menuBar.add(menu);
		menu = new JMenu("Skills");                          //Skill menu drop down
		menu.addMenuListener(new MyMenu());                  //All skill menu items
		menuItem = new JMenuItem("Double Arrow:2");
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuItem = new JMenuItem("Paralyze:15");
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuItem = new JMenuItem("Heal:3");
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuItem = new JMenuItem("Up Defence:5");
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuItem = new JMenuItem("Up Attack:10");
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuItem = new JMenuItem("Piercing Blow:Ap/2");
		menuItem.addActionListener(new MyMenuItem());
		menu.add(menuItem);
		menuBar.add(menu);
		this.setJMenuBar(menuBar);
		// The Board is added before the frame is sized and made visible.
		add(new Board());                                    //Add the new board
		setDefaultCloseOperation(EXIT_ON_CLOSE);   
		setSize(1300, 700);
		setLocation(0, 0);
		setTitle("Blob Slayer");
		setResizable(false); 
		this.addWindowFocusListener(this); 
		this.addWindowListener(this);
		ImageIcon ii = new ImageIcon(this.getClass().getResource("Pictures/down.png"));  //Set icon image
		Image image = ii.getImage();
		this.setIconImage(image);
		setVisible(true);
	}
	public void windowClosing(WindowEvent e) {}
	public void windowClosed(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {};
	public void windowDeiconified(WindowEvent e) {}
	/**
	 * Activation and focus gain both start the timer, while deactivation and focus loss both stop
	 * it; the same guard keeps non-play screens from being resumed.
	 */
	public void windowActivated(WindowEvent e) {
		if (!Board.startgame && !Board.controls && !Board.pause) {
			Board.timer.start();
		}
	}
	public void windowDeactivated(WindowEvent e) {
		if (!Board.startgame && !Board.controls && !Board.pause) {
			Board.timer.stop();
		}
	}
	public void windowLostFocus(WindowEvent e) {
		if (!Board.startgame && !Board.controls && !Board.pause) {
			Board.timer.stop();
		}
	}
	public void windowGainedFocus(WindowEvent e) {
		if (!Board.startgame && !Board.controls && !Board.pause) {
			Board.timer.start();
		}
	}
	public static void main(String[] args) {
		new Game();
	}
	private class MyMenu implements MenuListener {                   //Action listener for menu besides items
		public void menuCanceled(MenuEvent event) {
			// Cancel and deselect run identical code, so play resumes whichever event Swing fires
			// when the menu closes.
			if (Board.skill || Board.pause)	{
				Board.ingame = true;
				Board.pause = false;
				Board.skill = false;
				Board.timer.start();
			}
		}
		public void menuDeselected(MenuEvent event) {
			if (Board.skill || Board.pause) {
				Board.ingame = true;
				Board.pause = false;
				Board.skill = false;
				Board.timer.start();
			}
		}
		/**
		 * Sets pause and stops the timer so no game time passes while a menu is open;
		 * menuDeselected later sees pause and restarts it.
		 */
		public void menuSelected(MenuEvent event) {
			if (Board.ingame) {
				Board.pause = true;
				repaint();
				Board.timer.stop();
			}
		}
	}
	private class MyMenuItem implements ActionListener {                //Action listener for MenuItem
		public void actionPerformed(ActionEvent e) {
			if (e.getActionCommand().equals("Save")) {                  //Save the game
				JFileChooser fc = new JFileChooser("Saves/");           //File chooser window
				// Only the .sav filter is offered; the chosen File goes to Board.save as the user
				// typed it, with no suffix added here.
				fc.setAcceptAllFileFilterUsed(false);
				fc.addChoosableFileFilter(new MyFilter());
				int returnVal = fc.showSaveDialog(Game.this);           //show the save dialog
				if (returnVal == JFileChooser.APPROVE_OPTION) {         //If file chosen
					File file = fc.getSelectedFile();
					Board.save(file);                                   //save the file
				}
			} else if (e.getActionCommand().equals("Double Arrow:2")) { //set double arrow skill
				Board.HArrow = true;
				Board.Paralyze = false;
				Board.updef = false;
				Board.heal = false;
				Board.upAt = false;
				Board.pblow = false;
			} else if (e.getActionCommand().equals("Paralyze:15")) {    //paralyze skill
				Board.HArrow = false;
				Board.Paralyze = true;
				Board.updef = false;
				Board.heal = false;
				Board.upAt = false;
				Board.pblow = false;
			} else if (e.getActionCommand().equals("Heal:3")) {         //heal skill 
				Board.HArrow = false;
				Board.Paralyze = false;
				Board.updef = false;
				Board.heal = true;
				Board.upAt = false;
				Board.pblow = false;
			} else if (e.getActionCommand().equals("Up Defence:5")) {   //up defence skill
				Board.HArrow = false;
				Board.Paralyze = false;
				Board.updef = true;
				Board.heal = false;
				Board.upAt = false;
				Board.pblow = false;
			} else if (e.getActionCommand().equals("Up Attack:10")) {   //up attack skill
				Board.HArrow = false;
				Board.Paralyze = false;
				Board.updef = false;
				Board.heal = false;
				Board.upAt = true;
				Board.pblow = false;
			} else if (e.getActionCommand().equals("Piercing Blow:Ap/2")) {  //piercing blow enchant
				Board.HArrow = false;
				Board.Paralyze = false;
				Board.updef = false;
				Board.heal = false;
				Board.upAt = false;
				Board.pblow = true;
			} else if (e.getActionCommand().equals("Exit")) {           //Exit menu item
				System.exit(0);
			} else if (e.getActionCommand().equals("To Title")){        //Go back to the tille screen
				// Restores starting values: 100 arrows, 10 AP, 5 of 5 life, attack 1, defence 0, 2
				// continues and three empty inventory slots.
				Board.ingame = false;
				Board.deleteEnemys();
				if (Board.two) {
					Board.chr2.setDead(true);
				}
				Board.cursor.fire = false;
				Board.cursor.setDead(false);
				Board.numarrows = 100;
				Board.chr.exp = 0;
				Board.ap = 10;
				Board.maxap = 10;
				Board.inventory[2] = null;
				Board.inventory[1] = null;
				Board.inventory[0] = null;
				Board.two = false;
				Board.chr.attack = 1;
				Board.chr.defence = 0;
				Board.life = 5;
				Board.maxlife = 5;
				// Board.endgame is read here before it is cleared below, so reaching the end gives
				// 4 lives on the next run instead of 3; swapping these steps would always give 3.
				if (Board.endgame) {
					Board.lifes = 4;
				} else {
					Board.lifes = 3;
				}
				Board.continues = 2;
				Board.endgame = false;
				// With startgame true, the window focus handlers no longer start or stop the
				// timer.
				Board.startgame = true;
				// The old player is stopped before the title music player replaces it in midi.
				MidiPlayer.stop();
				midi = new MidiPlayer("Title/02-title-screen");
			}
		}
	}
	class MyFilter extends FileFilter {                                 //File filter for saved files
		public boolean accept(File file) {                              //The acceptance
			String filename = file.getName();
			// Directories are accepted so the user can browse into folders in the chooser.
			if (file.isDirectory()) {
				return true;
			}
			// endsWith is case-sensitive, so a name ending in ".SAV" is not listed.
			return filename.endsWith(".sav");                           //Accept *.sav
		}
		public String getDescription() { 
			return "*.sav";                                             //Show *.sav
		}
	}
}
