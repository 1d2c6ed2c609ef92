/*
 * Subclasses the Getui SDK PushService without adding any behavior.
 */
package com.quamemex.fq.service;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
