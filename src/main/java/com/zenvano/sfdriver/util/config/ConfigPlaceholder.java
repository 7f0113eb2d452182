/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenvano.sfdriver.util.config;

public final class ConfigPlaceholder {
}
