/*
 * Registers fallback values in the plug-in's preference store for the device password, the
 * discovery switch and the timeout. setDefault only supplies a value where the user has stored
 * none.
 */
package rcp.dtuconfiguration.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

import rcp.dtuconfiguration.Activator;

public class DeviceConnectionInitializer extends AbstractPreferenceInitializer {

	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		store.setDefault("PASSWORD", "0000");
		store.setDefault("DISCOVERY", true);			
		store.setDefault("TIMEOUT", "2000");		
	}
}
