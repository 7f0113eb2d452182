/*
 * Declares a single callback that receives a new input string.
 */
package com.donkingliang.keyboard;

public interface IKeyboardListener {
    void onNewInput(String input);
}
