/*
 * Builds one collapsible form section for a numbered device input, with a four-column grid of
 * captions and fields for its type, active level, pulse count, resistance, state, alarm impulses
 * and, for low-numbered inputs, min/max control. Each widget is stored into a caller-supplied map
 * under the input number, so the caller can fill values later, and so the type listener can reach
 * sibling widgets and enable or disable them. The editable widgets' listeners pick a model
 * parameter key by input number, write the new value into the ModelManager singleton's model, and
 * then call notifyListeners with "model". The rows built depend on the input number: inputs 5 and
 * 6 skip active level and alarm impulses, and only inputs up to 4 get the min/max control rows.
 */
package rcp.dtuconfiguration.views;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.wb.swt.ResourceManager;

import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.ModelManager.HardwareType;
import rcp.dtumodel.model.Parameter;

/**
 * This class generating sections of inputs panel
 */
public class InputSectionFabric {

	/**
	 * Generates a section with fields for specific input with given number (inputNum).
	 * All section components are added to a map with index inputNum, for further using
	 * 
	 * @param formToolkit
	 * @param inputsType - a map with index/key inputNum. 
	 * For adding reference to input-type viewer
	 * @param inputsActiveLevel - the same purpose of the map as above mentioned, but for input-active level
	 * @param inputsCount
	 * @param inputsResistance
	 * @param inputsClosedResistance
	 * @param inputsOpenedResistance
	 * @param inputsState
	 * @param inputsAlarmImpulses
	 * @param inputsMinMaxControlOn
	 * @param inputsMinValue
	 * @param inputsMaxValue
	 * @param inputsHysteresis
	 * @param sectionName - name on the section panel
	 * @param parent - to keep its reference
	 * @param scrolledForm - a parent
	 * @param inputNum - number of the input, which be stored and used in input-map as a reference 
	 * @return instance of MySection
	 */
	public static MySection createInputSection(FormToolkit formToolkit, 
			final Map<Integer, ComboViewer> inputsType,
			final Map<Integer, Combo> inputsActiveLevel,
			final Map<Integer, Text> inputsCount,
			final Map<Integer, Text> inputsResistance,
			final Map<Integer, Text> inputsClosedResistance,
			final Map<Integer, Text> inputsOpenedResistance,
			final Map<Integer, Text> inputsState,
			final Map<Integer, Text> inputsAlarmImpulses,
			final Map<Integer, Combo> inputsMinMaxControlOn,
			final Map<Integer, Text> inputsMinValue,
			final Map<Integer, Text> inputsMaxValue,
			final Map<Integer, Text> inputsHysteresis,
			String sectionName,
			final Composite parent,
			ScrolledForm scrolledForm,
			int inputNum) {
	
		// MySection pairs the SWT Section with inputNum, and every listener below reads the number
		// back through section.getInputNum() rather than capturing the parameter. TWISTIE lets the
		// user collapse the section. It starts expanded.
		final MySection section = new MySection(formToolkit.createSection(scrolledForm.getBody(), Section.TWISTIE | Section.TITLE_BAR), inputNum);
		// Fills the width but keeps its natural height, so stacked sections do not stretch
		// vertically.
		GridData gd_section = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		section.getSection().setLayoutData(gd_section);
		formToolkit.paintBordersFor(section.getSection());
		section.getSection().setText(sectionName);
		section.getSection().setExpanded(true);
		
		// This composite is the section's client, so it is what the twistie shows and hides.
		Composite inputParametersTable = new Composite(section.getSection(), SWT.NONE);
		formToolkit.adapt(inputParametersTable);
		formToolkit.paintBordersFor(inputParametersTable);
		section.getSection().setClient(inputParametersTable);
		// Every row below adds exactly four cells: a blank or info-icon label, a caption, the
		// field, and a trailing unit or blank label. A row is only ever skipped whole, so the grid
		// stays aligned.
		GridLayout gl_inputParametersTable = new GridLayout(4, false);
		inputParametersTable.setLayout(gl_inputParametersTable);
		
		// Empty first cell of the type row.
		new Label(inputParametersTable, SWT.NONE);
		
		formToolkit.createLabel(inputParametersTable, Messages.Input_label_27_text, SWT.NONE);
		
		// The type viewer is read-only and is registered in inputsType before its listener and
		// contents are set. Its selection drives the enabled state of other rows.
		ComboViewer comboViewerType = new ComboViewer(inputParametersTable, SWT.READ_ONLY);
		inputsType.put(section.getInputNum(), comboViewerType);
		comboViewerType.setContentProvider(ArrayContentProvider.getInstance());
		// Shows the InputType name. Any other element falls back to the default LabelProvider
		// text.
		comboViewerType.setLabelProvider(new LabelProvider() {
	        @Override
	        public String getText(Object element) {
	            if(element instanceof InputType){
	        		InputType inputType = (InputType) element;
	        		return inputType.getName();
	            }
	            return super.getText(element);
	        }
	    });
		// On a type change the listener rejects combinations the hardware does not accept, writes
		// the numeric type into the model, toggles the dependent widgets, then notifies model
		// listeners.
		comboViewerType.addSelectionChangedListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				// An empty selection does nothing.
				if(selection.size()>0){
					InputType inputType = (InputType)selection.getFirstElement();
				
					// The hardware type is read on every change, not once at build time, so a
					// hardware switch after the section is built is still respected.
					ModelManager.HardwareType hardware = ModelManager.INSTANCE.getHardwareType();
					// On RTU102_GPRS and RTU102_NB hardware, types 6, 8 and 9 are refused. An
					// information dialog is shown, the parameter is left untouched, and listeners
					// are still notified with "model" before returning.
					if((hardware.equals(HardwareType.RTU102_GPRS) || hardware.equals(HardwareType.RTU102_NB)) &&
							(inputType.getValue() == 8 || inputType.getValue() == 9 || inputType.getValue() == 6)){
						MessageDialog.openInformation(parent.getShell(),
								Messages.AlarmSettingsView_91, Messages.AlarmSettingsView_92);
						ModelManager.INSTANCE.notifyListeners(this, "model");
						return;
					}
					
					// input 5 accepts value 0 only on the RTU800
					if(!hardware.equals(HardwareType.RTU800) && section.getInputNum() == 5  && 
							inputType.getValue() == 0){
						// Same dialog and early return as the hardware check above, with the
						// parameter left as it was.
						MessageDialog.openInformation(parent.getShell(),
								Messages.AlarmSettingsView_91, Messages.AlarmSettingsView_92);
						ModelManager.INSTANCE.notifyListeners(this, "model");
						return;
					}

					// Inputs 1 to 6 map to TYPE_SENSOR1..6 and inputs 7 to 12 map to
					// V2_IN1..6_TYPE. For example, input 9 writes V2_IN3_TYPE.
					Parameter param = null;
					
					switch(section.getInputNum()){
					case 1:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR1);
						break;
					case 2:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR2);
						break;
					case 3:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR3);
						break;
					case 4:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR4);
						break;
					case 5:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR5);
						break;
					case 6:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TYPE_SENSOR6);
						break;		
					case 7:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN1_TYPE);
						break;
					case 8:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN2_TYPE);
						break;				
					case 9:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN3_TYPE);
						break;
					case 10:	
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN4_TYPE);
						break;
					case 11:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN5_TYPE);
						break;		
					case 12:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN6_TYPE);
						break;
					}
					
					// The type is stored as its decimal string, such as "7". The parameter is only
					// overwritten and marked changed when the string differs, so choosing the
					// current type again leaves the changed flag as it was.
					String value = Integer.toString(inputType.getValue());
					if(!param.getValue().equals(value)){
						param.setValue(value);
						param.setChanged(true);	
					}
					
					// min-max control fields of inputs 1-4 are enabled only for type 9
					if(section.getInputNum() <= 4){
						if(Integer.parseInt(value) == 9){
							inputsMinMaxControlOn.get(section.getInputNum()).setEnabled(true);
							inputsMinValue.get(section.getInputNum()).setEnabled(true);
							inputsMaxValue.get(section.getInputNum()).setEnabled(true);
							inputsHysteresis.get(section.getInputNum()).setEnabled(true);
						} else {
							inputsMinMaxControlOn.get(section.getInputNum()).setEnabled(false);
							inputsMinValue.get(section.getInputNum()).setEnabled(false);
							inputsMaxValue.get(section.getInputNum()).setEnabled(false);
							inputsHysteresis.get(section.getInputNum()).setEnabled(false);
						}
					}

					// resistance and active level are not toggled for inputs 5 and 6
					if(section.getInputNum() != 5 && section.getInputNum() != 6){
						// Types 0, 1 and 7 enable both resistance fields. For example, type 4 on
						// input 3 disables both of them.
						if(Integer.parseInt(value) == 0 ||
							Integer.parseInt(value) == 1 || 
							Integer.parseInt(value) == 7){
							inputsClosedResistance.get(section.getInputNum()).setEnabled(true);
							inputsOpenedResistance.get(section.getInputNum()).setEnabled(true);
						} else {
							inputsClosedResistance.get(section.getInputNum()).setEnabled(false);
							inputsOpenedResistance.get(section.getInputNum()).setEnabled(false);
						}

						// The active-level combo is usable only with type 7. This matches the
						// disabled state it is created with.
						if(Integer.parseInt(value) == 7){
							inputsActiveLevel.get(section.getInputNum()).setEnabled(true);
						} else {
							inputsActiveLevel.get(section.getInputNum()).setEnabled(false);
						}
					}

					// Listeners are notified even when the value did not change, as long as the
					// checks above passed.
					ModelManager.INSTANCE.notifyListeners(this, "model");
				}
			}
		});
	
		// The offered types depend on the input. Inputs 1 to 4 list values 0 to 9. Input 5 lists
		// 0, 1, 2 and 5. Input 6 lists only 4 and 5. Inputs 7 to 12 list 0 to 5, 7 and 8. Any
		// other number lists only 5. The second argument of each InputType is the value the
		// listener writes.
		List<InputType> input = null;
		switch(section.getInputNum()){
		case 1:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_55, 6), new InputType(Messages.Input_57, 7),
					new InputType(Messages.Input_62, 8), new InputType(Messages.Input_63, 9));
			break;
		case 2:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_55, 6), new InputType(Messages.Input_57, 7),
					new InputType(Messages.Input_62, 8), new InputType(Messages.Input_63, 9));
			break;
		case 3:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_55, 6), new InputType(Messages.Input_57, 7),
					new InputType(Messages.Input_62, 8), new InputType(Messages.Input_63, 9));
			break;
		case 4:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_55, 6), new InputType(Messages.Input_57, 7),
					new InputType(Messages.Input_62, 8), new InputType(Messages.Input_63, 9));
			break;
		case 5:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_27, 5));
			break;	
		case 6:
			input = Arrays.asList(
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5));
			break;	
			
		case 7:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_57, 7), new InputType(Messages.Input_62, 8));
			break;
		case 8:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_57, 7), new InputType(Messages.Input_62, 8));
			break;	
		case 9:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_57, 7), new InputType(Messages.Input_62, 8));
			break;
		case 10:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_57, 7), new InputType(Messages.Input_62, 8));
			break;
		case 11:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_57, 7), new InputType(Messages.Input_62, 8));
			break;		
		case 12:
			input = Arrays.asList(
					new InputType(Messages.Input_23,0), new InputType(Messages.Input_24,1),
					new InputType(Messages.Input_25, 2), new InputType(Messages.Input_26, 3),
					new InputType(Messages.Input_46, 4), new InputType(Messages.Input_27, 5),
					new InputType(Messages.Input_57, 7), new InputType(Messages.Input_62, 8));
			break;
		default:
			input = Arrays.asList(
					new InputType(Messages.Input_27, 5));
			break;
		}
		
		// Fills the viewer from the list chosen above, using ArrayContentProvider.
		comboViewerType.setInput(input);
		
		// Trailing blank cell closing the type row.
		new Label(inputParametersTable, SWT.NONE);

		// Active level, not available for inputs 5 and 6
		if(section.getInputNum() != 5 && section.getInputNum() != 6){
			// Empty first cell of the active-level row.
			new Label(inputParametersTable, SWT.NONE);
					
			formToolkit.createLabel(inputParametersTable, Messages.Input_lblNewLabel_3_text, SWT.NONE);
				
			// Created disabled. The type listener enables it only while the type is 7.
			Combo combo_6 = new Combo(inputParametersTable, SWT.READ_ONLY);
			inputsActiveLevel.put(section.getInputNum(), combo_6);
			combo_6.setEnabled(false);
			// Stores the selected index as the value, so item order matters. The first item,
			// Input_58, writes "0" and the second, Input_59, writes "1".
			combo_6.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					Parameter param = null;
					// Inputs 1 to 4 use ACTIVE_STATE_SENSOR1..4 and inputs 7 to 12 use
					// V2_IN1..6_MOTO_ACTIVE. Other numbers leave param null, and then nothing is
					// written or notified.
					switch(section.getInputNum()){
					case 1:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ACTIVE_STATE_SENSOR1);
						break;
					case 2:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ACTIVE_STATE_SENSOR2);
						break;
					case 3:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ACTIVE_STATE_SENSOR3);
						break;
					case 4:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ACTIVE_STATE_SENSOR4);
						break;
					case 7:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN1_MOTO_ACTIVE);
						break;
					case 8:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN2_MOTO_ACTIVE);
						break;				
					case 9:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN3_MOTO_ACTIVE);
						break;
					case 10:	
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN4_MOTO_ACTIVE);
						break;
					case 11:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN5_MOTO_ACTIVE);
						break;		
					case 12:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN6_MOTO_ACTIVE);
						break;
					}
										
					if(param != null){
						// The combo is fetched back from the map by input number instead of using
						// the local variable.
						String value = Integer.toString(inputsActiveLevel.get(section.getInputNum()).getSelectionIndex());
						// As with the type, the changed flag is set only when the stored string
						// actually differs.
						if(!param.getValue().equals(value)){
							param.setValue(value);
							param.setChanged(true);
						}
						ModelManager.INSTANCE.notifyListeners(this, "model");
					}
				}
			});
			combo_6.setItems(new String[] {Messages.Input_58, Messages.Input_59});
			GridData gd_combo_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			// Fixed width so this combo lines up with the 250-wide text fields below.
			gd_combo_6.widthHint = 236;
			combo_6.setLayoutData(gd_combo_6);
			formToolkit.adapt(combo_6);
			formToolkit.paintBordersFor(combo_6);
			
			// Trailing blank cell closing the active-level row.
			new Label(inputParametersTable, SWT.NONE);
		}
		
		// First cell of the count row is an info icon. A mouse-up on it shows the Input_2 text
		// through ControlUtils.showTooltip, anchored on the parent's shell.
		Label label_2 = formToolkit.createLabel(inputParametersTable, Messages.Input_1, SWT.NONE);
		label_2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.Input_2);
			}
		});
		label_2.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		
		Label lblCou = formToolkit.createLabel(inputParametersTable, Messages.Input_3, SWT.NONE);
		lblCou.setToolTipText("");
			
		// Read-only count display with no listener. It only shows what is put into it through the
		// inputsCount map, and the model is never updated from it.
		Text textCOUNT1 = formToolkit.createText(inputParametersTable, "", SWT.NONE);
		inputsCount.put(section.getInputNum(), textCOUNT1);
		textCOUNT1.setEditable(false);
		GridData gd_textCOUNT1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_textCOUNT1.widthHint = 250;
		textCOUNT1.setLayoutData(gd_textCOUNT1);

		// Trailing unit label of the count row.
		formToolkit.createLabel(inputParametersTable, Messages.Input_4, SWT.NONE);
		
		// Empty first cell of the resistance row.
		new Label(inputParametersTable, SWT.NONE);

		formToolkit.createLabel(inputParametersTable, Messages.Input_lblNewLabel_9_text, SWT.NONE);
		
		// Read-only resistance display, filled only through the inputsResistance map, like the
		// count field.
		Text textB = formToolkit.createText(inputParametersTable, "", SWT.NONE);	
		inputsResistance.put(section.getInputNum(), textB);
		textB.setEditable(false);
		GridData gd_textB = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_textB.widthHint = 250;
		textB.setLayoutData(gd_textB);

		formToolkit.createLabel(inputParametersTable, Messages.Input_label_33_text, SWT.NONE);
		
		// Empty first cell of the closed-resistance row.
		new Label(inputParametersTable, SWT.NONE);
		
		formToolkit.createLabel(inputParametersTable, Messages.Input_12, SWT.NONE);
		
		// Closed-resistance field. It is built for every input, but the type listener only toggles
		// it for inputs other than 5 and 6.
		Text text = formToolkit.createText(inputParametersTable, "", SWT.NONE);
		inputsClosedResistance.put(section.getInputNum(), text);
		text.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				Parameter param = null;
				
				switch(section.getInputNum()){
				case 1:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_ONE1);
					break;
				case 2:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_ONE2);
					break;
				case 3:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_ONE3);
					break;
				case 4:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_ONE4);
					break;
				case 5:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_ONE5);
					break;
				case 6:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_ONE6);
					break;		
				case 7:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN1_CLOSE_RESIST);
					break;
				case 8:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN2_CLOSE_RESIST);
					break;				
				case 9:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN3_CLOSE_RESIST);
					break;
				case 10:	
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN4_CLOSE_RESIST);
					break;
				case 11:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN5_CLOSE_RESIST);
					break;		
				case 12:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN6_CLOSE_RESIST);
					break;
				}
				
				// The field text and parameter are handed to ControlUtils.updateParameter, and
				// listeners are notified afterwards. When no key matched, both steps are skipped.
				if(param != null){		
					ControlUtils.updateParameter(inputsClosedResistance.get(section.getInputNum()), param);	
					ModelManager.INSTANCE.notifyListeners(this, "model");
				}
			}
		});
		
		text.setText("");
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 250;
		text.setLayoutData(gd_text);

		// Trailing unit label of the closed-resistance row.
		formToolkit.createLabel(inputParametersTable, Messages.Input_13, SWT.NONE);
		
		// Empty first cell of the opened-resistance row.
		new Label(inputParametersTable, SWT.NONE);
		
		formToolkit.createLabel(inputParametersTable, Messages.Input_14, SWT.NONE);
		
		// Opened-resistance field, committed on focus loss like the closed one. Its enabled state
		// is toggled together with the closed field by the type listener.
		Text text_1 = formToolkit.createText(inputParametersTable, "", SWT.NONE);
		inputsOpenedResistance.put(section.getInputNum(), text_1);
		text_1.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				Parameter param = null;
				
				// Inputs 1 to 6 use RESIST_NUL1..6 and inputs 7 to 12 use V2_IN1..6_OPEN_RESIST.
				switch(section.getInputNum()){
				case 1:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_NUL1);
					break;
				case 2:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_NUL2);
					break;
				case 3:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_NUL3);
					break;
				case 4:	
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_NUL4);
					break;
				case 5:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_NUL5);
					break;
				case 6:	
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.RESIST_NUL6);
					break;
				case 7:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN1_OPEN_RESIST);
					break;
				case 8:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN2_OPEN_RESIST);
					break;				
				case 9:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN3_OPEN_RESIST);
					break;
				case 10:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN4_OPEN_RESIST);
					break;
				case 11:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN5_OPEN_RESIST);
					break;
				case 12:
					param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN6_OPEN_RESIST);
					break;				
				}
				if(param != null){
					ControlUtils.updateParameter(inputsOpenedResistance.get(section.getInputNum()), param);
					ModelManager.INSTANCE.notifyListeners(this, "model");
				}
			}
		});
		GridData gd_text_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_1.widthHint = 250;
		text_1.setLayoutData(gd_text_1);
	
		// Trailing unit label of the opened-resistance row.
		formToolkit.createLabel(inputParametersTable, Messages.Input_15, SWT.NONE);
		
		// Empty first cell of the state row.
		new Label(inputParametersTable, SWT.NONE);
		
		formToolkit.createLabel(inputParametersTable, Messages.Input_label_1_text, SWT.NONE);
		
		// Read-only state display with no listener, filled only through the inputsState map.
		Text textState1 = formToolkit.createText(inputParametersTable, "", SWT.NONE);
		inputsState.put(section.getInputNum(), textState1);
		textState1.setEditable(false);
		GridData gd_textState1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_textState1.widthHint = 250;
		textState1.setLayoutData(gd_textState1);

		// Trailing blank cell closing the state row.
		new Label(inputParametersTable, SWT.NONE);
		
		// The alarm-impulse row is built for every input except 5 and 6, so inputsAlarmImpulses
		// has no entries for those two numbers.
		if(section.getInputNum() != 5 && section.getInputNum() != 6){
			new Label(inputParametersTable, SWT.NONE);
		
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_1_text_1, SWT.NONE);
		
			// Alarm-impulse field, committed on focus loss through ControlUtils.updateParameter.
			Text text_2 = formToolkit.createText(inputParametersTable, "", SWT.NONE);
			inputsAlarmImpulses.put(section.getInputNum(), text_2);
			text_2.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					Parameter param = null;		
					
					// Inputs 1 to 4 use SENSE_1..4_RATE and inputs 7 to 12 use
					// V2_IN1..6_10MIN_MAXIMPULSES. Any other number matches no key, and the focus
					// loss then does nothing.
					switch(section.getInputNum()){
					case 1:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SENSE_1_RATE);
						break;
					case 2:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SENSE_2_RATE);
						break;
					case 3:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SENSE_3_RATE);
						break;
					case 4:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SENSE_4_RATE);
						break;
					case 7:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN1_10MIN_MAXIMPULSES);
						break;
					case 8:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN2_10MIN_MAXIMPULSES);
						break;				
					case 9:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN3_10MIN_MAXIMPULSES);
						break;
					case 10:	
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN4_10MIN_MAXIMPULSES);
						break;
					case 11:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN5_10MIN_MAXIMPULSES);
						break;		
					case 12:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.V2_IN6_10MIN_MAXIMPULSES);
						break;
					}
					
					if(param != null){
						ControlUtils.updateParameter(inputsAlarmImpulses.get(section.getInputNum()), param);
						ModelManager.INSTANCE.notifyListeners(this, "model");
					}
				}


			});
			GridData gd_text_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_text_2.widthHint = 250;
			text_2.setLayoutData(gd_text_2);
		
			// Trailing unit label of the alarm-impulse row.
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_13_text, SWT.NONE);
		}
		
		// Min/max control rows are built only for input numbers up to 4. The type listener relies
		// on this when it looks these widgets up for the same inputs.
		if(section.getInputNum() <= 4){		
			new Label(inputParametersTable, SWT.NONE);
		
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_1_text_2, SWT.NONE);
		
			// Read-only combo whose selected index is written as the value. Input_68 writes "0"
			// and Input_69 writes "1".
			Combo comboMinMaxControlOn = new Combo(inputParametersTable, SWT.READ_ONLY);
			comboMinMaxControlOn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					Parameter param = null;
					
					// Only inputs 1 to 4 have an ON_CONTROL_BOUND_IN key. Any other number leaves
					// param null, and the handler then does nothing.
					switch(section.getInputNum()){
					case 1:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ON_CONTROL_BOUND_IN1);
						break;
					case 2:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ON_CONTROL_BOUND_IN2);
						break;
					case 3:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ON_CONTROL_BOUND_IN3);
						break;
					case 4:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.ON_CONTROL_BOUND_IN4);
						break;
					}
					
					if(param != null){
						String value = Integer.toString(inputsMinMaxControlOn.get(section.getInputNum()).getSelectionIndex());	
						if(!param.getValue().equals(value)){
							param.setValue(value);
							param.setChanged(true);
						}	
						ModelManager.INSTANCE.notifyListeners(this, "model");
					}
				}
			});
			// The combo is registered after its listener is attached. This is fine because the
			// listener looks it up in the map only when an event fires.
			inputsMinMaxControlOn.put(section.getInputNum(), comboMinMaxControlOn);
			comboMinMaxControlOn.setItems(new String[] {Messages.Input_68, Messages.Input_69});
			formToolkit.adapt(comboMinMaxControlOn);
			formToolkit.paintBordersFor(comboMinMaxControlOn);
			// Starts disabled. The type listener enables it only while the type is 9.
			comboMinMaxControlOn.setEnabled(false);

			// The first blank closes the combo row and the second opens the maximum row.
			new Label(inputParametersTable, SWT.NONE);
			new Label(inputParametersTable, SWT.NONE);
	
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_3_text, SWT.NONE);
		
			Text txtMaxValue = formToolkit.createText(inputParametersTable, "", SWT.NONE);
			// The maximum value is committed on focus loss to MAX_LIMIT_IN1..4, and notification
			// happens only when a key matched.
			txtMaxValue.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					Parameter param = null;
					
					switch(section.getInputNum()){
					case 1:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MAX_LIMIT_IN1);
						break;
					case 2:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MAX_LIMIT_IN2);
						break;
					case 3:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MAX_LIMIT_IN3);
						break;
					case 4:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MAX_LIMIT_IN4);
						break;
					}
					
					if(param != null){
						ControlUtils.updateParameter(inputsMaxValue.get(section.getInputNum()), param);	
						ModelManager.INSTANCE.notifyListeners(this, "model");
					}
				}	
			});
			inputsMaxValue.put(section.getInputNum(), txtMaxValue);
			GridData gd_txtMaxValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txtMaxValue.widthHint = 250;
			txtMaxValue.setLayoutData(gd_txtMaxValue);
		
			// Trailing unit label of the maximum row.
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_6_text, SWT.NONE);
		
			// Empty first cell of the minimum row.
			new Label(inputParametersTable, SWT.NONE);
					
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_4_text, SWT.NONE);
		
			Text txtMinValue = formToolkit.createText(inputParametersTable, "", SWT.NONE);
			// The minimum value is committed on focus loss to MIN_LIMIT_IN1..4, in the same way as
			// the maximum.
			txtMinValue.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					Parameter param = null;
					
					switch(section.getInputNum()){
					case 1:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MIN_LIMIT_IN1);
						break;
					case 2:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MIN_LIMIT_IN2);
						break;
					case 3:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MIN_LIMIT_IN3);
						break;
					case 4:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MIN_LIMIT_IN4);
						break;
					}
					
					if(param != null){
						ControlUtils.updateParameter(inputsMinValue.get(section.getInputNum()), param);	
						ModelManager.INSTANCE.notifyListeners(this, "model");
					}
				}	
			});
			inputsMinValue.put(section.getInputNum(), txtMinValue);
			GridData gd_txtMinValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txtMinValue.widthHint = 250;
			txtMinValue.setLayoutData(gd_txtMinValue);
		
			// Trailing unit label of the minimum row.
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_7_text, SWT.NONE);
			
			// The first cell of the hysteresis row is an info icon, adapted to the toolkit with
			// focus and keyboard tracking on. A mouse-up on it shows the Input_70 text through
			// ControlUtils.showTooltip.
			Label lblI = new Label(inputParametersTable, SWT.NONE);
			formToolkit.adapt(lblI, true, true);
			lblI.setText(Messages.Input_lblI_text);	
			lblI.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseUp(MouseEvent e) {
					ControlUtils.showTooltip(parent.getShell(), Messages.Input_70);
				}
			});
			lblI.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_5_text, SWT.NONE);
		
			Text txtHysteresis = formToolkit.createText(inputParametersTable, "", SWT.NONE);
			// Hysteresis is committed on focus loss to HYSTERESIS_IN1..4.
			txtHysteresis.addFocusListener(new FocusAdapter() {
				@Override
				public void focusLost(FocusEvent e) {
					Parameter param = null;
					
					switch(section.getInputNum()){
					case 1:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.HYSTERESIS_IN1);
						break;
					case 2:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.HYSTERESIS_IN2);
						break;
					case 3:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.HYSTERESIS_IN3);
						break;
					case 4:
						param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.HYSTERESIS_IN4);
						break;
					}	
					if(param != null){
						ControlUtils.updateParameter(inputsHysteresis.get(section.getInputNum()), param);	
						ModelManager.INSTANCE.notifyListeners(this, "model");
					}
				}	
			});
			inputsHysteresis.put(section.getInputNum(), txtHysteresis);
			GridData gd_txtHysteresis = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_txtHysteresis.widthHint = 250;
			txtHysteresis.setLayoutData(gd_txtHysteresis);
		
			// Trailing unit label of the hysteresis row, completing the last four-cell row.
			formToolkit.createLabel(inputParametersTable, Messages.Input_label_8_text, SWT.NONE);
		}
		
		// The section is returned for placement, while its widgets stay reachable through the maps
		// filled above under the same input number.
		return section;
	}
}
