/*
 * Builds a workbench view that shows the device's status values from the shared ModelManager model
 * and offers buttons to read, write, load and save parameters and to open the service, preference
 * and about dialogs. createPartControl lays out a scrolled two-column grid of label and read-only
 * text pairs. It then registers the view as a "model" listener and fires one notification at once,
 * so propertyChange fills the fields straight away; dispose removes that listener again.
 * propertyChange runs on the UI thread, looks up each parameter by key and turns raw values
 * (seconds, signal level, power, state codes) into display text. write checks the model for
 * changed parameters that need a reboot before sending, then offers to reboot.
 */
package rcp.dtuconfiguration.views;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.TimeZone;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.wb.swt.ResourceManager;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtuconfiguration.controller.Controller;
import rcp.dtuconfiguration.preferences.MyPreferenceDialog;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

public class DeviceInfoView extends ViewPart implements PropertyChangeListener {

	/**
	 * Logger named by the fully qualified class name; the file dialogs report load and save
	 * results only through it, never to the user.
	 */
	static final Logger LOG = LoggerFactory.getLogger(DeviceInfoView.class.getName());

	public static final String ID = "GSMBatteryConfiguration.DeviceInfoView";

	/**
	 * Status fields written only by propertyChange; each is read-only or non-editable, so the user
	 * cannot change them, and a missing parameter leaves the previous text in place.
	 */
	private Text textIMEI;
	private Text textSIM;
	private Text textMcFw;
	private Text textPWR;
	private Text textENG;
	private Text textCCID;
	private Text textIMSI;
	private Text textRegNet;
	private Text textTime;
	private Text textTimeGSM;
	private Text textOnGSM;
	private Text textOperator;
	private Text textQuality;
	private Text textGPRS;
	private Text textTCP;
	private Text textTransparent;
	/**
	 * Shows the hardware name taken directly from ModelManager rather than from a keyed parameter.
	 */
	private Text text;
	/**
	 * Daylight-saving shift field; unlike the others it shows "-" whenever the parameter or its
	 * value is missing.
	 */
	private Text textDSTShift;

	public DeviceInfoView() {
		super();
	}

	@Override
	public void dispose() {
		// The listener must be removed before the widgets go away, or a later model notification
		// would call setText on disposed Text controls, which SWT rejects with an exception.
		ModelManager.INSTANCE.removePropertyChangeListener("model", this);
		super.dispose();
	}

	@Override
	public void createPartControl(Composite owner) {

		// The JVM language property chooses the logo: exactly "en" gives one image, every other
		// language the second one.
		String locale = System.getProperty("user.language");
		// The scrolled composite stretches content horizontally only, so vertical overflow scrolls
		// once the window is shorter than the minimum size set at the end.
		ScrolledComposite sc = new ScrolledComposite(owner, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);

		Composite scroll = new Composite(sc, SWT.NONE);
		FillLayout fl_scroll = new FillLayout();
		fl_scroll.type = SWT.VERTICAL;
		scroll.setLayout(fl_scroll);

		Composite parent = new Composite(scroll, SWT.NONE);
		// Two columns: each row is a label followed by its value field, and spacers or span-2
		// controls keep that pairing aligned.
		GridLayout gl = new GridLayout(2, false);
		gl.horizontalSpacing = 10;
		parent.setLayout(gl);

		Label label7 = new Label(parent, SWT.NONE);
		label7.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
		label7.setAlignment(SWT.CENTER);
		if (locale.equals("en")) {
			label7.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/logo/ADGT_logo_for DTU software.png"));
		} else {
			label7.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/logo/logo.png"));
		}

		Label label8 = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label8 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_label8.widthHint = 350;
		label8.setLayoutData(gd_label8);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 2, 1));
		// Three columns, so the six buttons wrap into two rows of three.
		composite.setLayout(new GridLayout(3, false));

		Button buttonRead = new Button(composite, SWT.NONE);
		buttonRead.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// Delegates to read(), which only issues the controller command; the fields change
				// later through propertyChange.
				DeviceInfoView.this.read();
			}
		});
		
		buttonRead.setToolTipText(Messages.DeviceInfoView_0);
		buttonRead.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		buttonRead.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/sticker/down_arrow.png"));

		Button buttonWrite = new Button(composite, SWT.NONE);
		buttonWrite.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				DeviceInfoView.this.write();
			}
		});
		buttonWrite.setToolTipText(Messages.DeviceInfoView_1);
		buttonWrite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		buttonWrite.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/sticker/up_arrow.png"));

		Button buttonService = new Button(composite, SWT.NONE);
		buttonService.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				// The service dialog is parented to the active workbench window's shell, so it
				// stays modal to the main window.
				ServiceDialog dialog = new ServiceDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
				dialog.open();
			}
		});
		buttonService.setToolTipText(Messages.DeviceInfoView_2);
		buttonService.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/sticker/tool.png"));

		Button buttonOpen = new Button(composite, SWT.NONE);
		buttonOpen.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				FileDialog dialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OPEN);
				dialog.setText(Messages.DeviceInfoView_3);
				dialog.setFilterExtensions(new String[]{ "*.json", "*.*" });
				dialog.setFilterNames(new String[]{ "*.json File", "All Files" });
				String filename = dialog.open();
				// dialog.open returns null when the user cancels, and that case is skipped.
				if (filename != null && !filename.equals("")) {
					try {
						// Loading replaces the model contents; the notify call that follows is
						// what makes this view and any other "model" listener redraw. The source
						// passed here is the anonymous SelectionAdapter, not the view.
						ModelManager.INSTANCE.load(filename);
						ModelManager.INSTANCE.notifyListeners(this, "model");

						LOG.info(Messages.DeviceInfoView_5);

					} catch (JsonParseException e1) {
						LOG.error("ERROR", e1);
					} catch (JsonMappingException e1) {
						LOG.error("ERROR", e1);
					} catch (IOException e1) {
						LOG.error("ERROR", e1);
					}
				}
			}
		});
		buttonOpen.setToolTipText(Messages.DeviceInfoView_6);
		buttonOpen.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/sticker/folder.png"));

		Button buttonSave = new Button(composite, SWT.NONE);
		buttonSave.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				FileDialog dialog = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.SAVE);
				dialog.setText(Messages.DeviceInfoView_7);
				dialog.setFilterExtensions(new String[]{ "*.json", "*.*" });
				dialog.setFilterNames(new String[]{ "*.json File", "All Files" });
				String filename = dialog.open();
				if (filename != null && !filename.equals("")) {
					try {
						// Saves the model as it is held in memory; nothing is read from the device
						// first.
						ModelManager.INSTANCE.save(filename);
						LOG.info(Messages.DeviceInfoView_8);

					} catch (JsonGenerationException e1) {
						LOG.error("ERROR", e1);
					} catch (JsonMappingException e1) {
						LOG.error("ERROR", e1);
					} catch (IOException e1) {
						LOG.error("ERROR", e1);
					}
				}
			}
		});
		buttonSave.setToolTipText(Messages.DeviceInfoView_9);
		buttonSave.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/sticker/hard_disk.png"));

		Button buttonPreferences = new Button(composite, SWT.NONE);
		buttonPreferences.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				DeviceInfoView.this.preferences();
			}
		});
		buttonPreferences.setToolTipText(Messages.DeviceInfoView_10);
		buttonPreferences.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		buttonPreferences.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/sticker/process.png"));

		Label label4 = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		label4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		Label label = new Label(parent, SWT.NONE);
		label.setText(Messages.DeviceInfoView_label_text);

		// Read-only field for the hardware name. SWT.FILL with grab lets it take the remaining
		// width of the second column.
		text = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		text.setText("");
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// SWT.DEFAULT leaves the minimum width to the control's own computed size.
		gd_text.minimumWidth = SWT.DEFAULT;
		text.setLayoutData(gd_text);

		Label labelTime = new Label(parent, SWT.NONE);
		labelTime.setToolTipText(Messages.DeviceInfoView_17);
		labelTime.setText(Messages.DeviceInfoView_18);

		textTime = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textTime.setText("");
		textTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Label lblDst = new Label(parent, SWT.NONE);
		lblDst.setText(Messages.DeviceInfoView_lblDst_text);
		
		// Created without READ_ONLY and then set non-editable, which has the same effect for the
		// user.
		textDSTShift = new Text(parent, SWT.BORDER);
		textDSTShift.setEditable(false);
		textDSTShift.setText("");
		textDSTShift.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label labelGSMTime = new Label(parent, SWT.NONE);
		labelGSMTime.setToolTipText(Messages.DeviceInfoView_17);
		labelGSMTime.setText(Messages.DeviceInfoView_4);

		textTimeGSM = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textTimeGSM.setText("");
		textTimeGSM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label labelOnGSM = new Label(parent, SWT.NONE);
		labelOnGSM.setToolTipText(Messages.DeviceInfoView_lblGsm_toolTipText);
		// The same message serves as both tooltip and label text; several rows below follow this
		// pattern.
		labelOnGSM.setText(Messages.DeviceInfoView_lblGsm_toolTipText);

		textOnGSM = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textOnGSM.setText("");
		textOnGSM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblImeiGsm = new Label(parent, SWT.NONE);
		lblImeiGsm.setToolTipText(Messages.DeviceInfoView_11);
		lblImeiGsm.setText(Messages.DeviceInfoView_12);

		textIMEI = new Text(parent, SWT.BORDER);
		textIMEI.setEditable(false);
		textIMEI.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblSIMState = new Label(parent, SWT.NONE);
		lblSIMState.setToolTipText(Messages.DeviceInfoView_30);
		lblSIMState.setText(Messages.DeviceInfoView_30);

		textSIM = new Text(parent, SWT.BORDER);
		textSIM.setEditable(false);
		textSIM.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblCcid = new Label(parent, SWT.NONE);
		lblCcid.setToolTipText(Messages.DeviceInfoView_19);
		lblCcid.setText(Messages.DeviceInfoView_20);

		textCCID = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textCCID.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblImsi = new Label(parent, SWT.NONE);
		lblImsi.setToolTipText(Messages.DeviceInfoView_21);
		lblImsi.setText(Messages.DeviceInfoView_22);

		textIMSI = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textIMSI.setEditable(false);
		textIMSI.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblRegNet = new Label(parent, SWT.NONE);
		lblRegNet.setToolTipText(Messages.DeviceInfoView_35);
		lblRegNet.setText(Messages.DeviceInfoView_35);

		textRegNet = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textRegNet.setEditable(false);
		textRegNet.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label labelOperator = new Label(parent, SWT.NONE);
		labelOperator.setToolTipText(Messages.DeviceInfoView_13);
		labelOperator.setText(Messages.DeviceInfoView_14);

		textOperator = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textOperator.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label labelSignalQuality = new Label(parent, SWT.NONE);
		labelSignalQuality.setToolTipText(Messages.DeviceInfoView_15);
		labelSignalQuality.setText(Messages.DeviceInfoView_16);

		textQuality = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textQuality.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbGPRS = new Label(parent, SWT.NONE);
		lbGPRS.setToolTipText(Messages.DeviceInfoView_42);
		lbGPRS.setText(Messages.DeviceInfoView_42);

		textGPRS = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textGPRS.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblTCP = new Label(parent, SWT.NONE);
		lblTCP.setToolTipText(Messages.DeviceInfoView_45);
		lblTCP.setText(Messages.DeviceInfoView_45);

		textTCP = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textTCP.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbTransparent = new Label(parent, SWT.NONE);
		lbTransparent.setToolTipText(Messages.DeviceInfoView_label_3_text);
		lbTransparent.setText(Messages.DeviceInfoView_label_3_text);

		textTransparent = new Text(parent, SWT.BORDER | SWT.READ_ONLY);
		textTransparent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lbGsmPower = new Label(parent, SWT.NONE);
		lbGsmPower.setToolTipText(Messages.DeviceInfoView_29);
		lbGsmPower.setText(Messages.DeviceInfoView_29);

		textPWR = new Text(parent, SWT.BORDER);
		textPWR.setEditable(false);
		textPWR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblGsmEng = new Label(parent, SWT.NONE);
		lblGsmEng.setToolTipText(Messages.DeviceInfoView_23);
		lblGsmEng.setText(Messages.DeviceInfoView_24);

		textENG = new Text(parent, SWT.BORDER);
		textENG.setEditable(false);
		textENG.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblMicrocontroller = new Label(parent, SWT.NONE);
		lblMicrocontroller.setToolTipText(Messages.DeviceInfoView_25);
		lblMicrocontroller.setText(Messages.DeviceInfoView_26);

		textMcFw = new Text(parent, SWT.BORDER);
		textMcFw.setEditable(false);
		textMcFw.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Two empty labels fill one blank grid row, so the info link composite that spans both
		// columns starts on its own line.
		new Label(parent, SWT.NONE);

		new Label(parent, SWT.NONE);

		Composite composite_1 = new Composite(parent, SWT.NONE);
		composite_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
		composite_1.setLayout(new RowLayout(SWT.HORIZONTAL));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setImage(ResourceManager.getPluginImage("rcp.dtuconfiguration", "icons/sticker/16x16/info.png"));

		Link link = new Link(composite_1, SWT.NONE);
		link.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				AboutDialog aboutDialog = new AboutDialog(Display.getDefault().getActiveShell());
				aboutDialog.open();
			}
		});
		link.setText(Messages.DeviceInfoView_32);

		// The content composite's size is taken from the grid's preferred size at this point.
		scroll.setSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// Another blank row is appended below the info link.
		new Label(parent, SWT.NONE);
		
		new Label(parent, SWT.NONE);

		sc.setContent(scroll);
		// Minimum size is computed after every child has been added, so the scrollbars cover the
		// whole grid including the trailing blank row.
		sc.setMinSize(parent.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// Registering and then notifying at once fills the fields from whatever the model already
		// holds, without waiting for a read or load.
		ModelManager.INSTANCE.addPropertyChangeListener("model", this);
		ModelManager.INSTANCE.notifyListeners(this, "model");

	}

	/**
	 * @brief After click Button read
	 * 
	 */
	private void read() {

		// Sends the read-all request through the singleton controller; the view gets updated
		// values only when the model notifies "model" listeners.
		Controller.INSTANCE.readAllParametersCommand();
	}

	/**
	 * @brief After click Button write
	 * 
	 */
	private void write() {

		// Set when at least one parameter is both marked changed and flagged as needing a reboot;
		// the loop stops at the first such parameter.
		boolean rebootMustHave = false;
		// The scan is done before writeAllParametersCommand is called, using the changed markers
		// as they stand when the button is pressed.
		for (Parameter parameter : ModelManager.INSTANCE.getModel().getParameters().values()) {
			if (parameter.isChanged() && parameter.isRebootMustHave()) {
				rebootMustHave = true;
				break;
			}
		}

		Controller.INSTANCE.writeAllParametersCommand();

		// If REBOOT MUST HAVE parameters were changed you'll be asked allow REBOOT
		// action or not
		if (rebootMustHave) {
			// Question dialog with two buttons; button index 0 (DeviceInfoView_47) is the default,
			// and only that choice sends the reboot command.
			MessageDialog dialog = new MessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), Messages.DeviceInfoView_27, null,
					Messages.DeviceInfoView_28, MessageDialog.QUESTION, new String[]{ Messages.DeviceInfoView_47, Messages.DeviceInfoView_48 }, 0);
			int result = dialog.open();
			if (result == 0) {
				Controller.INSTANCE.rebootCommand();
			}
		}
	}

	private void preferences() {
		// Uses the workbench's own preference manager, so the dialog shows the preference pages
		// registered with the workbench.
		PreferenceManager preferenceManager = PlatformUI.getWorkbench().getPreferenceManager();
		MyPreferenceDialog dialog = new MyPreferenceDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), preferenceManager);
		// create() builds the dialog's controls before open() shows it and blocks until it is
		// closed.
		dialog.create();
		dialog.open();
	}

	/**
	 * No control is asked to take focus when the view is activated.
	 */
	@Override
	public void setFocus() {

	}

	/**
	 * @brief Update values in all text fields
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {

		// syncExec runs the update on the SWT UI thread and blocks the notifying thread until it
		// finishes; when called from the UI thread itself, as at the end of createPartControl, it
		// runs directly.
		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {

				// --- Microcontroller ----------
				Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.FIRMWARE_VERSION);
				// Pattern used by most blocks below: a missing parameter or null value leaves the
				// field's previous text.
				if (param != null) {
					String value = param.getValue();
					if (value != null) {
						textMcFw.setText(value);
					}
				}
				
				// Hardware name is set on every notification, without a null check.
				text.setText(ModelManager.INSTANCE.getHardwareName());

				// --- IMEI GSM --------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MODEM_IMEI);
				if (param != null) {
					String value = param.getValue();
					if (value != null) {
						textIMEI.setText(value);
					}
				}
				// --- CCID -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MODEM_CCID);
				if (param != null) {
					String value = param.getValue();
					if (value != null) {
						textCCID.setText(value);
					}
				}
				// --- IMSI -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MODEM_IMSI);
				if (param != null) {
					String value = param.getValue();
					if (value != null) {
						textIMSI.setText(value);
					}
				}
				// --- Time DTU -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME);
				if (param != null) {
					String value = param.getValue();
					// Value must be a decimal count of seconds since the epoch; an empty string is
					// skipped.
					if (value != null && !value.equals("")) {
						// Time zone offset in hours, GMT if not available.
						int tzOffset = 0;
						Parameter tzParam = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME_ZONE);
						if(tzParam != null && tzParam.getValue() != null && tzParam.getValue().isEmpty()==false) {
							// The time-zone parameter must be a decimal integer such as "3" or
							// "-5".
							tzOffset = Integer.parseInt(tzParam.getValue());
						}
						// Builds a fixed-offset GMT zone; for example tzOffset 3 makes the Z
						// pattern print "+0300".
						TimeZone tz = TimeZone.getTimeZone(ZoneId.ofOffset("GMT", ZoneOffset.ofHours(tzOffset)));
						// Multiplying by 1000L widens to long before the multiply, so values near
						// the int limit do not overflow when converted to milliseconds.
						Date time = new Date(Integer.parseInt(value) * 1000L);
						// Example: value "0" with offset 3 formats as "01-01-1970 03:00:00 +0300".
						SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss Z");
						dt.setTimeZone(tz);
						textTime.setText(dt.format(time));
					}
				}
				// --- DST shift -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.DST_DELTA);
				// The raw value is shown unchanged, and an empty string shows as an empty field.
				if(param != null && (param.getValue() !=null)) {
					textDSTShift.setText(param.getValue());
				}
				else {
					// Falls back to "-" so a stale shift is not left showing when the model no
					// longer has the parameter.
					textDSTShift.setText("-");
				}

				// --- Operator -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MODEM_OPERATOR);
				if (param != null) {
					String value = param.getValue();
					if (value != null) {
						textOperator.setText(value);
					}
				}
				// --- Communication quality -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MODEM_SIGNAL);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						if (!value.isEmpty()) {
							// The raw level is scaled by 100 so that the later integer division by
							// 30 keeps whole-percent precision.
							int quality = Integer.parseInt(param.getValue()) * 100;
							// 31 is treated like 30, so both show 100%.
							if (quality == 3100) {
								quality = 3000;
							}
							// Any level above 31 becomes 0%; for example raw 15 gives 1500/30 =
							// 50%, raw 31 gives 3000/30 = 100%, raw 40 gives 0%.
							if (quality > 3000) {
								quality = 0;
							}
							value = Integer.toString(quality / 30);
						}
						// A percent sign is appended to the computed whole number.
						textQuality.setText(value + "%");
					}
				}
				// --- Time GSM -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME_ON_GSM);
				if (param != null) {
					String value = param.getValue();
					if (value != null) {
						textTimeGSM.setText(value);
					}
				}
				// --- GSM power -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.BAT_POWER);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						// Integer division drops the last two digits before scaling, so 3742
						// becomes 37 and then 3.7.
						int ival = Integer.parseInt(value) / 100;
						double d = ival;
						d = d / 10;
						// String.format uses the default locale, so the decimal separator may be a
						// comma.
						textPWR.setText(String.format("%.1f", d));
					}
				}
				// --- GSM engine -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.REQUEST_ENERGY);
				if (param != null) {
					String value = param.getValue();
					if (value != null) {
						textENG.setText(value);
					}
				}
				// --- GSM Registered -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.POWER_GSM);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						// Zero selects DeviceInfoView_34; any other integer selects
						// DeviceInfoView_33.
						int ival = Integer.parseInt(value);
						if (ival == 0) {
							textOnGSM.setText(Messages.DeviceInfoView_34);
						} else {
							textOnGSM.setText(Messages.DeviceInfoView_33);
						}
					}
				}
				// --- SIM state -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.SIM_STATE);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						int ival = Integer.parseInt(value);
						// Codes 0 to 3 map to DeviceInfoView_36 to _39 in order; any other code
						// clears the field.
						switch (ival) {
						case 0:
							textSIM.setText(Messages.DeviceInfoView_36);
							break;
						case 1:
							textSIM.setText(Messages.DeviceInfoView_37);
							break;
						case 2:
							textSIM.setText(Messages.DeviceInfoView_38);
							break;
						case 3:
							textSIM.setText(Messages.DeviceInfoView_39);
							break;
						default:
							textSIM.setText("");
							break;
						}
					}
				}
				// --- Net state -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.NETWORK_REG);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						// Zero maps to DeviceInfoView_40; every other value maps to
						// DeviceInfoView_41.
						int ival = Integer.parseInt(value);
						if (ival == 0) {
							textRegNet.setText(Messages.DeviceInfoView_40);
						} else {
							textRegNet.setText(Messages.DeviceInfoView_41);
						}
					}
				}
				// --- GPRS Connected -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.GPRS_CONNECT);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						// GPRS, TCP and transparent mode share DeviceInfoView_43 for 0 and
						// DeviceInfoView_44 for their connected state.
						int ival = Integer.parseInt(value);
						if (ival == 0) {
							textGPRS.setText(Messages.DeviceInfoView_43);
						} else {
							textGPRS.setText(Messages.DeviceInfoView_44);
						}
					}
				}
				// --- TCP Connected -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TCP_CONNECT);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						int ival = Integer.parseInt(value);
						if (ival == 0) {
							textTCP.setText(Messages.DeviceInfoView_43);
						} else {
							textTCP.setText(Messages.DeviceInfoView_44);
						}
					}
				}
				// --- Transparent mode -------------------
				param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TRANSPARENT_CONNECT);
				if (param != null) {
					String value = param.getValue();
					if (value != null && !value.equals("")) {
						int ival = Integer.parseInt(value);
						// Three states: 0 is _43, 1 is the extra state _46, 2 is _44; any other
						// code clears the field.
						switch (ival) {
						case 0:
							textTransparent.setText(Messages.DeviceInfoView_43);
							break;
						case 1:
							textTransparent.setText(Messages.DeviceInfoView_46);
							break;
						case 2:
							textTransparent.setText(Messages.DeviceInfoView_44);
							break;
						default:
							textTransparent.setText("");
							break;
						}
					}
				}
			}
		});
	}
}
