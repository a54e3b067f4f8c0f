/*
 * Shows an SMS settings form with a checkbox for the SMS_ON parameter and a text field for the
 * SMS_NUMBER parameter of the shared model held by ModelManager.INSTANCE. Edits flow out to the
 * model: the checkbox writes when it is selected and the text field writes when it loses focus,
 * each through ControlUtils.updateParameter, and each then announces a "model" change. Updates
 * flow back in through propertyChange, which is registered for "model" when the controls are built
 * and removed in dispose. It rereads both parameters on the UI thread and sets enablement, values
 * and field colors.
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

import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

public class SMS extends ViewPart implements PropertyChangeListener {

	/**
	 * Backgrounds for the number field. changedColor marks an edited value and invalidColor an
	 * invalid one. This view creates both colors and releases them in dispose.
	 */
	private Color invalidColor = new Color(Display.getCurrent(), 0xff, 0xb6, 0xc1);	// Light red
	private Color changedColor = new Color(Display.getCurrent(), 0xff, 0xff, 0xb6);	// Light yellow
	private Label label3_1;
	private Label label3_2;
	private Label label3_3;
	private Button btnCheckButton;
	private Combo combo;
	private Text sms_num;
	private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());
	private Label lblNewLabel;
	private Label lblNewLabel_1;

	/**
	 * Create contents of the view part.
	 * @param parent
	 */
	@Override
	public void createPartControl(Composite parent) {
		// The form body holds one collapsible section whose client uses a four-column grid, so
		// each row is a blank spacer, an info icon, a caption and an input control.
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new FillLayout(SWT.HORIZONTAL));

		ScrolledForm scrolledForm = formToolkit.createScrolledForm(container);
		formToolkit.paintBordersFor(scrolledForm);
		scrolledForm.setText(Messages.SMS_0);
		Composite body = scrolledForm.getBody();
		formToolkit.decorateFormHeading(scrolledForm.getForm());
		formToolkit.paintBordersFor(body);
		scrolledForm.getBody().setLayout(new GridLayout(1, false));

		Section section = formToolkit.createSection(scrolledForm.getBody(), Section.TWISTIE | Section.TITLE_BAR);
		section.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		formToolkit.paintBordersFor(section);
		section.setText(Messages.SMS_1);
		section.setExpanded(true);

		Composite composite = new Composite(section, SWT.NONE);
		formToolkit.adapt(composite);
		formToolkit.paintBordersFor(composite);
		section.setClient(composite);
		composite.setLayout(new GridLayout(4, false));

		new Label(composite, SWT.NONE);

		lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		formToolkit.adapt(lblNewLabel, true, true);
		// Clicking the info icon opens ControlUtils.showTooltip over the view's shell with the
		// help text for this row.
		lblNewLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(final MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.SMS_7);
			}
		});
		
		label3_1 = formToolkit.createLabel(composite, Messages.SMS_2, SWT.NONE);
		label3_1.setToolTipText("");

		btnCheckButton = new Button(composite, SWT.CHECK);
		formToolkit.adapt(btnCheckButton, true, true);
		btnCheckButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Copies the checkbox state into the SMS_ON parameter and then announces a "model"
				// change. This view is itself registered for that name.
				final Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SMS_ON);
				ControlUtils.updateParameter(btnCheckButton, param);
				ModelManager.INSTANCE.notifyListeners(this, "model");
			}
		});

		new Label(composite, SWT.NONE);
		
		lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/info-14.png"));
		formToolkit.adapt(lblNewLabel_1, true, true);
		lblNewLabel_1.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(final MouseEvent e) {
				ControlUtils.showTooltip(parent.getShell(), Messages.SMS_10);
			}
		});
		
		label3_3 = formToolkit.createLabel(composite, Messages.SMS_5, SWT.NONE);
		label3_3.setToolTipText("");

		sms_num = formToolkit.createText(composite, "New Text", SWT.NONE);
		// The number reaches SMS_NUMBER only when the field loses focus, not on each keystroke.
		sms_num.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				final Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SMS_NUMBER);
				ControlUtils.updateParameter(sms_num, param);
				ModelManager.INSTANCE.notifyListeners(this, "model");
			}
		});
		// Replaces the "New Text" placeholder from createText, so the field stays empty until
		// propertyChange fills it from the model.
		sms_num.setText("");
		GridData gd_sms_num = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_sms_num.widthHint = 250;
		sms_num.setLayoutData(gd_sms_num);

		// Registering before the following notify puts this view among the listeners for its own
		// first announcement, so both controls are filled from the current model.
		ModelManager.INSTANCE.addPropertyChangeListener("model", this);
		ModelManager.INSTANCE.notifyListeners(this, "model");
	}

	@Override
	public void setFocus() {
		// Do nothing here
	}

	@Override
	public void dispose() {
		// Unregisters first so no later model event runs propertyChange against widgets being
		// disposed. The toolkit and both colors belong to this view and are released here.
		ModelManager.INSTANCE.removePropertyChangeListener("model", this);
		formToolkit.dispose();
		invalidColor.dispose();
		changedColor.dispose();
		super.dispose();
	}

	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		// Events for any other property name are ignored.
		if (!evt.getPropertyName().equals("model"))
			return;

		// Populate the GUI
		// Needed because this is called from outside the UI thread
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				// Each parameter is handled only if the model has it, and a missing one leaves its
				// controls untouched.
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SMS_ON);
				if (param != null) {
					btnCheckButton.setEnabled(param.isEnabled());
					label3_1.setEnabled(param.isEnabled());

					String value = param.getValue();
					// A missing or invalid value shows as unchecked.
					if ((value == null) || !param.isValid()) {
						btnCheckButton.setSelection(false);						
					} else {
						// Is the value a integer 0 or 1
						try {
							// Any integer other than 0 checks the box, so "1" or "5" checks it and
							// "0" unchecks it. A non-numeric value lands in the catch and unchecks
							// it.
							int ival = Integer.parseInt(value);
							if(ival ==0){
								btnCheckButton.setSelection(false);
							}else{
								btnCheckButton.setSelection(true);
							}
						} catch (Exception e) {
							try {
								btnCheckButton.setSelection(false);
							} catch (Exception e1) {
							}
						}
					}		
				}
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SMS_NUMBER);
				if (param != null) {

					sms_num.setEnabled(param.isEnabled());
					label3_3.setEnabled(param.isEnabled());

					String value = param.getValue();
					// With no value, the field keeps its current text and color.
					if (value != null) {
						// An invalid value is not copied in, so the field keeps its current text
						// while turning red below.
						if(param.isValid()){
							sms_num.setText(value);
						}
						
						// The color is cleared first, then set to yellow if changed, and red is
						// set last, so a value that is both changed and invalid shows red.
						sms_num.setBackground(null);
						if(param.isChanged())
							sms_num.setBackground(changedColor);
						if(!param.isValid())
							sms_num.setBackground(invalidColor);
					}		
				}
			}
		});
	}
	


}
