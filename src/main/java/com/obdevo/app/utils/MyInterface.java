/*
 * Callback contract with no-argument yes-click and no-click methods.
 */
package com.obdevo.app.utils;

public interface MyInterface {

	public void buttonYesClicked();

	public void buttonNoClicked();

}
