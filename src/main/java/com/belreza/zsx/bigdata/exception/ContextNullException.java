package com.belreza.zsx.bigdata.exception;

/**
 * Thrown by BigDataSdk.getContext before BigDataSdk.init has run.
 */
public class ContextNullException extends Exception {
}
