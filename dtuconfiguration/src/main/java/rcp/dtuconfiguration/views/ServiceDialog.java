/*
 * Builds a modal service dialog that sends maintenance commands to a device through
 * Controller.INSTANCE. The commands are a key command, reboot, factory defaults, setting and
 * reading the time, resetting energy, clearing the archive, a modem baud rate and a firmware
 * upload. Commands that change device state first ask for confirmation with the same OK/Cancel
 * box, while the two time buttons act at once. The firmware upload gives FirmwareUpdateData a
 * ProgressBarCallback, which later moves the progress bar, writes the result label and re-enables
 * the start button on the UI thread. Closing the dialog disposes its form toolkit.
 */
package rcp.dtuconfiguration.views;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtuconfiguration.controller.Controller;
import rcp.dtuconfiguration.controller.FirmwareUpdateAlgorithms;
import rcp.dtuconfiguration.controller.FirmwareUpdateData;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;

public class ServiceDialog extends Dialog {

	static final Logger LOG = LoggerFactory.getLogger(ServiceDialog.class.getName());

	private Text textFirmwareFile;
	/**
	 * These fields are public and shared with ProgressBarCallback, which updates them through
	 * syncExec.
	 */
	public Button buttonFirmwareStart;
	public ProgressBar progressBar;
	public Label lblResult;
	private Text text;
	/**
	 * Only used to style the read-time button, and disposed in close.
	 */
	private final FormToolkit formToolkit = new FormToolkit(Display.getDefault());
	private Combo combo;


	/**
	 * Create the dialog
	 * 
	 * @param parentShell
	 */
	public ServiceDialog(Shell parentShell) {
		super(parentShell);
		// Adds a title bar, resizing and maximizing to the base dialog style, and blocks input to
		// the rest of the application while the dialog is open.
		setShellStyle(getShellStyle() | SWT.TITLE | SWT.RESIZE | SWT.MAX | SWT.APPLICATION_MODAL);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		// Set the title and minimum size of the dialog
		newShell.setMinimumSize(1200, 750);
		newShell.setText(Messages.DeviceInfoView_2);
	}

	/**
	 * Create contents of the dialog
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		final Composite container = (Composite) super.createDialogArea(parent);
		// The grid has three columns. Row one holds the key group, an empty spacer cell and the
		// device-command group, which spans two rows and so also takes the third column of row
		// two. The baud-rate group fills the first two columns of row two, and the firmware group
		// spans all three columns of row three.
		container.setLayout(new GridLayout(3, false));

		final Group group_1 = new Group(container, SWT.NONE);
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		group_1.setText(Messages.ServiceDialog_group_1_text);
		group_1.setLayout(new GridLayout(2, false));

		final Label label = new Label(group_1, SWT.NONE);
		label.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		label.setText(Messages.ServiceDialog_label_text);

		text = new Text(group_1, SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// In the two-column grid, these three blank cells push button_1 into the second column of
		// the third row, under the text field.
		new Label(group_1, SWT.NONE);
		new Label(group_1, SWT.NONE);
		new Label(group_1, SWT.NONE);

		final Button button_1 = new Button(group_1, SWT.NONE);
		button_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				MessageBox dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL);
				dialog.setText(Messages.ServiceDialog_21);
				dialog.setMessage(Messages.ServiceDialog_22);
				int result = dialog.open();
				// The confirmation comes before the length check, so a key that is not exactly 16
				// characters is refused only after the user has confirmed. For example, 15
				// characters shows the error box and sends nothing.
				if(result == SWT.OK){
					if(text.getText().length() == 16){
						Controller.INSTANCE.setKeyCmd(text.getText());
					}else{
						dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK);
						dialog.setText(Messages.ServiceDialog_15);
						dialog.setMessage(Messages.ServiceDialog_16);
						dialog.open();				
					}
				}
			}
		});
		button_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		button_1.setText(Messages.ServiceDialog_button_1_text);
		new Label(container, SWT.NONE);

		Group group = new Group(container, SWT.NONE);
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 2));
		group.setText(Messages.ServiceDialog_6);
		group.setLayout(new GridLayout(1, false));

		final Button buttonDeviceReboot = new Button(group, SWT.NONE);
		buttonDeviceReboot.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				MessageBox dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL);
				dialog.setText(Messages.ServiceDialog_21);
				dialog.setMessage(Messages.ServiceDialog_22);
				int result = dialog.open();
				if(result == SWT.OK){
					Controller.INSTANCE.rebootCommand();
				}
			}
		});
		buttonDeviceReboot.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		buttonDeviceReboot.setText(Messages.ServiceDialog_7);

		final Button buttonDeviceDefaults = new Button(group, SWT.NONE);
		buttonDeviceDefaults.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				MessageBox dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL);
				dialog.setText(Messages.ServiceDialog_21);
				dialog.setMessage(Messages.ServiceDialog_22);
				int result = dialog.open();

				// One confirmed action sends the defaults command and then a reboot, in that
				// order.
				if(result == SWT.OK){
					Controller.INSTANCE.defaultsCommand();
					Controller.INSTANCE.rebootCommand();
				}
			}
		});
		buttonDeviceDefaults.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		buttonDeviceDefaults.setText(Messages.ServiceDialog_8);
		
		
		final Button buttonSetTime = new Button(group, SWT.NONE);
		buttonSetTime.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Setting and reading the time go straight to the controller with no confirmation.
				Controller.INSTANCE.setTimeCommand();
			}
		});
		buttonSetTime.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		buttonSetTime.setText(Messages.ServiceDialog_9);
		
		final Button btnNewButton = new Button(group, SWT.NONE);
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				Controller.INSTANCE.readTimeCommand();
			}
		});
		btnNewButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		formToolkit.adapt(btnNewButton, true, true);
		btnNewButton.setText(Messages.ServiceDialog_20);
		
		final Button buttonDeviceResetEnergy = new Button(group, SWT.NONE);
		buttonDeviceResetEnergy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				MessageBox dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL);
				dialog.setText(Messages.ServiceDialog_21);
				dialog.setMessage(Messages.ServiceDialog_22);
				int result = dialog.open();
				if(result == SWT.OK){
					Controller.INSTANCE.resetEnergyCommand();
				}
			}
		});
		buttonDeviceResetEnergy.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		buttonDeviceResetEnergy.setText(Messages.ServiceDialog_0);
		
		final Button buttonDeviceClearArchive = new Button(group, SWT.NONE);
		buttonDeviceClearArchive.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				MessageBox dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK | SWT.CANCEL);
				dialog.setText(Messages.ServiceDialog_21);
				dialog.setMessage(Messages.ServiceDialog_22);
				int result = dialog.open();
				if(result == SWT.OK){
					Controller.INSTANCE.clearArchiveCommand();
				}
			}
		});
		buttonDeviceClearArchive.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		buttonDeviceClearArchive.setText(Messages.ServiceDialog_1);

		final Group group_4 = new Group(container, SWT.NONE);
		group_4.setLayout(new GridLayout(3, false));
		GridData gd_group_4 = new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1);
		gd_group_4.widthHint = 284;
		group_4.setLayoutData(gd_group_4);
		group_4.setText(Messages.ServiceDialog_group_4_text_1);

		Label label_3 = new Label(group_4, SWT.NONE);
		label_3.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		label_3.setText(Messages.ServiceDialog_label_1_text);

		// The combo is read-only, so its text is always one of the listed rates and cannot be
		// typed.
		combo = new Combo(group_4, SWT.READ_ONLY
                );
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 225;
		combo.setLayoutData(gd_combo);
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Picking a rate only stores it in the MODEM_MODE parameter. The device command
				// itself comes from button_4.
				final Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MODEM_MODE);
				if( (param != null) && (combo != null) ){
					param.setValue(combo.getText());
				}
			}
		});
		combo.setItems(new String[] {"600", "1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"});
		// Index 4 preselects 9600.
		combo.select(4);
		
		final Button button_4 = new Button(group_4, SWT.NONE);
		button_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Parses the chosen rate and sends it only if it lies between 600 and 115200.
				// Every listed item passes this check; for example, 9600 is sent.
				int baude = Integer.valueOf(combo.getText());
				if(baude >= 600 && baude <= 115200 ){
					Controller.INSTANCE.setModemMode(baude);
				}else{
					MessageBox dialog = new MessageBox(getShell(), SWT.ICON_QUESTION | SWT.OK);
					dialog.setText(Messages.ServiceDialog_17);
					dialog.setMessage(Messages.ServiceDialog_18);
					dialog.open();				
				}
			}
		});
		GridData gd_button_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_button_4.widthHint = 100;
		button_4.setLayoutData(gd_button_4);
		button_4.setText(Messages.ServiceDialog_button_4_text);

		final Group group_2 = new Group(container, SWT.NONE);
		group_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		group_2.setText(Messages.ServiceDialog_10);
		group_2.setLayout(new GridLayout(3, false));

		final Label label_5 = new Label(group_2, SWT.NONE);
		label_5.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		label_5.setText(Messages.ServiceDialog_11);

		textFirmwareFile = new Text(group_2, SWT.BORDER);
		GridData gd_textFirmwareFile = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_textFirmwareFile.widthHint = 100;
		textFirmwareFile.setLayoutData(gd_textFirmwareFile);

		final Button buttonFirmwareOpen = new Button(group_2, SWT.NONE);
		buttonFirmwareOpen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
				// Filters and names pair by index: the first filter shows .crt files and the
				// second shows all files.
				dialog.setFilterExtensions(new String[] {"*.crt", "*.*"});
				dialog.setFilterNames(new String[] {"*.crt Firmware Encrypted File", "All Files"});
				final String fileSelected = dialog.open();
				// A cancelled file dialog returns null and leaves the path field as it was.
				if(fileSelected != null)
					textFirmwareFile.setText(fileSelected);
			}
		});
		buttonFirmwareOpen.setText(Messages.ServiceDialog_12);

		progressBar = new ProgressBar(group_2, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblResult = new Label(group_2, SWT.NONE);
		lblResult.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		final Composite composite = new Composite(group_2, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 3, 1));

		buttonFirmwareStart = new Button(composite, SWT.NONE);
		buttonFirmwareStart.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent event) {
				// An empty path does nothing, and a path to a missing file is only reported in the
				// result label. In both cases the button stays enabled.
				if(textFirmwareFile.getText().equals(""))
					return;
				File file = new File(textFirmwareFile.getText());
				if(!file.exists()){
					lblResult.setText(Messages.ServiceDialog_13);
					return;
				}
				// Only ProgressBarCallback.updateComplete re-enables this button once an upload is
				// queued, which prevents a second upload from starting while one is running.
				buttonFirmwareStart.setEnabled(false);
				lblResult.setText("");
				progressBar.setSelection(0);

				// Builds the upload request from the progress callback, the STM_CRYPT type, the
				// file name and the data produced by
				// FirmwareUpdateAlgorithms.processFirmwareUpdateData.
				final FirmwareUpdateData wizardData = new FirmwareUpdateData();
				wizardData.setProgressBar(new ProgressBarCallback());
				wizardData.setType(FirmwareUpdateData.TYPE.STM_CRYPT);
				wizardData.setFilename(textFirmwareFile.getText());
				try {
					wizardData.setData(FirmwareUpdateAlgorithms.processFirmwareUpdateData(textFirmwareFile.getText()));
				} catch (Exception e) {
					// A file that cannot be read is neither sent nor followed by a reboot.
					LOG.error("Firmware update error: {}", e);
					buttonFirmwareStart.setEnabled(true);
					return;
				}
				// The firmware command is passed to the controller before the reboot command.
				Controller.INSTANCE.firmwareUpdateCommand(wizardData);
				Controller.INSTANCE.rebootCommand();
			}
		});
		buttonFirmwareStart.setText(Messages.ServiceDialog_14);
		return container;
	}

	/**
	 * Receives progress for the upload started by buttonFirmwareStart. Each method runs its work
	 * on the UI thread and does nothing once the progress bar is gone, so calls that arrive after
	 * the dialog has closed are dropped.
	 */
	public class ProgressBarCallback {

		public void updateProgress(final int value) {

			// Needed because this is called from outside the UI thread
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					if (progressBar == null) return;
					if (progressBar.isDisposed()) return;

					// With the bar's default 0 to 100 range, a value of 42 fills it to 42 and
					// shows "42% done".
					progressBar.setSelection(value);
					lblResult.setText(Integer.toString(value) + "% done");

				}
			});

		}

		public void updateComplete() {

			// Needed because this is called from outside the UI thread
			Display.getDefault().syncExec(new Runnable() {
				@Override
				public void run() {
					if (progressBar == null) return;
					if (progressBar.isDisposed()) return;

					// Re-enabling the button here is what allows the next upload.
					buttonFirmwareStart.setEnabled(true);
					lblResult.setText("success");
				}
			});

		}

	}

	/**
	 * Create contents of the button bar
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(final Composite parent) {
		// The button bar gets only an OK button with its own label, and no Cancel button.
		createButton(parent, IDialogConstants.OK_ID, Messages.ServiceDialog_19, true);
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		// The initial size is wider than the 1200 by 750 minimum set in configureShell, and its
		// height is one pixel above that minimum.
		return new Point(1405, 751);
	}

	@Override
	public boolean close() {
		// The toolkit was created with the dialog object rather than its shell, so it is disposed
		// here before the base close runs.
		formToolkit.dispose();
		return super.close();
	}
}
