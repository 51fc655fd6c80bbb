/*
 * Empty type that serves as the third parameter of DialogManager's button callback.
 */
package com.evvalio.unlock.utils;

public class ShowShare {
}
