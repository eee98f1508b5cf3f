// Stand-ins for Unity Ads web-bridge types (com.unity3d.services.core.webview.bridge, not rebuilt), as called.
package com.unity3d.services.core.webview.bridge

class Invocation
interface IInvocationCallbackInvoker { fun invokeCallback(invocation: Invocation?) }
class SharedInstances { companion object { @JvmStatic fun a(invocation: Invocation?) {} } }
