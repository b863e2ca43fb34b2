package com.mivatia.mydietcoachpro.infra;

/**
 * The diary's settings, kept in the app's one preference store (AppUtils).
 */
public class Prefs {
}
