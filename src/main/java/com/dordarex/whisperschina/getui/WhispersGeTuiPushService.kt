/*
 * Declares the GeTui push service as an empty subclass, with no overrides of PushService.
 */
package com.dordarex.whisperschina.getui

import com.igexin.sdk.PushService

class WhispersGeTuiPushService : PushService() {
}
