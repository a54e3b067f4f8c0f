/*
 * Shows the battery energy-saving and schedule parameters of ModelManager.INSTANCE's model as SWT
 * form widgets and keeps the widgets and the model in step in both directions. createPartControl
 * builds seven collapsible sections and attaches a listener to every checkbox, combo and the alarm
 * time field. It then registers the view for "model" notifications and fires one so the widgets
 * are filled. Edits pass through updateModel or a per-widget listener, which encode the widget
 * state into parameter strings and notify "model". propertyChange then reads every parameter back
 * on the UI thread, decodes bit masks into checkboxes and colours changed or invalid values. The
 * alarm type combo's selection index is state shared by all three paths: it picks which checkbox
 * set updateModel encodes, which set propertyChange decodes and which schedule section is open.
 */
package rcp.dtuconfiguration.views;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;
import rcp.dtumodel.model.ParameterValidator;

/**
 * View for the energy-saving parameters: supply switch-off flags (215), current sensor rate (220),
 * schedule enable (210), alarm type (211), alarm time (212), schedule table (213) and the index
 * held by combo_1 (214). Widget changes are written into the model, and the view listens for
 * "model" changes to repaint values and colours.
 */
public class EnergySavingSettingsView extends ViewPart implements PropertyChangeListener {
	
	final static Logger LOG = LoggerFactory.getLogger(EnergySavingSettingsView.class.getName());
	
	/**
	 * One toolkit creates and adapts every control so they share form colours and borders. It is
	 * built in a field initializer, before createPartControl runs, and dispose releases it
	 * together with the resources it allocated.
	 */
	private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());
	/**
	 * These field initializers call Display.getCurrent(), which returns null off the UI thread, so
	 * the view has to be constructed on the UI thread. changedColor marks edited values and
	 * invalidColor rejected ones, and invalid takes precedence wherever both apply.
	 */
	private Color invalidColor = new Color( Display.getCurrent(), 0xFF, 0xB6, 0xC1); // light pink
	private Color changedColor = new Color( Display.getCurrent(), 0xFF, 0xFF, 0xB6); // yellowish
	
	/**
	 * Holds the alarm time in the unit the user types. focusLost multiplies the entry by 60 before
	 * storing it and propertyChange divides by 60 when showing it, so the model never holds the
	 * typed number directly.
	 */
	private Text textAlarmTime;
	/**
	 * Its selection index is both the stored value of BATTERY_SCHEDULE_TYPE and the selector that
	 * updateModel and propertyChange read to pick a checkbox set. Changing the order of its items
	 * would change the numbers written to the model and the bit set each number decodes into.
	 */
	private Combo comboAlarmType;

	/**
	 * mN is the section_1 checkbox for bit N-1 of parameter 213, used when the alarm type index is
	 * 2. mLast holds bit 31.
	 */
	private Button m1;
	private Button m2;
	private Button m3;
	private Button m4;
	private Button m5;
	private Button m6;
	private Button m7;
	private Button m8;
	private Button m9;
	private Button m10;
	private Button m11;
	private Button m12;
	private Button m13;
	private Button m14;
	private Button m15;
	private Button m16;
	private Button m17;
	private Button m18;
	private Button m19;
	private Button m20;
	private Button m21;
	private Button m22;
	private Button m23;
	private Button m24;
	private Button m25;
	private Button m26;
	private Button m27;
	private Button m28;
	private Button m29;
	private Button m30;
	private Button m31;
	
	/**
	 * wN is the section_2 checkbox for bit N-1 of parameter 213, used when the alarm type index is
	 * 1.
	 */
	private Button w1;
	/**
	 * The w fields are declared out of numeric order, but only the number in the name matters:
	 * updateModel and propertyChange both map w5 to bit 4, whatever its declaration position.
	 */
	private Button w5;
	private Button w2;
	private Button w6;
	private Button w3;
	private Button w7;
	private Button w4;

	/**
	 * hN is the section_3 checkbox for bit N of parameter 213, used when the alarm type index is
	 * 0.
	 */
	private Button h0;
	private Button h1;
	private Button h2;
	private Button h3;
	private Button h4;
	private Button h5;
	private Button h6;
	private Button h7;
	private Button h8;
	private Button h9;
	private Button h10;
	private Button h11;
	private Button h12;
	private Button h13;
	private Button h14;
	private Button h15;
	private Button h16;
	private Button h17;
	private Button h18;
	private Button h19;
	private Button h20;
	private Button h21;
	private Button h22;
	private Button h23;
	
	@Override
	public void dispose() {
		// Unregistering comes first so that no later "model" notification reaches propertyChange.
		// The manager would otherwise keep this view as a listener, and its refresh would call
		// methods on section and combo widgets that are being disposed.
		ModelManager.INSTANCE.removePropertyChangeListener("model", this);
		// The toolkit is disposed here because the view created it itself, in its field
		// initializer, rather than receiving it from the workbench.
		formToolkit.dispose();
		// The view created both colours and owns them. SWT colours are operating system resources
		// that garbage collection does not release.
		if (invalidColor != null) {
			invalidColor.dispose();
		}
		if (changedColor != null) {
			changedColor.dispose();
		}
		super.dispose();
	}

	/**
	 * section holds the three supply checkboxes, and section_1, section_2 and section_3 hold the
	 * m, w and h checkbox sets. section_4, section_5 and section_6 are declared further down with
	 * the remaining fields.
	 */
	private Section section;
	private Section section_1;
	private Section section_2;
	private Section section_3;
	private Button mLast;
	private Label lblNewLabel_1;
	private Label label_3;
	private Label label;
	
	/**
	 * Create contents of the view part.
	 */
	@Override
	public void createPartControl(Composite parent) {
		// A FillLayout container lets the single scrolled form take the whole view area, whatever
		// size the workbench gives the part.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		// The scrolled form adds scroll bars when the expanded sections are taller or wider than
		// the view. This matters most when section_1, with its eleven 80-pixel columns, is open.
		ScrolledForm scrldfrmCsd = formToolkit.createScrolledForm(container);
		formToolkit.paintBordersFor(scrldfrmCsd);
		scrldfrmCsd.setText(Messages.EnergySavingSettingsView_0);
		Composite body = scrldfrmCsd.getBody();
		// Gives the form title the toolkit's heading style, so the view title set just above
		// stands apart from the section title bars.
		formToolkit.decorateFormHeading(scrldfrmCsd.getForm());
		formToolkit.paintBordersFor(body);
		// One column, so the sections stack in creation order: supply flags, current sensor rate,
		// schedule settings, then the m, w and h sections and the combo_1 section.
		scrldfrmCsd.getBody().setLayout(new GridLayout(1, false));
		
	
		// TWISTIE lets the user collapse the section by hand. propertyChange sets its expanded and
		// enabled state again on every model notification, so a manual collapse lasts only until
		// the next notification.
		section = formToolkit.createSection(scrldfrmCsd.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.paintBordersFor(section);
		section.setText(Messages.EnergySavingSettingsView_1); 
		section.setExpanded(true);
		
		// Four columns per row: info icon, caption, spacer cell, checkbox. The rows hold
		// btnCheckTurnOff5V, btnCheckTurnOff7_5V and btnCheckTurnOff12V.
		Composite composite = formToolkit.createComposite(section, SWT.NONE);
		formToolkit.paintBordersFor(composite);
		section.setClient(composite);
		// Four columns per row, with 10 pixels between them, line up the three supply rows under
		// each other.
		GridLayout gl_composite = new GridLayout(4, false);
		gl_composite.horizontalSpacing = 10;
		composite.setLayout(gl_composite);
		
		// Each info icon in this view shows its tooltip on mouse-up through
		// ControlUtils.showTooltip, with the view's shell as the owner and its text taken from
		// Messages.
		label_2 = new Label(composite, SWT.NONE);
		label_2.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		formToolkit.adapt(label_2, true, true);
		label_2.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.EnergySavingSettingsView_2);
			}
			
		});
		
		label_14 = formToolkit.createLabel(composite, Messages.EnergySavingSettingsView_3, SWT.NONE); 
		
		// An empty label fills the spacer column in the first row. The anonymous labels in the
		// next two rows play the same role, so each checkbox lands in the fourth column.
		label_15 = formToolkit.createLabel(composite, "", SWT.NONE);
		
		// Bit 0 of BATTERY_SCHEDULE_POWERMODE. Its own text stays empty because the caption sits
		// in the column to its left.
		btnCheckTurnOff5V = new Button(composite, SWT.CHECK);
		btnCheckTurnOff5V.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Any supply checkbox change rewrites parameter 215, and parameter 213, through
				// updateModel.
				updateModel();
			}
		});
		
		formToolkit.adapt(btnCheckTurnOff5V, true, true);
		btnCheckTurnOff5V.setText("");
		
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		formToolkit.adapt(lblNewLabel_2, true, true);
		lblNewLabel_2.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.EnergySavingSettingsView_6);
			}
			
		});
		
		label_1 = new Label(composite, SWT.NONE);
		formToolkit.adapt(label_1, true, true);
		label_1.setText(Messages.EnergySavingSettingsView_label_1_text);
		
		new Label(composite, SWT.NONE);
		
		// Bit 1 of the power mode value. It is wired to updateModel like the other two, so any one
		// click re-encodes all three bits together.
		btnCheckTurnOff7_5V = new Button(composite, SWT.CHECK);
		btnCheckTurnOff7_5V.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		
		formToolkit.adapt(btnCheckTurnOff7_5V, true, true);
		btnCheckTurnOff7_5V.setText("");
		
		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		formToolkit.adapt(lblNewLabel_3, true, true);
		lblNewLabel_3.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.EnergySavingSettingsView_8);
			}
			
		});
		
		label_7 = new Label(composite, SWT.NONE);
		formToolkit.adapt(label_7, true, true);
		label_7.setText(Messages.EnergySavingSettingsView_label_7_text);
		
		new Label(composite, SWT.NONE);
		
		// Bit 2 of the power mode value. updateModel and propertyChange read all three buttons
		// together, and updateModel tests only this one for null.
		btnCheckTurnOff12V = new Button(composite, SWT.CHECK);		
		btnCheckTurnOff12V.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		
		formToolkit.adapt(btnCheckTurnOff12V, true, true);
		btnCheckTurnOff12V.setText("");
		
		// section_6 holds the single current sensor rate row, in its own collapsible section.
		section_6 = formToolkit.createSection(scrldfrmCsd.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.paintBordersFor(section_6);
		section_6.setText(Messages.EnergySavingSettingsView_section_6_text); 
		section_6.setExpanded(true);
		
		// Built with new Composite and then adapted, instead of through createComposite; adapt
		// gives it the same toolkit colours the other section bodies get.
		composite_4 = new Composite(section_6, SWT.NONE);
		formToolkit.adapt(composite_4);
		formToolkit.paintBordersFor(composite_4);
		section_6.setClient(composite_4);
		composite_4.setLayout(new GridLayout(4, false));
		
		// Fills the first of the four columns so the icon, caption and combo land in columns 2 to
		// 4.
		new Label(composite_4, SWT.NONE);
		
		lblI = new Label(composite_4, SWT.NONE);
		lblI.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		formToolkit.adapt(lblI, true, true);
		lblI.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.EnergySavingSettingsView_5);
			}
			
		});
		
		label_6 = new Label(composite_4, SWT.NONE);
		formToolkit.adapt(label_6, true, true);
		label_6.setText(Messages.EnergySavingSettingsView_label_6_text);
		
		// READ_ONLY restricts the user to the four listed items, so every user selection yields an
		// index from 0 to 3.
		comboCurrentSensorRate = new Combo(composite_4, SWT.READ_ONLY);
		// Stores comboCurrentSensorRate's index, 0 to 3 for its four items, as a string in
		// parameter 220. No validation, changed flag or listener notification happens here.
		comboCurrentSensorRate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The parameter is fetched on each selection instead of being cached. The listener
				// therefore writes into whichever model ModelManager holds at that moment.
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.CURRENT_SENSOR_BATTERY_POLL_RATE);
				if (param != null) {
					if (comboCurrentSensorRate != null) {
						param.setValue(Integer.toString(comboCurrentSensorRate.getSelectionIndex()));
					}
				}
			}
		});
		
		// Item order fixes the stored numbers: the first item stores "0" and the fourth "3".
		// Reordering the items would make values already in the model point to different entries.
		comboCurrentSensorRate.setItems(new String[] { Messages.EnergySavingSettingsView_9, Messages.EnergySavingSettingsView_10, Messages.EnergySavingSettingsView_11, Messages.EnergySavingSettingsView_12});
		formToolkit.adapt(comboCurrentSensorRate);
		formToolkit.paintBordersFor(comboCurrentSensorRate);
		
		// section_5 groups the schedule enable checkbox, the alarm type combo and the alarm time
		// field in one four-column grid.
		section_5 = formToolkit.createSection(scrldfrmCsd.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.paintBordersFor(section_5);
		section_5.setText(Messages.EnergySavingSettingsView_19); 
		section_5.setExpanded(true);
		
		// The three rows below fill this grid four cells at a time. Each row uses an empty label
		// or a caption to complete its fourth cell.
		composite_5 = formToolkit.createComposite(section_5, SWT.NONE);
		formToolkit.paintBordersFor(composite_5);
		section_5.setClient(composite_5);
		composite_5.setLayout(new GridLayout(4, false));
		
		lblNewLabel_4 = new Label(composite_5, SWT.NONE);
		formToolkit.adapt(lblNewLabel_4, true, true);
		lblNewLabel_4.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.EnergySavingSettingsView_4);
			}
			
		});
		lblNewLabel_4.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		
		label_8 = new Label(composite_5, SWT.NONE);
		// TRAIL alignment right-aligns the caption so it sits next to the checkbox in the
		// following column.
		label_8.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		formToolkit.adapt(label_8, true, true);
		label_8.setText(Messages.EnergySavingSettingsView_label_8_text);
		
		// Mirrors BATTERY_SCHEDULE_ENABLE. propertyChange sets it through updateCheckbox, so any
		// non-zero stored value shows it checked.
		btnCheckButtonEnableSchedule = new Button(composite_5, SWT.CHECK);
		// Unchecking clears the alarm type (index -1) and collapses every schedule section. A
		// programmatic select(-1) fires no SWT selection event, so the sections are closed here
		// explicitly rather than through the combo listener.
		btnCheckButtonEnableSchedule.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {			
				// Checking the box only re-enables the combo here. The schedule sections are not
				// opened by this branch, but the notification at the end of the handler lets
				// propertyChange set them again from the stored alarm type.
				if (btnCheckButtonEnableSchedule.getSelection()) {
					comboAlarmType.setEnabled(true);
				} else {
					comboAlarmType.select(-1);
					comboAlarmType.setEnabled(false);
					if( section_1 != null) {
						section_1.setEnabled(false);
						section_1.setExpanded(false);
					}
					if( section_2 != null) {
						section_2.setEnabled(false);
						section_2.setExpanded(false);
					}
					if( section_3 != null) {
						section_3.setEnabled(false);
						section_3.setExpanded(false);
					}
					if( section_4 != null) {
						section_4.setEnabled(false);
						section_4.setExpanded(false);
					}
				}
				
				Parameter param;
				
				// Parameter 210 is handed to ControlUtils.updateParameter with the checkbox, then
				// listeners are notified so propertyChange refreshes the view.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_ENABLE);
				ControlUtils.updateParameter(btnCheckButtonEnableSchedule, param);

				// The source passed is the anonymous listener, not the view. propertyChange looks
				// only at the property name, so the source has no effect on the refresh.
				ModelManager.INSTANCE.notifyListeners(this, "model");
			}
		});
		// Adapted after the listener is attached. adapt only applies toolkit styling, so the
		// listener stays in place.
		formToolkit.adapt(btnCheckButtonEnableSchedule, true, true);
		btnCheckButtonEnableSchedule.setText("");
		
		// Completes the first row of four so the alarm type row starts in the first column.
		new Label(composite_5, SWT.NONE);
		
		lblNewLabel_1 = formToolkit.createLabel(composite_5, Messages.AlarmSettingsView_lblNewLabel_1_text, SWT.NONE);
		lblNewLabel_1.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.AlarmSettingsView_lblNewLabel_1_toolTipText);
			}
			
		});
		lblNewLabel_1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		
		label = formToolkit.createLabel(composite_5, Messages.AlarmSettingsView_2, SWT.NONE);
		label.setToolTipText("");
		
		// READ_ONLY, so the user can only pick one of the four listed types. It starts with no
		// selection, index -1, until propertyChange selects the stored type.
		comboAlarmType = new Combo(composite_5, SWT.READ_ONLY);
		// Stores the selected index in parameter 211 and adjusts which schedule section is shown.
		// It then calls updateModel so parameter 213 is rebuilt from the newly relevant
		// checkboxes.
		comboAlarmType.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				// The index is written as a plain string with no validation and no changed flag.
				// The notification at the end of updateModel, called at the bottom of this
				// handler, still refreshes the view.
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_TYPE);
				if (param != null) {
					if (comboAlarmType != null) {
						param.setValue(Integer.toString(comboAlarmType.getSelectionIndex()));
					}
				}
				// Index 0 shows section_3 (h buttons), 1 section_2 (w buttons), 2 section_1 (m
				// buttons) and 3 section_4 (combo_1). The alarm time field is editable only for 1
				// and 2. This mapping has to match the one in propertyChange and the bit layout in
				// updateModel.
				if (comboAlarmType.getSelectionIndex() == 0) {
					// The alarm time field is disabled for types 0 and 3. Only its enabled state
					// changes, and the stored time value is left as it is.
					textAlarmTime.setEnabled(false);
					if( section_1 != null) {
						section_1.setEnabled(false);
						section_1.setExpanded(false);
					}
					if( section_2 != null) {
						section_2.setEnabled(false);
						section_2.setExpanded(false);
					}
					if( section_3 != null) {
						section_3.setEnabled(true);
						section_3.setExpanded(true);
					}
					if( section_4 != null) {
						section_4.setEnabled(false);
						section_4.setExpanded(false);
					}
				} else if (comboAlarmType.getSelectionIndex() == 1) {
					textAlarmTime.setEnabled(true);
					if( section_1 != null) {
						section_1.setEnabled(false);
						section_1.setExpanded(false);
					}
					if( section_2 != null) {
						section_2.setEnabled(true);
						section_2.setExpanded(true);
					}
					if( section_3 != null) {
						section_3.setEnabled(false);
						section_3.setExpanded(false);
					}
					if( section_4 != null) {
						section_4.setEnabled(false);
						section_4.setExpanded(false);
					}
				} else if (comboAlarmType.getSelectionIndex() == 2) {
					textAlarmTime.setEnabled(true);
					if( section_1 != null) {
						section_1.setEnabled(true);
						section_1.setExpanded(true);
					}
					if( section_2 != null) {
						section_2.setEnabled(false);
						section_2.setExpanded(false);
					}
					if( section_3 != null) {
						section_3.setEnabled(false);
						section_3.setExpanded(false);
					}
					if( section_4 != null) {
						section_4.setEnabled(false);
						section_4.setExpanded(false);
					}
				} else if (comboAlarmType.getSelectionIndex() == 3) {
					textAlarmTime.setEnabled(false);
					if( section_1 != null) {
						section_1.setEnabled(false);
						section_1.setExpanded(false);
					}
					if( section_2 != null) {
						section_2.setEnabled(false);
						section_2.setExpanded(false);
					}
					if( section_3 != null) {
						section_3.setEnabled(false);
						section_3.setExpanded(false);
					}
					if( section_4 != null) {
						section_4.setEnabled(true);
						section_4.setExpanded(true);
					}
				} else {
					// No selection collapses all four sections and leaves the alarm time field as
					// it is.
					if( section_1 != null) {
						section_1.setEnabled(false);
						section_1.setExpanded(false);
					}
					if( section_2 != null) {
						section_2.setEnabled(false);
						section_2.setExpanded(false);
					}
					if( section_3 != null) {
						section_3.setEnabled(false);
						section_3.setExpanded(false);
					}
					if( section_4 != null) {
						section_4.setEnabled(false);
						section_4.setExpanded(false);
					}
				}
				// Runs after the section switch, so BATTERY_SCHEDULE_TIMETABLE is rebuilt from the
				// checkbox set now shown. For index 3 or -1 the rebuilt table is 0, which replaces
				// the stored value if the validator accepts it.
				updateModel();

			}

		});
		// Item order fixes the type numbers used throughout the view: the first item is 0 and
		// selects the h set, the second is 1 and selects the w set, the third is 2 and selects the
		// m set, and the fourth is 3 and selects combo_1.
		comboAlarmType.setItems(new String[] { Messages.AlarmSettingsView_5, Messages.AlarmSettingsView_13, Messages.AlarmSettingsView_79, Messages.AlarmSettingsView_80 });
		formToolkit.adapt(comboAlarmType);
		formToolkit.paintBordersFor(comboAlarmType);
		
		// Leaves the fourth cell of the alarm type row empty, so the alarm time row starts again
		// in the first column.
		new Label(composite_5, SWT.NONE);
		
		label_5 = formToolkit.createLabel(composite_5, "", SWT.NONE);
		label_5.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.EnergySavingSettingsView_7);
			}
			
		});
		label_5.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		
		Label alarmTime = formToolkit.createLabel(composite_5, Messages.AlarmSettingsView_8, SWT.NONE);
		alarmTime.setToolTipText("");
		
		// The text field takes any input. Only the parse in focusLost limits what reaches the
		// model to whole numbers.
		textAlarmTime = formToolkit.createText(composite_5, "", SWT.NONE);
		GridData gd_textAlarmTime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		// A fixed 300-pixel width keeps the field wide even though its GridData does not take
		// excess horizontal space.
		gd_textAlarmTime.widthHint = 300;
		textAlarmTime.setLayoutData(gd_textAlarmTime);
		
		// Caption after the alarm time field fills the fourth column of its row.
		formToolkit.createLabel(composite_5, Messages.AlarmSettingsView_3, SWT.NONE); 
		
		// When focus leaves the field, the entry is read as a whole number and multiplied by 60
		// before it goes into parameter 212, so entering 2 stores "120". Text that does not parse,
		// including an empty field, throws and marks the parameter invalid without changing its
		// value.
		textAlarmTime.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {

				Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_TIME);

				try {
					// The multiplication uses int arithmetic, so any entry above 35791394
					// overflows and wraps before the validator sees it. A leading minus sign also
					// parses, so negative entries reach the validator as negative values.
					String value = Integer.toString(Integer.parseInt(textAlarmTime.getText()) * 60);

					// Same valid/changed reconciliation as for parameter 213 in updateModel.
					if (param.getValue().equals(value) && !param.isValid()) {
						param.setValid(true);
					}

					// A value is stored only when it differs from the current one, so tabbing
					// through the field without editing leaves the changed flag as it was.
					if (!param.getValue().equals(value)) {
						boolean valid = ParameterValidator.validate(param, value);
						if (valid) {
							param.setValue(value);
							param.setValid(true);
							param.setChanged(true);
						} else {
							param.setValid(false);
						}
					}
				} catch (Exception e1) {
					param.setValid(false);
				}

				// Notifies listeners so propertyChange recolours the field.
				ModelManager.INSTANCE.notifyListeners(this, "model");
			}
		});
		
		// Starts disabled and collapsed. Only the alarm type logic opens it, for index 2, either
		// in the combo listener or in propertyChange.
		section_1 = formToolkit.createSection(scrldfrmCsd.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section_1.setEnabled(false);
		section_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		formToolkit.paintBordersFor(section_1);
		section_1.setText(Messages.AlarmSettingsView_11); 
		
		Composite composite_1 = formToolkit.createComposite(section_1, SWT.NONE);
		formToolkit.paintBordersFor(composite_1);
		section_1.setClient(composite_1);
		GridLayout gl_composite_1 = new GridLayout(11, false);
		gl_composite_1.marginLeft = 5;
		gl_composite_1.horizontalSpacing = 10;
		composite_1.setLayout(gl_composite_1);
		
		// Status line for BATTERY_SCHEDULE_TIMETABLE, spanning all 11 columns. It stays empty
		// until propertyChange finds the parameter changed or invalid.
		lblError = new Label(composite_1, SWT.NONE);
		lblError.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 11, 1));
		formToolkit.adapt(lblError, true, true);
		lblError.setText("");
		
		// section_1 is an 11-column grid. lblError spans the first row, m1..m31 fill the next 31
		// cells, two empty labels pad the third row to 11, and mLast spans a row of its own. The
		// 80-pixel width hint on m1..m11 gives every column at least that width, which the later
		// rows share.
		m1 = new Button(composite_1, SWT.CHECK);
		GridData gd_m1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m1.widthHint = 80;
		m1.setLayoutData(gd_m1);
		m1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m1, true, true);
		m1.setText(Messages.AlarmSettingsView_6); 
		
		m2 = new Button(composite_1, SWT.CHECK);
		GridData gd_m2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m2.widthHint = 80;
		m2.setLayoutData(gd_m2);
		m2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m2, true, true);
		m2.setText(Messages.AlarmSettingsView_7); 
		
		m3 = new Button(composite_1, SWT.CHECK);
		GridData gd_m3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m3.widthHint = 80;
		m3.setLayoutData(gd_m3);
		m3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m3, true, true);
		m3.setText(Messages.AlarmSettingsView_15); 
		
		m4 = new Button(composite_1, SWT.CHECK);
		GridData gd_m4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m4.widthHint = 80;
		m4.setLayoutData(gd_m4);
		m4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m4, true, true);
		m4.setText(Messages.AlarmSettingsView_16); 
		
		m5 = new Button(composite_1, SWT.CHECK);
		GridData gd_m5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m5.widthHint = 80;
		m5.setLayoutData(gd_m5);
		m5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m5, true, true);
		m5.setText(Messages.AlarmSettingsView_17); 
		
		m6 = new Button(composite_1, SWT.CHECK);
		GridData gd_m6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m6.widthHint = 80;
		m6.setLayoutData(gd_m6);
		m6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m6, true, true);
		m6.setText(Messages.AlarmSettingsView_18); 
		
		m7 = new Button(composite_1, SWT.CHECK);
		GridData gd_m7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m7.widthHint = 80;
		m7.setLayoutData(gd_m7);
		m7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m7, true, true);
		m7.setText(Messages.AlarmSettingsView_19); 
		
		m8 = new Button(composite_1, SWT.CHECK);
		GridData gd_m8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m8.widthHint = 80;
		m8.setLayoutData(gd_m8);
		m8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m8, true, true);
		m8.setText(Messages.AlarmSettingsView_20); 
		
		m9 = new Button(composite_1, SWT.CHECK);
		GridData gd_m9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m9.widthHint = 80;
		m9.setLayoutData(gd_m9);
		m9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m9, true, true);
		m9.setText(Messages.AlarmSettingsView_21); 
		
		m10 = new Button(composite_1, SWT.CHECK);
		GridData gd_m10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m10.widthHint = 80;
		m10.setLayoutData(gd_m10);
		m10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m10, true, true);
		m10.setText(Messages.AlarmSettingsView_22); 
		
		m11 = new Button(composite_1, SWT.CHECK);
		GridData gd_m11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_m11.widthHint = 80;
		m11.setLayoutData(gd_m11);
		m11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m11, true, true);
		m11.setText(Messages.AlarmSettingsView_23); 
		
		m12 = new Button(composite_1, SWT.CHECK);
		m12.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m12, true, true);
		m12.setText(Messages.AlarmSettingsView_24); 
		
		m13 = new Button(composite_1, SWT.CHECK);
		m13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m13, true, true);
		m13.setText(Messages.AlarmSettingsView_25); 
		
		m14 = new Button(composite_1, SWT.CHECK);
		m14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m14, true, true);
		m14.setText(Messages.AlarmSettingsView_26); 
		
		m15 = new Button(composite_1, SWT.CHECK);
		m15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m15, true, true);
		m15.setText(Messages.AlarmSettingsView_27); 
		
		m16 = new Button(composite_1, SWT.CHECK);
		m16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m16, true, true);
		m16.setText(Messages.AlarmSettingsView_28); 
		
		m17 = new Button(composite_1, SWT.CHECK);
		m17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m17, true, true);
		m17.setText(Messages.AlarmSettingsView_29); 
		
		m18 = new Button(composite_1, SWT.CHECK);
		m18.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m18, true, true);
		m18.setText(Messages.AlarmSettingsView_30); 
		
		m19 = new Button(composite_1, SWT.CHECK);
		m19.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m19, true, true);
		m19.setText(Messages.AlarmSettingsView_31); 
		
		m20 = new Button(composite_1, SWT.CHECK);
		m20.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m20, true, true);
		m20.setText(Messages.AlarmSettingsView_32); 
		
		m21 = new Button(composite_1, SWT.CHECK);
		m21.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m21, true, true);
		m21.setText(Messages.AlarmSettingsView_33); 
		
		m22 = new Button(composite_1, SWT.CHECK);
		m22.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m22, true, true);
		m22.setText(Messages.AlarmSettingsView_34); 
		
		m23 = new Button(composite_1, SWT.CHECK);
		m23.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m23, true, true);
		m23.setText(Messages.AlarmSettingsView_35); 
		
		m24 = new Button(composite_1, SWT.CHECK);
		m24.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m24, true, true);
		m24.setText(Messages.AlarmSettingsView_36); 
		
		m25 = new Button(composite_1, SWT.CHECK);
		m25.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m25, true, true);
		m25.setText(Messages.AlarmSettingsView_37); 
		
		m26 = new Button(composite_1, SWT.CHECK);
		m26.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m26, true, true);
		m26.setText(Messages.AlarmSettingsView_38); 
		
		m27 = new Button(composite_1, SWT.CHECK);
		m27.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m27, true, true);
		m27.setText(Messages.AlarmSettingsView_39); 
		
		m28 = new Button(composite_1, SWT.CHECK);
		m28.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m28, true, true);
		m28.setText(Messages.AlarmSettingsView_40); 
		
		m29 = new Button(composite_1, SWT.CHECK);
		m29.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m29, true, true);
		m29.setText(Messages.AlarmSettingsView_41); 
		
		m30 = new Button(composite_1, SWT.CHECK);
		m30.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m30, true, true);
		m30.setText(Messages.AlarmSettingsView_42); 
				
		m31 = new Button(composite_1, SWT.CHECK);
		m31.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(m31, true, true);
		m31.setText(Messages.AlarmSettingsView_52);

		// These two placeholders complete the third row of 11 so mLast starts on a new row.
		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);
		
		// The last bit of the month table. Its selection listener calls the same updateModel as
		// m1..m31, so bit 31 is encoded in the same pass as the others.
		mLast = new Button(composite_1, SWT.CHECK);
		mLast.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		mLast.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 11, 1));
		formToolkit.adapt(mLast, true, true);
		mLast.setText(Messages.AlarmSettingsView_button_text);
		
		// The seven w checkboxes get their own section. It is disabled at creation and opened only
		// when the alarm type index is 1.
		section_2 = formToolkit.createSection(scrldfrmCsd.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section_2.setEnabled(false);
		section_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		formToolkit.paintBordersFor(section_2);
		section_2.setText(Messages.AlarmSettingsView_43); 
		
		Composite composite_2 = formToolkit.createComposite(section_2, SWT.NONE);
		formToolkit.paintBordersFor(composite_2);
		section_2.setClient(composite_2);
		// Seven columns, one per w checkbox, so all of them fit on a single row under the status
		// label.
		GridLayout gl_composite_2 = new GridLayout(7, false);
		gl_composite_2.horizontalSpacing = 10;
		gl_composite_2.marginLeft = 5;
		composite_2.setLayout(gl_composite_2);
		
		// lblError_1 repeats lblError's message. The timetable status is then visible in whichever
		// of sections 1 to 3 is open.
		lblError_1 = new Label(composite_2, SWT.NONE);
		lblError_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1));
		formToolkit.adapt(lblError_1, true, true);
		lblError_1.setText("");
		
		// w1..w7 fill the single seven-column row under lblError_1. Creation order, not field
		// declaration order, decides their position, and wN maps to bit N-1 of parameter 213.
		w1 = new Button(composite_2, SWT.CHECK);
		w1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(w1, true, true);
		w1.setText(Messages.AlarmSettingsView_44); 
		
		w2 = new Button(composite_2, SWT.CHECK);
		w2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(w2, true, true);
		w2.setText(Messages.AlarmSettingsView_46); 
		
		w3 = new Button(composite_2, SWT.CHECK);
		w3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(w3, true, true);
		w3.setText(Messages.AlarmSettingsView_48); 
		
		w4 = new Button(composite_2, SWT.CHECK);
		w4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(w4, true, true);
		w4.setText(Messages.AlarmSettingsView_50); 
		
		w5 = new Button(composite_2, SWT.CHECK);
		w5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(w5, true, true);
		w5.setText(Messages.AlarmSettingsView_45); 
		
		w6 = new Button(composite_2, SWT.CHECK);
		w6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		w6.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		formToolkit.adapt(w6, true, true);
		w6.setText(Messages.AlarmSettingsView_47); 
		
		w7 = new Button(composite_2, SWT.CHECK);
		w7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(w7, true, true);
		w7.setText(Messages.AlarmSettingsView_49); 
		
		// The h checkboxes get their own section. It is disabled at creation and opened only when
		// the alarm type index is 0.
		section_3 = formToolkit.createSection(scrldfrmCsd.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section_3.setEnabled(false);
		section_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		formToolkit.paintBordersFor(section_3);
		section_3.setText(Messages.AlarmSettingsView_51); 
		
		Composite composite_3 = formToolkit.createComposite(section_3, SWT.NONE);
		formToolkit.paintBordersFor(composite_3);
		section_3.setClient(composite_3);
		GridLayout gl_composite_3 = new GridLayout(12, false);
		gl_composite_3.marginLeft = 5;
		gl_composite_3.horizontalSpacing = 10;
		composite_3.setLayout(gl_composite_3);
		
		// The third copy of the timetable status line, spanning all 12 columns of this grid.
		lblError_2 = new Label(composite_3, SWT.NONE);
		lblError_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 12, 1));
		formToolkit.adapt(lblError_2, true, true);
		lblError_2.setText("");
		
		// section_3 is a 12-column grid in which h0..h23 fill two rows of 12 under lblError_2. The
		// 60-pixel hint on h0..h11 sets the minimum width of every column.
		h0 = new Button(composite_3, SWT.CHECK);
		GridData gd_h0 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h0.widthHint = 60;
		h0.setLayoutData(gd_h0);
		h0.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h0, true, true);
		h0.setText(Messages.AlarmSettingsView_h0_text);
		
		h1 = new Button(composite_3, SWT.CHECK);
		GridData gd_h1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h1.widthHint = 60;
		h1.setLayoutData(gd_h1);
		h1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h1, true, true);
		h1.setText(Messages.AlarmSettingsView_h1_text);
		
		h2 = new Button(composite_3, SWT.CHECK);
		GridData gd_h2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h2.widthHint = 60;
		h2.setLayoutData(gd_h2);
		h2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h2, true, true);
		h2.setText(Messages.AlarmSettingsView_h2_text);
		
		h3 = new Button(composite_3, SWT.CHECK);
		GridData gd_h3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h3.widthHint = 60;
		h3.setLayoutData(gd_h3);
		h3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h3, true, true);
		h3.setText(Messages.AlarmSettingsView_h3_text);
		
		h4 = new Button(composite_3, SWT.CHECK);
		GridData gd_h4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h4.widthHint = 60;
		h4.setLayoutData(gd_h4);
		h4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h4, true, true);
		h4.setText(Messages.AlarmSettingsView_h4_text);
		
		h5 = new Button(composite_3, SWT.CHECK);
		GridData gd_h5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h5.widthHint = 60;
		h5.setLayoutData(gd_h5);
		h5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h5, true, true);
		h5.setText(Messages.AlarmSettingsView_h5_text);
		
		h6 = new Button(composite_3, SWT.CHECK);
		GridData gd_h6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h6.widthHint = 60;
		h6.setLayoutData(gd_h6);
		h6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h6, true, true);
		h6.setText(Messages.AlarmSettingsView_h6_text);
		
		h7 = new Button(composite_3, SWT.CHECK);
		GridData gd_h7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h7.widthHint = 60;
		h7.setLayoutData(gd_h7);
		h7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h7, true, true);
		h7.setText(Messages.AlarmSettingsView_h7_text);
		
		h8 = new Button(composite_3, SWT.CHECK);
		GridData gd_h8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h8.widthHint = 60;
		h8.setLayoutData(gd_h8);
		h8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h8, true, true);
		h8.setText(Messages.AlarmSettingsView_h8_text);
		
		h9 = new Button(composite_3, SWT.CHECK);
		GridData gd_h9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h9.widthHint = 60;
		h9.setLayoutData(gd_h9);
		h9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h9, true, true);
		h9.setText(Messages.AlarmSettingsView_h9_text);
		
		h10 = new Button(composite_3, SWT.CHECK);
		GridData gd_h10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h10.widthHint = 60;
		h10.setLayoutData(gd_h10);
		h10.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h10, true, true);
		h10.setText(Messages.AlarmSettingsView_53); 
		
		h11 = new Button(composite_3, SWT.CHECK);
		GridData gd_h11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_h11.widthHint = 60;
		h11.setLayoutData(gd_h11);
		h11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h11, true, true);
		h11.setText(Messages.AlarmSettingsView_54); 
		
		h12 = new Button(composite_3, SWT.CHECK);
		h12.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h12, true, true);
		h12.setText(Messages.AlarmSettingsView_55); 
		
		h13 = new Button(composite_3, SWT.CHECK);
		h13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h13, true, true);
		h13.setText(Messages.AlarmSettingsView_56); 
		
		h14 = new Button(composite_3, SWT.CHECK);
		h14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h14, true, true);
		h14.setText(Messages.AlarmSettingsView_57); 
		
		h15 = new Button(composite_3, SWT.CHECK);
		h15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h15, true, true);
		h15.setText(Messages.AlarmSettingsView_58); 
		
		h16 = new Button(composite_3, SWT.CHECK);
		h16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h16, true, true);
		h16.setText(Messages.AlarmSettingsView_59); 
		
		h17 = new Button(composite_3, SWT.CHECK);
		h17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h17, true, true);
		h17.setText(Messages.AlarmSettingsView_60); 
		
		h18 = new Button(composite_3, SWT.CHECK);
		h18.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h18, true, true);
		h18.setText(Messages.AlarmSettingsView_61); 
		
		h19 = new Button(composite_3, SWT.CHECK);
		h19.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h19, true, true);
		h19.setText(Messages.AlarmSettingsView_62); 
		
		h20 = new Button(composite_3, SWT.CHECK);
		h20.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h20, true, true);
		h20.setText(Messages.AlarmSettingsView_63); 
		
		h21 = new Button(composite_3, SWT.CHECK);
		h21.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h21, true, true);
		h21.setText(Messages.AlarmSettingsView_64); 
		
		h22 = new Button(composite_3, SWT.CHECK);
		h22.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h22, true, true);
		h22.setText(Messages.AlarmSettingsView_65); 
		
		h23 = new Button(composite_3, SWT.CHECK);
		h23.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateModel();
			}
		});
		formToolkit.adapt(h23, true, true);
		h23.setText(Messages.AlarmSettingsView_66); 
		
		// section_4 holds combo_1 and is shown only for alarm type index 3.
		section_4 = formToolkit.createSection(scrldfrmCsd.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		formToolkit.paintBordersFor(section_4);
		section_4.setText(Messages.AlarmSettingsView_section_4_text_1);
		// Created disabled like sections 1 to 3. It is enabled only when the alarm type index is
		// 3, or during the initial expand step in propertyChange.
		section_4.setEnabled(false);
		
		composite_6 = new Composite(section_4, SWT.NONE);
		formToolkit.adapt(composite_6);
		formToolkit.paintBordersFor(composite_6);
		section_4.setClient(composite_6);
		// Three columns: info icon, right-aligned caption and combo_1.
		composite_6.setLayout(new GridLayout(3, false));
		
		lblI_1 = formToolkit.createLabel(composite_6, "", SWT.NONE);
		lblI_1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		lblI_1.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.AlarmSettingsView_110); 
			}
			
		});
		
		label_22 = formToolkit.createLabel(composite_6, Messages.AlarmSettingsView_label_22_text, SWT.NONE); 
		GridData gd_label_22 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		label_22.setLayoutData(gd_label_22);
		
		combo_1 = new Combo(composite_6, SWT.READ_ONLY);
		// Writes combo_1's index, 0 to 4 for its five items, to parameter 214 without validation.
		// The parameter is marked changed only when the index differs from the stored value.
		combo_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Unlike the comboCurrentSensorRate listener, this one notifies "model" listeners
				// itself. The changed colour therefore appears at once rather than on the next
				// refresh.
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD);

				String value = Integer.toString(combo_1.getSelectionIndex());

				// Choosing the item that is already stored writes nothing and leaves the changed
				// flag as it was. For example, reselecting the first item when "0" is stored has
				// no effect on the parameter.
				if (!param.getValue().equals(value)) {
					param.setValue(value);
					param.setChanged(true);
				}

				ModelManager.INSTANCE.notifyListeners(this, "model");
			}
		});
		// Item order defines the numbers stored in BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD: the
		// first item is "0" and the fifth "4".
		combo_1.setItems(new String[] { Messages.AlarmSettingsView_111, Messages.AlarmSettingsView_112, Messages.AlarmSettingsView_113, Messages.AlarmSettingsView_114, Messages.AlarmSettingsView_122});
		final GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		combo_1.setLayoutData(gd_combo_1);
		formToolkit.adapt(combo_1);
		formToolkit.paintBordersFor(combo_1);
		// The notification fired just below makes propertyChange set the expanded state of every
		// section again, this one included.
		section.setExpanded(true);

		// register listener on model
		ModelManager.INSTANCE.addPropertyChangeListener("model", this);

		// Once the view is registered, a "model" notification makes propertyChange fill the
		// widgets from the current model.
		ModelManager.INSTANCE.notifyListeners(this, "model");
	}
	
	/**
	 * Left empty, so no particular control receives focus when the view is activated.
	 */
	@Override
	public void setFocus() {
	}
	
	/**
	 * Rebuilds parameter 213 from the checkboxes of the schedule type chosen in comboAlarmType,
	 * then parameter 215 from the three supply checkboxes, and finally notifies "model" listeners
	 * so this view repaints. Index 0 packs h0..h23 into bits 0..23. Index 1 packs w1..w7 into bits
	 * 0..6. Index 2 packs m1..m31 into bits 0..30 and mLast into bit 31. Any other index,
	 * including -1 for no selection and 3, yields 0. Only the current type's checkboxes count, so
	 * switching type re-encodes the table from a different set.
	 */
	public void updateModel() {

		// schedule table: one bit per checked hour, weekday or day of month
		Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_TIMETABLE);
		// When the model has no timetable parameter this step is skipped, but the power mode step
		// and the final notification still run.
		if (param != null) {
			// h23 is the last schedule checkbox created in createPartControl, so a non-null h23
			// means every h, w and m button exists.
			if (h23 != null) {
				// A long is needed because mLast sets bit 31: m1 and mLast checked give 1 +
				// 2147483648 = 2147483649, which is above Integer.MAX_VALUE. Hours example: h0 and
				// h23 checked give 1 + 8388608 = 8388609.
				long table = 0;

				// The index is read when updateModel runs. When the alarm type listener calls it,
				// this is the index just chosen, so the new set's checkboxes are encoded even if
				// they were filled under an earlier type.
				if (comboAlarmType.getSelectionIndex() == 0) {
					table |= (h0.getSelection() ? 1L : 0L) << 0;
					table |= (h1.getSelection() ? 1L : 0L) << 1;
					table |= (h2.getSelection() ? 1L : 0L) << 2;
					table |= (h3.getSelection() ? 1L : 0L) << 3;
					table |= (h4.getSelection() ? 1L : 0L) << 4;
					table |= (h5.getSelection() ? 1L : 0L) << 5;
					table |= (h6.getSelection() ? 1L : 0L) << 6;
					table |= (h7.getSelection() ? 1L : 0L) << 7;
					table |= (h8.getSelection() ? 1L : 0L) << 8;
					table |= (h9.getSelection() ? 1L : 0L) << 9;				
					table |= (h10.getSelection() ? 1L : 0L) << 10;
					table |= (h11.getSelection() ? 1L : 0L) << 11;
					table |= (h12.getSelection() ? 1L : 0L) << 12;
					table |= (h13.getSelection() ? 1L : 0L) << 13;
					table |= (h14.getSelection() ? 1L : 0L) << 14;
					table |= (h15.getSelection() ? 1L : 0L) << 15;
					table |= (h16.getSelection() ? 1L : 0L) << 16;
					table |= (h17.getSelection() ? 1L : 0L) << 17;
					table |= (h18.getSelection() ? 1L : 0L) << 18;
					table |= (h19.getSelection() ? 1L : 0L) << 19;
					table |= (h20.getSelection() ? 1L : 0L) << 20;
					table |= (h21.getSelection() ? 1L : 0L) << 21;
					table |= (h22.getSelection() ? 1L : 0L) << 22;
					table |= (h23.getSelection() ? 1L : 0L) << 23;

				} else if (comboAlarmType.getSelectionIndex() == 1) {
					// Weekday example: w1 and w7 checked give 1 + 64 = 65. Seven boxes can reach
					// at most 127.
					table |= (w1.getSelection() ? 1L : 0L) << 0;
					table |= (w2.getSelection() ? 1L : 0L) << 1;
					table |= (w3.getSelection() ? 1L : 0L) << 2;
					table |= (w4.getSelection() ? 1L : 0L) << 3;					
					table |= (w5.getSelection() ? 1L : 0L) << 4;
					table |= (w6.getSelection() ? 1L : 0L) << 5;
					table |= (w7.getSelection() ? 1L : 0L) << 6;
					
				} else if (comboAlarmType.getSelectionIndex() == 2) {
					// m1..m31 take bits 0 to 30, so m31 alone gives 1073741824 and all 31 together
					// give 2147483647.
					table |= (m1.getSelection() ? 1L : 0L) << 0;
					table |= (m2.getSelection() ? 1L : 0L) << 1;
					table |= (m3.getSelection() ? 1L : 0L) << 2;
					table |= (m4.getSelection() ? 1L : 0L) << 3;
					table |= (m5.getSelection() ? 1L : 0L) << 4;
					table |= (m6.getSelection() ? 1L : 0L) << 5;
					table |= (m7.getSelection() ? 1L : 0L) << 6;
					table |= (m8.getSelection() ? 1L : 0L) << 7;
					table |= (m9.getSelection() ? 1L : 0L) << 8;
					table |= (m10.getSelection() ? 1L : 0L) << 9;
					table |= (m11.getSelection() ? 1L : 0L) << 10;
					table |= (m12.getSelection() ? 1L : 0L) << 11;
					table |= (m13.getSelection() ? 1L : 0L) << 12;
					table |= (m14.getSelection() ? 1L : 0L) << 13;
					table |= (m15.getSelection() ? 1L : 0L) << 14;
					table |= (m16.getSelection() ? 1L : 0L) << 15;
					table |= (m17.getSelection() ? 1L : 0L) << 16;
					table |= (m18.getSelection() ? 1L : 0L) << 17;
					table |= (m19.getSelection() ? 1L : 0L) << 18;
					table |= (m20.getSelection() ? 1L : 0L) << 19;
					table |= (m21.getSelection() ? 1L : 0L) << 20;
					table |= (m22.getSelection() ? 1L : 0L) << 21;
					table |= (m23.getSelection() ? 1L : 0L) << 22;
					table |= (m24.getSelection() ? 1L : 0L) << 23;
					table |= (m25.getSelection() ? 1L : 0L) << 24;
					table |= (m26.getSelection() ? 1L : 0L) << 25;
					table |= (m27.getSelection() ? 1L : 0L) << 26;
					table |= (m28.getSelection() ? 1L : 0L) << 27;
					table |= (m29.getSelection() ? 1L : 0L) << 28;
					table |= (m30.getSelection() ? 1L : 0L) << 29;
					table |= (m31.getSelection() ? 1L : 0L) << 30;
					table |= (mLast.getSelection() ? 1L : 0L) << 31;
				}

				// Formatting the long keeps bit 31 positive in the string. mLast alone becomes
				// "2147483648", not the negative number an int would give.
				String value = Long.toString(table);

				// Returning to the stored value after an invalid entry clears the invalid mark; the
				// changed mark stays as that value left it.
				if (param.getValue().equals(value) && !param.isValid()) {
					param.setValid(true);
				}

				// A new value is stored only when ParameterValidator accepts it. On rejection the
				// old value stays and only the invalid flag is set, which propertyChange then
				// shows in the three error labels.
				if (!param.getValue().equals(value)) {
					boolean valid = ParameterValidator.validate(param, value);
					if (valid) {
						param.setValue(value);
						param.setValid(true);
						param.setChanged(true);
					} else {
						param.setValid(false);
					}
				}
			}
		}
		
		// supply voltage switch-off flags
		param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_POWERMODE);

		if (param != null) {
			// btnCheckTurnOff12V is the last of the three supply checkboxes created, so its
			// presence implies the other two.
			if (btnCheckTurnOff12V != null) {
				// Bit 0 is btnCheckTurnOff5V, bit 1 btnCheckTurnOff7_5V, bit 2 btnCheckTurnOff12V.
				// The first and third checked give 1 + 4 = 5.
				long table = 0;

				table |= (btnCheckTurnOff5V.getSelection() ? 1L : 0L) << 0 ;
				table |= (btnCheckTurnOff7_5V.getSelection() ? 1L : 0L) << 1 ;				
				table |= (btnCheckTurnOff12V.getSelection() ? 1L : 0L) << 2 ;
				
				// The result ranges from "0" with nothing checked to "7" with all three boxes
				// checked.
				String value = Long.toString(table);

				// Unlike parameter 213, this value is written without validation and without
				// touching the changed or valid flags.
				param.setValue(value);
			}
		}
		
		// The notification fires even when nothing was stored, so every click ends in a repaint.
		// propertyChange updates widgets with select and setSelection, which fire no SWT selection
		// events, so the repaint does not call back into updateModel.
		ModelManager.INSTANCE.notifyListeners(this, "model");
	}
	
	/**
	 * Mirrors a numeric parameter onto a checkbox, whose enabled state follows the parameter. A
	 * null or empty value unchecks it, 0 unchecks it and any other number checks it. A non-numeric
	 * value throws NumberFormatException from Integer.parseInt.
	 */
	void updateCheckbox(final Parameter param, final Button btnCheckButton) {
		// Both null checks let callers pass a parameter the model lacks, or a button not yet
		// created, and the checkbox is then left exactly as it was.
		if (param != null) {
			if (btnCheckButton != null) {
				// The enabled state is copied before the value is looked at, so it is applied even
				// when the value turns out to be empty.
				btnCheckButton.setEnabled(param.isEnabled());
				String value = param.getValue();
				if (value != null && !value.isEmpty()) {
					// Any non-zero number counts as checked: "2" and "-1" check the box just as
					// "1" does.
					int ival = Integer.parseInt(value);
					if (ival == 0) {
						btnCheckButton.setSelection(false);
					} else {
						btnCheckButton.setSelection(true);
					}
				} else {
					btnCheckButton.setSelection(false);
				}
			}
		}
	}

	/**
	 * Refreshes every widget from the model when a "model" property change arrives; other property
	 * names are ignored.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Other property names return before any UI work, without touching the display.
		if (!evt.getPropertyName().equals("model"))
			return;

		final ModelManager mm = ModelManager.INSTANCE;

		// getDefault works from any thread. getCurrent would return null when the notification
		// arrives off the UI thread.
		Display display = Display.getDefault();
		// syncExec runs the refresh on the UI thread, where SWT widgets must be accessed, and
		// blocks the notifying thread until it finishes.
		display.syncExec(new Runnable() {
			@Override
			public void run() {
				// Hardware types other than RTU602 and RTU800 get every section collapsed and
				// disabled, and no widget values are read or written.
				if (mm.getHardwareType() != ModelManager.HardwareType.RTU602 && mm.getHardwareType() != ModelManager.HardwareType.RTU800) {
					section.setExpanded(false);
					section.setEnabled(false);

					section_1.setExpanded(false);
					section_1.setEnabled(false);
					section_2.setExpanded(false);
					section_2.setEnabled(false);
					section_3.setExpanded(false);
					section_3.setEnabled(false);
					section_4.setExpanded(false);
					section_4.setEnabled(false);					
					section_5.setExpanded(false);
					section_5.setEnabled(false);
					section_6.setExpanded(false);
					section_6.setEnabled(false);
					return;
				}

				// Everything is expanded and enabled first. The alarm-type block for parameter 211
				// below then collapses and disables the sections that do not belong to the stored
				// type.
				section.setExpanded(true);
				section.setEnabled(true);

				section_1.setExpanded(true);
				section_1.setEnabled(true);
				section_2.setExpanded(true);
				section_2.setEnabled(true);
				section_3.setExpanded(true);
				section_3.setEnabled(true);
				section_4.setExpanded(true);
				section_4.setEnabled(true);				
				section_5.setExpanded(true);
				section_5.setEnabled(true);
				section_6.setExpanded(true);
				section_6.setEnabled(true);
				
				Parameter param;
				
				// With parameter 210 cleared, the alarm type combo is emptied and disabled here.
				// The parameter 211 block below then sets the combo's enabled state and selection
				// again from its own values.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_ENABLE);
				
				// updateCheckbox parses the stored value. A non-numeric BATTERY_SCHEDULE_ENABLE
				// therefore throws there and ends the refresh before any of the later steps run.
				updateCheckbox(param, btnCheckButtonEnableSchedule);
				if (btnCheckButtonEnableSchedule.getSelection()) {
					comboAlarmType.setEnabled(true);
				} else {
					comboAlarmType.select(-1);
					comboAlarmType.setEnabled(false);
				}

				// Parameter 212 is shown divided by 60 with integer division, so a stored 150
				// displays as 2. The text is overwritten only while the parameter is valid, so a
				// rejected entry stays visible for correction.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_TIME);
				if (param != null) {
					if (textAlarmTime != null) {
						// The enabled state comes from the model here. The alarm type block
						// further down may change it again to match the stored type.
						textAlarmTime.setEnabled(param.isEnabled());
						String value = param.getValue();
						if (param.isValid()) {
							// An empty stored value leaves the text field as it was rather than
							// clearing it.
							if ((param.getValue() != null) && !(param.getValue().isEmpty())) {
								int time = Integer.parseInt(value);
								int hours = time / 60;
								textAlarmTime.setText(Integer.toString(hours));
							}
						}

						// The background is cleared first, so a parameter that is no longer
						// changed or invalid loses its colour. Invalid is applied last so it wins
						// over changed.
						textAlarmTime.setBackground(null);

						// Changed and invalid are separate flags. A value that was accepted
						// earlier and then rejected carries both, and it ends up pink because
						// invalid is applied last.
						if (param.isChanged()) {
							textAlarmTime.setBackground(changedColor);
						}

						if (!param.isValid()) {
							textAlarmTime.setBackground(invalidColor);
						}
					}
				}

				// Parameter 211 must be handled before parameter 213, because decoding the
				// schedule table below reads the comboAlarmType selection index that is set here.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_TYPE);
				if (param != null) {
					if (comboAlarmType != null) {
						comboAlarmType.setEnabled(param.isEnabled());

						String value = param.getValue();
						if (value != null && !value.isEmpty()) {

							// While the stored type is invalid, the combo keeps its current
							// selection. The sections also keep the open and enabled state set at
							// the top of the refresh.
							if (param.isValid()) {
								// Combo.select ignores an index outside the item list, leaving the
								// previous selection in place.
								comboAlarmType.select(Integer.parseInt(value));
								// Same index-to-section mapping as in the comboAlarmType listener.
								if (Integer.parseInt(value) == 0) {
									textAlarmTime.setEnabled(false);
									if( section_1 != null) {
										section_1.setEnabled(false);
										section_1.setExpanded(false);
									}
									if( section_2 != null) {
										section_2.setEnabled(false);
										section_2.setExpanded(false);
									}
									if( section_3 != null) {
										section_3.setEnabled(true);
										section_3.setExpanded(true);
									}
									if( section_4 != null) {
										section_4.setEnabled(false);
										section_4.setExpanded(false);
									}
								} else if (Integer.parseInt(value) == 1) {
									textAlarmTime.setEnabled(true);
									if( section_1 != null) {
										section_1.setEnabled(false);
										section_1.setExpanded(false);
									}
									if( section_2 != null) {
										section_2.setEnabled(true);
										section_2.setExpanded(true);
									}
									if( section_3 != null) {
										section_3.setEnabled(false);
										section_3.setExpanded(false);
									}
									if( section_4 != null) {
										section_4.setEnabled(false);
										section_4.setExpanded(false);
									}
								} else if (Integer.parseInt(value) == 2) {
									textAlarmTime.setEnabled(true);
									if( section_1 != null) {
										section_1.setEnabled(true);
										section_1.setExpanded(true);
									}
									if( section_2 != null) {
										section_2.setEnabled(false);
										section_2.setExpanded(false);
									}
									if( section_3 != null) {
										section_3.setEnabled(false);
										section_3.setExpanded(false);
									}
									if( section_4 != null) {
										section_4.setEnabled(false);
										section_4.setExpanded(false);
									}
								} else if (Integer.parseInt(value) == 3) {
									textAlarmTime.setEnabled(false);
									if( section_1 != null) {
										section_1.setEnabled(false);
										section_1.setExpanded(false);
									}
									if( section_2 != null) {
										section_2.setEnabled(false);
										section_2.setExpanded(false);
									}
									if( section_3 != null) {
										section_3.setEnabled(false);
										section_3.setExpanded(false);
									}
									if( section_4 != null) {
										section_4.setEnabled(true);
										section_4.setExpanded(true);
									}
								} else {
									// Any other stored index collapses sections 1 to 3 but leaves
									// section_4 and the alarm time field as they are.
									if( section_1 != null) {
										section_1.setEnabled(false);
										section_1.setExpanded(false);
									}
									if( section_2 != null) {
										section_2.setEnabled(false);
										section_2.setExpanded(false);
									}
									if( section_3 != null) {
										section_3.setEnabled(false);
										section_3.setExpanded(false);
									}							
								}
							}
							// Colouring runs whether or not the value was valid, so an invalid
							// type still shows pink over whatever selection remains.
							comboAlarmType.setBackground(null);
							if (param.isChanged()) {
								comboAlarmType.setBackground(changedColor);
							}
							if (!param.isValid()) {
								comboAlarmType.setBackground(invalidColor);
							}
						}
					}		
				}

				// Parameter 214 holds combo_1's selection index.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD);

				// A missing parameter skips this block and leaves combo_1's selection, enabled
				// state and colour as they were.
				if (param != null) {
					combo_1.setEnabled(param.isEnabled());

					String value = param.getValue();
					if (value != null && !value.isEmpty()) {

						if (param.isValid()) {
							// A valid stored "2" selects the third of the five items.
							combo_1.select(Integer.parseInt(value));
						}

						combo_1.setBackground(null);
						if (param.isChanged()) {
							combo_1.setBackground(changedColor);
						}
						if (!param.isValid()) {
							combo_1.setBackground(invalidColor);
						}
					}
				}

				// Parameter 213 is decoded with the same bit layout updateModel uses. It is
				// decoded only into the checkbox set of the current alarm type, and the other sets
				// keep their selections.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_TIMETABLE);
				if (param != null) {
					if (comboAlarmType != null) {
						String value = param.getValue();
						// A null or empty value skips both the checkbox decode and the status
						// labels, so earlier label texts and colours stay visible.
						if (value != null) {
							if (!value.equals("")) {
								// While the value is invalid the checkboxes keep the user's last
								// clicks instead of being reset to the stored table. Only the
								// status labels below are updated.
								if (param.isValid()) {

									// Parsed as a long, so a table with bit 31 set decodes without
									// overflow. Non-numeric text throws NumberFormatException and
									// ends the refresh.
									long table = Long.parseLong(value);

									// Example: a stored 8388609 with index 0 checks h0 and h23 and
									// clears the other 22 hour boxes.
									if (comboAlarmType.getSelectionIndex() == 0) {
										h0.setSelection(((table >> 0) & 1) == 1);
										h1.setSelection(((table >> 1) & 1) == 1);
										h2.setSelection(((table >> 2) & 1) == 1);
										h3.setSelection(((table >> 3) & 1) == 1);
										h4.setSelection(((table >> 4) & 1) == 1);
										h5.setSelection(((table >> 5) & 1) == 1);
										h6.setSelection(((table >> 6) & 1) == 1);
										h7.setSelection(((table >> 7) & 1) == 1);
										h8.setSelection(((table >> 8) & 1) == 1);
										h9.setSelection(((table >> 9) & 1) == 1);
										h10.setSelection(((table >> 10) & 1) == 1);
										h11.setSelection(((table >> 11) & 1) == 1);
										h12.setSelection(((table >> 12) & 1) == 1);
										h13.setSelection(((table >> 13) & 1) == 1);
										h14.setSelection(((table >> 14) & 1) == 1);
										h15.setSelection(((table >> 15) & 1) == 1);
										h16.setSelection(((table >> 16) & 1) == 1);
										h17.setSelection(((table >> 17) & 1) == 1);
										h18.setSelection(((table >> 18) & 1) == 1);
										h19.setSelection(((table >> 19) & 1) == 1);
										h20.setSelection(((table >> 20) & 1) == 1);
										h21.setSelection(((table >> 21) & 1) == 1);
										h22.setSelection(((table >> 22) & 1) == 1);
										h23.setSelection(((table >> 23) & 1) == 1);
									} else if (comboAlarmType.getSelectionIndex() == 1) {
										// Only the low seven bits are read for the weekday set.
										// Higher bits left from a table built for another type
										// leave no trace in the w boxes.
										w1.setSelection(((table >> 0) & 1) == 1);
										w2.setSelection(((table >> 1) & 1) == 1);
										w3.setSelection(((table >> 2) & 1) == 1);
										w4.setSelection(((table >> 3) & 1) == 1);
										w5.setSelection(((table >> 4) & 1) == 1);
										w6.setSelection(((table >> 5) & 1) == 1);
										w7.setSelection(((table >> 6) & 1) == 1);
									} else if (comboAlarmType.getSelectionIndex() == 2) {
										// The month set reads 32 bits. A stored 2147483648 checks
										// only mLast and clears m1..m31.
										m1.setSelection(((table >> 0) & 1) == 1);
										m2.setSelection(((table >> 1) & 1) == 1);
										m3.setSelection(((table >> 2) & 1) == 1);
										m4.setSelection(((table >> 3) & 1) == 1);
										m5.setSelection(((table >> 4) & 1) == 1);
										m6.setSelection(((table >> 5) & 1) == 1);
										m7.setSelection(((table >> 6) & 1) == 1);
										m8.setSelection(((table >> 7) & 1) == 1);
										m9.setSelection(((table >> 8) & 1) == 1);
										m10.setSelection(((table >> 9) & 1) == 1);
										m11.setSelection(((table >> 10) & 1) == 1);
										m12.setSelection(((table >> 11) & 1) == 1);
										m13.setSelection(((table >> 12) & 1) == 1);
										m14.setSelection(((table >> 13) & 1) == 1);
										m15.setSelection(((table >> 14) & 1) == 1);
										m16.setSelection(((table >> 15) & 1) == 1);
										m17.setSelection(((table >> 16) & 1) == 1);
										m18.setSelection(((table >> 17) & 1) == 1);
										m19.setSelection(((table >> 18) & 1) == 1);
										m20.setSelection(((table >> 19) & 1) == 1);
										m21.setSelection(((table >> 20) & 1) == 1);
										m22.setSelection(((table >> 21) & 1) == 1);
										m23.setSelection(((table >> 22) & 1) == 1);
										m24.setSelection(((table >> 23) & 1) == 1);
										m25.setSelection(((table >> 24) & 1) == 1);
										m26.setSelection(((table >> 25) & 1) == 1);
										m27.setSelection(((table >> 26) & 1) == 1);
										m28.setSelection(((table >> 27) & 1) == 1);
										m29.setSelection(((table >> 28) & 1) == 1);
										m30.setSelection(((table >> 29) & 1) == 1);
										m31.setSelection(((table >> 30) & 1) == 1);
										mLast.setSelection(((table >> 31) & 1) == 1);
									}
								}
								
								// The three error labels share one state because all of them
								// reflect parameter 213. Texts and colours are reset first, and
								// invalid is applied after changed so its message and colour win.
								lblError.setBackground(null);
								lblError_1.setBackground(null);
								lblError_2.setBackground(null);

								lblError.setText("");
								lblError_1.setText("");
								lblError_2.setText("");

								if (param.isChanged()) {
									lblError.setBackground(changedColor);
									lblError_1.setBackground(changedColor);
									lblError_2.setBackground(changedColor);
									lblError.setText(Messages.EnergySavingSettingsView_13);
									lblError_1.setText(Messages.EnergySavingSettingsView_14);
									lblError_2.setText(Messages.EnergySavingSettingsView_15);									
								}
								if (!param.isValid()) {
									lblError.setBackground(invalidColor);
									lblError_1.setBackground(invalidColor);
									lblError_2.setBackground(invalidColor);
									lblError.setText(Messages.EnergySavingSettingsView_16);
									lblError_1.setText(Messages.EnergySavingSettingsView_17);
									lblError_2.setText(Messages.EnergySavingSettingsView_18);
								}
							}
						}
					}
				}
								
				// Bits 0 to 2 map to btnCheckTurnOff5V, btnCheckTurnOff7_5V and
				// btnCheckTurnOff12V. A stored 6 checks the second and third.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BATTERY_SCHEDULE_POWERMODE);
				// This block does no valid or changed handling. That matches updateModel, which
				// writes the power mode value without touching those flags.
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.isEmpty()) {
						// Long.parseLong throws on non-numeric text, which ends the refresh before
						// the current sensor rate step.
						long table = Long.parseLong(value);
						btnCheckTurnOff5V.setSelection(((table >> 0) & 1) == 1);
						btnCheckTurnOff7_5V.setSelection(((table >> 1) & 1) == 1);
						btnCheckTurnOff12V.setSelection(((table >> 2) & 1) == 1);
					}
				}
				
				// Parameter 220 holds comboCurrentSensorRate's selection index, 0 to 3 for its
				// four items.
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.CURRENT_SENSOR_BATTERY_POLL_RATE);
				if (param != null) {
					comboCurrentSensorRate.setEnabled(param.isEnabled());
					String value = param.getValue();
					if (value != null && !value.isEmpty()) {

						if (param.isValid()) {
							// A valid "1" selects the second of the four items. An index outside 0
							// to 3 matches no item and leaves the selection as it was.
							comboCurrentSensorRate.select(Integer.parseInt(value));
						}

						comboCurrentSensorRate.setBackground(null);
						if (param.isChanged()) {
							comboCurrentSensorRate.setBackground(changedColor);
						}
						if (!param.isValid()) {
							comboCurrentSensorRate.setBackground(invalidColor);
						}
					}
				}
			}
		});
	}
	/**
	 * Mirrors BATTERY_SCHEDULE_ENABLE and decides whether comboAlarmType is enabled, both in its
	 * own listener and in propertyChange.
	 */
	private Button btnCheckButtonEnableSchedule;
	private Label lblNewLabel_4;
	/**
	 * lblError, lblError_1 and lblError_2 always receive the same text state and colour, all taken
	 * from the timetable parameter.
	 */
	private Label lblError;
	private Label lblError_1;
	private Label lblError_2;
	/**
	 * section_5 holds the schedule enable, alarm type and alarm time rows. Unlike sections 1 to 4,
	 * its state depends only on the hardware check in propertyChange.
	 */
	private Section section_5;
	private Composite composite_5;
	/**
	 * The three supply checkboxes encode bits 0 to 2 of BATTERY_SCHEDULE_POWERMODE, with this one
	 * on bit 0.
	 */
	private Button btnCheckTurnOff5V;
	private Label lblNewLabel_2;
	private Label label_1;
	private Button btnCheckTurnOff7_5V;
	private Label lblNewLabel_3;
	private Label label_7;
	private Button btnCheckTurnOff12V;
	private Label label_8;
	private Label label_2;
	private Label label_14;
	private Label label_15;
	/**
	 * Holds combo_1 and is opened only for alarm type index 3.
	 */
	private Section section_4;
	/**
	 * Its index, 0 to 4, is stored in BATTERY_SCHEDULE_HOUR_SCHEDULE_PERIOD.
	 */
	private Combo combo_1;
	private Composite composite_6;
	private Label lblI_1;
	private Label label_22;
	private Label lblI;
	private Label label_6;
	/**
	 * Its index, 0 to 3, is stored in CURRENT_SENSOR_BATTERY_POLL_RATE.
	 */
	private Combo comboCurrentSensorRate;
	/**
	 * section_6 holds the current sensor rate row.
	 */
	private Section section_6;
	private Composite composite_4;
	private Label label_5;
}
