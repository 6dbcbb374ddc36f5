/*
 * Holds shared constants: the platform line separator that the converter and the HTML wrappers
 * append after each generated line, and the logo, both as a list of five image sizes and as one
 * 64-pixel icon.
 */
package de.garvifen.javacode4web.convert.cons;

import java.awt.Image;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Constant Class for Logo and Line-Separator.
 * 
 */
public class Cons {
	/**
	 * Read once when the class loads, so output lines end in the separator of the machine running
	 * the converter.
	 */
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Builds a new list on each call, ordered from the 128-pixel image down to the 16-pixel one.
	 */
	public static List<? extends Image> getIconList() {
		List<Image> list = new ArrayList<Image>();
		list.add(Toolkit.getDefaultToolkit().getImage(Cons.class.getResource("/res/icons/logo_128.png")));
		list.add(Toolkit.getDefaultToolkit().getImage(Cons.class.getResource("/res/icons/logo_64.png")));
		list.add(Toolkit.getDefaultToolkit().getImage(Cons.class.getResource("/res/icons/logo_48.png")));
		list.add(Toolkit.getDefaultToolkit().getImage(Cons.class.getResource("/res/icons/logo_32.png")));
		list.add(Toolkit.getDefaultToolkit().getImage(Cons.class.getResource("/res/icons/logo_16.png")));
		return list;
		
	}
	
	/**
	 * Created during class initialization, so the first use of LINE_SEPARATOR also loads this
	 * image.
	 */
	public static Icon ICON =  new ImageIcon(Cons.class.getResource("/res/icons/logo_64.png"));
	
}
