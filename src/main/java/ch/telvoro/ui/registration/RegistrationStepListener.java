/*
 * Declares one callback for being told that a registration step changed.
 */
package ch.telvoro.ui.registration;

public interface RegistrationStepListener {
  void onStepChanged();
}
