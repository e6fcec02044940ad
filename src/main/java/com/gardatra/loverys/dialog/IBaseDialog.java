/*
 * Declares one method that returns the int layout resource for a dialog.
 */
package com.gardatra.loverys.dialog;

public interface IBaseDialog {
    int getLayout();
}
