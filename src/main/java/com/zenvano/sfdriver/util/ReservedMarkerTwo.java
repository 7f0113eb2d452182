/*
 * An empty final class with no members, usable only as a distinct type.
 */
package com.zenvano.sfdriver.util;

public final class ReservedMarkerTwo {}
