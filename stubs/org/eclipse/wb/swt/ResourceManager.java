// Stands in for WindowBuilder's org.eclipse.wb.swt.ResourceManager (not served by any registry):
// adds bundle images to SWTResourceManager. An image is read from the named bundle's entry when
// OSGi runs, else (or when the bundle lacks it) from the classpath.
package org.eclipse.wb.swt;

import java.io.InputStream;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

public class ResourceManager extends SWTResourceManager {

	/** path is relative to the bundle root, e.g. "icons/N저장.png"; null when nowhere found. */
	public static Image getPluginImage(String symbolicName, String path) {
		String key = symbolicName + ':' + path;
		Image image = imageMap.get(key);
		if (image != null) {
			return image;
		}
		URL url = null;
		if (Platform.isRunning()) {
			Bundle bundle = Platform.getBundle(symbolicName);
			if (bundle != null) {
				url = bundle.getEntry(path);
			}
		}
		if (url == null) {
			url = ResourceManager.class.getClassLoader().getResource(path);
		}
		if (url == null) {
			return null;
		}
		try (InputStream in = url.openStream()) {
			image = new Image(Display.getCurrent(), in);
		} catch (Exception e) {
			return null;
		}
		imageMap.put(key, image);
		return image;
	}
}
