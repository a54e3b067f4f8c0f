/*
 * Synchronizes SWT controls with Parameter objects from the shared model. The updateParameter
 * overloads copy a control's state into a parameter, storing only values that differ and marking
 * them changed. The update* methods go the other way: they look up a parameter by command code in
 * ModelManager's model and write its value into a control. They also tint the control's background
 * to show changed or invalid state. Values are held as strings throughout.
 */
package rcp.dtuconfiguration.views;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;
import rcp.dtumodel.model.ParameterValidator;

public class ControlUtils {
	
	/**
	 * Created on the display current when the class loads. Pink marks invalid input, and the pale
	 * yellow in changedColor marks changed values.
	 */
	public static Color invalidColor = new Color(Display.getCurrent(), 255, 182, 193);
	public static Color changedColor = new Color(Display.getCurrent(), 255, 255, 182);
	
	public static void updateParameter(Text textControl, Parameter parameter) {
		String value = textControl.getText();
		// Typing the last valid value back after an invalid entry clears the invalid mark; the
		// changed flag stays as that value left it.
		if (parameter.getValue().equals(value) && !parameter.isValid()) {
			parameter.setValid(true);
		}
		// An unchanged value is not revalidated. A differing valid value is stored and flagged
		// changed. An invalid one is not stored, so the model keeps its last valid value and only
		// the invalid flag records the entry.
		if (!parameter.getValue().equals(value)) {
			boolean valid = ParameterValidator.validate(parameter, value);
			if (valid) {
				parameter.setValue(value);
				parameter.setValid(true);
				parameter.setChanged(true);
			} else {
				parameter.setValid(false);
			}
		}
	}
	
	public static void updateParameter(Combo comboControl, Parameter parameter) {
		// Stores the selection index as text, for example "2" for the third item, and "-1" when
		// nothing is selected.
		String value = Integer.toString(comboControl.getSelectionIndex());
		if (!parameter.getValue().equals(value)) {
			parameter.setValue(value);
			parameter.setChanged(true);
		}
	}
	
	public static void updateParameter(Button buttonControl, Parameter parameter) {
		// Checkbox state becomes "1" or "0".
		String value = buttonControl.getSelection() ? "1" : "0";
		if (!parameter.getValue().equals(value)) {
			parameter.setValue(value);
			parameter.setChanged(true);
		}
	}

	public static void updateParameter(Scale scaleControl, Parameter parameter) {
		String value = Integer.toString(scaleControl.getSelection());
		if (!parameter.getValue().equals(value)) {
			parameter.setValue(value);
			parameter.setChanged(true);
		}
	}
	
	public static void showTooltip(Shell shell, String text) {
		TooltipDialog messageDialog = new TooltipDialog(shell, text); 
		messageDialog.open();
	}
	
	public static void updateTextBox(short command, Text box) {
		Parameter param = ModelManager.INSTANCE.getModel().getParameter(command);
		if (param != null) {
			if (param.getValue() != null) {
				if (box != null) {
					String value = param.getValue();
					if (value != null) {
						// An invalid parameter keeps the user's text in the box instead of
						// overwriting it with the last valid value.
						if (param.isValid()) {
							box.setText(value);
						}
						// The background is reset first, then set for changed. Invalid is applied
						// last, so it wins when both flags are set.
						box.setBackground(null);
						if (param.isChanged()) {
							box.setBackground(ControlUtils.changedColor);
						}
						if (!param.isValid()) {
							box.setBackground(ControlUtils.invalidColor);
						}
					}
				}
			}
		}
	}

	public static void updateTextBoxAndDisableNotSupported(short command, Text box, Label label) {
		Parameter param = ModelManager.INSTANCE.getModel().getParameter(command);
		if (param != null) {
			if (param.getValue() != null) {
				if (box != null) {
					// The label is enabled and disabled with the box, so it must be non-null
					// whenever the box is.
					box.setEnabled(param.isEnabled());
					label.setEnabled(param.isEnabled());
					String value = param.getValue();
					if (value != null) {
						if (param.isValid()) {
							box.setText(value);
						}
						box.setBackground(null);
						if (param.isChanged()) {
							box.setBackground(ControlUtils.changedColor);
						}
						if (!param.isValid()) {
							box.setBackground(ControlUtils.invalidColor);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Writes the value without validity checks or coloring.
	 */
	public static void updateReadOnlyTextBox(short command, Text box) {
		Parameter param = ModelManager.INSTANCE.getModel().getParameter(command);
		if (param != null) {
			if (param.getValue() != null) {
				if (box != null) {
					box.setText(param.getValue());						
				}
			}
		}
	}
	
	public static void updateInputValueReadOnlyTextBox(short inputTypeCommand, short inputValueCommand, Text box) {
		Parameter paramType = ModelManager.INSTANCE.getModel().getParameter(inputTypeCommand);
		Parameter paramValue = ModelManager.INSTANCE.getModel().getParameter(inputValueCommand);
		if (paramValue != null) {
			if (paramValue.getValue() != null) {
				if (box != null) {
					if (paramType != null) {
						if (paramType.getValue() != null) {
							if (!paramType.getValue().isEmpty() && !paramValue.getValue().isEmpty()) {
								// Type 3 packs four signed bytes, lowest first. Raw 168759828
								// (0x0A0F1214) shows "Tins=20; Tavr=18; Tmin=15; Tmax=10", and a
								// byte of 0xFB would show -5. A value that is not a decimal number
								// makes parseLong throw.
								if (paramType.getValue().equals("3")) {
									long rawValue = Long.parseLong(paramValue.getValue());
									byte curTemp = (byte)((rawValue) & 0xFF);
									byte avrTemp = (byte)((rawValue >> 8) & 0xFF);
									byte minTemp = (byte)((rawValue >> 16) & 0xFF);
									byte maxTemp = (byte)((rawValue >> 24) & 0xFF);
									String valueString = "Tins="+Byte.toString(curTemp)+"; " + "Tavr="+Byte.toString(avrTemp) + "; " + "Tmin="+Byte.toString(minTemp) + "; " + "Tmax="+Byte.toString(maxTemp);									
									box.setText(valueString);
								} else if (paramType.getValue().equals("6")) {
									long rawValue = Long.parseLong(paramValue.getValue());
									short curTemp = (short)((rawValue) & 0xFFFF);
									short avrTemp = (short)((rawValue >> 16) & 0xFFFF);
									String valueString = "Tins="+Double.toString(curTemp/10.0) + "; " + "Tavr="+Double.toString(avrTemp/10.0);
									box.setText(valueString);
								} else {
									// Any other type, or an empty or missing type, shows the raw
									// value unchanged.
									box.setText(paramValue.getValue());
								}
							} else {
								box.setText(paramValue.getValue());								
							}
						} else {
							box.setText(paramValue.getValue());
						}
					} else {
						box.setText(paramValue.getValue());						
					}
				}
			}
		}
	}

	public static void updateCombo(short command, Combo combo) {
		Parameter param = ModelManager.INSTANCE.getModel().getParameter(command);
		if (param != null) {
			if (combo != null) {
				String value = param.getValue();
				if (value != null) {
					// An empty value leaves the combo's selection and background untouched.
					if (!value.equals("")) {
						if (param.isValid()) {
							// The value is taken as an item index; SWT ignores indices outside the
							// list.
							combo.select(Integer.parseInt(value));
						}
						combo.setBackground(null);
						if (param.isChanged()) {
							combo.setBackground(ControlUtils.changedColor);
						}
						if (!param.isValid()) {
							combo.setBackground(ControlUtils.invalidColor);
						}
					}
				}
			}
		}
	}
	
}
