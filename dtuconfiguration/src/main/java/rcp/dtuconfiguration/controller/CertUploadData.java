package rcp.dtuconfiguration.controller;

import rcp.dtuconfiguration.views.SystemView.CertUploadCallback;

/**
 * A TLS certificate upload request: the file to send and the view's callback told at the end.
 */
public class CertUploadData {

	private String filename;
	private CertUploadCallback progressBar;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public CertUploadCallback getProgressBar() {
		return progressBar;
	}

	public void setProgressBar(CertUploadCallback progressBar) {
		this.progressBar = progressBar;
	}
}
