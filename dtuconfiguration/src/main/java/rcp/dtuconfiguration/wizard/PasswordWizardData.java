package rcp.dtuconfiguration.wizard;

/**
 * Data shared by the pages of the password wizard: the current password entered on the first
 * page, whether the device accepted it, and the new password entered on the second page.
 */
public class PasswordWizardData {

	private String currentPassword;
	private String newPassword;
	private boolean authenticated;

	public String getCurrentPassword() {
		return currentPassword;
	}

	public void setCurrentPassword(String currentPassword) {
		this.currentPassword = currentPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public boolean isAuthenticated() {
		return authenticated;
	}

	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}
}
