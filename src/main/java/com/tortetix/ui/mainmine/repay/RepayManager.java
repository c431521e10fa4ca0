/*
 * Declares an empty public class with no fields or methods.
 */
package com.tortetix.ui.mainmine.repay;

public class RepayManager {
}
