package com.syrato.sos;

/**
 * Reports and switches tied to the user's account and error reporting.
 */
public class ErrorReporter {
}
