package com.telvovia.stbemu.interfaces.update.exceptions;

/**
 * An update cannot be downloaded (no storage folder).
 */
public class UpdateException extends Exception {
}
