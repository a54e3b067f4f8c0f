/*
 * Small replacement for WindowBuilder's ResourceManager helper class, written for this project.
 * It holds only the members the project calls.
 */
package org.eclipse.wb.swt;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * Loads images from OSGi bundles and caches them. Cached images live as long as the display:
 * they are disposed when the display is disposed, so callers must not dispose them.
 */
public final class ResourceManager {

	private static final Map<String, Image> IMAGES = new HashMap<>();

	private ResourceManager() {
	}

	/**
	 * Returns the image stored at {@code path} inside the bundle named {@code symbolicName}.
	 * Call on the UI thread.
	 *
	 * @return the cached image, or null if the bundle or the entry is missing or is not a
	 *         readable image
	 */
	public static synchronized Image getPluginImage(String symbolicName, String path) {
		String key = symbolicName + '|' + path;
		Image image = IMAGES.get(key);
		if (image != null && !image.isDisposed()) {
			return image;
		}
		Bundle bundle = Platform.getBundle(symbolicName);
		URL url = bundle == null ? null : bundle.getEntry(path);
		if (url == null) {
			return null;
		}
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		try (InputStream in = url.openStream()) {
			image = new Image(display, in);
		} catch (IOException | SWTException e) {
			return null;
		}
		if (IMAGES.isEmpty()) {
			display.disposeExec(ResourceManager::disposeImages);
		}
		IMAGES.put(key, image);
		return image;
	}

	private static synchronized void disposeImages() {
		for (Image image : IMAGES.values()) {
			image.dispose();
		}
		IMAGES.clear();
	}
}
