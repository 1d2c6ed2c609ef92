// Stand-in for Aliyun's one-key login SDK class com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.
// There is no carrier gateway here, so one-key login is refused: the app only declares a field of
// this type, and no instance can be had (phone number and SMS-code login remain).
package com.mobile.auth.gatewayauth;

public final class PhoneNumberAuthHelper {
    private PhoneNumberAuthHelper() {
    }
}
