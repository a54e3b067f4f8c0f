/*
 * Small replacement for WindowBuilder's FieldLayoutPreferencePage helper class, written for this
 * project. It holds only the members the project calls.
 */
package org.eclipse.wb.swt;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A preference page whose subclass builds its own layout in {@link #createPageContents} and
 * registers its field editors with {@link #addField}. The page loads, stores and restores the
 * defaults of those editors and keeps itself invalid while any editor holds an invalid value.
 * The preference store must be set (for example in {@code init}) before the contents are made.
 */
public abstract class FieldLayoutPreferencePage extends PreferencePage implements IPropertyChangeListener {

	private final List<FieldEditor> fields = new ArrayList<>();

	/** Builds the page's controls; field editors made here are registered with {@link #addField}. */
	protected abstract Control createPageContents(Composite parent);

	/** Registers a field editor with this page. */
	protected void addField(FieldEditor editor) {
		fields.add(editor);
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = createPageContents(parent);
		for (FieldEditor editor : fields) {
			editor.setPage(this);
			editor.setPropertyChangeListener(this);
			editor.setPreferenceStore(getPreferenceStore());
			editor.load();
		}
		checkState();
		return contents;
	}

	/** Makes the page valid exactly when every field editor is valid. */
	protected void checkState() {
		for (FieldEditor editor : fields) {
			if (!editor.isValid()) {
				setValid(false);
				return;
			}
		}
		setValid(true);
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (FieldEditor.IS_VALID.equals(event.getProperty())) {
			// An editor that turned invalid has already shown its error message on this page.
			if (Boolean.TRUE.equals(event.getNewValue())) {
				checkState();
			} else {
				setValid(false);
			}
		}
	}

	@Override
	public boolean performOk() {
		for (FieldEditor editor : fields) {
			editor.store();
		}
		return true;
	}

	@Override
	protected void performDefaults() {
		for (FieldEditor editor : fields) {
			editor.loadDefault();
		}
		checkState();
		super.performDefaults();
	}

	@Override
	public void dispose() {
		super.dispose();
		for (FieldEditor editor : fields) {
			editor.setPage(null);
			editor.setPropertyChangeListener(null);
			editor.setPreferenceStore(null);
		}
		fields.clear();
	}
}
