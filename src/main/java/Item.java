import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The boolean flags mark the type chosen in the constructor, and getImage picks the matching
 * picture from them.
 */
public class Item {              //Item class
	public  Image at;                  //Images
	public  Image df;
	public  Image lf;
	public Image ar;
	public Image ap;
	public Image in;
	public boolean a;             //Booleans to show the type of item it is
	public boolean d;
	public boolean l;
	public boolean arr;
	public boolean aap;
	public boolean inn;
	public String tp = " ";
	/**
	 * The argument is ignored. The type becomes "I" with no image or flag, so getImage falls
	 * through to lf.
	 */
	public Item(int fix) {
		tp = "I";
	}
	/**
	 * The type must be one of the six codes. Any other string leaves all flags false and no image
	 * loaded, and a null type throws.
	 */
	public Item(String type) {
		a = false;               //All set to false until type is chosen
		d = false;
		l = false;
		arr = false;
		aap = false;
		inn = false;
		tp = type;               
		if (type.equals("At")) {
			ImageIcon attack = new ImageIcon(this.getClass().getResource("Pictures/powerarrow.png"));   //Attack Item
			at = attack.getImage();
			a = true;
		} else if (type.equals("D")) {
			ImageIcon defence = new ImageIcon(this.getClass().getResource("Pictures/defarrow.png"));    //Defence item
			df = defence.getImage();
			d = true;
		} else if (type.equals("Ar")) {
			ImageIcon arrow = new ImageIcon(this.getClass().getResource("Pictures/arrowitem.png"));     //Arrow item
			ar = arrow.getImage();
			arr = true;
		} else if (type.equals("Lf")) {
			ImageIcon life = new ImageIcon(this.getClass().getResource("Pictures/heart.png"));      //Life item
			lf = life.getImage();
			l = true;
		} else if (type.equals("Ap")) {
			ImageIcon aqp = new ImageIcon(this.getClass().getResource("Pictures/ap.png"));          //Ap item
			ap = aqp.getImage();
			aap = true;
		} else if (type.equals("In")) {
			ImageIcon inv = new ImageIcon(this.getClass().getResource("Pictures/invincible.png"));  //Inv item
			in = inv.getImage();
			inn = true;
		}
	}
	/**
	 * Leaves tp as " " with no flags set.
	 */
	public Item() {}
	public Image getImage() {     //Returns the image needed
		if (a) {
			return at;
		} else if (d) {
			return df;
		} else if (arr) {
			return ar;
		} else if (l) {
			return lf;
		} else if (aap) {
			return ap;
		} else if (inn) {
			return in;
		}
		// This is reached only when no flag is set. For items from these constructors, lf is then
		// null.
		return lf;
	}
	/**
	 * This changes only tp. The flags and image keep following the type given at construction.
	 */
	public void setTp(String s) {  //Sets type of item
		tp = s;
	}
	public String getType() {      //Returns the type of item
		return tp;
	}
}
