/*
 * Declares an empty public class with no fields or methods.
 */
package com.quamemex.fq;

public class DataBindingInfo {
}
