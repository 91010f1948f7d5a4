/*
 * Holds one shared integer result code, BACK_TO_LOGIN, with the value 201.
 */
package com.peltezo.app.constant;

public class ResultCode {
    public static final int BACK_TO_LOGIN = 201;
}
