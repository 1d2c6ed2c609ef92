/*
 * Login event with an int code and token flag; it does not extend BaseEvenBusBean.
 */
package com.quamemex.fq.evenBus;

public class LoginSucceedData{
    public int msgCode;
    public boolean isTokenLogin;
}
