/*
 * Empty class with no fields or methods, so it carries no behaviour of its own.
 */
package com.quamemex.fq.listener;

public class SocketConnectListener {
}
