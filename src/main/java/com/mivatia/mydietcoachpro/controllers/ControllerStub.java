/*
 * Declares an empty public class with no fields or methods.
 */
package com.mivatia.mydietcoachpro.controllers;

public class ControllerStub {

}
