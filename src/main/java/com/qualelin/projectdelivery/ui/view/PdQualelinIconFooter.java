/*
 * Declares a class with no fields or methods and no behavior.
 */
package com.qualelin.projectdelivery.ui.view;

public class PdQualelinIconFooter {
}
