/*
 * Declares an empty public class with no fields or methods.
 */
package com.qualelin.neighborhoodlife.ui.view;

public class NlQualelinIconFooter {
}
