/*
 * Singleton controller that drives one device over a serial link and keeps the shared parameter
 * model in step with it. Public command methods only queue a Command; the work thread takes them
 * one at a time and runs the matching private routine, which reads or writes parameters through
 * exchangeParameter as protocol-version-2 frames. A watchdog thread opens the port, optionally
 * searching every port for the device, pings the device time to maintain connectionOk, and
 * reconnects after a failed ping or a preference change. Long operations pause it through the
 * orderStopWatchdogThread/stopWatchdogThread handshake, and transportLocker keeps each send or
 * request/reply exchange whole among threads. start() must run before any command can execute, and
 * stop() ends the threads before it closes the port.
 */
package rcp.dtuconfiguration.controller;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.ArrayUtils;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rcp.dtuconfiguration.Activator;
import rcp.dtuconfiguration.serial.ByteMessage;
import rcp.dtuconfiguration.serial.ITransport;
import rcp.dtuconfiguration.serial.SerialParameters;
import rcp.dtuconfiguration.serial.SerialTransport;
import rcp.dtuconfiguration.serial.SerialTransportUtils;
import rcp.dtuconfiguration.wizard.PasswordWizard;
import rcp.dtumodel.model.ICommandKey;
import rcp.dtumodel.model.IErrorCode;
import rcp.dtumodel.model.ModelManager;
import rcp.dtumodel.model.Parameter;
import rcp.dtumodel.model.ParameterFactory;
import rcp.dtuprotocol.ProtocolMessage;
import rcp.dtuprotocol.ProtocolMessageCoder;
import rcp.utils.arrays.ArraysConvert;

@SuppressWarnings("restriction")
public enum Controller {
    /**
     * The enum's single constant is the process-wide controller; the nested threads and other code
     * reach it through INSTANCE.
     */
    INSTANCE;

    final static Logger LOG = LoggerFactory.getLogger(Controller.class.getName());

    /**
     * Thread references are replaced on each start() and kept so that stop() can join them.
     */
    private Thread workThread;
    private Thread monitoringThread;
    private Thread watchdogThread;
    /**
     * Polled by all three thread loops; cleared by start() before the threads are created, so that
     * new threads do not exit at once.
     */
    private volatile boolean terminated = false;
    /**
     * Raised by interrupt() and read through isInterrupt(), for example between certificate
     * chunks; every newly queued command clears it.
     */
    private volatile boolean interrupted = false;
    /**
     * Set by preferencesListener and consumed by the watchdog, which reconnects with the new
     * settings.
     */
    private volatile boolean preferencesChanged = false;
    /**
     * Set true only by a successful watchdog ping; a failed ping or a reboot sets it false, and
     * the watchdog then reconnects on each cycle until a ping succeeds.
     */
    private volatile boolean connectionOk = false;
    /**
     * Acknowledgement written by the watchdog: while it is true, the watchdog neither pings nor
     * reconnects. The operation that requested the pause clears it in a finally block.
     */
    private volatile boolean stopWatchdogThread;
    /**
     * Pause request written by pauseWatchdog() and turned into the acknowledgement by the watchdog
     * at its next check.
     */
    private volatile boolean orderStopWatchdogThread;
    /**
     * True from the first NOAUTH reply until the password wizard closes; it blocks a second dialog
     * and also suspends the watchdog.
     */
    private volatile boolean passwordDialogOpened;
    /**
     * May stay null; the monitoring thread then drops debug frames instead of printing them.
     */
    private MessageConsoleStream debugMessageStream;

    /**
     * Unbounded queue (capacity Integer.MAX_VALUE), so offer() fails only when that many commands
     * are already waiting.
     */
    private LinkedBlockingQueue<Command> commandsQueue = new LinkedBlockingQueue<Command>();
    /**
     * Created by start(); before that it is null, which is why every transport user checks for
     * null first.
     */
    private ITransport transport;
    /**
     * Held for each send, or send followed by reads of the reply, so that the watchdog ping and
     * work-thread exchanges cannot interleave frames or take each other's replies.
     */
    private Object transportLocker = new Object();
    /**
     * Runs the firmware transfer itself; this class only pauses the watchdog around it.
     */
    private FirmwareUpdateController firmwareController = new FirmwareUpdateController();

    public void setDebugMessageStream(MessageConsoleStream debugMessageStream) {
        this.debugMessageStream = debugMessageStream;
    }

    /**
     * Writes one line to the named Eclipse console, creating and registering that console first if
     * none has the name.
     */
    public void writeConsole(String name, String text) {
        MessageConsole myConsole = findConsole(name);
        // A new stream is created on every call and closed once the text is written.
        MessageConsoleStream out = myConsole.newMessageStream();
        out.println(text);
        try {
            // Closing the stream releases it; a failure is only logged, because the text has
            // already been handed to the console.
            out.close();
        } catch (IOException e) {
            LOG.error("Error: {}", e);
        }
    }

    /**
     * Linear scan by name that returns the first console whose name matches, cast to
     * MessageConsole.
     */
    private MessageConsole findConsole(String name) {
        ConsolePlugin plugin = ConsolePlugin.getDefault();
        IConsoleManager conMan = plugin.getConsoleManager();
        IConsole[] existing = conMan.getConsoles();
        for (int i = 0; i < existing.length; i++)
            if (name.equals(existing[i].getName())) {
                return (MessageConsole) existing[i];
            }
        //no console found, so create a new one
        MessageConsole myConsole = new MessageConsole(name, null);
        // Registering the console with the manager is what makes it appear in the console view.
        conMan.addConsoles(new IConsole[] { myConsole });
        return myConsole;
    }

    /**
     * Any preference change makes the watchdog reconnect on its next cycle. The store keeps one
     * listener however often start() adds it.
     */
    private final IPropertyChangeListener preferencesListener = new IPropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            preferencesChanged = true;
        }
    };

    private void listenPreferences() {
        Activator.getDefault().getPreferenceStore().addPropertyChangeListener(preferencesListener);
    }

    /**
     * Each call builds a new transport and three new threads; it does not check whether earlier
     * threads are still running.
     */
    public void start() {
        terminated = false;

        // The transport splits incoming bytes into frames using the protocol coder's start and end
        // delimiters, so it must agree with ProtocolMessageCoder.
        transport = new SerialTransport(ProtocolMessageCoder.START_OF_FRAME, ProtocolMessageCoder.END_OF_FRAME, true);

        workThread = new Thread(new WorkThread());
        workThread.setName("Controller Thread");
        workThread.start();

        monitoringThread = new Thread(new MonitoringThread());
        monitoringThread.setName("Monitoring Thread");
        monitoringThread.start();

        watchdogThread = new Thread(new WatchdogThread());
        watchdogThread.setName("Watchdog Thread");
        watchdogThread.start();

        // The listener is registered after the threads start, so a preference change made before
        // this point is not seen as a change.
        listenPreferences();
    }

    /**
     * Threads end by polling terminated. The work thread stops within its 500 ms poll once the
     * current command finishes; the watchdog within a second once its cycle ends, so it cannot
     * reopen the port after it is closed here. An interrupt during a join skips the remaining
     * joins and goes straight to closing the port.
     */
    public void stop() {
        // Must be set before the joins; otherwise the polling loops never end and join() blocks
        // forever.
        terminated = true;
        try {
            if (workThread != null) {
                workThread.join();
            }
            if (monitoringThread != null) {
                monitoringThread.join();
            }
            if (watchdogThread != null) {
                watchdogThread.join();
            }
        } catch (InterruptedException e) {
        }
        // The port is closed only after the threads have finished, so no thread is left using a
        // closed transport.
        if (transport != null) {
            try {
                disconnectRun();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Only raises the flag; it takes effect only where a running loop checks isInterrupt().
     */
    public void interrupt() {
        interrupted = true;
    }

    public boolean isInterrupt() {
        return interrupted;
    }

    public void readAllParametersCommand() {
        executeCommand(new Command(Command.COMMAND.READ_ALL));
    }

    public void writeAllParametersCommand() {
        executeCommand(new Command(Command.COMMAND.WRITE_ALL));
    }

    public void firmwareUpdateCommand(FirmwareUpdateData firmware) {
        executeCommand(new Command(Command.COMMAND.FIRMWARE_UPDATE, firmware));
    }

    public void rebootCommand() {
        executeCommand(new Command(Command.COMMAND.REBOOT));
    }

    public void setKeyCmd(String key) {
        executeCommand(new Command(Command.COMMAND.KEY_ENCRYPT, key));
    }

    public void defaultsCommand() {
        executeCommand(new Command(Command.COMMAND.DEFAULTS));
    }

    public void resetEnergyCommand() {
        executeCommand(new Command(Command.COMMAND.RESET_ENERGY));
    }

    public void clearArchiveCommand() {
        executeCommand(new Command(Command.COMMAND.CLEAR_ARCHIVE));
    }

    public void setPasswordCommand(String password) {
        executeCommand(new Command(Command.COMMAND.PASSWORD, password));
    }

    public void setTimeCommand() {
        executeCommand(new Command(Command.COMMAND.TIME));
    }

    public void readTimeCommand() {
        executeCommand(new Command(Command.COMMAND.READ_TIME));
    }

    public void setModemMode(int baude) {
        executeCommand(new Command(Command.COMMAND.MODEM_TRANSPARENT, Integer.valueOf(baude)));
    }

    public void certUploadCommand(CertUploadData certUploadData) {
        executeCommand(new Command(Command.COMMAND.CERT_UPLOAD, certUploadData));
    }

    /**
     * Clears interrupted when the command is queued, so an interrupt raised earlier, even during a
     * command that is still running, is dropped. Failure to queue is only logged.
     */
    private void executeCommand(Command command) {
        interrupted = false;
        if (!commandsQueue.offer(command)) {
            LOG.error(Messages.Controller_9);
        }
    }

    /**
     * Single consumer of commandsQueue, so queued commands run strictly one after another in queue
     * order.
     */
    class WorkThread implements Runnable {

        @Override
        public void run() {
            while (!terminated) {
                try {
                    // The 500 ms poll timeout lets the loop notice terminated even when no
                    // commands arrive.
                    Command cmd = commandsQueue.poll(500, TimeUnit.MILLISECONDS);
                    if (cmd != null) {
                        // A command taken while the port is closed is logged and discarded, not
                        // put back in the queue.
                        if (transport != null && transport.isOpen() == true) {
                            // Listeners are told about "model" before and after each command, so
                            // views can refresh once the routine has changed parameters.
                            ModelManager.INSTANCE.notifyListeners(this, "model");
                            switch (cmd.getCommand()) {
                            case READ_ALL:
                                readAllParametersRun();
                                break;
                            case WRITE_ALL:
                                writeAllParametersRun();
                                break;
                            case FIRMWARE_UPDATE:
                                // These casts depend on the public command methods, which pair
                                // each kind with its parameter type; a mismatch throws
                                // ClassCastException into the catch below.
                                firmwareUpdateRun((FirmwareUpdateData) cmd.getParameter());
                                break;
                            case REBOOT:
                                rebootRun();
                                break;
                            case DEFAULTS:
                                defaultsRun();
                                break;
                            case RESET_ENERGY:
                                resetEnergy();
                                break;
                            case CLEAR_ARCHIVE:
                                clearArchive();
                                break;
                            case PASSWORD:
                                setPasswordRun((String) cmd.getParameter());
                                break;
                            case TIME:
                                setTimeRun();
                                break;
                            case KEY_ENCRYPT:
                                setKey((String) cmd.getParameter());
                                break;
                            case MODEM_TRANSPARENT:
                                setModemTranparent((Integer) cmd.getParameter());
                                break;
                            case READ_TIME:
                                logReadTimeRun();
                                break;
                            case CERT_UPLOAD:
                                certUploadRun((CertUploadData) cmd.getParameter());
                                break;
                            default:
                                break;
                            }
                            ModelManager.INSTANCE.notifyListeners(this, "model");
                        } else {
                            LOG.error(Messages.Controller_33);
                        }
                    }
                } catch (Exception e) {
                    ModelManager.INSTANCE.notifyListeners(this, "model");
                    LOG.error("Error: {}", e);
                }
            }
        }
    }

    /**
     * Reads device time and firmware, announces the certificate size, streams the file in chunks
     * whose payload is a 4-byte offset, one length byte and the data, and then reads and logs the
     * device CRC.
     */
    private void certUploadRun(CertUploadData certUploadData) throws Exception {
        LOG.info(Messages.Controller_46);
        readTimeRun();
        readFirmwareRun();
        try {
            // The watchdog must stay off the port while chunks are streamed.
            pauseWatchdog();

            byte[] fileData = FirmwareUpdateAlgorithms.processFirmwareUpdateData(certUploadData.getFilename());
            Parameter parameter = ParameterFactory.createParameter(ICommandKey.MQTT_SSL_CERT_WRITE_START);
            parameter.setValue(Integer.toString(fileData.length));
            // The size announcement is a normal acknowledged write; if it is refused, no chunks
            // are sent.
            boolean result = writeParameter(parameter);
            if (!result) {
                throw new Exception(Messages.Controller_49);
            }
            int position = 0;
            int length = fileData.length;
            Parameter certData = ParameterFactory.createParameter(ICommandKey.MQTT_SSL_CERT_WRITE_BLOCK);
            // With a frame size F, a file of 2F+10 bytes is sent as chunks of F, F and 10 bytes at
            // offsets 0, F and 2F.
            while (length > 0) {
                // An interrupt stops the chunks but still falls through to the CRC read.
                if (INSTANCE.isInterrupt()) {
                    break;
                }
                int curr_len = 0;
                if (length < FirmwareUpdateData.MAX_FRAME_SIZE) {
                    curr_len = length;
                } else {
                    curr_len = FirmwareUpdateData.MAX_FRAME_SIZE;
                }
                byte[] tmp = new byte[curr_len];
                try {
                    tmp = Arrays.copyOfRange(fileData, position, position + tmp.length);
                } catch (Exception e) {
                    LOG.error("ArrayCopy error: " +  e.getMessage());
                    // Returning here skips the CRC read; the finally block still resumes the
                    // watchdog and completes the progress bar.
                    return;
                }
                byte[] offsetBytes = ArraysConvert.intToArray(position);
                // The length field is a single byte, so only the low eight bits of curr_len are
                // sent.
                byte[] lenBytes = new byte[]{(byte) curr_len};
                byte[] offsetAndLenBytes = ArraysConvert.concat(offsetBytes, lenBytes);
                byte[] allData= ArraysConvert.concat(offsetAndLenBytes, tmp);
                certData.setRawValue(allData);
                // Chunks are sent without waiting for a reply; the 20 ms sleep below is the only
                // pacing between them.
                result = INSTANCE.writeRawParameter(certData);
                if (!result) {
                    throw new Exception(Messages.Controller_51);
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
                length -= curr_len;
                position += curr_len;
            }
            // The CRC is read into the model's own parameter; its result is not checked, and
            // whatever value it holds is logged.
            Parameter certCrc = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.MQTT_SSL_GET_CRC);
            result = readParameter(certCrc);
            LOG.info(Messages.Controller_54, certCrc.getValue());
        } finally {
            // Resumes the watchdog even when the upload throws.
            stopWatchdogThread = false;
            // The progress bar is marked complete on success, failure and interrupt alike.
            certUploadData.getProgressBar().updateComplete();
        }
    }

    /**
     * Opens each port in turn and sends a password read carrying the stored PASSWORD preference.
     * The first port whose reply arrives within 200 ms and decodes as a frame is returned,
     * whatever result code that frame holds. Returns null if no port answers.
     */
    private String findDeviceRun() {
        String []portList = SerialTransportUtils.getPortList();
        for (String port : portList) {
            try {
                LOG.debug(Messages.Controller_4 + " " + port);
                // Waits 100 ms before each port is tried.
                Thread.sleep(100);
                boolean result = transport.open(new SerialParameters(port, 19200, 8, 1, 0, false));
                if (result) {
                    ProtocolMessage message = new ProtocolMessage();
                    message.setAction(ProtocolMessage.ACTION_READ);
                    message.setCommand(ICommandKey.PASSWORD);
                    message.setProtocolVersion((byte) 2);
                    String password = Activator.getDefault().getPreferenceStore().getString("PASSWORD");
                    message.setData(password.getBytes());
                    byte[] data = ProtocolMessageCoder.encode(message);
                    synchronized (transportLocker) {
                        transport.clearReceiveQueue();
                        transport.sendBytes(data);
                        ByteMessage rcvMessage = transport.receive(200);
                        if (rcvMessage != null) {
                            message = ProtocolMessageCoder.decode(rcvMessage.getBytes(), (byte) 2);
                            if (message != null) {
                                LOG.info(Messages.Controller_6 + " " + port);
                                return port;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A failure on one port is logged and the search moves on to the next port.
                LOG.error(Messages.Controller_7 + " " + e.getMessage());
            } finally {
                // This also runs when a port is returned, so the port is always closed on exit;
                // reconnectRun reopens it through connectRun.
                if (transport.isOpen()) {
                    transport.close();
                }
            }
        }
        LOG.info(Messages.Controller_8);
        return null;
    }

    /**
     * Closes the current port, then either searches for the device or opens the configured PORT.
     * If the search finds nothing, the port stays closed and the watchdog tries again on a later
     * cycle.
     */
    private void reconnectRun() throws Exception {
        boolean discovery = Activator.getDefault().getPreferenceStore().getBoolean("DISCOVERY");
        disconnectRun();
        if (discovery) {
            LOG.info(Messages.Controller_10);
            String port = findDeviceRun();
            if (port != null) {
                // Setting PORT notifies preferencesListener when the value differs from the old
                // one, which sets preferencesChanged.
                Activator.getDefault().getPreferenceStore().setValue("PORT", port);
                connectRun();
                // The result is ignored here; connectionOk depends only on the watchdog ping.
                readTimeRun();
            }
        } else {
            connectRun();
            readTimeRun();
        }
    }

    /**
     * Throws when PORT is empty or the port fails to open; in the watchdog such an exception is
     * logged and followed by a one-second pause.
     */
    private void connectRun() throws Exception {
        disconnectRun();
        String gsmPort = Activator.getDefault().getPreferenceStore().getString("PORT");
        if (gsmPort.equals("")) {
            throw new Exception(Messages.Controller_14);
        }
        boolean result = transport.open(new SerialParameters(gsmPort, 19200, 8, 1, 0, false));
        if (!result) {
            throw new Exception(Messages.Controller_15 + " " + gsmPort);
        }
        LOG.info(Messages.Controller_16 + " " + gsmPort);
    }

    /**
     * Does nothing when there is no transport or the port is already closed, so it can be called
     * at any time.
     */
    private void disconnectRun() throws Exception {
        if (transport != null && transport.isOpen()) {
            transport.close();
            LOG.info(Messages.Controller_17);
        }
    }

    /**
     * Reads every enabled parameter that is not write-only. A successful read marks the parameter
     * valid and unchanged; a failed one is only logged.
     */
    private void readAllParametersRun() throws Exception {
        LOG.info(Messages.Controller_19);
        readTimeRun();
        readFirmwareRun();
        for (Parameter parameter : ModelManager.INSTANCE.getModel().getParameters().values()) {
            if (parameter.getAttribute() == Parameter.ATTRIBUTE.WRITE_ONLY || parameter.isEnabled() == false) {
                continue;
            } else if (ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU800 &&
                    ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU102_V7 &&
                    parameter.getCommand() > 0x00FF) {
                parameter.setEnabled(false);
                continue;
            }
            // exchangeParameter also returns true for a non-OK read result, leaving the value as
            // it was; such parameters are still marked valid here.
            boolean result = readParameter(parameter);
            if (result) {
                parameter.setChanged(false);
                parameter.setValid(true);
            } else {
                LOG.error(Messages.Controller_20 + parameter.getName());
            }
        }
        LOG.info(Messages.Controller_22);
    }

    /**
     * Writes every enabled parameter that is valid and not read-only. A parameter never read
     * successfully stays invalid and is therefore never written.
     */
    private void writeAllParametersRun() throws Exception {
        LOG.info(Messages.Controller_25);
        readTimeRun();
        readFirmwareRun();
        for (Parameter parameter : ModelManager.INSTANCE.getModel().getParameters().values()) {
            if (parameter.isValid() == false || parameter.getAttribute() == Parameter.ATTRIBUTE.READ_ONLY || parameter.isEnabled() == false) {
                continue;
            } else if (ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU800 &&
                    ModelManager.INSTANCE.getHardwareType() != ModelManager.HardwareType.RTU102_V7 &&
                    parameter.getCommand() > 0x00FF) {
                parameter.setEnabled(false);
                continue;
            }
            // On success the parameter is marked valid and unchanged, so the model records that
            // device and model now agree.
            boolean result = writeParameter(parameter);
            if (result) {
                parameter.setChanged(false);
                parameter.setValid(true);
            } else {
                LOG.error(Messages.Controller_26 + parameter.getName());
            }
        }
        LOG.info(Messages.Controller_27);
    }

    /**
     * Asks the watchdog to pause and waits until it acknowledges, so it neither pings nor
     * reconnects (which closes the port) meanwhile. It only acknowledges between its sleeps, so
     * this can take a second or more. Requires the watchdog thread started by start(); once stop()
     * ends it, the wait ends too. The caller resumes it by clearing stopWatchdogThread.
     */
    private void pauseWatchdog() throws InterruptedException {
        orderStopWatchdogThread = true;
        while (!stopWatchdogThread && !terminated) {
            Thread.sleep(50);
        }
    }

    /**
     * The watchdog is paused for the whole transfer and resumed in finally, even when the transfer
     * throws.
     */
    private void firmwareUpdateRun(FirmwareUpdateData firmware) throws Exception {
        try {
            pauseWatchdog();
            firmwareController.firmwareUpdateRun(firmware);
        } finally {
            stopWatchdogThread = false;
        }
    }

    /**
     * Sends the raw value as a write frame without clearing the receive queue or waiting for a
     * reply; true means only that the bytes were handed to the transport.
     */
    public boolean writeRawParameter(Parameter parameter) {
        if (transport == null || (transport != null && transport.isOpen() == false)) {
            LOG.error(Messages.Controller_23);
            return false;
        }
        ProtocolMessage message = new ProtocolMessage();
        message.setAction(ProtocolMessage.ACTION_WRITE);
        message.setCommand(parameter.getCommand());
        message.setProtocolVersion((byte) 2);
        message.setData(parameter.getRawValue());
        byte[] data = ProtocolMessageCoder.encode(message);
        synchronized (transportLocker) {
            transport.sendBytes(data);
        }
        return true;
    }

    /**
     * Each of the three receive attempts gets a third of the TIMEOUT preference, so the total wait
     * is about TIMEOUT; for example, 1000 gives 333 ms per attempt.
     */
    public boolean writeParameter(Parameter parameter) {
        int timeout = Activator.getDefault().getPreferenceStore().getInt("TIMEOUT");
        return exchangeParameter(parameter, true, timeout / 3);
    }

    public boolean writeParameter(Parameter parameter, int timeout) {
        return exchangeParameter(parameter, true, timeout);
    }

    public boolean readParameter(Parameter parameter) {
        int timeout = Activator.getDefault().getPreferenceStore().getInt("TIMEOUT");
        return exchangeParameter(parameter, false, timeout / 3);
    }

    public boolean readParameter(Parameter parameter, int timeout) {
        return exchangeParameter(parameter, false, timeout);
    }

    /**
     * Stores the low four bytes of value in little-endian order in a five-byte array whose last
     * byte stays 0; 0x01020304 gives 04 03 02 01 00.
     */
    public byte[] longToByteArray(long value)
    {
        byte[] bs = new byte[5];
        bs[0] = (byte) (value >> 0);
        bs[1] = (byte) (value >> 8);
        bs[2] = (byte) (value >> 16);
        bs[3] = (byte) (value >> 24);
        return bs;
    }

    @SuppressWarnings("unused")
    public boolean exchangeParameter(Parameter parameter, boolean write, int timeout) {
        if (transport == null || (transport != null && transport.isOpen() == false)) {
            LOG.error(Messages.Controller_30);
            return false;
        }
        ProtocolMessage message = new ProtocolMessage();
        if (write == true) {
            message.setAction(ProtocolMessage.ACTION_WRITE);
        } else {
            message.setAction(ProtocolMessage.ACTION_READ);
        }
        message.setCommand(parameter.getCommand());
        message.setProtocolVersion((byte) 2);
        // A raw value takes priority for reads as well as writes, so a read request carries the
        // parameter's current raw bytes as its data.
        if (parameter.getRawValue() != null) {
            message.setData(parameter.getRawValue());
        } else if (write == true) {
            byte[] outData = new byte[1];
            String value = parameter.getValue();
            if (value == null) {
                LOG.error(Messages.Controller_31 + parameter.getName());
                // A null value sends nothing and still counts as success.
                return true;
            } else if (value.isEmpty() == true && parameter.getType() != Parameter.TYPE.STRING) {
                return true;
            }
            if (parameter.getType() == Parameter.TYPE.NUMBER) {
                // Lengths 1, 2 and 4 are encoded with truncating casts; "300" with length 1
                // becomes the byte 44. Any other length sends the single zero byte from outData's
                // initial value.
                if (parameter.getLength() == 1) {
                    // A value that is not a number throws NumberFormatException, which ends the
                    // calling command.
                    outData = new byte[] {(byte) Long.parseLong(value)};
                } else if (parameter.getLength() == 2) {
                    outData = ArraysConvert.shortToArray((short) Long.parseLong(value));
                } else if (parameter.getLength() == 4) {
                    outData = ArraysConvert.intToArray((int) Long.parseLong(value));
                }
            } else if (parameter.getType() == Parameter.TYPE.STRING) {
                // Converted with the platform default charset.
                outData = parameter.getValue().getBytes();
            } else if (parameter.getType() == Parameter.TYPE.TIMETABLE) {
                outData = longToByteArray(Long.parseLong(value));
            } else if (parameter.getType() == Parameter.TYPE.DATE_TIME) {
                // Text H:M:S becomes seconds; "01:02:03" gives 3600 + 120 + 3 = 3723, sent as a
                // 4-byte int. Fewer than three fields throws.
                String[] units = value.split(":");
                int hours = Integer.parseInt(units[0]);
                int minutes = Integer.parseInt(units[1]);
                int seconds = Integer.parseInt(units[2]);
                int duration = 3600 * hours + 60 * minutes + seconds;
                outData = ArraysConvert.intToArray(duration);
            }
            message.setData(outData);
        } else {
            // Without a raw value, a read request carries no data.
            message.setData(new byte[0]);
        }
        byte[] data = ProtocolMessageCoder.encode(message);
        synchronized (transportLocker) {
            // Clears stale frames first, so a reply left over from an earlier exchange cannot be
            // taken as this request's answer.
            transport.clearReceiveQueue();
            transport.sendBytes(data);
            // Frames that fail to decode or have the wrong action use up one attempt; the worst
            // case waits 3 × timeout while holding the lock.
            for (int i = 0; i < 3; i++) {
                ByteMessage rcvMessage = transport.receive(timeout);
                if (rcvMessage != null) {
                    message = ProtocolMessageCoder.decode(rcvMessage.getBytes(), (byte) 2);
                    if (message != null) {
                        // Either of two action codes is accepted as the write answer.
                        if (write == true && (message.getAction() == ProtocolMessage.ACTION_WRITE_ANSWER
                                || message.getAction() == 11)) {
                            byte errorCode = message.getResult();
                            // Only DATA and ERR count as failure. NOT_FOUND disables the parameter
                            // so bulk operations skip it, and any code not listed counts as
                            // success.
                            switch (errorCode) {
                            case IErrorCode.OK: // No error
                                return true;
                            case IErrorCode.NOT_FOUND: // Parameter not found
                                parameter.setEnabled(false);
                                return true;
                            case IErrorCode.DATA: // Error to write
                                LOG.error(Messages.Controller_1 + parameter.getName());
                                return false;
                            case IErrorCode.ERR: // Incorrect value
                                LOG.error(Messages.Controller_32 + parameter.getName());
                                return false;
                            default:
                                return true;
                            }
                        } else if (write == false && (message.getAction() == ProtocolMessage.ACTION_READ_ANSWER
                                || message.getAction() == 13)) {
                            // The first NOAUTH queues the password wizard and then falls through
                            // to the non-OK branch, returning true. While the dialog is pending or
                            // open, further NOAUTH replies return false at once.
                            if (message.getResult() == IErrorCode.NOAUTH) {
                                LOG.info(Messages.Controller_4);
                                if (passwordDialogOpened) {
                                    return false;
                                }
                                passwordDialogOpened = true;
                                // asyncExec queues the dialog on the UI thread, so this thread
                                // does not wait for the user and releases the lock normally.
                                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        try {
                                            Shell activeShell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
                                            WizardDialog wizardDialog = new WizardDialog(activeShell, new PasswordWizard());
                                            int result = wizardDialog.open();
                                            if (result == Window.OK) {
                                                // operation was confirmed.
                                                LOG.info(Messages.Controller_6);
                                            }
                                        } finally {
                                            // Cleared in finally so that a dialog that throws does
                                            // not leave the watchdog suspended and dialogs
                                            // blocked.
                                            passwordDialogOpened = false;
                                        }
                                    }
                                });
                            }
                            // Any other non-OK read result leaves the value unchanged and returns
                            // true; NOT_FOUND also disables the parameter.
                            if (message.getResult() != IErrorCode.OK) {
                                if (message.getResult() == IErrorCode.NOT_FOUND) {
                                    parameter.setEnabled(false);
                                }
                                return true;
                            }
                            byte[] rcvData = message.getData();
                            if (parameter.getType() == Parameter.TYPE.NUMBER) {
                                // A single byte is signed when the parameter minimum is negative:
                                // 0xFF gives "-1", otherwise "255". Two bytes are unsigned and
                                // four or more use the first four as an int; three bytes leave the
                                // value unchanged.
                                if (rcvData.length == 1) {
                                    if (parameter.getMin() < 0) {
                                        parameter.setValue(Byte.toString(rcvData[0]));
                                    } else {
                                        parameter.setValue(Integer.toString((rcvData[0] & 0xFF)));
                                    }
                                } else if (rcvData.length == 2) {
                                    parameter.setValue(Integer.toString(ArraysConvert.arrayToUShort(rcvData, 0)));
                                } else if (rcvData.length >= 4) {
                                    parameter.setValue(Integer.toString(ArraysConvert.arrayToInt(rcvData, 0)));
                                }
                            } else if (parameter.getType() == Parameter.TYPE.TIMETABLE) {
                                if (rcvData.length >= 4) {
                                    // Masking each byte with 0xFFL before shifting stops sign
                                    // extension, so FF FF FF FF gives 4294967295 and not -1.
                                    long num =  rcvData[0] & 0xFFL |
							        (rcvData[1] & 0xFFL) << 8 |
							        (rcvData[2] & 0xFFL) << 16 |
							        (rcvData[3] & 0xFFL) << 24;
                                    parameter.setValue(Long.toString(num));
                                }
                            } else if (parameter.getType() == Parameter.TYPE.STRING) {
                                String value = new String(rcvData);
                                // Removes every character except letters, digits, underscore,
                                // space and the listed punctuation, which also removes padding
                                // bytes that decode to control characters.
                                parameter.setValue(value.replaceAll("[^a-zA-Z_0-9\\.\\:\\+\\,\\-\\@\\*\\#\\ ]", ""));
                            } else if (parameter.getType() == Parameter.TYPE.RAW) {
                                if (rcvData != null) {
                                    // The clone keeps the parameter's bytes separate from the
                                    // decoded message's array.
                                    parameter.setRawValue(rcvData.clone());
                                }
                            } else if (parameter.getType() == Parameter.TYPE.DATE_TIME) {
                                // Exactly four bytes are read as seconds and shown as a UTC time
                                // of day; 3723 gives "01:02:03". Values of 86400 or more wrap,
                                // because only the time of day is formatted.
                                if (rcvData.length == 4) {
                                    int dateInt = ArraysConvert.arrayToInt(rcvData, 0);
                                    DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    Date date = new Date(dateInt * 1000L);
                                    String formattedTime = dateFormat.format(date);
                                    parameter.setValue(formattedTime);
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        // Reached when none of the three attempts yields a matching reply.
        return false;
    }

    /**
     * Sends the password as a write-only string parameter built for this call, using the
     * preference-based timeout.
     */
    public boolean authorizeRun(String password) {
        if (transport == null || (transport != null && transport.isOpen() == false)) {
            LOG.error(Messages.Controller_33);
            return false;
        }
        Parameter parameter = new Parameter("Authorize", ICommandKey.AUTHORIZE, 0xFF, 0xFF,
                Parameter.TYPE.STRING, Parameter.ATTRIBUTE.WRITE_ONLY, 16, true, "", true, false);
        parameter.setValue(password);
        LOG.info(Messages.Controller_7);
        return writeParameter(parameter);
    }

    /**
     * Same exchange as authorizeRun, but with the SET_PASSWORD command key.
     */
    public boolean changePasswordRun(String password) {
        if (transport == null || (transport != null && transport.isOpen() == false)) {
            LOG.error(Messages.Controller_33);
            return false;
        }
        Parameter parameter = new Parameter("Set password", ICommandKey.SET_PASSWORD, 0xFF, 0xFF,
                Parameter.TYPE.STRING, Parameter.ATTRIBUTE.WRITE_ONLY, 16, true, "", true, false);
        parameter.setValue(password);
        LOG.info(Messages.Controller_34);
        return writeParameter(parameter);
    }

    // Log -------------------------------------------------------------------------------------------------------------

    public boolean readTimeRun() {
        // The timeout is one third of the TIMEOUT preference, the same share readParameter uses.
        int timeout = Activator.getDefault().getPreferenceStore().getInt("TIMEOUT");
        return readTimeRun(timeout / 3);
    }

    private boolean readTimeRun(int timeout) {
        if (transport == null || (transport != null && transport.isOpen() == false)) {
            LOG.error(Messages.Controller_33);
            return false;
        }
        // Reads into the model's TIME parameter, so views show the device time after the call.
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME);
        boolean result = readParameter(param);
        if (result) {
            param.setChanged(false);
            param.setValid(true);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads the firmware version into the model and marks it valid; bulk reads, bulk writes and
     * certificate upload call this first.
     */
    public boolean readFirmwareRun() {
        int timeout = Activator.getDefault().getPreferenceStore().getInt("TIMEOUT");
        return readFirmwareRun(timeout / 3);
    }

    private boolean readFirmwareRun(int timeout) {
        if (transport == null || (transport != null && transport.isOpen() == false)) {
            LOG.error(Messages.Controller_33);
            return false;
        }
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.FIRMWARE_VERSION);
        boolean result = readParameter(param);
        if (result) {
            param.setChanged(false);
            param.setValid(true);
        } else {
            return false;
        }
        return true;
    }


    public boolean logReadTimeRun() {
        int timeout = Activator.getDefault().getPreferenceStore().getInt("TIMEOUT");
        return logReadTimeRun(timeout / 3);
    }

    /**
     * Like readTimeRun, but it also logs the device time as a date.
     */
    private boolean logReadTimeRun(int timeout) {
        if (transport == null || (transport != null && transport.isOpen() == false)) {
            LOG.error(Messages.Controller_33);
            return false;
        }
        Parameter param = ModelManager.INSTANCE.getModel().getParameter(ICommandKey.TIME);
        boolean result = readParameter(param);
        if (result) {
            String value = param.getValue();
            if (value != null && value.equals("") == false) {
                // The value is parsed as seconds since 1970 and formatted in the JVM default time
                // zone; with a UTC zone, "86400" logs as 02-01-1970 00:00:00 +0000.
                Date time = new Date(Integer.parseInt(value) * 1000L);
                SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss Z");
                LOG.info("TIME: {}", dt.format(time));
            }
            param.setChanged(false);
            param.setValid(true);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Forwards the transport's debug frames to debugMessageStream. It starts after a 5 s delay and
     * reads without transportLocker, using the transport's separate debug receive.
     */
    class MonitoringThread implements Runnable {

        @Override
        public void run() {
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
            while (!terminated) {
                try {
                    if (transport != null) {
                        // The 500 ms receive timeout lets the loop check terminated regularly.
                        ByteMessage debugMessage = transport.receiveDebug(500);
                        if (debugMessage != null) {
                            // The frame's Byte list is unboxed to a byte array and decoded with
                            // the default charset.
                            String strMessage = new String(ArrayUtils
                                    .toPrimitive(debugMessage.getBytes().toArray(new Byte[debugMessage.getBytes().size()])));
                            if (debugMessageStream != null) {
                                debugMessageStream.println("DEBUG: " + strMessage);
                            }
                        }
                    } else {
                        // Sleeps while no transport exists, so the loop does not spin.
                        Thread.sleep(500);
                    }
                } catch (Exception e) {
                    LOG.error(Messages.Controller_12 + e.getMessage());
                }
            }
        }
    }

    /**
     * After a 2 s start delay, each cycle sleeps 1 s, handles a pause request, reconnects when
     * needed, then pings. After a good ping it waits another 10 s.
     */
    class WatchdogThread implements Runnable {

        @Override
        public void run() {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            while (!terminated) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
                try {
                    // The request is acknowledged here only after the sleep, which is why
                    // pauseWatchdog() can wait a second or more.
                    if (orderStopWatchdogThread) {
                        orderStopWatchdogThread = false;
                        stopWatchdogThread = true;
                    }
                    if (!stopWatchdogThread && !passwordDialogOpened) {
                        // When the link is down, the pending preference flag is cleared first
                        // because this reconnect already reads the current settings.
                        if (connectionOk == false) {
                            if (preferencesChanged == true) {
                                preferencesChanged = false;
                            }
                            reconnectRun();
                        }
                        // A preference change while the link is up forces a reconnect with the new
                        // settings.
                        if (preferencesChanged == true) {
                            preferencesChanged = false;
                            reconnectRun();
                        }
                        if (transport != null && transport.isOpen()) {
                            // The ping reads TIME into a throwaway parameter, leaving the model
                            // untouched. At 200 ms per attempt it takes at most 600 ms.
                            Parameter parameter = new Parameter("Time", ICommandKey.TIME, 0, 0xFFFFFFFFL,
                                    Parameter.TYPE.NUMBER, Parameter.ATTRIBUTE.READ_WRITE, 4, true, "", true, false);
                            boolean pingResult = readParameter(parameter, 200);
                            if (pingResult == true) {
                                connectionOk = true;
                                // After a good ping, wait 10 s in 1 s steps, checking for a pause
                                // request and for stop() at each step so neither need wait the
                                // whole interval.
                                for (int i = 0; i < 10 && !terminated; i++) {
                                    Thread.sleep(1000);
                                    if (orderStopWatchdogThread) {
                                        orderStopWatchdogThread = false;
                                        stopWatchdogThread = true;
                                        break;
                                    }
                                }
                            } else {
                                // A failed ping makes the next cycle reconnect.
                                connectionOk = false;
                                Thread.sleep(1000);
                            }
                        }
                    } else {
                        LOG.debug("Watchdog thread is suspended...");
                    }
                } catch (Exception e) {
                    LOG.error(Messages.Controller_13 + e.getMessage());
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                    }
                }
            }
        }
    }

    @SuppressWarnings("unused")
    private void rebootRun() throws Exception {
        try {
            pauseWatchdog();
            LOG.info(Messages.Controller_45);
            Parameter parameter = new Parameter("Reboot", ICommandKey.DEVICE_RESET, 0, 0xFFFF, Parameter.TYPE.NUMBER,
                    Parameter.ATTRIBUTE.WRITE_ONLY, 4, true, "", true, false);
            parameter.setValue("2");
            boolean result = writeParameter(parameter);
            if (!result) {
                throw new Exception(Messages.Controller_38);
            }
            disconnectRun();
            Thread.sleep(10000);
            LOG.info(Messages.Controller_39);
        } finally {
            connectionOk = false;
            stopWatchdogThread = false;
        }
    }

    @SuppressWarnings("unused")
    private void defaultsRun() throws Exception {
        Parameter parameter = new Parameter("Defaults", ICommandKey.DEVICE_RESET_DEFAULTS, 0, 0xFFFF, Parameter.TYPE.NUMBER,
                Parameter.ATTRIBUTE.WRITE_ONLY, 4, true, "", true, false);
        parameter.setValue("0");
        boolean result = writeParameter(parameter);
        if (!result) {
            throw new Exception(Messages.Controller_43);
        }
        LOG.info(Messages.Controller_44);
    }

    /**
     * Writes a one-byte 0 to DEVICE_RESET_ENERGY; a refused write throws, which the work thread
     * logs.
     */
    private void resetEnergy() throws Exception {
        Parameter parameter = new Parameter("Energy", ICommandKey.DEVICE_RESET_ENERGY, 0, 255, Parameter.TYPE.NUMBER,
                Parameter.ATTRIBUTE.WRITE_ONLY, 1, true, "", true, true);
        parameter.setValue("0");
        boolean result = writeParameter(parameter);
        if (!result) {
            throw new Exception(Messages.Controller_29);
        }
        LOG.info(Messages.Controller_37);
    }

    /**
     * Writes a one-byte 0 to DEVICE_CLEAR_ARCHIVE, with the same failure handling as resetEnergy.
     */
    private void clearArchive() throws Exception {
        Parameter parameter = new Parameter("Archive", ICommandKey.DEVICE_CLEAR_ARCHIVE, 0, 255, Parameter.TYPE.NUMBER,
                Parameter.ATTRIBUTE.WRITE_ONLY, 1, true, "", true, false);
        parameter.setValue("0");
        boolean result = writeParameter(parameter);
        if (!result) {
            throw new Exception(Messages.Controller_40);
        }
        LOG.info(Messages.Controller_41);
    }

    /**
     * Writes the text to the PASSWORD command key, which is a different key from SET_PASSWORD used
     * by changePasswordRun.
     */
    private void setPasswordRun(String password) throws Exception {
        Parameter parameter = new Parameter("Password", ICommandKey.PASSWORD, 0, 255, Parameter.TYPE.STRING,
                Parameter.ATTRIBUTE.WRITE_ONLY, 32, true, "", true, true);
        parameter.setValue(password);
        boolean result = writeParameter(parameter);
        if (!result) {
            throw new Exception(Messages.Controller_47);
        }
        LOG.info(Messages.Controller_48);
    }

    private void setTimeRun() throws Exception {
        // getTimeInMillis counts from the epoch in UTC whatever zone is set, so the value is the
        // current Unix time in seconds, sent as a 4-byte number.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        long time = calendar.getTimeInMillis() / 1000;
        Parameter parameter = new Parameter("Time", ICommandKey.TIME, 0, -1L, Parameter.TYPE.NUMBER,
                Parameter.ATTRIBUTE.READ_WRITE, 4, true, "", true, false);
        parameter.setValue(Long.toString(time));
        boolean result = writeParameter(parameter);
        if (!result) {
            throw new Exception(Messages.Controller_52);
        }
        LOG.info(Messages.Controller_53);
    }

    /**
     * Sends the key as a string parameter through the normal acknowledged write.
     */
    private void setKey(String key) throws Exception {
        Parameter parameter = new Parameter("Key", ICommandKey.KEY_ENCRYPTION, 0, 255, Parameter.TYPE.STRING,
                Parameter.ATTRIBUTE.WRITE_ONLY, 16, true, "", true, true);
        parameter.setValue(key);
        boolean result = writeParameter(parameter);
        if (!result) {
            throw new Exception(Messages.Controller_35);
        }
        LOG.info(Messages.Controller_36);
    }

    /**
     * Sends the baud rate as a 4-byte number; for example, 9600 is encoded with intToArray.
     */
    private void setModemTranparent(int baude) throws Exception {
        Parameter parameter = new Parameter("Modem mode", ICommandKey.MODEM_MODE, 300, 115200, Parameter.TYPE.NUMBER,
                Parameter.ATTRIBUTE.WRITE_ONLY, 4, true, "", true, false);
        parameter.setValue(Integer.toString(baude));
        boolean result = writeParameter(parameter);
        if (!result) {
            throw new Exception(Messages.Controller_24);
        }
        LOG.info(Messages.Controller_42);
    }
}
