/*
 * Declares an empty final class with no members.
 */
package com.jalderix.socket.client;

public final class ClientSupport {
}
