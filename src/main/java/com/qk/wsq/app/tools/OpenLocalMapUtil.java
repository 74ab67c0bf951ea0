/*
 * Declares a public utility class that has no fields or methods.
 */
package com.qk.wsq.app.tools;

public class OpenLocalMapUtil {

}
