package com.peltezo.app.tool;

/**
 * The two answers of a DialogHelper dialog with a positive and a negative button.
 */
public interface DialogHelperInterface {
    void positiveAction();

    void negativeAction();
}
