/*
 * Empty contacts model; ContactPresenterImpl reads nothing from it.
 */
package com.solmerex.hmcx.ui.contact;

public class ContactModelImpl implements ContactModel {
}
