/*
 * Small replacement for WindowBuilder's SWTResourceManager helper class, written for this
 * project. It holds only the members the project calls.
 */
package org.eclipse.wb.swt;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/** Gives access to SWT colors. */
public final class SWTResourceManager {

	private SWTResourceManager() {
	}

	/**
	 * Returns the system color for an {@code SWT.COLOR_*} constant. System colors belong to the
	 * display and must not be disposed. Call on the UI thread.
	 */
	public static Color getColor(int systemColorId) {
		Display display = Display.getCurrent() != null ? Display.getCurrent() : Display.getDefault();
		return display.getSystemColor(systemColorId);
	}
}
