/*
 * Declares an empty class with no fields or methods.
 */
package com.quamemex.fq.utils;

public class MapUtils {
}
