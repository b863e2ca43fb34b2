/*
 * Names the two HTTP request methods, GET and POST.
 */
package com.calvitor.rest_client;

public enum HttpMethod {
	GET, POST
}
