/*
 * Holds the translated strings for the preference UI. When the class first loads, the static block
 * has NLS fill each public static field from the bundle entry of the same name. The private
 * constructor prevents instances.
 */
package rcp.dtuconfiguration.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "rcp.dtuconfiguration.preferences.messages"; //$NON-NLS-1$
	public static String DeviceConnectionPage_0;
	public static String DeviceConnectionPage_2;
	public static String DeviceConnectionPage_3;
	public static String DeviceConnectionPage_4;
	public static String DeviceConnectionPage_5;
	public static String DeviceConnectionPage_6;
	public static String MyPreferenceDialog_0;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
