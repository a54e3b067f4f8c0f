package rcp.dtuconfiguration.controller;

import rcp.dtuconfiguration.views.ServiceDialog.ProgressBarCallback;

/**
 * A firmware update request: the file, its bytes, the image type and the dialog's progress
 * callback. MAX_FRAME_SIZE bounds the data bytes of one frame, for firmware and certificates.
 */
public class FirmwareUpdateData {

	public enum TYPE {
		STM_CRYPT
	}

	public static final int MAX_FRAME_SIZE = 128;

	private String filename;
	private byte[] data;
	private TYPE type;
	private ProgressBarCallback progressBar;

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public TYPE getType() {
		return type;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public ProgressBarCallback getProgressBar() {
		return progressBar;
	}

	public void setProgressBar(ProgressBarCallback progressBar) {
		this.progressBar = progressBar;
	}
}
