/*
 * Callback through which a popup asks its host fragment to close it.
 */
package ch.telvoro.ui.estimate;

public interface PopupDismissListener {
	
	void closeAffordabilityPopup();
	
}
