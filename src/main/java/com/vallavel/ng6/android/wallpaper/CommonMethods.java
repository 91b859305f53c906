/*
 * Declares an empty public class with no members.
 */
package com.vallavel.ng6.android.wallpaper;

public class CommonMethods {
}
