// Stands in for WindowBuilder's org.eclipse.wb.swt.SWTResourceManager (not served by any
// registry): colours, fonts and file images, created once per key and kept for the program's life.
package org.eclipse.wb.swt;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public class SWTResourceManager {

	private static final Map<RGB, Color> colorMap = new HashMap<>();
	private static final Map<String, Font> fontMap = new HashMap<>();
	protected static final Map<String, Image> imageMap = new HashMap<>();

	/** A system colour (SWT.COLOR_*), owned by the display. */
	public static Color getColor(int systemColorID) {
		return Display.getCurrent().getSystemColor(systemColorID);
	}

	public static Color getColor(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		Color color = colorMap.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			colorMap.put(rgb, color);
		}
		return color;
	}

	public static Font getFont(String name, int size, int style) {
		String key = name + '|' + size + '|' + style;
		Font font = fontMap.get(key);
		if (font == null) {
			font = new Font(Display.getCurrent(), new FontData(name, size, style));
			fontMap.put(key, font);
		}
		return font;
	}

	/** An image read from a file path; null when the file cannot be read. */
	public static Image getImage(String path) {
		// A file that cannot be read gives null in this stub, where WindowBuilder gives a small
		// red placeholder image.
		Image image = imageMap.get(path);
		if (image == null) {
			try {
				image = new Image(Display.getCurrent(), path);
			} catch (Exception e) {
				return null;
			}
			imageMap.put(path, image);
		}
		return image;
	}
}
