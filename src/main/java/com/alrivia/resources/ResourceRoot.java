/*
 * Empty final class with no members; it only declares the type.
 */
package com.alrivia.resources;

public final class ResourceRoot {
}
