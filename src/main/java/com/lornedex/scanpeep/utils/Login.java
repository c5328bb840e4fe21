/*
 * Declares an empty class with no fields or methods.
 */
package com.lornedex.scanpeep.utils;

public class Login {
}
